/*
 * Holds one driver record as plain string fields with a getter and setter for each. There is only
 * the default constructor, so every field starts null. Numbers, dates and identifiers such as
 * driver_age, driving_year and create_date are all kept as strings, which leaves parsing and
 * checking to whoever reads them. The class shares name, sex, age, contact, licence and approval
 * fields with DriverBean but adds team, phone, carrier, vehicle, bank account and user links. No
 * code here converts between the two classes.
 */
package goods.daolema.cn.daolema.Bean;

public class Driver {
    private String id;
    private String driver_team;
    private String driver_sex;
    /**
     * driver_age is a string, so "35" and "" are both accepted; a caller doing arithmetic must
     * parse it and handle failure.
     */
    private String driver_age;
    private String driver_phone;
    private String area_id;
    private String address;
    private String driver_desc;
    private String driver_urgent_name;
    private String driver_urgent_phone;
    private String remark;
    private String driving_card_type;
    /**
     * driving_year is text like driver_age, and no range or format is checked.
     */
    private String driving_year;
    private String approve_id;
    /**
     * carrier_id uses the same key as the CysCollectNet parameter and the CysDetailCollectNet
     * field, and all three are Strings, so a value can be passed between them as is.
     */
    private String carrier_id;
    /**
     * app_area is kept alongside area_id as an independent string, and nothing keeps the two in
     * step.
     */
    private String app_area;
    private String bank_account_id;
    /**
     * create_date is plain text with no date parsing, so any ordering by it is lexical unless the
     * caller converts it.
     */
    private String create_date;
    private String create_user;
    /**
     * driver_state is free text, and no allowed values are enforced here.
     */
    private String driver_state;
    private String vehicle_id;
    /**
     * sys_user_id is separate from id, so the two can hold different values for the same record.
     */
    private String sys_user_id;
    private String driver_name;

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, null included, with no trimming or validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_team() {
        return driver_team;
    }

    public void setDriver_team(String driver_team) {
        this.driver_team = driver_team;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getDriver_age() {
        return driver_age;
    }

    public void setDriver_age(String driver_age) {
        this.driver_age = driver_age;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDriver_desc() {
        return driver_desc;
    }

    public void setDriver_desc(String driver_desc) {
        this.driver_desc = driver_desc;
    }

    public String getDriver_urgent_name() {
        return driver_urgent_name;
    }

    public void setDriver_urgent_name(String driver_urgent_name) {
        this.driver_urgent_name = driver_urgent_name;
    }

    public String getDriver_urgent_phone() {
        return driver_urgent_phone;
    }

    public void setDriver_urgent_phone(String driver_urgent_phone) {
        this.driver_urgent_phone = driver_urgent_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDriving_card_type() {
        return driving_card_type;
    }

    public void setDriving_card_type(String driving_card_type) {
        this.driving_card_type = driving_card_type;
    }

    public String getDriving_year() {
        return driving_year;
    }

    public void setDriving_year(String driving_year) {
        this.driving_year = driving_year;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getBank_account_id() {
        return bank_account_id;
    }

    public void setBank_account_id(String bank_account_id) {
        this.bank_account_id = bank_account_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }
}
