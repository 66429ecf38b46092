package goods.daolema.cn.daolema.Bean;

import java.util.List;

/**
 * The service areas of a district, each with its id and name.
 */
public class ServiceArea {
    private List<Area> serviceAreas;

    public List<Area> getServiceAreas() {
        return serviceAreas;
    }

    public static class Area {
        private String id;
        private String area_name;

        public String getId() {
            return id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
