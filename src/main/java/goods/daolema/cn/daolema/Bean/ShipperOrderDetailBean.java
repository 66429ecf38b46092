/*
 * Holds one shipper order's full detail as plain String fields, each reached through a getter and
 * a setter that add no validation, conversion or derived values. Most coded fields come paired
 * with a *_text field, so a raw value and its display label sit side by side, and whoever fills
 * the object must set both. Because the class implements Serializable and every field is a String,
 * a whole instance can pass through standard Java serialization. Amounts, distances, coordinates
 * and dates are all kept as text, so any arithmetic, parsing or ordering is left to the callers.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * Every field starts as null and stays null until its setter runs, so a partly filled instance is
 * normal. No serialVersionUID is declared, so the runtime derives one from the class's members.
 * Adding, removing or retyping a field changes that value, and copies serialized before the change
 * will no longer read back.
 */
public class ShipperOrderDetailBean implements Serializable{
    private String id;
    /**
     * order_no and order_work_no are two independent strings, and nothing here ties one to the
     * other or checks that either is present.
     */
    private String order_no;
    private String order_work_no;
    /**
     * order_status holds the raw value and order_status_text its label. Neither setter touches the
     * other field, so changing only the status leaves a stale label behind.
     */
    private String order_status;
    private String order_status_text;
    /**
     * The same code-plus-label pairing applies to pay_menthod and pay_menthod_text, and to each
     * later *_text field.
     */
    private String pay_menthod;
    private String pay_menthod_text;

    /**
     * The select_driver_* group is kept separate from the driver_* fields further down. Filling
     * one group never fills the other, so a reader must know which group the data source
     * populated.
     */
    private String select_driver_id;
    private String select_driver_name;
    private String select_vehicle_num;
    private String select_driver_phone;
    private String select_driver_work_state;

    /**
     * Floor details for both ends are stored as free text, with no structure enforced.
     */
    private String consigner_floor_info;
    private String consignee_floor_info;
    private String special_need;
    private String special_need_text;
    /**
     * pay_style and money_menthod are distinct fields, each with its own label field. Setting one
     * of them does not affect the other.
     */
    private String pay_style;
    private String pay_style_text;
    private String money_menthod;
    private String money_menthod_text;
    /**
     * Shipper identity and contact data. shipper_tell_phone is spelled differently from the
     * *_phone fields used for drivers.
     */
    private String shipper_id;
    private String shipper_name;
    private String shipper_tell_phone;
    /**
     * driver_*, carrier_* and vehicle_* each keep an id next to a human-readable value. Nothing
     * checks that the id and the name or number belong to the same record.
     */
    private String driver_id;
    private String driver_name;
    private String driver_phone;
    private String carrier_id;
    private String carrier_name;
    private String vehicle_id;
    private String vehicle_num;
    /**
     * Required vehicle length and type each come with a label field. The matching style fields are
     * declared near the end of the class.
     */
    private String need_vehicle_length;
    private String need_vehicle_length_text;
    private String need_vehicle_type;
    private String need_vehicle_type_text;

    /**
     * The consigner block and the consignee block match field for field: person, tel, area,
     * area_pro, area_city, area_distric, address, longitude and latitude. A change to one side
     * usually needs the same change on the other.
     */
    private String consigner_person;
    private String consigner_tel;
    private String consigner_area;
    private String consigner_area_pro;
    private String consigner_area_city;
    private String consigner_area_distric;
    private String consigner_address;
    /**
     * Coordinates are strings, so map use needs parsing. For example, Double.parseDouble("116.40")
     * gives 116.4, while a null value throws NullPointerException and an empty or non-numeric
     * value throws NumberFormatException.
     */
    private String consigner_longitude;
    private String consigner_latitude;
    private String consignee_person;
    private String consignee_tel;
    private String consignee_area;
    private String consignee_area_pro;
    private String consignee_area_city;
    private String consignee_area_distric;
    private String consignee_address;
    private String consignee_longitude;
    private String consignee_latitude;
    /**
     * Address ids for both ends are stored separately from the address text above. Nothing keeps
     * the id and the text in step.
     */
    private String consigner_address_id;
    private String consignee_address_id;

