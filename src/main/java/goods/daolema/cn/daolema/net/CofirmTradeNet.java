/*
 * Declares the POST that confirms an order again with its actual weight, volume, quantity and
 * payment, and reads the reply as CarRenzhengBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;

//交易确认
public interface CofirmTradeNet {



    /**
     * The actual measures and pay_money are all strings, so the caller supplies them already
     * formatted.
     */
    @Post("app$order/confirmAgainOrder")
    CarRenzhengBean confirm(@Param("order_id") String order_id,
                            @Param("goods_weight_actual") String goods_weight_actual,
                            @Param("goods_volume_actual") String goods_volume_actual,
                            @Param("goods_qty_actual") String goods_qty_actual,
                            @Param("pay_money") String pay_money
                            );

}
