/*
 * Declares two Alipay POST calls: one recharges an account by amount, the other fetches payment
 * parameters for an order. Both return a CommonRet of a string-keyed map.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;

import java.util.Map;

/**
 * describtion：网络请求接口
 */

public interface AlipayNet {

    /**
     * The amount is sent as a string, so the caller formats it.
     */
    @Post("alipay/rechargeByApp")
    CommonRet<Map<String, Object>> rechargeByApp(@Param("account_id") String accountId,
                                                 @Param("money") String money);

    /**
     * 获取支付包支付的参数
     * @param orderId
     * @return
     */
    @Post("alipay/payOrderByApp")
    CommonRet<Map<String, Object>> payOrderByApp(@Param("order_id") String orderId);

}
