package goods.daolema.cn.daolema.media;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Fragment.MeFragment;
import goods.daolema.cn.daolema.R;

/** The Me tab reached from the app's start. */
abstract class MediaBase extends AppTest {

    /** The main screen after a saved login, on its Me tab ("个人中心"). */
    static Activity meTab() throws Exception {
        Activity main = main();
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
}
