/*
 * Sends a video_id to app$video/detail and reads the reply as a CommonRet wrapping VideoListBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.VideoListBean;

public interface VideoDetailNet {
    @Post("app$video/detail")
    CommonRet<VideoListBean> detail(@Param("video_id") String video_id);
}
