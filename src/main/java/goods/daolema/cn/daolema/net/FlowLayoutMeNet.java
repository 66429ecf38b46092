/*
 * Declares the POST that fetches one user's model list by user_id and reads it directly as a
 * FlowLayoutMeBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.FlowLayoutMeBean;

//流量加油站排行榜
public interface FlowLayoutMeNet {


    @Post("app$user/getUserModelList")
    FlowLayoutMeBean meInfos(@Param("user_id") String user_id);
}