    private String fee_type;
    /**
     * These dates are plain strings with no format enforced. Comparing them as text orders them
     * correctly only if every value uses the same fixed-width, year-first format.
     */
    private String receive_date;
    private String send_start_date;
    private String send_end_date;

    /**
     * These goods fields hold the values entered with the order. The *_actual fields further down
     * hold separate values, and neither set overwrites the other.
     */
    private String goods_num;
    private String goods_name;
    private String goods_volume;
    private String goods_weight;
    private String goods_qty;
    private String issue_type;
    private String issue_type_text;
    private String goods_unit;


    /**
     * freight_mode holds the raw value and freight_mode_text its label. As with the other pairs,
     * they are set independently.
     */
    private String freight_mode;
    private String freight_mode_text;
    /**
     * Distance is held as text. A caller computing with it must parse it and handle null or empty
     * values.
     */
    private String line_km;
    /**
     * order_money is one of several independent money strings, along with pay_money, report_cost,
     * insurance_money and total_money. Parsing them with new BigDecimal("12.50") keeps 12.50
     * exactly, whereas summing doubles can pick up rounding error.
     */
    private String order_money;
    private String create_user;
    private String receive_order_flag;
    /**
     * Six lifecycle timestamps run from create_date to finish_date. The class does not check that
     * they are in order or that a later one is set only after an earlier one.
     */
    private String create_date;
    private String publish_order_date;
    private String receive_order_date;
    private String pickup_order_date;
    private String sign_order_date;
    private String finish_order_date;

    private String pay_money;

    /**
     * Actual weight, volume and quantity are kept apart from the goods_weight, goods_volume and
     * goods_qty values. A screen showing both must read each one explicitly.
     */
    private String goods_weight_actual;
    private String goods_volume_actual;
    private String goods_qty_actual;

    private String remark;
    private String report_cost;
    /**
     * insurance_money and report_cost are stored on their own, and total_money is not derived from
     * them.
     */
    private String insurance_money;
    private String total_money;


    /**
     * Every getter returns the stored reference as is, which is null if the setter was never
     * called. Display or parsing code must allow for that.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Every setter stores the given string unchanged, including null or an empty string, with no
     * trimming or checking.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getSelect_driver_id() {
        return select_driver_id;
    }

    public void setSelect_driver_id(String select_driver_id) {
        this.select_driver_id = select_driver_id;
    }

    public String getSelect_driver_name() {
        return select_driver_name;
    }

    public void setSelect_driver_name(String select_driver_name) {
        this.select_driver_name = select_driver_name;
    }

    public String getSelect_vehicle_num() {
        return select_vehicle_num;
    }

    public void setSelect_vehicle_num(String select_vehicle_num) {
        this.select_vehicle_num = select_vehicle_num;
    }

    public String getSelect_driver_phone() {
        return select_driver_phone;
    }

    public void setSelect_driver_phone(String select_driver_phone) {
        this.select_driver_phone = select_driver_phone;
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

    public String getSpecial_need() {
        return special_need;
    }

    public void setSpecial_need(String special_need) {
        this.special_need = special_need;
    }

    public String getPay_style() {
        return pay_style;
    }

    public String getPay_style_text() {
        return pay_style_text;
    }

    public void setPay_style_text(String pay_style_text) {
        this.pay_style_text = pay_style_text;
    }

    public String getSpecial_need_text() {
        return special_need_text;
    }

    public void setSpecial_need_text(String special_need_text) {
        this.special_need_text = special_need_text;
    }

    /**
     * Stores only the raw pay_style value. pay_style_text keeps whatever it held before.
     */
    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getMoney_menthod_text() {
        return money_menthod_text;
    }

