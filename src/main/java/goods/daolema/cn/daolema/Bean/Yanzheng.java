/*
 * Holds a text string, a vali_code string and a success flag. The flag is a primitive boolean, so
 * it reads false until setSuccess is called, while the two strings read null until set.
 */
package goods.daolema.cn.daolema.Bean;

public class Yanzheng {
    private String text;
    private String vali_code;
    private boolean success;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVali_code() {
        return vali_code;
    }

    public void setVali_code(String vali_code) {
        this.vali_code = vali_code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
