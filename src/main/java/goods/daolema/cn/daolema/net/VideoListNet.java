package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.VideoListBean;

import java.util.List;

/**
 * One page of videos of a type (all types when video_type is null).
 */
public interface VideoListNet {
    @Post("app$video/listVideo")
    CommonRet<List<VideoListBean>> listInfos(@Param("video_type") String video_type,
                                             @Param("pageSize") int pageSize,
                                             @Param("currentPage") int currentPage);
}
