/*
 * Declares the POST that loads one carrier's details as MyInfos, sending both the carrier id and
 * the requesting shipper's id.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyInfos;

//所有车主详情
public interface CysDetailNet {

    @Post("app$carrier/getCarrierById")
    CommonRet<MyInfos> detaileinfos(@Param("carrier_id") String carrier_id,
                                    @Param("shipper_id") String shipper_id);
}
