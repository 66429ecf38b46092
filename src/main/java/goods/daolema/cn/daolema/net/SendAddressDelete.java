/*
 * Posts an address_id to app$shipperAddress/delete and reads the reply directly as
 * DeleteFaHuoAddress.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;

public interface SendAddressDelete {
    @Post("app$shipperAddress/delete")
    DeleteFaHuoAddress delete( @Param("address_id") String address_id);
}
