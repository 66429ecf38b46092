/*
 * Holds one configuration entry: a key, a description, a text and a sort value, the numeric
 * min_value and config_value, and the creator and creation date. Each field is reached only
 * through its getter and setter, and the class is Serializable, so an instance can be written out
 * whole.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

public class JIfenSettingBean implements Serializable {
    private String id;
    private String create_user;
    private String create_date;
    private String config_desc;
    private String config_key;
    /**
     * config_sort is a String, so comparing these values as strings orders them lexically: "10"
     * comes before "9".
     */
    private String config_sort;
    /**
     * min_value and config_value are primitive doubles. They read 0.0 until their setters run,
     * they can never be null, and an unset value cannot be told apart from a real zero.
     */
    private double min_value;
    private double config_value;
    private String config_text;

    public String getConfig_text() {
        return config_text;
    }

    public void setConfig_text(String config_text) {
        this.config_text = config_text;
    }

    public double getConfig_value() {
        return config_value;
    }

    /**
     * Nothing ties config_value to min_value, so a config_value of 2.5 with a min_value of 5.0 is
     * stored as is.
     */
    public void setConfig_value(double config_value) {
        this.config_value = config_value;
    }

    public double getMin_value() {
        return min_value;
    }

    public void setMin_value(double min_value) {
        this.min_value = min_value;
    }

    public String getConfig_sort() {
        return config_sort;
    }

    public void setConfig_sort(String config_sort) {
        this.config_sort = config_sort;
    }

    public String getConfig_key() {
        return config_key;
    }

    public void setConfig_key(String config_key) {
        this.config_key = config_key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getConfig_desc() {
        return config_desc;
    }

    public void setConfig_desc(String config_desc) {
        this.config_desc = config_desc;
    }
}
