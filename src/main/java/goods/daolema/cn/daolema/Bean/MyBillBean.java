/*
 * Holds one bill entry as ten strings: id, amount, deal number, reason, create date, a status and
 * a type each paired with a display text, and the related order_id, all exposed through plain
 * getters and setters.
 */
package goods.daolema.cn.daolema.Bean;

public class MyBillBean {
    /**
     * money is text, so an amount such as "12.50" keeps exactly the characters it was given,
     * including any sign or trailing zeros. Any arithmetic on it needs a parse first.
     */
    private String money;
    private String deal_reason;
    private String id;
    private String deal_num;
    private String create_date;
    /**
     * deal_status and deal_status_text, like deal_type and deal_type_text, are set separately.
     * Changing a code leaves its text stale unless both setters are called.
     */
    private String deal_status;
    private String deal_status_text;
    private String deal_type;
    private String deal_type_text;
    /**
     * order_id is a plain string, and no link to any order object is enforced here.
     */
    private String order_id;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDeal_reason() {
        return deal_reason;
    }

    public void setDeal_reason(String deal_reason) {
        this.deal_reason = deal_reason;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getDeal_type_text() {
        return deal_type_text;
    }

    public void setDeal_type_text(String deal_type_text) {
        this.deal_type_text = deal_type_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public void setDeal_num(String deal_num) {
        this.deal_num = deal_num;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(String deal_status) {
        this.deal_status = deal_status;
    }

    public String getDeal_status_text() {
        return deal_status_text;
    }

    public void setDeal_status_text(String deal_status_text) {
        this.deal_status_text = deal_status_text;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
