/*
 * Holds two feedback calls. app$user/addFeedback sends content and shipper_id and reads the reply
 * directly as UserTicklingBean. app$user/listFeedback pages by shipper_id and returns a CommonRet
 * list of FeedbackBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FeedbackBean;
import goods.daolema.cn.daolema.Bean.UserTicklingBean;

import java.util.List;

public interface UserTicklingNet {
    @Post("app$user/addFeedback")
    UserTicklingBean commitInfos(@Param("content ") String content,@Param("shipper_id") String shipper_id);

    @Post("app$user/listFeedback")
    CommonRet<List<FeedbackBean>> listFeedback(@Param("shipper_id") String shipper_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);
}
