/*
 * Exercises MainActivity in three areas. The first is JPush broadcasts sent through the
 * application: the notification each one raises, the speech service it starts and the screen the
 * notification opens. The second is tab switching, including a "position" extra handed to the
 * running activity as a new intent. The third is the finish broadcast and two back presses. Tests
 * begin either from AppTest.main(), which has a saved login, or from startApp(), which has none;
 * login state decides whether tabs one to three open or send the user to LoginActivity.
 */
package goods.daolema.cn.daolema.account;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Fragment.FahuoFragment;
import goods.daolema.cn.daolema.Fragment.HomeFragment;
import goods.daolema.cn.daolema.Fragment.MeFragment;
import goods.daolema.cn.daolema.Fragment.OrderFragment;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.service.BaiduttsService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-11: push messages; the main screen's tabs, position, finish broadcast and back twice. */
public class MainPushTest extends AccountTest {
    /**
     * MainActivity leaves on this broadcast only when its "finishMain" extra carries this same
     * string, as the second test checks.
     */
    private static final String FINISH = "huozhu.MainActivity.finish";

    @Test
    public void pushMessagesNotifySpeakAndOpenTheScreenTheirTypeNames() throws Exception {
        Activity main = main();
        // An opened notification with only an alert and no message JSON still makes the receiver
        // start MainActivity.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra("cn.jpush.android.ALERT", "通知"));
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // below 26, a notification needs no channel and the receiver may start the speech service
        int target = app().getApplicationInfo().targetSdkVersion;
        // If targetSdkVersion leaves 23 to 25, the notification and service assertions below lose
        // their footing, so the test stops here first.
        assertTrue(target >= 23 && target < 26);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification last = null;
        // Every type, including "0" and an unknown one, raises notification id 1, so each replaces
        // the previous one. Each takes its title and content from the JSON. Only "peihuo" puts
        // position 2 on the content intent; for the others the extra is absent and getIntExtra
        // falls back to -1.
        for (String type : new String[]{"0", "jiedan", "wuliu", "unknown", "peihuo"}) {
            // getNextStartedService removes each intent it returns, so the empty loop drains the
            // queue. The assertion below then sees only the service that this message started.
            while (shadowOf(app()).getNextStartedService() != null) {
                // drop the services started before this message
            }
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, type);
            last = shadowOf(nm).getNotification(1);
            assertEquals("新消息", shadowOf(last).getContentTitle().toString());
            assertEquals("消息" + type, shadowOf(last).getContentText().toString());
            Intent speak = shadowOf(app()).getNextStartedService();
            assertEquals(BaiduttsService.class.getName(), speak.getComponent().getClassName());
            assertEquals("消息" + type, speak.getStringExtra("text"));
            Intent open = shadowOf(last.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(type.equals("peihuo") ? 2 : -1, open.getIntExtra("position", -1));
        }
        // Sending the last ("peihuo") pending intent starts MainActivity. deliver hands that
        // intent to the running main, as singleTask would, and position 2 selects OrderFragment.
        last.contentIntent.send();
        deliver(main, shadowOf(app()).getNextStartedActivity());
        shown(main, OrderFragment.class);

        // Opening a "peihuo" notification also carries position 2 on the MainActivity intent the
        // receiver starts.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "peihuo");
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("position", -1));
    }

    private static void push(String action, String type) {
        // Builds the custom-message JSON by concatenation, so a type containing a quote would
        // break it. Idling the looper afterwards runs the receiver.
        app().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_MESSAGE,
                "{\"title\":\"新消息\",\"content\":\"消息" + type + "\",\"type\":\"" + type + "\"}"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsSwitchPositionOpensTheTabAskedAndTheFinishBroadcastLeaves() throws Exception {
        Activity main = main();
        shown(main, HomeFragment.class);
        // Tab ids do not follow fragment names: ll_touzi shows FahuoFragment, ll_me shows
        // OrderFragment, and ll_more shows MeFragment.
        main.findViewById(R.id.ll_touzi).performClick();
        shown(main, FahuoFragment.class);
        main.findViewById(R.id.ll_me).performClick();
        shown(main, OrderFragment.class);
        main.findViewById(R.id.ll_more).performClick();
        shown(main, MeFragment.class);
        main.findViewById(R.id.ll_home).performClick();
        shown(main, HomeFragment.class);
        // Position 1 switches to FahuoFragment in place. The null check confirms that no activity,
        // such as a login screen, was started.
        deliver(main, new Intent(app(), MainActivity.class).putExtra("position", 1));
        shown(main, FahuoFragment.class);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Without the matching "finishMain" extra the broadcast is ignored.
        app().sendBroadcast(new Intent(FINISH));
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        app().sendBroadcast(new Intent(FINISH).putExtra("finishMain", FINISH));
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutLoginTabsOneToThreeAskForIt() throws Exception {
        Activity main = startApp();
        // With no saved login, each of the three tabs starts LoginActivity with "car" set to true
        // and shows the toast. The home tab still works afterwards.
        for (int tab : new int[]{R.id.ll_touzi, R.id.ll_me, R.id.ll_more}) {
            ShadowToast.reset();
            Activity login = click(main, tab);
            assertEquals(LoginActivity.class, login.getClass());
            assertTrue(login.getIntent().getBooleanExtra("car", false));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.ll_home).performClick();
        shown(main, HomeFragment.class);
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        Activity main = startApp();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, down));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, down);
        // Activity.onKeyUp treats back as a press only for a tracked, uncancelled event, which is
        // why FLAG_TRACKING is set. After the second press and this key-up, main must be
        // finishing.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0,
                KeyEvent.FLAG_TRACKING));
        assertTrue(main.isFinishing());
    }
}
