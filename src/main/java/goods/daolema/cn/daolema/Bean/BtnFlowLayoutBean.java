/*
 * Pairs a button's display name with a status string; both come from the constructor or setters
 * with no checking, so either may be null or empty.
 */
package goods.daolema.cn.daolema.Bean;

public class BtnFlowLayoutBean {
    private String btnName; //按钮名称
    private String btnStatus; //按钮状态

    public BtnFlowLayoutBean(String btnName, String btnStatus) {
        this.btnName = btnName;
        this.btnStatus = btnStatus;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnStatus() {
        return btnStatus;
    }
}
