/*
 * Holds one price setting as string fields with getters and setters, tying a vehicle type and a
 * user level to a set of pricing figures. The class only stores these values and computes no fare.
 * Any pricing from them happens in the caller, which must first parse the text into numbers.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * Unlike OrderOneBean, this class does not implement Serializable, so Java object serialization
 * cannot write it as it stands.
 */
public class PriceSettingBean {
    private String id;
    private String price_type;
    /**
     * vehicle_type and vehicle_type_name, like user_level_id and user_level_name, are a code and a
     * display name set separately. This class does not check that they match.
     */
    private String vehicle_type;
    private String vehicle_type_name;
    private String start_price;//起步费
    private String start_mile;//起步公里数
    private String next_price;//超出金额
    private String next_mile;//超出公里数
    private String user_level_id;
    private String user_level_name;
    /**
     * Stored as text like every other field here, and no method reads it together with the price
     * fields.
     */
    private String order_amount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getStart_mile() {
        return start_mile;
    }

    public void setStart_mile(String start_mile) {
        this.start_mile = start_mile;
    }

    public String getNext_price() {
        return next_price;
    }

    public void setNext_price(String next_price) {
        this.next_price = next_price;
    }

    public String getNext_mile() {
        return next_mile;
    }

    public void setNext_mile(String next_mile) {
        this.next_mile = next_mile;
    }

    public String getUser_level_id() {
        return user_level_id;
    }

    public void setUser_level_id(String user_level_id) {
        this.user_level_id = user_level_id;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public String getUser_level_name() {
        return user_level_name;
    }

    public void setUser_level_name(String user_level_name) {
        this.user_level_name = user_level_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

}
