package goods.daolema.cn.daolema.TUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The app's stored settings, in one preferences file, every value kept as text. */
public class SPUtils {

    private static final String FILE = "daolema";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores String.valueOf(value); a null value removes the key. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** Stores value as JSON, read back by getString. */
    public static void putJson(Context context, String key, Object value) {
        put(context, key, new Gson().toJson(value));
    }

    /** The stored text, "" when unset. */
    public static String getString(Context context, String key) {
        return read(prefs(context), key, "");
    }

    /** The stored number, 0 when unset or not a number. */
    public static double getDouble(Context context, String key) {
        try {
            return Double.parseDouble(getString(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The stored number, 0 when unset or not a number. */
    public static long getLong(Context context, String key) {
        try {
            return Long.parseLong(getString(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A value of the preferences file named file, def when unset. */
    public static String getFlag(String file, Context context, String key, String def) {
        return read(context.getSharedPreferences(file, Context.MODE_PRIVATE), key, def);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static String read(SharedPreferences sp, String key, String def) {
        Object v = sp.getAll().get(key);
        return v == null ? def : String.valueOf(v);
    }
}
