package goods.daolema.cn.daolema;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import stubserver.StandInServer;

import static org.junit.Assert.assertTrue;

/** Base of the app's tests: the stand-in server on a free port, the setting pointed at it, the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("daolema.server", server.base());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A test ends only when the service calls it started (and those their callbacks started) have answered. */
    @After
    public void settleCalls() throws Exception {
        settle();
    }

    /** Waits until every service call made so far has answered and its callback has run. */
    protected static void settle() throws Exception {
        java.lang.reflect.Field f = com.zalbefen.xhttp.XHttp.class.getDeclaredField("POOL");
        f.setAccessible(true);
        final java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
        waitFor(() -> pool.getCompletedTaskCount() == pool.getTaskCount() && ShadowLooper.shadowMainLooper().isIdle());
    }

    protected static Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    protected static void grantAll() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** A saved login of the seeded shipper (13800000000 / 123456), as LoginActivity leaves it. */
    protected static void savedLogin() {
        goods.daolema.cn.daolema.TUtils.SPUtils.put(app(), "USERNAME", "13800000000");
        goods.daolema.cn.daolema.TUtils.SPUtils.put(app(), "PASSWORD", goods.daolema.cn.daolema.TUtils.Md5.encode("123456"));
    }

    /** The app's start with the saved login: the main screen. */
    protected static Activity main() throws Exception {
        savedLogin();
        return startApp();
    }

    /** The app's start from LodingActivity, the guide already seen: returns the screen it goes on to. */
    protected static Activity startApp() throws Exception {
        grantAll();
        app().getSharedPreferences("flag", 0).edit().putString("isFirst", "1").commit();
        final Activity loding = start(goods.daolema.cn.daolema.Activity.LodingActivity.class, null);
        waitFor(() -> Shadows.shadowOf(loding).peekNextStartedActivity() != null);
        return follow(loding);
    }

    /** Clicks the view and returns the activity that the click started. */
    protected static Activity click(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return follow(from);
    }

    /** Clicks the view and waits until the activity starts another one, which it returns, created. */
    protected static Activity clickWait(final Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return follow(a);
    }

    /** Opens the main screen's Me tab and taps its menu tile with the title, once the server's menu codes admit it. */
    protected static Activity meTile(Activity main, String title) throws Exception {
        main.findViewById(R.id.ll_more).performClick();
        final android.widget.GridView[] found = {null};
        final int[] at = {-1};
        waitFor(() -> {
            android.widget.GridView grid = found[0] = main.findViewById(R.id.menuList);
            for (int i = 0; grid != null && i < grid.getCount(); i++) {
                if (title.equals(((goods.daolema.cn.daolema.Bean.MenuBean) grid.getItemAtPosition(i)).getTitle())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        tap(found[0], at[0]);
        return follow(main);
    }

    /** Rows of a list, its header and footer views (the paging's end text) left out. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Row i of the list, bound by its adapter. */
    protected static View row(AbsListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static void tap(AbsListView list, int i) {
        list.performItemClick(row(list, i), i, i);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Scrolls to the list's end, so that the next page loads, then back up to the top. */
    protected static void secondPage(ListView lv) throws Exception {
        org.junit.Assert.assertEquals(10, rows(lv));
        lv.setSelection(9);
        waitFor(() -> rows(lv) > 10);
        lv.setSelection(0);
        waitFor(() -> !lv.isLayoutRequested());
    }

    /** Hands the finished screen's result back to the screen that started it. */
    protected static void deliver(Activity caller, Activity callee) throws Exception {
        waitFor(callee::isFinishing);
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the dialog's positive button; its listener runs from the main looper. */
    protected static void confirm(android.app.Dialog dialog) {
        int positive = android.content.DialogInterface.BUTTON_POSITIVE;
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(positive)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(positive)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, the server's replies included. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                if (condition.call()) {
                    return;
                }
            } catch (AssertionError | RuntimeException notYet) {
                // a screen or view the condition reads is not there yet
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** The activity that the given one started last, created and shown. */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                .setup().get();
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
