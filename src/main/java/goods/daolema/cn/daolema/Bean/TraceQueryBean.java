package goods.daolema.cn.daolema.Bean;

import java.util.List;

/**
 * An order's track history: status ("0" = ok), message, and the points, each located as
 * [longitude, latitude].
 */
public class TraceQueryBean {
    private String status;
    private String message;
    private List<PointsBean> points;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    public static class PointsBean {
        private Double[] location;

        public Double[] getLocation() {
            return location;
        }
    }
}
