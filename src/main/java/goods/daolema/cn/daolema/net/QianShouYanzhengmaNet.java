/*
 * Posts connect_phone and shipper_id to app$shipperAddress/sendValidCode. The reply is read as a
 * CommonRet wrapping QianshouYanzhengmaBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.QianshouYanzhengmaBean;

public interface QianShouYanzhengmaNet {
    @Post("app$shipperAddress/sendValidCode")
    CommonRet<QianshouYanzhengmaBean> yanzhengma(@Param("connect_phone") String connect_phone, @Param("shipper_id") String shipper_id);
}
