/*
 * Holds a flat set of thirty-one String attributes, each with a getter and a setter and no other
 * logic. Nothing is validated, converted or derived: a setter stores exactly the reference it
 * receives, null included, and the getter returns it unchanged. Fields do not depend on each
 * other, so setters may be called in any order. Because the class is Serializable and holds only
 * String fields, an instance can go through Java serialization whole.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the fields and non-private methods.
 * Adding, removing or renaming a field or accessor changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class MyInfos implements Serializable {
    /**
     * Identifiers such as id, account_id, parent_id and care_id are Strings, so they must be
     * compared with equals; == tests only reference identity.
     */
    private String id;
    private String shipper_type;
    private String shipper_sex;
    /**
     * id_card_front, id_card_reverse, logo_pic, real_pic and company_license_pic each hold one
     * String. The class loads, checks or links nothing from them, and an unset one reads back as
     * null.
     */
    private String id_card_front;
    private String id_card;
    private String logo_pic;
    private String company_remark;
    private String company_license_pic;
    private String real_pic;
    private String real_name;
    /**
     * approve_state and shipper_state accept any text; the class defines no allowed values and
     * performs no state transitions.
     */
    private String approve_state;
    private String area_id;
    private String area_full_name;
    private String company_address;
    private String account_id;
    private String parent_id;
    private String company_name;
    private String app_area;
    private String shipper_state;
    private String create_user;
    private String create_date;
    private String tell_phone;
    private String id_card_reverse;
    private String care_id;
    /**
     * reputation_score, care_count and order_count are text rather than numbers. For example,
     * Integer.parseInt("12") yields 12, but null or "" throws NumberFormatException, and this
     * class never parses them itself.
     */
    private String reputation_score;
    private String  care_count;
    private String order_count;
    private String shipper_class;
    /**
     * user_level_id, user_level_code and user_level_name are three independent values. Setting one
     * leaves the others as they were, so they match only if set together.
     */
    private String user_level_id;
    private String user_level_code;
    private String user_level_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field's underscores, so JavaBeans introspection derives property
     * names such as shipper_type. Renaming an accessor changes the property name that bean-based
     * tools see.
     */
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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public String getCare_id() {
        return care_id;
    }

    public void setCare_id(String care_id) {
        this.care_id = care_id;
    }

    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    public String getCare_count() {
        return care_count;
    }

    public void setCare_count(String care_count) {
        this.care_count = care_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getShipper_class() {
        return shipper_class;
    }

    public void setShipper_class(String shipper_class) {
        this.shipper_class = shipper_class;
    }

    public String getUser_level_id() {
        return user_level_id;
    }

    public void setUser_level_id(String user_level_id) {
        this.user_level_id = user_level_id;
    }

    public String getUser_level_code() {
        return user_level_code;
    }

    public void setUser_level_code(String user_level_code) {
        this.user_level_code = user_level_code;
    }

    public String getUser_level_name() {
        return user_level_name;
    }

    /**
     * As with every setter here, the new value overwrites the old one without checks, and null is
     * stored like any other value.
     */
    public void setUser_level_name(String user_level_name) {
        this.user_level_name = user_level_name;
    }
}
