/*
 * Sends feedback through UserTicklingActivity, reached from Settings, started directly, or opened
 * from the my-feedback list, and checks the server's feedbacks rows of shipper 1. A successful
 * send shows a toast and finishes the form, while a blank one shows a toast and sends nothing. The
 * last test runs the list's pause and resume so the new entry is listed without reopening the
 * screen.
 */
package goods.daolema.cn.daolema.media;

import android.app.Activity;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.MyFeedbackAct;
import goods.daolema.cn.daolema.Activity.SettingActivity;
import goods.daolema.cn.daolema.Activity.UserTicklingActivity;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback: sent from Settings or from my feedback, refused when empty, listed back. */
public class FeedbackTest extends MediaBase {

    /** Types the text into the feedback form and taps 提交. */
    static void send(Activity form, String text) {
        type(form, R.id.usertickling_et, text);
        form.findViewById(R.id.commit_btn).performClick();
    }

    static List<Map<String, Object>> feedbacks() {
        // All feedback rows of shipper 1; the tests compare counts before and after sending.
        return server.store().findAll("feedbacks", "shipper_id", "1");
    }

    @Test
    public void feedbackSentFromSettingsIsStored() throws Exception {
        Activity main = meTab();
        // me(main) is needed because other tabs reuse header_right_text1; on the Me tab it leads
        // to Settings.
        me(main).findViewById(R.id.header_right_text1).performClick();
        Activity settings = follow(main);
        assertEquals(SettingActivity.class, settings.getClass());
        Activity form = click(settings, R.id.setting_fankui);
        assertEquals(UserTicklingActivity.class, form.getClass());
        int before = feedbacks().size();
        // The surrounding spaces are trimmed before sending, as the stored content shows.
        send(form, "  司机到得很准时  ");
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, feedbacks().size());
        assertTrue(feedbacks().stream().anyMatch(f -> "司机到得很准时".equals(f.get("content"))));
    }

    @Test
    public void emptyFeedbackIsRefusedAndNotSent() throws Exception {
        main();
        Activity form = start(UserTicklingActivity.class, null);
        int before = feedbacks().size();
        // Only spaces count as empty.
        send(form, "   ");
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, feedbacks().size());
    }

    @Test
    public void myFeedbackListsWhatTheShipperAdded() throws Exception {
        Activity mine = meTile(main(), "我的反馈");
        assertEquals(MyFeedbackAct.class, mine.getClass());
        ListView list = mine.findViewById(android.R.id.list);
        Activity form = click(mine, R.id.header_right_text1);
        send(form, "希望增加夜间配送");
        waitFor(form::isFinishing);
        // Pausing and resuming the list is expected to reload it, so the new feedback appears
        // below.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mine);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        waitFor(() -> texts(list).contains("希望增加夜间配送"));
        // The list holds one row per stored feedback.
        assertEquals(feedbacks().size(), rows(list));
    }
}
