/*
 * Holds one score application as strings: who created it and when, its number and reason, a type
 * and a state each paired with a display text, the score range from and to, and the check date and
 * refusal reason. The bean only stores and returns these values, and because it is Serializable an
 * instance can be written out and read back whole.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

public class Jifen_record implements Serializable {
    private String id;
    private String create_user;
    private String apply_state_text;
    private String create_date;
    private String check_date;
    /**
     * refuse_reason and check_date stay null until they are set. Nothing here clears them when
     * apply_state changes.
     */
    private String refuse_reason;
    /**
     * apply_state and apply_state_text are set separately, and so are apply_type and
     * apply_type_text. Changing a code leaves its text as it was, so both setters must be called
     * to keep each pair matching.
     */
    private String apply_state;
    private String apply_reason;
    private String apply_num;
    private String integration_id;
    /**
     * The score range is text with no ordering check, so a from value of "50" and a to value of
     * "20" are stored unchanged.
     */
    private String apply_score_from;
    private String apply_score_to;
    private String apply_type;
    private String apply_type_text;

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getApply_type_text() {
        return apply_type_text;
    }

    public void setApply_type_text(String apply_type_text) {
        this.apply_type_text = apply_type_text;
    }

    public String getApply_score_from() {
        return apply_score_from;
    }

    public void setApply_score_from(String apply_score_from) {
        this.apply_score_from = apply_score_from;
    }

    public String getApply_score_to() {
        return apply_score_to;
    }

    public void setApply_score_to(String apply_score_to) {
        this.apply_score_to = apply_score_to;
    }

    public String getIntegration_id() {
        return integration_id;
    }

    public void setIntegration_id(String integration_id) {
        this.integration_id = integration_id;
    }

    public String getApply_state() {
        return apply_state;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public String getApply_num() {
        return apply_num;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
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

    public String getApply_state_text() {
        return apply_state_text;
    }

    public void setApply_state_text(String apply_state_text) {
        this.apply_state_text = apply_state_text;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }
}
