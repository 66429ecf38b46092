/*
 * Posts shipper_id with int paging to app$order/listShipperOrderByConsigneePhone. The reply is the
 * same CommonRet list of OrderOneBean that OrderNet.query returns.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderOneBean;

import java.util.List;

public interface QianshouNet {
    @Post("app$order/listShipperOrderByConsigneePhone")
    CommonRet<List<OrderOneBean>> qianshou(@Param("shipper_id") String shipper_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);
}
