/*
 * Holds a registration record as string fields, with getters for all of them and setters for all
 * but sys_user_id.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * Shares several field names with Shipper, but the two are unrelated types, and this code does not
 * copy values between them.
 */
public class Register {
    private String id;
    private String shipper_state;
    private String real_name;//真实姓名
    private String tell_phone;//手机
    private String app_area;//地区
    private String approve_state;
    private String sys_user_id;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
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
    public String getTell_phone() {
        return tell_phone;
    }
    public void setTell_phone(String tell_phone) {
        this.tell_phone = tell_phone;
    }
    public String getApp_area() {
        return app_area;
    }
    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }
    public String getApprove_state() {
        return approve_state;
    }
    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }
    /**
     * No setter is declared for sys_user_id, so outside code cannot assign it through a method. It
     * stays null unless the field is written directly, as reflection-based mappers can do.
     */
    public String getSys_user_id() {
        return sys_user_id;
    }
}
