/*
 * Holds one order row as string fields with getters and setters. The fields cover the order number
 * and status, both area names, the goods name, and volume, weight and quantity both as declared
 * and as actual, plus the money and payment fields. It implements Serializable, and because every
 * field is a String the whole object can go through Java serialization. All values, money
 * included, are text, so sums and comparisons need parsing by the caller. Fields start null, and
 * setters store values without checking them.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

public class FaHuoListBean implements Serializable {

    private String id;
    private String order_no;
    /**
     * order_status and order_status_text are set separately, so nothing keeps the text in step
     * with the status; changing one leaves the other as it was.
     */
    private String order_status;
    private String consignee_area_name;
    private String consigner_area_name;
    private String goods_name;
    private String goods_volume;
    private String goods_weight;
    private String goods_qty;
    /**
     * order_money, pay_money and the other amounts are strings; new BigDecimal("12.50") parses one
     * exactly, while a null or empty value throws and must be checked first.
     */
    private String order_money;
    /**
     * create_date is plain text, so ordering rows by it compares characters and works only if
     * every value shares one fixed-width format.
     */
    private String create_date;
    private String order_status_text;
    /**
     * driver_id stays null until it is set, so callers reading it should allow for that.
     */
    private String driver_id;
    private String pay_money;

    /**
     * These actual goods figures sit beside the declared goods_weight, goods_volume and goods_qty;
     * neither set is derived from the other, so each holds only what was set.
     */
    private String goods_weight_actual;
    private String goods_volume_actual;
    private String goods_qty_actual;
    private String pay_style;
    /**
     * pay_menthod and money_menthod are separate fields despite their similar names, and setting
     * one does not change the other.
     */
    private String pay_menthod;
    private String money_menthod;   //付款方式
    private String special_need;   //特殊要求
    private String report_cost; //报价费用
    private String insurance_money; //保费
    /**
     * total_money is not computed from order_money, report_cost or insurance_money here; it holds
     * only what was set, so a sum such as 100 + 5 + 2 = 107 is never checked against it.
     */
    private String total_money; //应付/已付金额

    public String getPay_menthod() {
        return pay_menthod;
    }

    public void setPay_menthod(String pay_menthod) {
        this.pay_menthod = pay_menthod;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getSpecial_need() {
        return special_need;
    }

    public void setSpecial_need(String special_need) {
        this.special_need = special_need;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public void setConsignee_area_name(String consignee_area_name) {
        this.consignee_area_name = consignee_area_name;
    }

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public void setConsigner_area_name(String consigner_area_name) {
        this.consigner_area_name = consigner_area_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }


    public String getGoods_weight_actual() {
        return goods_weight_actual;
    }

    public void setGoods_weight_actual(String goods_weight_actual) {
        this.goods_weight_actual = goods_weight_actual;
    }

    public String getGoods_volume_actual() {
        return goods_volume_actual;
    }

    public void setGoods_volume_actual(String goods_volume_actual) {
        this.goods_volume_actual = goods_volume_actual;
    }

    public String getGoods_qty_actual() {
        return goods_qty_actual;
    }

    public void setGoods_qty_actual(String goods_qty_actual) {
        this.goods_qty_actual = goods_qty_actual;
    }

    public String getMoney_menthod() {
        return money_menthod;
    }

    public void setMoney_menthod(String money_menthod) {
        this.money_menthod = money_menthod;
    }

    public String getReport_cost() {
        return report_cost;
    }

    public void setReport_cost(String report_cost) {
        this.report_cost = report_cost;
    }

    public String getInsurance_money() {
        return insurance_money;
    }

    public void setInsurance_money(String insurance_money) {
        this.insurance_money = insurance_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
