package goods.daolema.cn.daolema.Bean;

/**
 * A feedback the shipper sent, with its date.
 */
public class FeedbackBean {
    private String content;
    private String create_date;

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }
}
