/*
 * Has the same path, parameter and return type as SendAddressDelete: it posts an address_id to
 * app$shipperAddress/delete.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;

public interface ShouHuoAddressDelete {
    @Post("app$shipperAddress/delete")
    DeleteFaHuoAddress delete( @Param("address_id") String address_id);
}
