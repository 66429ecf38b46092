/*
 * Holds every value of one shipment order as plain text: who sends it and from where, who receives
 * it and where, the goods, the requested vehicle, the fees, and the order's identifiers and
 * status. It has no logic beyond one getter and one setter per field. Values only go in through
 * setters and come out through getters, and nothing is computed, checked or kept consistent
 * between fields. Being Serializable, an instance can be written out and read back whole with Java
 * serialization.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members. Adding,
 * removing or retyping any field or method changes that id, and previously serialized instances
 * then fail to read back with an InvalidClassException.
 */
public class FaHuoParamBean implements Serializable {
    /**
     * The sender fields, from here through consigner_address_detail, are set one by one. The bean
     * never joins the area, city, address and detail parts into a single address, so anything that
     * shows a full address must combine them itself.
     */
    private String consigner_person;//发货联系人
    private String consigner_tel;//联系电话
    private String consigner_area;//地址(市)
    private String consigner_city;//发货地址(区)
    private String consigner_address;//地址
    private String consigner_address_detail;//详细地址
    /**
     * This field belongs to the receiver side even though it is declared among the sender fields.
     * Declaration order has no effect on behaviour, because accessors and serialization both work
     * by field name.
     */
    private String consignee_address_detail;//详细地址
    private String consignee_person;//收货人
    private String start_town;//起始地
    private String end_town;//目的地
    private String consignee_tel;//收货人电话
    private String consignee_area;//收货人地址(市)
    private String consignee_address;//地址
    /**
     * Every date and time here, up to receive_order_date, is kept as a string in whatever format
     * the setter received. Nothing parses these values, and nothing checks that send_start_date
     * comes before send_end_date.
     */
    private String receive_date;//交货时间
    private String send_start_date;//发货日期起始
    private String send_end_date;//发货日期截止
    /**
     * The carrier and shipper ids are opaque strings. As with every field in this class, null
     * means the value was never set.
     */
    private String carrier_id;//承运人id
    private String shipper_id;//货主id
    private String receive_order_date;//接单时间
    /**
     * This flag is a String rather than a boolean, so it holds whatever text is set, and null is a
     * further possible state alongside any set values.
     */
    private String receive_order_flag;//接单标识
    private String issue_type;//发单类型
    private String remark;//备注
    /**
     * The goods fields are text too: goods_qty, goods_weight and goods_volume are not numbers. A
     * quantity of "3" or a weight of "1.5" must be parsed by whatever does arithmetic on it, and a
     * null or non-numeric value must be handled there.
     */
    private String goods_num;//货物编号
    private String goods_name;//货物名称
    private String goods_unit;//货物计量单位
    private String goods_qty;//货物数量
    private String goods_weight;//货物重量
    private String goods_volume;//货物体积
    /**
     * The money fields (fee_type through pay_money, plus report_cost, insurance_money and
     * total_money) are independent. For example, setting order_money to "100" and pay_money to
     * "20" leaves total_money unchanged, because no setter derives one amount from another.
     */
    private String fee_type;//费用类型
    private String order_money;//货物费用
    private String pay_money;//预付运费
    /**
     * The vehicle requirements (length, type and need_vehicle_style) are separate strings, and no
     * list of allowed values is enforced on them here.
     */
    private String need_vehicle_length;//需要车长
    private String need_vehicle_type;//需要车型
    /**
     * The distance is stored as text, so "12.5" and "12.50" are kept as different strings even
     * though they are the same number.
     */
    private String line_km;//线路公里数
    private String freight_mode;//收发货方式
    private String pay_menthod;//支付方式
    /**
     * Coordinates are strings with no range check, so a latitude of "91" is stored as given. Each
     * latitude must be set together with its longitude for the pair to describe one point.
     */
    private String consigner_latitude;//货主地址纬度
    private String consigner_longitude;//货主地址经度
    private String consignee_latitude;//收货人地址纬度
    private String consignee_longitude;//收货人地址经度
    private String need_vehicle_style;//车辆类型
    private String report_cost;//信息费
    private String insurance_money;//保险费
    private String order_no;//单据编号
    /**
     * Like all the others, these uncommented fields are nullable strings. id and order_no are two
     * separate identifiers, and the bean never relates one to the other.
     */
    private String id;
    private String order_status;
    private String consignee_city;
    private String price_type;
    private String special_need;
    private String pay_style;
    private String consigner_floor_info;
    private String consignee_floor_info;
    /**
     * select_driver_id is independent of carrier_id: setting one never changes the other.
     */
    private String select_driver_id;
    private String money_menthod;
    private String total_money;

    /**
     * Accessor names repeat the field spelling exactly, as getMoney_menthod does for
     * money_menthod. The accessors are declared in a different order from the fields, so find them
     * by name rather than by position.
     */
    public String getMoney_menthod() {
        return money_menthod;
    }

    /**
     * Setters store the given reference with no null, empty or format check, and getters return it
     * unchanged. A value set to an empty string therefore reads back as empty, not as null.
     */
    public void setMoney_menthod(String money_menthod) {
        this.money_menthod = money_menthod;
    }

    public String getSelect_driver_id() {
        return select_driver_id;
    }

