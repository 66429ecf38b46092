/*
 * Reports whether the active network is Wi-Fi or mobile data, judging only by the type of the
 * active NetworkInfo.
 */
package goods.daolema.cn.daolema.TUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 类描述：网络相关工具类
 */
public class NetUtil {

    /**
     * 判断是否为wifi或者gpid上网
     *
     * @param ctx
     * @return
     */
    public static boolean checkNetwork(Context ctx) {
        boolean ret = false;
        ConnectivityManager mConnectivity = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the method returns false. Types other than
        // Wi-Fi and mobile, such as Ethernet, also return false.
        NetworkInfo netInfo = mConnectivity.getActiveNetworkInfo();
        if (netInfo != null) {
            switch (netInfo.getType()) {
                // wifi
                case ConnectivityManager.TYPE_WIFI:
                    ret = true;
                    break;
                // 移动流量
                case ConnectivityManager.TYPE_MOBILE:
                    ret = true;
                    break;
                // Other net type
                default:
                    break;
            }
        }
        return ret;
    }

}
