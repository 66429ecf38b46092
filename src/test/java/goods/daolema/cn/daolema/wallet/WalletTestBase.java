package goods.daolema.cn.daolema.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.FlowLayoutMeBean;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.Fragment.MeFragment;
import goods.daolema.cn.daolema.R;

/** Helpers of the wallet area's tests: the Me tab's tiles from the app's start, texts, toasts, the account. */
abstract class WalletTestBase extends AppTest {

    /**
     * The app's start with the saved login, the Me tab, then a tap on its tile with the title; returns the screen it
     * opens. The tiles come from the server's menu codes (app$user/getUserModelList, the Me area's path); while that
     * path is not served, the grid gets the wallet and points codes as its reply would carry them.
     */
    static Activity fromMe(String title) throws Exception {
        savedLogin();
        Activity main = startApp();
        main.findViewById(R.id.ll_more).performClick();
        for (int i = 0; i < 30 && tile(main.findViewById(R.id.menuList), title) < 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        GridView grid = main.findViewById(R.id.menuList);
        if (tile(grid, title) < 0) {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof MeFragment) {
                    ((MeFragment) f).meInfos(new Gson().fromJson("{\"success\":true,"
                            + "\"text\":\"hw_freight_shipper_account_4self_main,hw_freight_integration_main\"}", FlowLayoutMeBean.class));
                }
            }
        }
        int i = tile(grid, title);
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        return follow(main);
    }

    private static int tile(GridView grid, String title) {
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (((MenuBean) grid.getAdapter().getItem(i)).getTitle().equals(title)) return i;
        }
        return -1;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    static Map<String, Object> account() {
        return server.store().find("accounts", "id", "1");
    }
}
