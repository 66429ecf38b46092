/*
 * A parameterless POST to app$order/getOrderDic, whose reply is read as a CommonRet wrapping
 * OrderFormBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderFormBean;

public interface OrderFormNet {
    @Post("app$order/getOrderDic")
    CommonRet<OrderFormBean> query();
}
