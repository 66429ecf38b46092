/*
 * Shared constants: default timing values, a page size, a mobile-number pattern, version strings
 * and string keys. Every field is static final, so nothing here changes at run time. The keys are
 * plain names: ShipperId, for one, is the key AddressListFragment passes to SPUtils.getString to
 * read the stored shipper number.
 */
package goods.daolema.cn.daolema.Constant;

public class SpConstant {
    public static final String TAG = "hotbird";
    /**
     * 默认例行打包时间 30
     */
    public final static int DEFAULT_PACK_INTERVAL = 30;

    /**
     * 默认定位时间 10
     */
    public static final int LOC_INTERVAL = 10;

    /**
     * 最后一次记录的位置
     */
    public static final String LAST_LOCATION = "last_location";

    /**
     * 页面加载条数
     */
    public static final int PAGE_SIZE = 5000;
    /**
     * 用户名
     */
    public static final String username = "USERNAME";
    /**
     * 注册id
     */
    public static final String regisid = "REGISID";
    /**
     * 系统id
     */
    public static final String system_id = "SYSTEM_ID";
    /**
     * 货主编号
     */
    public static final String ShipperId = "SHIPPERID";
    /**
     * 真实用户名
     */
    public static final String real_name = "REAL_NAME";
    /**
     * 密码
     */
    public static final String password = "PASSWORD";
    /**
     * 完善信息的状态
     */
    public static final String shipper_state = "SHIPPER_STATE";
    /**
     * 审批状态
     */
    public static final String approve_state = "APPROVE_STATE";
    /**
     * 定位信息 LATITUDE
     */
    public static final String Latitude = "LATITUDE";
    /**
     * The key for longitude, the pair of Latitude above; its text is lower case, unlike LATITUDE,
     * so code should use this constant rather than retype the name.
     */
    public static final String Longitude = "longitude";

    /**
     * 地址ID
     */
    public static final String areaId = "AREAID";
    //手机号的正则表达式
    public static final String isMobileNum = "^(13[0-9]|15[012356789]|16[0-9]|17[0-9]|18[0-9]|19[0-9]|14[57])[0-9]{8}$";
    /**
     * The pattern above matches exactly eleven digits: one of the listed three-digit prefixes
     * followed by eight digits.
     */
    public final static String key_first_run = "KEY_FIRST_RUN";
    /**
     * 版本号
     */
    public static final String DRIVER_VERSON = "3";
    /**
     * Versions are held as String, so any numeric comparison has to parse them first.
     */
    public static final String OWNER_VERSON = "2";
    public static final String HUODI_VERSON = "2";
    /**
     * The rest are key names matched as exact strings; once a value has been stored under a key,
     * changing that key's text means the value is no longer found under it.
     */
    public static final String downloadId = "downloadid";
    public static final String vehicle_speed = "VEHICLE_SPEED";
    public static final String myInfos = "my_infos";
    public static final String userLevelCode = "user_level_code";
    public static final String userLevelName = "user_level_name";
    public static final String userLevelId = "user_level_id";
    public static final String user_defined_price = "user_defined_price";
    public  static final String areaNmae = "areaNmae";
    public  static final String id = "ID";
}
