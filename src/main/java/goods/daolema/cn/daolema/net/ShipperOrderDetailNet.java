/*
 * Sends one order_id to app$order/getOrderInfo and reads the reply as a CommonRet wrapping
 * ShipperOrderDetailBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ShipperOrderDetailBean;

public interface ShipperOrderDetailNet {
    @Post("app$order/getOrderInfo")
    CommonRet<ShipperOrderDetailBean> orderInfo(@Param("order_id") String order_id);
}
