package goods.daolema.cn.daolema.Constant;

/**
 * 服务器地址
 */
public class NetWork {
    public static final String Url="http://203.0.113.157/logistics";
}
