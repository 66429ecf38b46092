package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.Bean.PublicArea;
import goods.daolema.cn.daolema.R;
import stubserver.StandInServer;

/** Base of the address area's tests: reaching its screens the way the app does, and handing results back. */
public abstract class AddressBase extends AppTest {

    /** The Me tab's tile with the given title, clicked, after the app's start with a saved login. */
    static Activity meTile(String title) throws Exception {
        return meTile(main(), title);
    }

    static ListView tabList(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) return f.getView().findViewById(android.R.id.list);
        }
        throw new AssertionError("no tab of type " + type);
    }

    /** The grid of the area picker's page (area_type "1" province, "2" city, "3" district). */
    static GridView areaGrid(FragmentActivity d, String areaType) {
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (areaType.equals(f.getArguments().getString("area_type"))) return f.getView().findViewById(R.id.area);
        }
        throw new AssertionError("no page " + areaType);
    }

    /** Taps the named area on the picker's page once the server's list is shown. */
    static void pickArea(final FragmentActivity d, final String areaType, final String name) throws Exception {
        waitFor(() -> areaIndex(areaGrid(d, areaType), name) >= 0);
        if (areaType.equals("1")) {
            // the pages of cities and districts ask once with no parent first: let those replies land
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
        GridView g = areaGrid(d, areaType);
        int i = areaIndex(g, name);
        g.performItemClick(g.getAdapter().getView(i, null, g), i, i);
    }

    static int areaIndex(GridView g, String name) {
        for (int i = 0; g.getAdapter() != null && i < g.getAdapter().getCount(); i++) {
            if (((PublicArea) g.getAdapter().getItem(i)).getArea_name().equals(name)) return i;
        }
        return -1;
    }

    /** The map pick: waits for the point under the marker to be named, then saves. */
    static String mapPick(Activity map) throws Exception {
        final TextView shown = map.findViewById(R.id.visiable_address);
        waitFor(() -> shown.getText().length() > 0);
        map.findViewById(R.id.header_right_text1).performClick();
        return shown.getText().toString();
    }

    /** A click, then the main looper idled (ButterKnife takes one click per looper turn). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Map<String, Object> address(String id) {
        return server.store().find("shipper_addresses", "id", id);
    }
}
