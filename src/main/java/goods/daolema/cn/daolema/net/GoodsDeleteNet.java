/*
 * Declares the POST that deletes one of a shipper's goods by goods_id and reads a GoodsDeleteBean
 * reply.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.GoodsDeleteBean;

//适用货物删除
public interface GoodsDeleteNet {

    @Post("app$shipperGoods/delete")
    GoodsDeleteBean delete(@Param("goods_id") String goods_id);
}
