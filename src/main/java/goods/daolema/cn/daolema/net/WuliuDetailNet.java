package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.WuliuDetailBean;

/**
 * An order's transport log with its carrier, keyed by order_id.
 */
public interface WuliuDetailNet {
    @Post("app$order/getOrderLog")
    CommonRet<WuliuDetailBean> deatail(@Param("order_id") String order_id);
}
