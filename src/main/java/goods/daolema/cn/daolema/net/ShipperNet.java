/*
 * Posts a shipper_id to app$shipper/getShipperInfo, the same path MyInfo uses. Here the reply is
 * read as ShipperInfoBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ShipperInfoBean;

public interface ShipperNet {
    @Post("app$shipper/getShipperInfo")
    CommonRet<ShipperInfoBean> shipperInfo(@Param("shipper_id") String shipper_id);
}
