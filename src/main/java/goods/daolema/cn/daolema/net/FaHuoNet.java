/*
 * Declares the paged POST that lists a shipper's orders, filtered by order_status.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FaHuoListBean;

import java.util.List;

//发货管理列表网络请求
public interface FaHuoNet {

    /**
     * order_status is a string, while the page size and page number are ints; the results arrive
     * as a list of FaHuoListBean inside CommonRet.
     */
    @Post("app$order/listShipperOrder")
    CommonRet<List<FaHuoListBean>> faHuo(@Param("shipper_id") String shipper_id,
                                         @Param("order_status") String order_status,
                                         @Param("pageSize") int pageSize,
                                         @Param("currentPage") int currentPage
                                         );
}
