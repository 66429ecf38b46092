package goods.daolema.cn.daolema.Bean;

import java.util.List;

/**
 * One area (province, city or district) with its full name and, in the area tree, its children.
 */
public class PublicArea {
    private String id;
    private String area_name;
    private String area_full_name;
    private List<PublicArea> children_list;

    public String getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public List<PublicArea> getChildren_list() {
        return children_list;
    }
}
