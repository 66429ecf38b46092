package goods.daolema.cn.daolema.Constant;

/**
 * 服务器地址
 */
public class NetWork {
    public static final String Url="http://203.0.113.157/logistics";

    /** Hosts the code names; the longer first, as .1 is a prefix of .10 and .157. */
    private static final String[] HOSTS = {"http://203.0.113.157", "http://203.0.113.10", "http://203.0.113.1"};

    /**
     * The address with its host replaced by the system property "daolema.server" (e.g. http://127.0.0.1:8080)
     * when that is set; else the address unchanged.
     */
    public static String at(String address) {
        String server = System.getProperty("daolema.server");
        if (server == null || server.isEmpty() || address == null) return address;
        for (String host : HOSTS) {
            if (address.startsWith(host) && (address.length() == host.length() || address.charAt(host.length()) == '/')) {
                return server.replaceAll("/+$", "") + address.substring(host.length());
            }
        }
        return address;
    }
}
