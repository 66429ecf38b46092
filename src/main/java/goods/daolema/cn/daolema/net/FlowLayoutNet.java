/*
 * Declares a parameterless POST that loads the video type list as FlowLayoutBean entries inside
 * CommonRet.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FlowLayoutBean;

import java.util.List;

//流量加油站
public interface FlowLayoutNet {

    @Post("app$video/listVideoType")
    CommonRet<List<FlowLayoutBean>> flowLayoutList();

}