    public void setMoney_menthod_text(String money_menthod_text) {
        this.money_menthod_text = money_menthod_text;
    }

    public String getMoney_menthod() {
        return money_menthod;
    }

    public void setMoney_menthod(String money_menthod) {
        this.money_menthod = money_menthod;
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

    public String getOrder_work_no() {
        return order_work_no;
    }

    public void setOrder_work_no(String order_work_no) {
        this.order_work_no = order_work_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Updates the raw status alone. Call setOrder_status_text as well, or order_status_text keeps
     * describing the previous status.
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getPay_menthod() {
        return pay_menthod;
    }

    public void setPay_menthod(String pay_menthod) {
        this.pay_menthod = pay_menthod;
    }

    public String getPay_menthod_text() {
        return pay_menthod_text;
    }

    public void setPay_menthod_text(String pay_menthod_text) {
        this.pay_menthod_text = pay_menthod_text;
    }


    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getShipper_tell_phone() {
        return shipper_tell_phone;
    }

    public void setShipper_tell_phone(String shipper_tell_phone) {
        this.shipper_tell_phone = shipper_tell_phone;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getNeed_vehicle_length() {
        return need_vehicle_length;
    }

    public void setNeed_vehicle_length(String need_vehicle_length) {
        this.need_vehicle_length = need_vehicle_length;
    }

    public String getNeed_vehicle_length_text() {
        return need_vehicle_length_text;
    }

    public void setNeed_vehicle_length_text(String need_vehicle_length_text) {
        this.need_vehicle_length_text = need_vehicle_length_text;
    }

    public String getNeed_vehicle_type() {
        return need_vehicle_type;
    }

    public void setNeed_vehicle_type(String need_vehicle_type) {
        this.need_vehicle_type = need_vehicle_type;
    }

    public String getNeed_vehicle_type_text() {
        return need_vehicle_type_text;
    }

    public void setNeed_vehicle_type_text(String need_vehicle_type_text) {
        this.need_vehicle_type_text = need_vehicle_type_text;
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

    public String getConsigner_area_pro() {
        return consigner_area_pro;
    }

    public void setConsigner_area_pro(String consigner_area_pro) {
        this.consigner_area_pro = consigner_area_pro;
    }

    public String getConsigner_area_city() {
        return consigner_area_city;
    }

    public void setConsigner_area_city(String consigner_area_city) {
        this.consigner_area_city = consigner_area_city;
    }

    public String getConsigner_area_distric() {
        return consigner_area_distric;
    }

    public void setConsigner_area_distric(String consigner_area_distric) {
        this.consigner_area_distric = consigner_area_distric;
    }

    public String getConsigner_address() {
        return consigner_address;
    }

    public void setConsigner_address(String consigner_address) {
        this.consigner_address = consigner_address;
    }

    public String getConsigner_longitude() {
        return consigner_longitude;
    }

    public void setConsigner_longitude(String consigner_longitude) {
        this.consigner_longitude = consigner_longitude;
    }

    public String getConsigner_latitude() {
        return consigner_latitude;
    }

    public void setConsigner_latitude(String consigner_latitude) {
        this.consigner_latitude = consigner_latitude;
    }

    public String getConsignee_person() {
        return consignee_person;
    }

    public void setConsignee_person(String consignee_person) {
        this.consignee_person = consignee_person;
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

    public String getConsignee_area_pro() {
        return consignee_area_pro;
    }

    public void setConsignee_area_pro(String consignee_area_pro) {
        this.consignee_area_pro = consignee_area_pro;
    }

    public String getConsignee_area_city() {
        return consignee_area_city;
    }

    public void setConsignee_area_city(String consignee_area_city) {
        this.consignee_area_city = consignee_area_city;
    }

    public String getConsignee_area_distric() {
        return consignee_area_distric;
    }

    public void setConsignee_area_distric(String consignee_area_distric) {
        this.consignee_area_distric = consignee_area_distric;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_longitude() {
        return consignee_longitude;
    }

    public void setConsignee_longitude(String consignee_longitude) {
        this.consignee_longitude = consignee_longitude;
    }

    public String getConsignee_latitude() {
        return consignee_latitude;
    }

    public void setConsignee_latitude(String consignee_latitude) {
        this.consignee_latitude = consignee_latitude;
    }

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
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

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public String getIssue_type_text() {
        return issue_type_text;
    }

    public void setIssue_type_text(String issue_type_text) {
        this.issue_type_text = issue_type_text;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getFreight_mode() {
        return freight_mode;
    }

    public void setFreight_mode(String freight_mode) {
        this.freight_mode = freight_mode;
    }

    public String getFreight_mode_text() {
        return freight_mode_text;
    }

    public void setFreight_mode_text(String freight_mode_text) {
        this.freight_mode_text = freight_mode_text;
    }

    public String getLine_km() {
        return line_km;
    }

    public void setLine_km(String line_km) {
        this.line_km = line_km;
    }

    /**
     * Returns the stored order amount as text. No other money field is consulted.
     */
    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getReceive_order_flag() {
        return receive_order_flag;
    }

    public void setReceive_order_flag(String receive_order_flag) {
        this.receive_order_flag = receive_order_flag;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getPublish_order_date() {
        return publish_order_date;
    }

    public void setPublish_order_date(String publish_order_date) {
        this.publish_order_date = publish_order_date;
    }

    public String getReceive_order_date() {
        return receive_order_date;
    }

    public void setReceive_order_date(String receive_order_date) {
        this.receive_order_date = receive_order_date;
    }

    public String getPickup_order_date() {
        return pickup_order_date;
    }

    public void setPickup_order_date(String pickup_order_date) {
        this.pickup_order_date = pickup_order_date;
    }

    public String getSign_order_date() {
        return sign_order_date;
    }

    public void setSign_order_date(String sign_order_date) {
        this.sign_order_date = sign_order_date;
    }

    /**
     * Returns the stored finish date as given, without checking it against sign_order_date or any
     * other timestamp.
     */
    public String getFinish_order_date() {
        return finish_order_date;
    }

    public void setFinish_order_date(String finish_order_date) {
        this.finish_order_date = finish_order_date;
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

    public String getConsigner_address_id() {
        return consigner_address_id;
    }

    public void setConsigner_address_id(String consigner_address_id) {
        this.consigner_address_id = consigner_address_id;
    }

    public String getConsignee_address_id() {
        return consignee_address_id;
    }

    public void setConsignee_address_id(String consignee_address_id) {
        this.consignee_address_id = consignee_address_id;
    }

    public String getSelect_driver_work_state() {
        return select_driver_work_state;
    }

    public void setSelect_driver_work_state(String select_driver_work_state) {
        this.select_driver_work_state = select_driver_work_state;
    }

    /**
     * Reads a field declared below the accessors. Java allows members in any order, so where the
     * field is placed has no effect on this getter.
     */
    public String getNeed_vehicle_style() {
        return need_vehicle_style;
    }

    public void setNeed_vehicle_style(String need_vehicle_style) {
        this.need_vehicle_style = need_vehicle_style;
    }

    public String getNeed_vehicle_style_text() {
        return need_vehicle_style_text;
    }

    public void setNeed_vehicle_style_text(String need_vehicle_style_text) {
        this.need_vehicle_style_text = need_vehicle_style_text;
    }

    /**
     * need_vehicle_style and its label belong with need_vehicle_length and need_vehicle_type, even
     * though they are declared here. They are still part of the default serialized form.
     */
    private String need_vehicle_style;

    private String need_vehicle_style_text;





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
     * Returns total_money exactly as it was set. It is not computed from order_money, report_cost,
     * insurance_money or pay_money, so a change to any of those leaves it unchanged.
     */
    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
