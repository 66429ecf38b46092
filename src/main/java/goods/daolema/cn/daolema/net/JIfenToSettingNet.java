/*
 * Declares a parameterless POST that loads the points redemption options as a list of
 * JIfenSettingBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.JIfenSettingBean;

import java.util.List;

//积分兑换
public interface JIfenToSettingNet {
    @Post("app$integration/listIntegrationConfig")
    CommonRet<List<JIfenSettingBean>> jifenSetting();
}
