/*
 * Sends only an order_id to app$order/confirmOrder and reads the reply directly as SuccessBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.SuccessBean;

public interface OrderConfirmNet {
    @Post("app$order/confirmOrder")
    SuccessBean isok(@Param("order_id") String order_id);
}
