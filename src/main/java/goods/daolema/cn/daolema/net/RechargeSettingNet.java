/*
 * A parameterless POST to app$account/getRechargeList, whose reply is read as a CommonRet list of
 * GridViewBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.GridViewBean;

import java.util.List;

public interface RechargeSettingNet {
    @Post("app$account/getRechargeList")
    CommonRet<List<GridViewBean>> query();
}
