/*
 * Holds one message as eight text fields with getters only: its id, category id, the order it
 * concerns, the text, a read flag, the date, and the sending and receiving area names.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * A message record of the shipper about one of its orders.
 */
public class ThreeMsgListBean {
    private String id;
    private String type_id;
    private String order_id;
    private String content;
    /**
     * The read flag is a string, not a boolean, so callers compare it as text.
     */
    private String is_read;
    private String create_date;
    private String consigner_area_name;
    private String consignee_area_name;

    public String getId() {
        return id;
    }

    public String getType_id() {
        return type_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getContent() {
        return content;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }
}
