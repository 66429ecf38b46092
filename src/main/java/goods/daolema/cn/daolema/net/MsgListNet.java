/*
 * Declares a single POST call to app$arcticle/listArcticle. It returns a CommonRet wrapping a list
 * of MsgListBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MsgListBean;

import java.util.List;

public interface MsgListNet {
    /**
     * article_type and push_type are sent as Strings, and the paging values pageSize and
     * currentPage as ints.
     */
    @Post("app$arcticle/listArcticle")
    CommonRet<List<MsgListBean>> listInfos(@Param("article_type") String article_type,@Param("push_type") String push_type,@Param("pageSize") int pageSize,@Param("currentPage") int currentPage);
}
