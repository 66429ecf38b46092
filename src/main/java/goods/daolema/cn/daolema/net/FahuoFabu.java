/*
 * Declares the POST that publishes a shipping order by order id and user id, plus two calls that
 * check an order's status.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CheckOrderStatus;
import goods.daolema.cn.daolema.Bean.FaHuoBean;

//发布发货单
public interface FahuoFabu {
    /**
     * Returns a FaHuoBean; the order id and the user id are both sent as strings.
     */
    @Post("app$order/changeState")
    FaHuoBean faBu(@Param("order_id") String order_id,
                   @Param("user_id") String user_id
                    );

    @Post("alipay/checkOrderStatus")
    CheckOrderStatus checkOrderStatusAlipay(@Param("order_id") String order_id);

    @Post("alipay/checkOrderStatus")
    CheckOrderStatus checkOrderStatusWxpay(@Param("order_id") String order_id);
}
