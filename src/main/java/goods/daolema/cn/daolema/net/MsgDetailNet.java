/*
 * Declares the POST that loads one article's detail by article_id and returns a MsgDetailBean
 * inside CommonRet.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MsgDetailBean;

//消息详情
public interface MsgDetailNet {
    @Post("app$arcticle/detail")
    CommonRet<MsgDetailBean> detaileInfos(@Param("article_id")String article_id
                                          );
}
