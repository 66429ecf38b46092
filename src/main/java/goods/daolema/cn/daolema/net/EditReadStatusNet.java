/*
 * Declares the POST that marks a message as read, sending its id under the field name massage_id.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;

//更改消息为已读状态
public interface EditReadStatusNet {


  @Post("app$arcticle/updateMsgRead")
    CarRenzhengBean message(@Param("massage_id") String massage_id);
}
