/*
 * Posts one config_key to app$register/getConfigValue. The reply is read directly as NeedKnowBean,
 * with no CommonRet wrapper.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.NeedKnowBean;

public interface NeedKnowNet {
    @Post("app$register/getConfigValue")
    NeedKnowBean knowConfig(@Param("config_key") String config_key);
}
