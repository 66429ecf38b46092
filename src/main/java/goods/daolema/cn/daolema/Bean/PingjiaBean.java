/*
 * Holds one comment on an order as ten text fields with getters only: the sending and receiving
 * area names, the comment text and date, a score, a comment type, three sub-rating texts and the
 * driver's picture. With no setters, instances are only read and displayed.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * A comment on an order, with its score and sub-ratings.
 */
public class PingjiaBean {
    private String consigner_area_name;
    private String consignee_area_name;
    private String content;
    private String create_date;
    /**
     * The score is text; any caller that needs a number must parse it itself.
     */
    private String score;
    private String comment_type;
    private String service_manner_text;
    private String on_schedule_text;
    private String goods_situation_text;
    private String driver_img;

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getScore() {
        return score;
    }

    public String getComment_type() {
        return comment_type;
    }

    public String getService_manner_text() {
        return service_manner_text;
    }

    public String getOn_schedule_text() {
        return on_schedule_text;
    }

    public String getGoods_situation_text() {
        return goods_situation_text;
    }

    public String getDriver_img() {
        return driver_img;
    }
}
