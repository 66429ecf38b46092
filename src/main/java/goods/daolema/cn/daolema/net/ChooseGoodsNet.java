/*
 * Declares the POST that fetches one shipper's goods as a list of GoodsInfolist inside CommonRet,
 * keyed only by shipper_id.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.GoodsInfolist;

import java.util.List;

//货物列表
public interface ChooseGoodsNet {


    @Post("app$shipperGoods/get")
    CommonRet<List<GoodsInfolist>> list(@Param("shipper_id") String shipper_id);

}
