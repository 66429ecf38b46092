package goods.daolema.cn.daolema.Bean;

/**
 * One log entry of an order's transport: where, what and when.
 */
public class WuliuBean {
    private String area_name;
    private String remark;
    private String create_date;

    public String getArea_name() {
        return area_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_date() {
        return create_date;
    }
}
