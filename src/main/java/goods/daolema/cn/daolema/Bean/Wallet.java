/*
 * Holds one wallet entry: an id, a deal number, a creation date, a deal type with its label, a
 * reason and an amount, all stored as strings. The accessors store and return references
 * unchanged, so parsing, sign handling and formatting of money are left to callers.
 */
package goods.daolema.cn.daolema.Bean;

public class Wallet {
    private String id;
    private String deal_num;
    private String create_date;
    /**
     * deal_type and deal_type_text are set separately, so changing the type alone leaves the old
     * label in place.
     */
    private String deal_type;
    private String deal_reason;
    private String deal_type_text;
    /**
     * The amount is text, and nothing here shows whether its sign or deal_type marks the direction
     * of the entry.
     */
    private String money;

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
}
