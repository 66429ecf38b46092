/*
 * Holds the attributes of a single order as seventy String fields, each with a getter and a setter
 * and no other behaviour. Values pass through untouched: a setter stores the reference it is
 * given, null included, and the getter returns that same reference. Several values come as a code
 * field plus a matching _text field, and the class stores the two sides separately, so setting one
 * never refreshes the other. Since the class is Serializable and holds only Strings, an instance
 * can be written whole by Java serialization, and no method relies on another having been called
 * first.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class's fields and non-private
 * methods. Adding, removing or renaming any of them changes that value, and data serialized under
 * the old shape then fails to read back with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {
    /**
     * The key, like every field here, starts as null and stays null until its setter is called;
     * nothing in the class assigns a default.
     */
    private String id; //主键
    private String order_no; //	订单号
    /**
     * order_no and order_work_no are two separate identifiers. The class neither derives one from
     * the other nor checks that either is present.
     */
    private String order_work_no; //作业单号
    private String order_status; //	订单状态
    /**
     * order_status_text sits beside order_status but is set on its own. Code that changes the
     * status must set both, or the bean will carry a code and a text that disagree.
     */
    private String order_status_text  ; //	订单状态
    private String pay_menthod; //付款方式
    /**
     * pay_menthod and pay_menthod_text follow the same code-plus-text pairing, each with its own
     * setter and no link between them.
     */
    private String pay_menthod_text; //	付款方式
    /**
     * Each party (shipper, driver, carrier, vehicle) is stored as an id plus descriptive fields
     * such as a name or phone. Replacing an id leaves those fields untouched, so they must be
     * updated together.
     */
    private String shipper_id; //货主id
    private String shipper_name; //	货主名称
    private String shipper_tell_phone; //	货主电话
    private String driver_id; //	司机账号id
    private String driver_name; //司机名称
    private String driver_phone; //	司机电话
    private String carrier_id; //	承运商id
    private String carrier_name; // 承运商名称
    private String vehicle_id;  //承运车辆id
    private String vehicle_num; //	车牌号
    private String need_vehicle_length; //	所需车型长
    /**
     * need_vehicle_length and need_vehicle_type each have a _text companion. All four are
     * independent Strings, so a code with an empty or stale text is accepted without complaint.
     */
    private String need_vehicle_length_text; //	所需车型长
    private String need_vehicle_type; //	所需车型
    private String need_vehicle_type_text; //	所需车型
    private String consigner_person; //	发货人姓名
    private String consigner_tel; //	发货人电话
    /**
     * consigner_area and its _pro, _city and _distric parts are separate values. The class does
     * not split the whole into parts or join parts into the whole, so they agree only if the
     * caller sets all four.
     */
    private String consigner_area; //	发货人省市区
    private String consigner_area_pro;  //	发货人省份
    private String consigner_area_city; //	发货人市
    private String consigner_area_distric; //	发货人区
    private String consigner_address; //	发货地址
    /**
     * Coordinates are text, so reading one as a number needs parsing. For example,
     * Double.parseDouble on "30.5" gives 30.5, while a null value throws NullPointerException and
     * an empty one throws NumberFormatException.
     */
    private String consigner_longitude; //	发货人经度
    private String consigner_latitude; //	发货人纬度	发货人纬度
    /**
     * The consignee block mirrors the consigner block field for field, with the same independence
     * between the combined area and its parts.
     */
    private String consignee_person; //	收货人姓名	收货人姓名
    private String consignee_tel; //	收货人电话	收货人电话
    private String consignee_area; //	收货人省市区
    private String consignee_area_pro; //	收货人省份
    private String consignee_area_city; //	收货人市
    private String consignee_area_distric; //	收货人区
    private String consignee_address; //	收货地址
    /**
     * consignee_longitude and consignee_latitude are stored apart, so one can be set while the
     * other stays null. Code that needs a point should check both.
     */
    private String consignee_longitude; //	收货人经度
    private String consignee_latitude; //	收货人纬度
    /**
     * fee_type has no _text partner, unlike the status, payment, vehicle, issue and freight
     * fields.
     */
    private String fee_type; //	费用类型
    /**
     * The three dates are plain text, and no format is checked. Comparing them with compareTo
     * orders them by time only when every value uses the same zero-padded layout with the largest
     * unit first.
     */
    private String receive_date; //	装货时间
    private String send_start_date; //	送货开始时间、
    private String send_end_date; //	送货结束时间
    private String goods_num; //	货物编号
    private String goods_name; //	货物名称
    /**
     * Goods measures are text, so equality is textual: "3" and "3.0" are different Strings even
     * though they describe the same amount.
     */
    private String goods_volume; //	货物体积
    private String goods_weight; //	货物重量
    private String goods_qty; //	货物数量
    private String issue_type; //	发单类型
    private String issue_type_text; //	发单类型
    /**
     * goods_unit is stored apart from goods_qty and the other measures, none of which carries its
     * own unit.
     */
    private String goods_unit; //	货物单位
    private String freight_mode; //	货运方式
    private String freight_mode_text; //	货运方式
    /**
     * line_km holds the distance as text; the class never computes it from the coordinates above.
     */
    private String line_km; //	距离
    /**
     * order_money and pay_money further down are independent. With an order_money of "100" and a
     * pay_money of "80", both are kept as given, and no difference is stored or checked.
     */
    private String order_money; //	订单金额
    private String create_user; //	创建人
    /**
     * receive_order_flag is a String, not a boolean, so any text is accepted and the class gives
     * no value a true or false meaning.
     */
    private String receive_order_flag; //	是否抢单
    private String create_date; //	创建时间
    /**
     * The lifecycle times (create, publish, receive, sign, finish) are each set on their own.
     * Nothing enforces their order, so a finish time earlier than the publish time is stored as
     * is.
     */
    private String publish_order_date; //	发单时间
    private String receive_order_date; //	抢单时间
    private String sign_order_date; //		签单时间
    private String finish_order_date; //	完成时间
    private String pay_money; //	实付金额
    /**
     * The _actual measures sit beside the planned goods_weight, goods_volume and goods_qty.
     * Setting an actual value leaves the planned one unchanged, so both stay readable.
     */
    private String goods_weight_actual; //	货物实际重量
    private String goods_volume_actual; //	货物实际体积
    private String goods_qty_actual; //实际数量
    /**
     * The address ids are held apart from the consigner and consignee address text. Changing an id
     * does not reload or clear the text fields, and changing the text does not touch the id.
     */
    private String consigner_address_id;	//发货人地址ID
    private String consignee_address_id;    //	收货人地址ID

    /**
     * These two floor fields have no id or _text partner and, like the rest, accept any text or
     * null.
     */
    private String consigner_floor_info;
    private String consignee_floor_info;

    /**
     * Accessor names keep the field's underscores, so JavaBeans introspection reports property
     * names such as consigner_floor_info. Renaming a getter or setter changes the property name
     * any bean-based tool sees.
     */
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

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    /**
     * The accessor keeps the field's own spelling, so the introspected property is pay_menthod.
     * The field and accessor names must change together to keep that match.
     */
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

    /**
     * Returns the stored text unchanged; no trimming or number conversion happens here or in the
     * matching setter.
     */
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

    public String getOrder_money() {
        return order_money;
    }

    /**
     * Accepts any text, including negative or non-numeric values, because the setter performs no
     * checks.
     */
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

    public String getSign_order_date() {
        return sign_order_date;
    }

    /**
     * Overwrites any earlier value, so the previous sign time is lost once this is called.
     */
    public void setSign_order_date(String sign_order_date) {
        this.sign_order_date = sign_order_date;
    }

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

    /**
     * Like every setter in the class, this one stores null as readily as a value. A getter
     * returning null therefore cannot tell an unset field from one that was explicitly cleared.
     */
    public void setConsignee_address_id(String consignee_address_id) {
        this.consignee_address_id = consignee_address_id;
    }
}
