/*
 * Carries one record of score values in six Strings with plain accessors and no logic. It does not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package goods.daolema.cn.daolema.Bean;

public class MyJIfenbean {
    private String id; //积分明细主键
    private String user_id ; //账户ID
    /**
     * white_score, red_score and blue_score are separate text values that each start as null.
     * Nothing here sums, compares or parses them.
     */
    private String white_score ; //白积分
    private String red_score ; //红积分
    private String blue_score ; //蓝积分
    private String create_date ; //创建时间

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
