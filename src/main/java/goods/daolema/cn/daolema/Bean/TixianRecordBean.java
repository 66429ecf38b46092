/*
 * Holds one record of the cash_* kind, with an amount, a number, a state with its label, a bank id
 * and three dates, all as plain strings behind trivial accessors. Unlike the order detail class it
 * does not implement Serializable, so passing it to standard Java serialization throws
 * NotSerializableException.
 */
package goods.daolema.cn.daolema.Bean;

public class TixianRecordBean {
    private String id;
    /**
     * The amount is text, so a caller must parse it and handle null before doing any arithmetic.
     */
    private String cash_money;
    private String cash_num;
    /**
     * cash_state holds the raw value and cash_state_text its label. Each has its own setter and
     * neither updates the other.
     */
    private String cash_state;
    private String cash_state_text;
    private String create_date;
    /**
     * check_date, refuse_reason and finish_date stay null until set. Nothing here ties
     * refuse_reason to a particular cash_state value.
     */
    private String check_date;
    private String refuse_reason;
    private String bank_id;
    private String finish_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getCash_num() {
        return cash_num;
    }

    public void setCash_num(String cash_num) {
        this.cash_num = cash_num;
    }

    public String getCash_state() {
        return cash_state;
    }

    public void setCash_state(String cash_state) {
        this.cash_state = cash_state;
    }

    public String getCash_state_text() {
        return cash_state_text;
    }

    public void setCash_state_text(String cash_state_text) {
        this.cash_state_text = cash_state_text;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }
}
