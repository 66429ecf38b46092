package goods.daolema.cn.daolema.Bean;

import java.util.Map;

/**
 * Flat reply of an order's payment check: success and data with check ("1" = still to pay) and
 * order_id.
 */
public class CheckOrderStatus extends Yanzheng {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