    public void setSelect_driver_id(String select_driver_id) {
        this.select_driver_id = select_driver_id;
    }

    public String getConsigner_floor_info() {
        return consigner_floor_info;
    }

    public void setConsigner_floor_info(String consigner_floor_info) {
        this.consigner_floor_info = consigner_floor_info;
    }

    public String getConsignee_floor_info() {
        return consignee_floor_info;
    }

    public void setConsignee_floor_info(String consignee_floor_info) {
        this.consignee_floor_info = consignee_floor_info;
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

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getConsigner_city() {
        return consigner_city;
    }

    public void setConsigner_city(String consigner_city) {
        this.consigner_city = consigner_city;
    }

    public String getConsignee_city() {
        return consignee_city;
    }

    public void setConsignee_city(String consignee_city) {
        this.consignee_city = consignee_city;
    }

    /**
     * Returns null until setId is called, since nothing inside the bean generates an id.
     */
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

    public String getConsigner_person() {
        return consigner_person;
    }

    public void setConsigner_person(String consigner_person) {
        this.consigner_person = consigner_person;
    }

    public String getConsigner_tel() {
        return consigner_tel;
    }

    public void setConsigner_tel(String consigner_tel) {
        this.consigner_tel = consigner_tel;
    }

    public String getConsigner_area() {
        return consigner_area;
    }

    public void setConsigner_area(String consigner_area) {
        this.consigner_area = consigner_area;
    }

    public String getConsigner_address() {
        return consigner_address;
    }

    public void setConsigner_address(String consigner_address) {
        this.consigner_address = consigner_address;
    }

    public String getConsigner_address_detail() {
        return consigner_address_detail;
    }

    public void setConsigner_address_detail(String consigner_address_detail) {
        this.consigner_address_detail = consigner_address_detail;
    }

    public String getConsignee_address_detail() {
        return consignee_address_detail;
    }

    public void setConsignee_address_detail(String consignee_address_detail) {
        this.consignee_address_detail = consignee_address_detail;
    }

    public String getConsignee_person() {
        return consignee_person;
    }

    public void setConsignee_person(String consignee_person) {
        this.consignee_person = consignee_person;
    }

    public String getStart_town() {
        return start_town;
    }

    public void setStart_town(String start_town) {
        this.start_town = start_town;
    }

    public String getEnd_town() {
        return end_town;
    }

    public void setEnd_town(String end_town) {
        this.end_town = end_town;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }

    public String getConsignee_area() {
        return consignee_area;
    }

    public void setConsignee_area(String consignee_area) {
        this.consignee_area = consignee_area;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    public String getSend_start_date() {
        return send_start_date;
    }

    public void setSend_start_date(String send_start_date) {
        this.send_start_date = send_start_date;
    }

    public String getSend_end_date() {
        return send_end_date;
    }

    public void setSend_end_date(String send_end_date) {
        this.send_end_date = send_end_date;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getReceive_order_date() {
        return receive_order_date;
    }

    public void setReceive_order_date(String receive_order_date) {
        this.receive_order_date = receive_order_date;
    }

    public String getReceive_order_flag() {
        return receive_order_flag;
    }

    public void setReceive_order_flag(String receive_order_flag) {
        this.receive_order_flag = receive_order_flag;
    }

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getNeed_vehicle_length() {
        return need_vehicle_length;
    }

    public void setNeed_vehicle_length(String need_vehicle_length) {
        this.need_vehicle_length = need_vehicle_length;
    }

    public String getNeed_vehicle_type() {
        return need_vehicle_type;
    }

    public void setNeed_vehicle_type(String need_vehicle_type) {
        this.need_vehicle_type = need_vehicle_type;
    }

    public String getLine_km() {
        return line_km;
    }

    public void setLine_km(String line_km) {
        this.line_km = line_km;
    }

    public String getFreight_mode() {
        return freight_mode;
    }

    public void setFreight_mode(String freight_mode) {
        this.freight_mode = freight_mode;
    }

    public String getPay_menthod() {
        return pay_menthod;
    }

    public void setPay_menthod(String pay_menthod) {
        this.pay_menthod = pay_menthod;
    }

    public String getConsigner_latitude() {
        return consigner_latitude;
    }

    public void setConsigner_latitude(String consigner_latitude) {
        this.consigner_latitude = consigner_latitude;
    }

    public String getConsigner_longitude() {
        return consigner_longitude;
    }

    public void setConsigner_longitude(String consigner_longitude) {
        this.consigner_longitude = consigner_longitude;
    }

    public String getConsignee_latitude() {
        return consignee_latitude;
    }

    public void setConsignee_latitude(String consignee_latitude) {
        this.consignee_latitude = consignee_latitude;
    }

    public String getConsignee_longitude() {
        return consignee_longitude;
    }

    public void setConsignee_longitude(String consignee_longitude) {
        this.consignee_longitude = consignee_longitude;
    }

    public String getNeed_vehicle_style() {
        return need_vehicle_style;
    }

    public void setNeed_vehicle_style(String need_vehicle_style) {
        this.need_vehicle_style = need_vehicle_style;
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

    /**
     * Returns exactly what was last set. It is not recalculated from order_money, pay_money,
     * report_cost or insurance_money.
     */
    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
