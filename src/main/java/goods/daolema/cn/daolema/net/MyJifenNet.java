/*
 * Posts a user_id to app$integration/getIntegrationByUserId and reads the reply as a CommonRet
 * wrapping MyJIfenbean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyJIfenbean;

public interface MyJifenNet {
    @Post("app$integration/getIntegrationByUserId")
    CommonRet<MyJIfenbean> jifenlist(@Param("user_id") String user_id);
}
