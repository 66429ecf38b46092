/*
 * Holds two calls under the trace/ prefix rather than app$. The first fetches history by order_id
 * as a TraceQueryBean. The second fetches trace info by order_id and driver_id as a list of
 * TraceInfoEntity.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Activity.TraceInfoEntity;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.TraceQueryBean;

import java.util.List;

public interface TraceQueryNet {
    @Post("trace/getOrderTraceHistory")
    CommonRet<TraceQueryBean> queryTrace(@Param("order_id") String order_id);

    @Post("trace/getOrderTraceInfo")
    CommonRet<List<TraceInfoEntity>> getOrderTraceInfo(@Param("order_id") String order_id,@Param("driver_id") String driver_id);
}
