// Stand-in for Alipay's PayTask (billing): there is no payment service here, so every payment
// answers unpaid (resultStatus 6001); nothing makes it pay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "此设备上没有支付服务，未付款");
        return result;
    }
}
