/*
 * Holds one user's three score values, white, red and blue, plus an id, a user id and a creation
 * date, all as strings with plain accessors. Any arithmetic on the scores needs parsing first, and
 * an unset score is null rather than "0".
 */
package goods.daolema.cn.daolema.Bean;

public class UserJifenBean {
    private String id;
    private String user_id;
    /**
     * The three scores are independent fields, and no total across them is kept or computed here.
     */
    private String white_score;
    private String red_score;
    private String blue_score;
    private String create_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWhite_score() {
        return white_score;
    }

    public void setWhite_score(String white_score) {
        this.white_score = white_score;
    }

    public String getRed_score() {
        return red_score;
    }

    public void setRed_score(String red_score) {
        this.red_score = red_score;
    }

    public String getBlue_score() {
        return blue_score;
    }

    public void setBlue_score(String blue_score) {
        this.blue_score = blue_score;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
