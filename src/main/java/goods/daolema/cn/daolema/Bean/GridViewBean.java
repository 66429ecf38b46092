/*
 * Holds one row of four strings (an id, an account grade, and the recharge_money and add_money
 * amounts), each with a plain accessor and no computed link between them.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * This class does not implement Serializable, so Java serialization of an instance fails with a
 * NotSerializableException.
 */
public class GridViewBean {
    private String add_money;
    private String recharge_money;
    private String id;
    private String account_grade;

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(String recharge_money) {
        this.recharge_money = recharge_money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_grade() {
        return account_grade;
    }

    public void setAccount_grade(String account_grade) {
        this.account_grade = account_grade;
    }
}
