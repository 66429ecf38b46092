/*
 * Holds one article list entry (id, image, name, author, tags, state, creator, publish and create
 * dates, click count, push type and good count), with a getter and setter for each field and no
 * other logic.
 */
package goods.daolema.cn.daolema.Bean;

public class MsgListBean {
    private String id;
    /**
     * article_img is stored as text exactly as set; the bean never loads or checks it.
     */
    private String article_img;
    private String article_name;
    private String click_count;
    private String author;
    private String publish_date;
    private String create_date;
    /**
     * good_count is a primitive int and the only non-String field in this class, so it reads 0
     * until set and can never be null. click_count, by contrast, stays a String.
     */
    private int good_count;
    private String push_type;//推荐类型
    private String article_state;
    private String create_user;
    private String article_tags;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_img() {
        return article_img;
    }

    public void setArticle_img(String article_img) {
        this.article_img = article_img;
    }

    public String getArticle_name() {
        return article_name;
    }

    public void setArticle_name(String article_name) {
        this.article_name = article_name;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getGood_count() {
        return good_count;
    }

    /**
     * No lower bound is enforced, so a negative count is stored as given.
     */
    public void setGood_count(int good_count) {
        this.good_count = good_count;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getArticle_state() {
        return article_state;
    }

    public void setArticle_state(String article_state) {
        this.article_state = article_state;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getArticle_tags() {
        return article_tags;
    }

    public void setArticle_tags(String article_tags) {
        this.article_tags = article_tags;
    }
}
