/*
 * Sends user_id and registration_id to app$user/saveRegistrationId and reads the reply directly as
 * SuccessBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.SuccessBean;

public interface RegisIdNet {
    @Post("app$user/saveRegistrationId")
    SuccessBean regisId(@Param("user_id") String user_id,@Param("registration_id") String registration_id);
}
