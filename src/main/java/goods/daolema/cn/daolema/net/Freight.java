/*
 * Declares the POST that prices an order's total freight from the carrier, freight mode, route
 * length, vehicle and goods measures, and returns a FreightBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.FreightBean;

//运费总价计算
public interface Freight {


    /**
     * This uses the app$order path, whereas HuoDaoJiaNet's calculateFreightFee uses the basic path
     * and a different parameter set. The vehicle length is sent both as a value and as its display
     * text.
     */
    @Post("app$order/calculateFreightFee")
    FreightBean price(@Param("carrier_id") String carrier_id,
                      @Param("freight_mode") String freight_mode,
                      @Param("line_km") String line_km,
                      @Param("need_vehicle_length") String need_vehicle_length,
                      @Param("need_vehicle_length_text") String need_vehicle_length_text,
                      @Param("need_vehicle_type") String need_vehicle_type,
                      @Param("goods_volume") String goods_volume,
                      @Param("goods_weight") String goods_weight,
                      @Param("goods_qty") String goods_qty
                        );
}
