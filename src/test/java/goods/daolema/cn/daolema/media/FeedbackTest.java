package goods.daolema.cn.daolema.media;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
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
        ((EditText) form.findViewById(R.id.usertickling_et)).setText(text);
        form.findViewById(R.id.commit_btn).performClick();
    }

    static List<Map<String, Object>> feedbacks() {
        return server.store().findAll("feedbacks", "shipper_id", "1");
    }

    @Test
    public void feedbackSentFromSettingsIsStored() throws Exception {
        Activity main = meTab();
        me(main).findViewById(R.id.header_right_text1).performClick();
        Activity settings = follow(main);
        assertEquals(SettingActivity.class, settings.getClass());
        Activity form = click(settings, R.id.setting_fankui);
        assertEquals(UserTicklingActivity.class, form.getClass());
        int before = feedbacks().size();
        send(form, "  司机到得很准时  ");
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, feedbacks().size());
        assertTrue(feedbacks().stream().anyMatch(f -> "司机到得很准时".equals(f.get("content"))));
    }

    @Test
    public void emptyFeedbackIsRefusedAndNotSent() throws Exception {
        savedLogin();
        startApp();
        Activity form = start(UserTicklingActivity.class, null);
        int before = feedbacks().size();
        send(form, "   ");
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, feedbacks().size());
    }

    @Test
    public void myFeedbackListsWhatTheShipperAdded() throws Exception {
        ActivityController<? extends Activity> mine = tile(meTab(), MyFeedbackAct.class);
        ListView list = mine.get().findViewById(android.R.id.list);
        mine.get().findViewById(R.id.header_right_text1).performClick();
        Activity form = follow(mine.get());
        send(form, "希望增加夜间配送");
        waitFor(form::isFinishing);
        mine.pause().resume();
        waitFor(() -> texts(list).contains("希望增加夜间配送"));
        assertEquals(feedbacks().size(), rows(list));
    }
}
