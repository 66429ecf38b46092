/*
 * Holds the two identifiers, carrier_id and care_id, that the CysCollectNet post returns as
 * CommonRet data; both stay null until set.
 */
package goods.daolema.cn.daolema.Bean;

public class CysDetailCollectNet {
    private String carrier_id;
    private String care_id;

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCare_id() {
        return care_id;
    }

    public void setCare_id(String care_id) {
        this.care_id = care_id;
    }
}
