package goods.daolema.cn.daolema.Bean;

/**
 * One option of an order-form dictionary: its key, and the label the spinners show.
 */
public class DicBean {
    private String itemKey;
    private String itemValue;

    public String getItemKey() {
        return itemKey;
    }

    @Override
    public String toString() {
        return itemValue;
    }
}
