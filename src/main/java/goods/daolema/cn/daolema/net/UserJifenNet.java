/*
 * Posts a user_id to app$integration/getIntegrationByUserId, the same path MyJifenNet uses. Here
 * the reply is read as UserJifenBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.UserJifenBean;

public interface UserJifenNet {
    @Post("app$integration/getIntegrationByUserId")
    CommonRet<UserJifenBean> userJIfen(@Param("user_id") String user_id);
}
