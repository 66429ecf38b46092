package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply of the actual-recharge query: success, text and the credited amount as data.
 */
public class InputMoneyBean extends Yanzheng {
    private String data;

    public String getData() {
        return data;
    }
}
