/*
 * Holds two order queries, each wrapped in CommonRet. The first is a filtered list of OrderOneBean
 * from app$order/listShipperOrder. The second lists OrderFileBean for one order_id and user_type.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderFileBean;
import goods.daolema.cn.daolema.Bean.OrderOneBean;

import java.util.List;

public interface OrderNet {

    /**
     * Every filter is sent as a String, including start_date and end_date. Only pageSize and
     * currentPage are ints.
     */
    @Post("app$order/listShipperOrder")
    CommonRet<List<OrderOneBean>> query(@Param("shipper_id") String shipper_id, @Param("order_status") String order_status, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage,@Param("order_no")String order_no,@Param("consigner_area_name")String consigner_area_name,@Param("consignee_area_name")String consignee_area_name,@Param("goods_name")String goods_name,@Param("start_date")String start_date,@Param("end_date")String end_date);


    @Post("app$order/listOrderFiles")
    CommonRet<List<OrderFileBean>> listOrderFiles(@Param("user_type")String user_type,@Param("order_id")String order_id);

}
