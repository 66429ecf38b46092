/*
 * Declares the address-editing POST and reads its reply as an EditfahuoAddressBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.EditfahuoAddressBean;

//编辑发货地址
public interface EditFahuoAddressNet {

    /**
     * Shares the save path and the twelve fields of the receiving-address add call, with id naming
     * the record being edited. Unlike the sending-address add, it sends no floor_info.
     */
    @Post("app$shipperAddress/save")
    EditfahuoAddressBean edit(@Param("id") String id,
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
                              @Param("is_defaults") String is_defaults
    );
}
