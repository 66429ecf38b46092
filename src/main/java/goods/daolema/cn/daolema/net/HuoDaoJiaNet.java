/*
 * Declares the basic lookup and pricing calls: service areas, vehicle types, price settings and
 * fee calculations, each returning a CommonRet. The pricing and fee calls take every input as a
 * string, so numbers and ids are formatted by the caller.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.PriceSettingBean;
import goods.daolema.cn.daolema.Bean.ServiceArea;
import goods.daolema.cn.daolema.Bean.VehicleType;

import java.util.Map;

public interface HuoDaoJiaNet {


    /**
     * Looks up service areas by a public area id and a name.
     */
    @Post("app$basic/getServiceAreas")
    CommonRet<ServiceArea> getServiceArea(@Param("publicAreaId") String publicAreaId, @Param("name") String name);

    /**
     * Takes no parameters and returns the vehicle types as one VehicleType object.
     */
    @Post("app$basic/getVehicleTypes")
    CommonRet<VehicleType> getCarType();

    /**
     * Takes six pricing inputs; calculateFreightFee sends these same six plus price_type,
     * start_town and end_town.
     */
    @Post("app$basic/getPriceSetting")
    CommonRet<PriceSettingBean> getPriceSetting(@Param("need_vehicle_type") String need_vehicle_type,
                                                @Param("line_km") String line_km,
                                                @Param("user_level_id") String user_level_id,
                                                @Param("freight_mode") String freight_mode,
                                                @Param("goods_weight") String goods_weight,
                                                @Param("goods_volume") String goods_volume);


    /**
     * Combines an order amount and a report cost for a carrier. The result is an untyped map, so
     * callers read its keys themselves.
     */
    @Post("app$basic/calculateTotalFee")
    CommonRet<Map<String, Object>> calculateTotalFee(@Param("carrier_id") String carrier_id,
                                                     @Param("order_money") String order_money,
                                                     @Param("report_cost") String report_cost);


    /**
     * Unlike getPriceSetting, this returns the fee itself as a Double.
     */
    @Post("app$basic/calculateFreightFee")
    CommonRet<Double> calculateFreightFee(@Param("price_type") String price_type,
                                                 @Param("need_vehicle_type") String need_vehicle_type,
                                                 @Param("line_km") String line_km,
                                                 @Param("start_town") String start_town,
                                                 @Param("end_town") String end_town,
                                                 @Param("user_level_id") String user_level_id,
                                                 @Param("freight_mode") String freight_mode,
                                                 @Param("goods_weight") String goods_weight,
                                                 @Param("goods_volume") String goods_volume);
}
