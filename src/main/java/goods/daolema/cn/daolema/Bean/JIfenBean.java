/*
 * Holds one score-change entry as five strings (its id, integration_id, change name, change_score
 * and create date), each set and read through a plain accessor with no checks.
 */
package goods.daolema.cn.daolema.Bean;

public class JIfenBean {
    private String id;
    private String integration_id;
    private String change_name;
    /**
     * change_score is text, so a value such as "-10" is stored exactly as given and must be parsed
     * before any scores are summed.
     */
    private String change_score;
    private String create_date;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntegration_id() {
        return integration_id;
    }

    public void setIntegration_id(String integration_id) {
        this.integration_id = integration_id;
    }

    public String getChange_name() {
        return change_name;
    }

    public void setChange_name(String change_name) {
        this.change_name = change_name;
    }

    public String getChange_score() {
        return change_score;
    }

    public void setChange_score(String change_score) {
        this.change_score = change_score;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
