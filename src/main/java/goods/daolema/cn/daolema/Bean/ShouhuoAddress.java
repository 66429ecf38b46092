/*
 * Holds one saved address as eleven text fields with getters only: id, name, contact person and
 * phone, area id and full name, street details, floor, coordinates and a default flag. SendAddress
 * extends it unchanged, so both kinds share this shape, and Serializable lets either pass between
 * screens as an extra.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * A saved address of the shipper (receiving, sending or sign-for), passed between screens as an extra.
 */
public class ShouhuoAddress implements Serializable {
    private String id;
    private String address_name;
    private String connect_person;
    private String connect_phone;
    private String area_id;
    private String area_full_name;
    private String address_info;
    private String floor_info;
    /**
     * Longitude and latitude stay text; any map code must parse them before use.
     */
    private String longitude;
    private String latitude;
    private String is_defaults;

    public String getId() {
        return id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getConnect_person() {
        return connect_person;
    }

    public String getConnect_phone() {
        return connect_phone;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public String getAddress_info() {
        return address_info;
    }

    public String getFloor_info() {
        return floor_info;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getIs_defaults() {
        return is_defaults;
    }
}
