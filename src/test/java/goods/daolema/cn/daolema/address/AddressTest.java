package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.Fragment.AddressListAct;
import goods.daolema.cn.daolema.R;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Saved addresses from the Me tab's "常用地址" tile: list by type, edit, delete, new. */
public class AddressTest extends AppTest {

    /** The Me tab's tile with the given title, clicked; returns the screen it opens. */
    static Activity meTile(String title) throws Exception {
        menuRoute();
        savedLogin();
        final Activity main = startApp();
        main.findViewById(R.id.ll_more).performClick();
        waitFor(() -> main.findViewById(R.id.menuList) != null && position(main.findViewById(R.id.menuList), title) >= 0);
        AdapterView<?> grid = main.findViewById(R.id.menuList);
        int i = position(grid, title);
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        return follow(main);
    }

    /** The Me area's menu path comes with that area; until it is there, a stand-in grants every menu code. */
    private static void menuRoute() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.base()
                + "/logistics/app$user/getUserModelList").openConnection();
        c.setRequestMethod("POST");
        try (java.io.InputStream in = c.getInputStream()) {
            if (new String(in.readAllBytes(), "UTF-8").contains("no such path")) {
                server.on("app$user/getUserModelList", req -> StandInServer.ok("hw_freight_shipper_address_manage_main,"
                        + "hw_freight_shipper_goods_main,hw_freight_msg_my_main", null));
            }
        }
    }

    private static int position(AdapterView<?> grid, String title) {
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (((MenuBean) grid.getAdapter().getItem(i)).getTitle().equals(title)) return i;
        }
        return -1;
    }

    /** The list of the address-list tab whose type is given ("2" sending, "1" receiving). */
    static ListView tabList(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) return f.getView().findViewById(android.R.id.list);
        }
        throw new AssertionError("no tab of type " + type);
    }

    /** Rows of a list without the refresh layout's footer. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static Map<String, Object> address(String id) {
        return server.store().find("shipper_addresses", "id", id);
    }

    @Test
    public void managerListsEachTypeEditsAndDeletes() throws Exception {
        AddressListAct a = (AddressListAct) meTile("常用地址");
        final ListView sending = tabList(a, "2");
        final ListView receiving = tabList(a, "1");
        waitFor(() -> rows(sending) == 1 && rows(receiving) == 1);
        assertTrue(texts(row(sending, 0)).contains("河南省 郑州市 金水区农业路8号河南博物院"));
        assertTrue(texts(row(receiving, 0)).contains("李四"));

        // edit: the area and company stay as they were, the floor changes
        Activity edit = (Activity) null;
        row(sending, 0).findViewById(R.id.edit_btn).performClick();
        edit = follow(a);
        assertEquals(NewAddressActivity.class, edit.getClass());
        ((android.widget.EditText) edit.findViewById(R.id.floor_info)).setText("3楼");
        edit.findViewById(R.id.submit_btn).performClick();
        final Activity e = edit;
        waitFor(e::isFinishing);
        assertEquals("3楼", address("1").get("floor_info"));
        assertEquals("410105", address("1").get("area_id"));
        assertEquals("到了么郑州仓", address("1").get("address_name"));

        // delete, confirmed
        row(receiving, 0).findViewById(R.id.address_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(receiving) == 0);
        assertNull(address("2"));
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
    }
}
