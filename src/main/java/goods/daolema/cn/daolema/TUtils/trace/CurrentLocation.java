/*
 * Static fields holding the latest latitude, longitude and location time.
 */
package goods.daolema.cn.daolema.TUtils.trace;

//当前定位信息
public class CurrentLocation
{
    public static double latitude;
    public static double longitude;
    public static long locTime;
}
