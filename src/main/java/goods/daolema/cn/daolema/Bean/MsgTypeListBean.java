package goods.daolema.cn.daolema.Bean;

/**
 * A category: its id and name (message categories, and video types through FlowLayoutBean).
 */
public class MsgTypeListBean {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
