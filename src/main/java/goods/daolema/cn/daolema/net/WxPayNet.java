package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;

import java.util.Map;

/**
 * WeChat Pay parameters (appid, partnerid, prepayid, noncestr, timestamp, package, sign), the
 * counterpart of AlipayNet.
 */
public interface WxPayNet {

    @Post("wxpay/rechargeWxApp")
    CommonRet<Map<String, Object>> rechargeWxApp(@Param("account_id") String accountId,
                                                 @Param("money") String money);

    @Post("wxpay/publishOrderByWxpay")
    CommonRet<Map<String, Object>> publishOrderByWxpay(@Param("order_id") String orderId);
}
