/*
 * Drives the app's launch path under Robolectric. LodingActivity is started fresh and the screen
 * it starts is followed. This happens first on a run where the guide has not been seen yet, and
 * then again on a second launch. The package-visible statics startUp and show wait for the launch
 * screen to move on, print a screen's visible texts, and draw it into a PNG under target.
 */
package goods.daolema.cn.daolema;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import goods.daolema.cn.daolema.Activity.GuideActivity;
import goods.daolema.cn.daolema.Activity.LodingActivity;
import goods.daolema.cn.daolema.Activity.MainActivity;

import static org.junit.Assert.assertEquals;

/** The app's start: README's start command runs this, prints the screen reached and writes target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /**
     * Unlike AppTest.startApp, this test never sets the "isFirst" flag, so the first
     * LodingActivity goes to GuideActivity. The last line starts LodingActivity again without
     * touching the guide, and it reaches MainActivity directly.
     */
    @Test
    public void firstRunShowsTheGuideOnceThenTheMainScreen() throws Exception {
        grantAll();
        Activity guide = follow(start(LodingActivity.class, null));
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_start).performClick();
        Activity main = startUp(follow(guide));
        assertEquals(MainActivity.class, main.getClass());
        show(main, "start");
        assertEquals(MainActivity.class, startUp(start(LodingActivity.class, null)).getClass());
    }

    /**
     * The next screen may be started only after the main looper has run further, so this keeps
     * idling the looper until some activity has been started. Calling follow earlier would fail
     * its "no activity started" assertion.
     */
    static Activity startUp(final Activity loding) throws Exception {
        waitFor(() -> org.robolectric.Shadows.shadowOf(loding).peekNextStartedActivity() != null);
        return follow(loding);
    }

    static void show(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(root));
        // Math.max keeps both sides at least 1 pixel, because Bitmap.createBitmap rejects a width
        // or height of 0, which a decor view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist, or FileOutputStream throws.
        File out = new File("target/" + name + ".png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("== picture: " + out.getAbsolutePath());
    }
}
