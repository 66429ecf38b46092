package goods.daolema.cn.daolema.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;
import goods.daolema.cn.daolema.TUtils.SPUtils;

import static org.junit.Assert.assertEquals;

/** Helpers of the account area's tests: the seeded shipper's password back to "123456" before each test. */
abstract class AccountTest extends AppTest {
    static final String PHONE = "13800000000";

    @Before
    public void seededPassword() {
        server.store().find("shippers", "tell_phone", PHONE).put("password", Md5.encode("123456"));
    }

    /** Clicks the view and waits for the toast the app shows then. */
    static void clickToast(Activity a, int id, String toast) throws Exception {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String sp(String key) {
        return SPUtils.getString(app(), key);
    }

    /** The code the stand-in server "sent" to the phone (it logs it, as the SMS gateway). */
    static String smsTo(String phone) {
        return server.store().code(phone);
    }

    static String storedPassword(String phone) {
        return String.valueOf(server.store().find("shippers", "tell_phone", phone).get("password"));
    }

    /** Hands an intent to the running MainActivity, as its singleTask launch mode does. */
    static void deliver(Activity main, Intent intent) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        ShadowLooper.idleMainLooper();
    }

    /** The main screen's fragment of that type, asserting it is the one tab shown. */
    static <T extends Fragment> T shown(Activity main, Class<T> type) {
        ShadowLooper.idleMainLooper();
        T found = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!f.getClass().getName().startsWith("goods.")) {
                continue;
            }
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
            assertEquals(f.getClass().getSimpleName() + " shown", type.isInstance(f), !f.isHidden());
        }
        assertEquals(type.getSimpleName() + " added", true, found != null);
        return found;
    }

    /** Opens the main screen's tab "我的" (MeFragment) and its header link to the settings. */
    static Activity settings(Activity main) throws Exception {
        main.findViewById(R.id.ll_more).performClick();
        ShadowLooper.idleMainLooper();
        shown(main, goods.daolema.cn.daolema.Fragment.MeFragment.class).getView()
                .findViewById(R.id.header_right_text1).performClick();
        return follow(main);
    }
}
