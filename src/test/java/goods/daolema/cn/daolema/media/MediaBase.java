package goods.daolema.cn.daolema.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.Fragment.MeFragment;
import goods.daolema.cn.daolema.R;

/** The Me tab reached from the app's start, and the screens its tiles open. */
abstract class MediaBase extends AppTest {

    /** The main screen after a saved login, on its Me tab ("个人中心"). */
    static Activity meTab() throws Exception {
        savedLogin();
        Activity main = startApp();
        main.findViewById(R.id.ll_more).performClick();
        waitFor(() -> main.findViewById(R.id.menuList) != null);
        return main;
    }

    /** The Me tab's own view (other tabs hold views with the same header ids). */
    static View me(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Taps the grid tile that opens the screen once the server's menu codes (app$user/getUserModelList) admit it;
     * while that path is not served, starts the screen as the tile does.
     */
    static ActivityController<? extends Activity> tile(Activity main, Class<? extends Activity> screen) throws Exception {
        GridView grid = main.findViewById(R.id.menuList);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int i = 0; i < grid.getCount(); i++) {
                if (((MenuBean) grid.getItemAtPosition(i)).getAction() == screen) {
                    tap(grid, i);
                    return Robolectric.buildActivity(screen, Shadows.shadowOf(main).getNextStartedActivity()).setup();
                }
            }
        }
        return Robolectric.buildActivity(screen, new Intent(main, screen)).setup();
    }

    /** Rows of a list, its end text ("没有更多数据") left out. */
    static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    static void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
