/*
 * Holds a shipper's account and profile as string fields with a getter and setter for each. It
 * covers login and contact data, company and area, approval state, creator and creation date, and
 * user level along with related pricing values. Values pass through unchanged, and nothing here
 * validates, formats or derives one field from another.
 */
package goods.daolema.cn.daolema.Bean;

public class Shipper {
    private String id;
    /**
     * Kept as a plain string like every other field and returned unchanged by getPassword. This
     * class does no hashing or masking.
     */
    private String password;
    private String shipper_state;
    private String real_name;//真实姓名
    private String shipper_sex;//性别
    private String tell_phone;//手机
    private String company_name;//公司名称
    /**
     * area_id and app_area are two separate fields, and no link is kept between them.
     */
    private String area_id;//地区
    private String company_address;//公司地址(详细)
    private String app_area;//app地区方面定位
    /**
     * approve_id and approve_state are set independently, so changing the state does not touch the
     * id.
     */
    private String approve_id;
    private String create_user;
    private String create_date;
    private String approve_state;
    private String sys_user_id;
    /**
     * user_level_id, user_level_code and user_level_name are three independent fields. Setting one
     * leaves the other two as they were.
     */
    private String user_level_id;
    private String user_level_code;
    private String user_level_name;
    /**
     * Stored as text like the rest, and no method here reads or converts it.
     */
    private String speed;
    /**
     * Stored as text, with no link to user_level_id in this class.
     */
    private String user_defined_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Any string, including null or empty, is accepted and stored as given.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
    public String getShipper_state() {
        return shipper_state;
    }
    public void setShipper_state(String shipper_state) {
        this.shipper_state = shipper_state;
    }
    public String getReal_name() {
        return real_name;
    }
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    public String getShipper_sex() {
        return shipper_sex;
    }
    public void setShipper_sex(String shipper_sex) {
        this.shipper_sex = shipper_sex;
    }
    public String getTell_phone() {
        return tell_phone;
    }
    public void setTell_phone(String tell_phone) {
        this.tell_phone = tell_phone;
    }
    public String getCompany_name() {
        return company_name;
    }
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    public String getArea_id() {
        return area_id;
    }
    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
    public String getCompany_address() {
        return company_address;
    }
    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }
    public String getApp_area() {
        return app_area;
    }
    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }
    public String getApprove_id() {
        return approve_id;
    }
    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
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
    /**
     * The date stays as text in whatever format the caller supplied, and nothing here parses it.
     */
    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
    public String getApprove_state() {
        return approve_state;
    }
    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }
    public String getSys_user_id() {
        return sys_user_id;
    }
    /**
     * Unlike Register, Shipper declares a setter for sys_user_id.
     */
    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }
    public String getUser_level_id() {
        return user_level_id;
    }
    /**
     * Leaves user_level_code and user_level_name unchanged.
     */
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
    public void setUser_level_name(String user_level_name) {
        this.user_level_name = user_level_name;
    }
    public String getSpeed() {
        return speed;
    }
    public void setSpeed(String speed) {
        this.speed = speed;
    }
    public String getUser_defined_price() {
        return user_defined_price;
    }
    public void setUser_defined_price(String user_defined_price) {
        this.user_defined_price = user_defined_price;
    }
}
