/*
 * Sends shipper_id and address_type to app$shipperAddress/get. The reply is read as a CommonRet
 * list of SendAddress.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.SendAddress;

import java.util.List;

public interface SendGoodsAddress {
    @Post("app$shipperAddress/get")
    CommonRet<List<SendAddress>> address(@Param("shipper_id") String shipper_id, @Param("address_type") String address_type);
}
