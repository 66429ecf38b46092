/*
 * Holds a shipper's detailed profile as string fields with a getter and setter for each. It covers
 * identity documents and photos, company details and area, approval and account state, creation
 * data, contact phone, score and order count. Every value stays the text it was given, and the
 * class keeps no rule between fields and computes nothing. A field never set reads as null.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * This class is not Serializable, unlike OrderOneBean. It is also unrelated by type to Shipper
 * even where field names match, so calling code must copy data between the two field by field.
 */
public class ShipperInfoBean {
    private String id;
    private String shipper_type;
    private String shipper_sex;
    /**
     * id_card_front and id_card_reverse are separate strings. Their accessors sit apart in the
     * class, with getId_card_reverse placed near the end.
     */
    private String id_card_front;
    private String id_card_reverse;
    private String id_card;//身份证号
    /**
     * The picture fields are plain strings, and this class does not decide what form they hold.
     */
    private String logo_pic;
    private String company_remark;
    private String company_license_pic;//营业执照
    private String real_pic;//真实照片
    private String real_name;//真实姓名
    /**
     * Stored as text, and this class does not limit it to a fixed set of values.
     */
    private String approve_state;
    /**
     * area_id and area_full_name are separate fields, so setting the id does not refresh the full
     * name.
     */
    private String area_id;
    private String area_full_name;
    private String company_address;//公司地址
    /**
     * Held as text, and nothing here links it to id.
     */
    private String account_id;
    private String company_name;
    private String app_area;//地区
    private String shipper_state;
    private String create_user;
    private String create_date;
    private String tell_phone;//手机
    /**
     * This is text, not a number, so ordering or averaging it needs parsing by the caller. A blank
     * value would not parse.
     */
    private String reputation_score;//评分
    /**
     * This count is kept as text, and comparing it as text would put "10" before "9", so it must
     * be parsed before sorting.
     */
    private String order_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShipper_type() {
        return shipper_type;
    }

    public void setShipper_type(String shipper_type) {
        this.shipper_type = shipper_type;
    }

    public String getShipper_sex() {
        return shipper_sex;
    }

    public void setShipper_sex(String shipper_sex) {
        this.shipper_sex = shipper_sex;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getLogo_pic() {
        return logo_pic;
    }

    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }

    public String getCompany_remark() {
        return company_remark;
    }

    public void setCompany_remark(String company_remark) {
        this.company_remark = company_remark;
    }

    public String getCompany_license_pic() {
        return company_license_pic;
    }

    public void setCompany_license_pic(String company_license_pic) {
        this.company_license_pic = company_license_pic;
    }

    public String getReal_pic() {
        return real_pic;
    }

    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getArea_id() {
        return area_id;
    }

    /**
     * Leaves area_full_name and app_area as they were.
     */
    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getShipper_state() {
        return shipper_state;
    }

    public void setShipper_state(String shipper_state) {
        this.shipper_state = shipper_state;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTell_phone() {
        return tell_phone;
    }

    public void setTell_phone(String tell_phone) {
        this.tell_phone = tell_phone;
    }

    public String getId_card_reverse() {
        return id_card_reverse;
    }

    public void setId_card_reverse(String id_card_reverse) {
        this.id_card_reverse = id_card_reverse;
    }

    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    public String getOrder_count() {
        return order_count;
    }

    /**
     * Accepts any string, so a value such as "abc" is stored without complaint and fails only
     * where a caller parses it.
     */
    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
