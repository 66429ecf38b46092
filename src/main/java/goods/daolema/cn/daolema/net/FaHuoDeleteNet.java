/*
 * Declares the POST that deletes a shipping order by order_id and reads a FaHuoBean reply.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.FaHuoBean;

//发货单删除
public interface FaHuoDeleteNet {
    @Post("app$order/deleteOrder")
    FaHuoBean delete(@Param("order_id") String order_id);
}
