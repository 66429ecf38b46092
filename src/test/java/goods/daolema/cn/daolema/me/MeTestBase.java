package goods.daolema.cn.daolema.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Me area's tests: the Me tab from the app's start, its tiles, picker and area results. */
abstract class MeTestBase extends AppTest {

    /** The app's start with the saved login, then the Me tab, once its menu grid is filled. */
    static Activity openMe() throws Exception {
        final Activity main = main();
        assertEquals(goods.daolema.cn.daolema.Activity.MainActivity.class, main.getClass());
        main.findViewById(R.id.ll_more).performClick();
        waitFor(() -> grid(main) != null && grid(main).getAdapter() != null && grid(main).getAdapter().getCount() > 0);
        return main;
    }

    static GridView grid(Activity main) {
        return (GridView) main.findViewById(R.id.menuList);
    }

    static List<String> tiles(Activity main) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid(main).getAdapter().getCount(); i++) {
            out.add(((MenuBean) grid(main).getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    /** Taps the photo view and answers the picker (MultiImageSelectorActivity) with a new picture. */
    static void pick(Activity a, int viewId) throws Exception {
        a.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", asked.intent.getComponent().getClassName());
        File file = new File(a.getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** Waits until the screen's compressed photo slot is filled. */
    static void waitForPhoto(Activity a, int slot) throws Exception {
        waitFor(() -> ((byte[][]) ReflectionHelpers.getField(a, "imageCache"))[slot] != null);
    }

    /** Taps the area view and answers the area picker with a seeded area (the server's "areas"). */
    static void area(Activity a, int viewId, String id, String fullName) {
        a.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1500, asked.requestCode);
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("data", fullName).putExtra("data_id", id));
    }

    static Map<String, Object> shipper() {
        return server.store().find("shippers", "id", "1");
    }

    /** Taps the view, then runs the main looper (ButterKnife takes the next tap only after that). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
