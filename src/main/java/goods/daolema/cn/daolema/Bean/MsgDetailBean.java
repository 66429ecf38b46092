/*
 * Holds one article's full record as ten strings (id, name, description, content, type, tags,
 * author, publish date, and the good and click counts), each with a plain getter and setter.
 */
package goods.daolema.cn.daolema.Bean;

public class MsgDetailBean {
    private String id;
    private String article_name;
    private String article_desc;
    private String article_content;
    private String article_type;
    /**
     * article_tags is a single string; nothing here splits it into separate tags.
     */
    private String article_tags;
    private String author;
    /**
     * good_count and click_count are Strings here, while MsgListBean keeps good_count as an int.
     * Moving a count from this class to that one needs a parse, such as Integer.parseInt("12"),
     * which throws a NumberFormatException on null or non-numeric text.
     */
    private String good_count;
    private String click_count;
    private String publish_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_name() {
        return article_name;
    }

    public void setArticle_name(String article_name) {
        this.article_name = article_name;
    }

    public String getArticle_desc() {
        return article_desc;
    }

    public void setArticle_desc(String article_desc) {
        this.article_desc = article_desc;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getArticle_tags() {
        return article_tags;
    }

    public void setArticle_tags(String article_tags) {
        this.article_tags = article_tags;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getGood_count() {
        return good_count;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }
}
