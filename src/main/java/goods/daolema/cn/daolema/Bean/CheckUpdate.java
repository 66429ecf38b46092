package goods.daolema.cn.daolema.Bean;

/**
 * The latest app version the server offers and where to download it.
 */
public class CheckUpdate {
    private String version_code;
    private String version_name;
    private String version_remark;
    private String version_url;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_remark() {
        return version_remark;
    }

    public String getVersion_url() {
        return version_url;
    }
}
