/*
 * Carries one account's money, score and grade figures as eight Strings with plain accessors and
 * no logic; it is not Serializable.
 */
package goods.daolema.cn.daolema.Bean;

public class MyWalletBean {
    private String id; //账户主键
    /**
     * account_money, frozen_money and available_money are set one by one, and none is computed
     * from the others. Any relation among them holds only if the code filling the bean keeps it.
     */
    private String account_money; //账户金额
    private String reputation_score; //账户信誉分
    private String frozen_money ; // 账户冻结金额
    private String account_grade ; //账户等级
    private String available_money ; // 账户可用金额
    private String account_integral ; //账户积分
    private String income_money; //申请金额

    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Figures are returned exactly as set, so "12.50" stays "12.50"; the class does no rounding,
     * formatting or parsing.
     */
    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getAccount_grade() {
        return account_grade;
    }

    public void setAccount_grade(String account_grade) {
        this.account_grade = account_grade;
    }

    public String getAvailable_money() {
        return available_money;
    }

    public void setAvailable_money(String available_money) {
        this.available_money = available_money;
    }

    public String getAccount_integral() {
        return account_integral;
    }

    /**
     * Stores the reference as given, so passing null clears the value and the getter then returns
     * null.
     */
    public void setAccount_integral(String account_integral) {
        this.account_integral = account_integral;
    }
}
