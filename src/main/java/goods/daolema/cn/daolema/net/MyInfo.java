/*
 * Posts only a shipper_id to app$shipper/getShipperInfo and reads the reply as a CommonRet
 * wrapping MyInfos.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyInfos;

public interface MyInfo {
    @Post("app$shipper/getShipperInfo")
    CommonRet<MyInfos> info(@Param("shipper_id")String shipper_id);
}
