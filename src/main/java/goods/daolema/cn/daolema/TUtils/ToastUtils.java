/*
 * Shows toasts. The Context overloads create a new Toast on each call, while the String-only
 * overloads reuse one shared Toast so that a new message replaces the current text instead of
 * queueing.
 */
package goods.daolema.cn.daolema.TUtils;

import android.content.Context;
import android.widget.Toast;

import goods.daolema.cn.daolema.net.App;

public final class ToastUtils {
    public static void l(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built when the class loads, so App.getInstance() must already return the application at
     * first use.
     */
    private static Toast _toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);

    /**
     * 吐司提示语句
     */
    public static void l(String msg) {
        _toast.setDuration(Toast.LENGTH_LONG);
        // The duration is set on every call because the shared Toast keeps the last one used.
        _toast.setText(msg);
        _toast.show();
    }

    /**
     * 吐司提示语句
     */

    public static void s(String msg) {
        _toast.setDuration(Toast.LENGTH_SHORT);
        _toast.setText(msg);
        _toast.show();
    }
}
