/*
 * Holds one order as plain string fields, with a getter and setter for each, so order data can be
 * gathered into one object and read back field by field. The class does no parsing, checking or
 * arithmetic. Amounts, weights, volumes, counts and dates stay as the text they were given, and a
 * field never set reads as null. Because it implements Serializable, Java serialization can write
 * and restore an instance with all of these fields.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and a stream written under the old shape then
 * fails to read back with an InvalidClassException.
 */
public class OrderOneBean implements Serializable{
    private String id;
    private String order_no;//邮寄单号
    /**
     * This is the raw status value, and order_status_text holds a readable form of it. The two are
     * set separately, so nothing here keeps them in agreement.
     */
    private String order_status;

    /**
     * Parsing this to a number is left to the caller. The field accepts any string, including an
     * empty one.
     */
    private String order_money;//订单金额
    /**
     * pay_style, pay_menthod and money_menthod each have a matching _text field that is set on its
     * own, just like the status pair.
     */
    private String pay_style;
    private String pay_menthod;//支付方式
    private String money_menthod;//款项支出类型

    private String consignee_area_name;
    private String consigner_area_name;
    private String goods_name;//货品类型
    private String goods_weight;//货品重量
    private String goods_volume;//货物体积
    private String create_date;//下单日期
    private String goods_qty;//货品数量
    private String driver_id;//司机编号

    private String order_status_text;
    /**
     * Kept apart from order_money and total_money, since no method here relates the three.
     */
    private String pay_money;
    /**
     * The _actual fields sit beside goods_weight, goods_volume and goods_qty as separate values.
     * Neither side is copied to or compared with the other in this class.
     */
    private String goods_weight_actual;
    private String goods_volume_actual;
    private String goods_qty_actual;
    private String pay_style_text;
    private String pay_menthod_text;
    private String money_menthod_text;
    /**
     * report_cost, insurance_money and total_money are independent fields. total_money is not
     * computed from the others here, so a caller that changes one part must set the total itself.
     */
    private String report_cost;//报备费
    private String insurance_money;//保险费用
    private String total_money;//总金额

    /**
     * This direction code pairs with pay_flag_text in the same way as the other code and text
     * pairs.
     */
    private String pay_flag;//付款方向
    private String pay_flag_text;

    public String getReport_cost() {
        return report_cost;
    }

    /**
     * Setters store the given reference with no trimming or validation, so null and empty strings
     * are kept as they are.
     */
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

    public String getPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(String pay_flag) {
        this.pay_flag = pay_flag;
    }

    public String getPay_flag_text() {
        return pay_flag_text;
    }

    public void setPay_flag_text(String pay_flag_text) {
        this.pay_flag_text = pay_flag_text;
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

    /**
     * Changing the status code does not refresh order_status_text, so both must be set when the
     * status changes.
     */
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

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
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

    /**
     * Overwrites only the actual weight, leaving goods_weight unchanged.
     */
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

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getPay_style_text() {
        return pay_style_text;
    }

    public void setPay_style_text(String pay_style_text) {
        this.pay_style_text = pay_style_text;
    }

    public String getPay_menthod() {
        return pay_menthod;
    }

    /**
     * Like the other code setters, this leaves the matching pay_menthod_text as it was.
     */
    public void setPay_menthod(String pay_menthod) {
        this.pay_menthod = pay_menthod;
    }

    public String getPay_menthod_text() {
        return pay_menthod_text;
    }

    public void setPay_menthod_text(String pay_menthod_text) {
        this.pay_menthod_text = pay_menthod_text;
    }

    public String getMoney_menthod() {
        return money_menthod;
    }

    public void setMoney_menthod(String money_menthod) {
        this.money_menthod = money_menthod;
    }

    public String getMoney_menthod_text() {
        return money_menthod_text;
    }

    public void setMoney_menthod_text(String money_menthod_text) {
        this.money_menthod_text = money_menthod_text;
    }
}
