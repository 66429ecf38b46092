/*
 * Declares the POST that saves a goods entry and reads the reply as GoodsAddBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.GoodsAddBean;

//适用货物添加
public interface GoodsNet {
    /**
     * All nine values are strings, including the quantity, weight, volume and the numeric fee_type
     * code. Callers therefore format numbers and pass the code as text.
     */
    @Post("app$shipperGoods/save")
    GoodsAddBean goodsAdd(@Param("id") String id,//新增不传
                          @Param("shipper_id") String shipper_id,//货主id发货端必传
                          @Param("goods_num") String goods_num,//货物编号系统生成不传
                          @Param("goods_name") String goods_name,//货物名称必传
                          @Param("goods_unit") String goods_unit,//货物单位必传
                          @Param("goods_qty") String goods_qty,//货物数量
                          @Param("goods_weight") String goods_weight,//货物重量
                          @Param("goods_volume") String goods_volume,//货物体积
                          @Param("fee_type") String fee_type//货物运费方式(1:就付,2:到付,3:回付,4:日结)
                        );

}
