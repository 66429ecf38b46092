/*
 * Posts type and shipper_id with int pageSize and currentPage to app$comment/list. The reply is
 * read as a CommonRet list of PingjiaBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.PingjiaBean;

import java.util.List;

public interface PingJiaListNet {
    @Post("app$comment/list")
    CommonRet<List<PingjiaBean>> listInfos(@Param("type") String type,@Param("shipper_id") String shipper_id,@Param("pageSize") int pageSize,@Param("currentPage") int currentPage);
}
