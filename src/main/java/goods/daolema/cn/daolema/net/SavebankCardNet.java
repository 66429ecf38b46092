/*
 * Sends eight String fields to app$account/saveBank, among them id and is_default. The reply is
 * read directly as CarRenzhengBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;

public interface SavebankCardNet {
    @Post("app$account/saveBank")
    CarRenzhengBean save(@Param("bank_number") String bank_number,@Param("shipper_id") String shipper_id,@Param("bank_type") String bank_type,@Param("bank_username") String bank_username,@Param("estimate_phone") String estimate_phone,@Param("bank_name") String bank_name,@Param("id") String id,@Param("is_default") String is_default);
}
