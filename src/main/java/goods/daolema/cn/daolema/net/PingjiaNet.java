/*
 * Sends seven String fields, from order_id through goods_situation, to app$comment/add. Each goes
 * under its @Param key, and the reply is read directly as EditpswBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.EditpswBean;

public interface PingjiaNet {
    @Post("app$comment/add")
    EditpswBean save(@Param("order_id") String order_id, @Param("score") String score,@Param("content") String content,@Param("comment_type") String comment_type,@Param("service_manner") String service_manner,@Param("on_schedule") String on_schedule,@Param("goods_situation") String goods_situation);
}
