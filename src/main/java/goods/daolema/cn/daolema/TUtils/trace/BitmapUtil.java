package goods.daolema.cn.daolema.TUtils.trace;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

import goods.daolema.cn.daolema.R;

/**
 * Marker icons of the trace map, built once after the map SDK is initialised.
 */
public class BitmapUtil {
    public static BitmapDescriptor bmStart;
    public static BitmapDescriptor bmEnd;

    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.qi);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
    }
}
