package goods.daolema.cn.daolema.Bean;

/**
 * A payout account of the shipper (bank_type "1" Alipay, "3" bank card).
 */
public class TixianBean {
    private String id;
    private String is_default;
    private String bank_type;
    private String bank_number;

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getBank_number() {
        return bank_number;
    }
}
