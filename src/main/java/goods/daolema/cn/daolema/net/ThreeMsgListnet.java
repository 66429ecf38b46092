/*
 * Sends type_id and user_id with int pageSize and currentPage to app$arcticle/listMessageRecord.
 * The reply is read as a CommonRet list of ThreeMsgListBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ThreeMsgListBean;

import java.util.List;

public interface ThreeMsgListnet {
    @Post("app$arcticle/listMessageRecord")
    CommonRet<List<ThreeMsgListBean>> threeMsg(@Param("type_id") String type_id, @Param("user_id") String user_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);
}
