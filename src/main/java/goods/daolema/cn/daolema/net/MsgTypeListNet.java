/*
 * A parameterless POST to app$arcticle/listArcticleType, whose reply is read as a CommonRet list
 * of MsgTypeListBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MsgTypeListBean;

import java.util.List;

public interface MsgTypeListNet {
    @Post("app$arcticle/listArcticleType")
    CommonRet<List<MsgTypeListBean>> typeList();
}
