package goods.daolema.cn.daolema.Bean;

/**
 * The province, city and district ids of an area.
 */
public class AreaBean {
    private String province_id;
    private String city_id;
    private String district_id;

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }
}
