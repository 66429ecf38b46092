package goods.daolema.cn.daolema.Bean;

/**
 * A road report with its author's picture and name, its text, comment count and date.
 */
public class SaveUploadingListTwoBean {
    private String real_pic;
    private String reply_driver_name;
    private String report_content;
    private String counts;
    private String create_date;

    public String getReal_pic() {
        return real_pic;
    }

    public String getReply_driver_name() {
        return reply_driver_name;
    }

    public String getReport_content() {
        return report_content;
    }

    public String getCounts() {
        return counts;
    }

    public String getCreate_date() {
        return create_date;
    }
}
