/*
 * Posts an order_id to app$shipperOrder/deleteOrder and reads the reply directly as OrderDelete.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.OrderDelete;

public interface OrderDeleteNet {
    @Post("app$shipperOrder/deleteOrder")
    OrderDelete delete( @Param("order_id") String order_id);
}
