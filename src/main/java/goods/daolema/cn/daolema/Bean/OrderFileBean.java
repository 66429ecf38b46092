package goods.daolema.cn.daolema.Bean;

/**
 * A receipt file of an order and when it was uploaded.
 */
public class OrderFileBean {
    private String create_date;
    private String order_file;

    public String getCreate_date() {
        return create_date;
    }

    public String getOrder_file() {
        return order_file;
    }
}
