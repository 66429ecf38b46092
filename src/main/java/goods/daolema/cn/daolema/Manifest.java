/*
 * Holds the app's custom push-message permission name as a constant.
 */
package goods.daolema.cn.daolema;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "goods.daolema.cn.daolema.permission.JPUSH_MESSAGE";
  }
}
