/*
 * Declares the POST that fetches a single order's details by order_id, wrapped as a CommonRet of
 * OrderDetailBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderDetailBean;

/**
 * Describtion：获取订单详情
 */

public interface DriverOrderDetailNet {
    @Post("app$order/getOrderInfo")
    CommonRet<OrderDetailBean> queryInfo(@Param("order_id") String order_id);
}
