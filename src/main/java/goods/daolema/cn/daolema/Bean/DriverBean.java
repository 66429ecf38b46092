/*
 * Holds a driver profile as string fields with a getter and setter for each. The fields cover
 * identity, ID card front and reverse pictures, licence details, emergency contact, approval,
 * area, work_state and distribe_state, position, score and order count. Every field starts null,
 * and every setter stores what it gets with no parsing or checks. Fields are declared in three
 * places in the class body, but Java allows members in any order, so the split changes nothing for
 * callers. The class shares many field names with Driver and adds location and activity data; no
 * code here copies values between the two.
 */
package goods.daolema.cn.daolema.Bean;

public class DriverBean {

    private String id;
    private String driver_name;
    private String real_pic;
    private String address_info;
    private String area_id;
    /**
     * area_full_name sits beside area_id with nothing keeping them consistent, so setting one
     * leaves the other as it was.
     */
    private String area_full_name;
    /**
     * approve_state and approve_id are independent strings, so a caller who needs both must set
     * both.
     */
    private String approve_state;
    private String approve_id;
    private String driver_sex;
    private String id_card;
    /**
     * The two ID card picture fields hold whatever strings are set, and nothing here loads or
     * checks them.
     */
    private String id_card_front_pic;
    private String id_card_reverse_pic;
    private String remark;   //备注
    private String driving_licence; //驾驶证编号
    private String driving_licence_front;   //驾驶证正面照片
    private String driving_licence_reverse; //驾驶证反面照片
    private String driver_urgent_phone; //紧急联系人电话
    private String driver_urgent_name; //紧急联系人
    private String driver_desc; //司机备注
    /**
     * work_state and distribe_state take any string, and no set of allowed values is defined here.
     */
    private String work_state;
    private String distribe_state;
    /**
     * longitude and latitude are text, so a value like "113.26" must be parsed to a double before
     * any distance maths, and the caller must handle an empty or null value.
     */
    private String longitude;
    private String latitude;
    /**
     * work_start_time is stored as text without a format, so comparing two values is a string
     * comparison unless they are parsed.
     */
    private String work_start_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getReal_pic() {
        return real_pic;
    }

    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }

    public String getId_card_reverse_pic() {
        return id_card_reverse_pic;
    }

    public void setId_card_reverse_pic(String id_card_reverse_pic) {
        this.id_card_reverse_pic = id_card_reverse_pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    /**
     * These three fields come after several accessors but behave the same as the fields at the
     * top, because none has an initialiser that could depend on order.
     */
    private String driving_year;
    private String driving_card_type;
    private String driver_age;

    public String getDriving_year() {
        return driving_year;
    }

    public void setDriving_year(String driving_year) {
        this.driving_year = driving_year;
    }

    public String getDriving_card_type() {
        return driving_card_type;
    }

    public void setDriving_card_type(String driving_card_type) {
        this.driving_card_type = driving_card_type;
    }

    public String getDriver_age() {
        return driver_age;
    }

    public void setDriver_age(String driver_age) {
        this.driver_age = driver_age;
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

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }


    public String getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getDriving_licence_front() {
        return driving_licence_front;
    }

    public void setDriving_licence_front(String driving_licence_front) {
        this.driving_licence_front = driving_licence_front;
    }

    public String getDriving_licence_reverse() {
        return driving_licence_reverse;
    }

    public void setDriving_licence_reverse(String driving_licence_reverse) {
        this.driving_licence_reverse = driving_licence_reverse;
    }

    public String getDriver_urgent_phone() {
        return driver_urgent_phone;
    }

    public void setDriver_urgent_phone(String driver_urgent_phone) {
        this.driver_urgent_phone = driver_urgent_phone;
    }

    public String getDriver_urgent_name() {
        return driver_urgent_name;
    }

    public void setDriver_urgent_name(String driver_urgent_name) {
        this.driver_urgent_name = driver_urgent_name;
    }

    public String getDriver_desc() {
        return driver_desc;
    }

    public void setDriver_desc(String driver_desc) {
        this.driver_desc = driver_desc;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public String getDistribe_state() {
        return distribe_state;
    }

    public void setDistribe_state(String distribe_state) {
        this.distribe_state = distribe_state;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }

    /**
     * reputation_score is text, so comparing "9" with "10" as strings puts "10" first; convert the
     * values before ranking.
     */
    private String reputation_score;

    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    /**
     * order_count is also a string; Integer.parseInt turns "12" into 12 but throws
     * NumberFormatException for null, empty or non-numeric values.
     */
    private String order_count;

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }


}
