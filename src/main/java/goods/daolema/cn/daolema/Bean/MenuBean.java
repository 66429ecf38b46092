package goods.daolema.cn.daolema.Bean;

/**
 * One entry of the Me grid: the screen it opens, its title and icon, and the menu code the server
 * must grant; an entry whose code is "" is always shown.
 */
public class MenuBean {
    private Class<?> action;
    private String title;
    private int icon;
    private String code;

    public MenuBean(Class<?> action, String title, int icon, String code) {
        this.action = action;
        this.title = title;
        this.icon = icon;
        this.code = code;
    }

    /**
     * True when the code is "" or is one of the comma-separated codes in the server's text.
     */
    public boolean accept(String codes) {
        if (code == null || code.length() == 0) {
            return true;
        }
        if (codes == null) {
            return false;
        }
        for (String granted : codes.split(",")) {
            if (code.equals(granted.trim())) {
                return true;
            }
        }
        return false;
    }

    public Class<?> getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
