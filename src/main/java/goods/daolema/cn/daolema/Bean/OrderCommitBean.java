package goods.daolema.cn.daolema.Bean;

import java.util.Map;

/**
 * Flat reply of saving an order: success, text and data with order_id, pay_menthod, money_menthod
 * and pay_style.
 */
public class OrderCommitBean extends Yanzheng {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
