/*
 * Holds nine List<DicBean> properties with getters and setters and no logic. Each setter stores
 * the caller's list reference, so later changes to that list, or to a list obtained from a getter,
 * show up in the bean.
 */
package goods.daolema.cn.daolema.Bean;

import java.util.List;

public class OrderFormBean {
    /**
     * Property names mix camelCase forms (vehicleLength) with underscore forms (pay_style). Each
     * getter's name fixes the introspected property name, so renaming one changes what bean-based
     * tools see.
     */
    private List<DicBean> vehicleLength; //所需车长
    private List<DicBean> vehicleType;  //所需车型
    private List<DicBean> issueType;  //发单类型
    private List<DicBean> payMenthod;  //付款方式
    private List<DicBean> pay_style;  //款式
    private List<DicBean> special_need;//特殊需求
    private List<DicBean> freightMode;  //货运方式
    private List<DicBean> moneyMenthod; //付款条款

    public List<DicBean> getMoneyMenthod() {
        return moneyMenthod;
    }

    public void setMoneyMenthod(List<DicBean> moneyMenthod) {
        this.moneyMenthod = moneyMenthod;
    }

    public List<DicBean> getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(List<DicBean> vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public List<DicBean> getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(List<DicBean> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<DicBean> getIssueType() {
        return issueType;
    }

    public void setIssueType(List<DicBean> issueType) {
        this.issueType = issueType;
    }

    public List<DicBean> getFreightMode() {
        return freightMode;
    }

    public void setFreightMode(List<DicBean> freightMode) {
        this.freightMode = freightMode;
    }

    public List<DicBean> getPayMenthod() {
        return payMenthod;
    }

    public void setPayMenthod(List<DicBean> payMenthod) {
        this.payMenthod = payMenthod;
    }

    public List<DicBean> getPay_style() {
        return pay_style;
    }

    public void setPay_style(List<DicBean> pay_style) {
        this.pay_style = pay_style;
    }

    public List<DicBean> getSpecial_need() {
        return special_need;
    }

    public void setSpecial_need(List<DicBean> special_need) {
        this.special_need = special_need;
    }

    public List<DicBean> getVehicle_style() {
        return vehicle_style;
    }

    public void setVehicle_style(List<DicBean> vehicle_style) {
        this.vehicle_style = vehicle_style;
    }

    /**
     * vehicle_style is public, so code can read or replace it directly without the accessors
     * above, and both routes reach the same field. Like every list here, it is null rather than
     * empty until set, so callers need a null check before iterating.
     */
    public List<DicBean> vehicle_style;

}
