/*
 * Sends only an order_id to app$shipperOrder/changeState and reads the reply directly as
 * OrderSendBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.OrderSendBean;

public interface OrderSend {
    @Post("app$shipperOrder/changeState")
    OrderSendBean orderCancel(@Param("order_id") String order_id);
}
