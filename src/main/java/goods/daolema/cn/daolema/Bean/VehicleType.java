package goods.daolema.cn.daolema.Bean;

import java.util.List;

/**
 * The vehicle types offered on the home screen, each with its id, name and picture path.
 */
public class VehicleType {
    private List<Vehicle> vehicleTypes;

    public List<Vehicle> getVehicleTypes() {
        return vehicleTypes;
    }

    public static class Vehicle {
        private String id;
        private String name;
        private String img_path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_path() {
            return img_path;
        }
    }
}
