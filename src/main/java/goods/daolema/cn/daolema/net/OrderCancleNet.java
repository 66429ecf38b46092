/*
 * Posts an order_id and a reason String to app$order/cancelOrder and reads the reply directly as
 * SuccessBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.SuccessBean;

public interface OrderCancleNet {
    @Post("app$order/cancelOrder")
    SuccessBean isCancle(@Param("order_id") String order_id,@Param("reason") String reason);
}
