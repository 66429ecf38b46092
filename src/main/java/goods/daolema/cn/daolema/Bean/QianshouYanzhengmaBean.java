/*
 * Holds a validation code together with a phone number as two string fields, each with a getter
 * and a setter.
 */
package goods.daolema.cn.daolema.Bean;

public class QianshouYanzhengmaBean {
    private String vali_code;
    private String phone;

    public String getVali_code() {
        return vali_code;
    }

    public void setVali_code(String vali_code) {
        this.vali_code = vali_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
