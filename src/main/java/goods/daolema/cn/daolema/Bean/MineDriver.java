package goods.daolema.cn.daolema.Bean;

/**
 * A link between the shipper and one of its drivers (id is the link's), with the driver's state.
 */
public class MineDriver {
    private String id;
    private String driver_id;
    private String driver_name;
    private String driver_phone;
    private String vehicle_num;
    private String work_state;
    private String is_defaults;
    private String create_date;

    public String getId() {
        return id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public String getWork_state() {
        return work_state;
    }

    public String getIs_defaults() {
        return is_defaults;
    }

    public String getCreate_date() {
        return create_date;
    }
}
