/*
 * Sends role_type and shipper_id, both Strings, to app$account/getAccountInfo. The reply is read
 * as a CommonRet wrapping MyWalletBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyWalletBean;

public interface MyWalletNet {
    @Post("app$account/getAccountInfo")
    CommonRet<MyWalletBean> info(@Param("role_type") String role_type,@Param("shipper_id") String shipper_id);
}
