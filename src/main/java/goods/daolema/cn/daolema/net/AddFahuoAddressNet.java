/*
 * Declares the POST call that saves a shipper's sending address and reads the reply as AddAddress.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.AddAddress;

//发货地址添加
public interface AddFahuoAddressNet {


    /**
     * Uses the same save path as the receiving-address and edit-address calls; only this one also
     * sends floor_info. Every field, including the coordinates and the default flag, is sent as a
     * string.
     */
    @Post("app$shipperAddress/save")
    AddAddress add(@Param("id") String id,
                   @Param("shipper_id") String shipper_id,
                   @Param("address_type") String address_type,
                   @Param("address_name") String address_name,
                   @Param("longitude") String longitude,
                   @Param("latitude") String latitude,
                   @Param("area_id") String area_id,
                   @Param("address_info") String address_info,
                   @Param("connect_person") String connect_person,
                   @Param("connect_phone") String connect_phone,
                   @Param("gender") String gender,
                   @Param("is_defaults") String is_defaults,
                   @Param("floor_info") String floor_info
                   );
}
