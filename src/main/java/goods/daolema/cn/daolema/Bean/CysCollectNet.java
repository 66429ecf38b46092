/*
 * Declares one post call that sends carrier_id and shipper_id and gets back a CommonRet carrying
 * CysDetailCollectNet data.
 */
package goods.daolema.cn.daolema.Bean;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

public interface CysCollectNet {
    @Post("app$carrier/saveShipperCarrierRef")
    public CommonRet<CysDetailCollectNet> isCollect(@Param("carrier_id") String carrier_id, @Param("shipper_id") String shipper_id);
}
