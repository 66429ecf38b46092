package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.AreaSelectorDialog;
import goods.daolema.cn.daolema.Activity.DragMapSelectAtivity;
import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.Bean.PublicArea;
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


    /** Hands the finished screen's result back to the screen that started it. */
    static void deliver(Activity caller, Activity callee) throws Exception {
        waitFor(callee::isFinishing);
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
        ShadowLooper.idleMainLooper();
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

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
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

    @Test
    public void newAddressTakesAreaFromThePickerAndDetailFromTheMap() throws Exception {
        AddressListAct a = (AddressListAct) meTile("常用地址");
        NewAddressActivity n = (NewAddressActivity) click(a, R.id.header_right_text1);
        assertEquals("新建发货地址", ((TextView) n.findViewById(R.id.header_text)).getText().toString());
        type(n, R.id.address_company_name, "郑州东仓");
        type(n, R.id.address_username, "王五");
        type(n, R.id.address_phoneNum, "13700000002");
        type(n, R.id.floor_info, "2楼");
        ((android.widget.CheckBox) n.findViewById(R.id.check_box)).setChecked(true);

        AreaSelectorDialog d = (AreaSelectorDialog) click(n, R.id.ll_address);
        pickArea(d, "1", "河南省");
        pickArea(d, "2", "郑州市");
        pickArea(d, "3", "金水区");
        d.findViewById(R.id.btnOk).performClick();
        deliver(n, d);
        assertEquals("河南省 郑州市 金水区", ((TextView) n.findViewById(R.id.address_area)).getText().toString());

        DragMapSelectAtivity m = (DragMapSelectAtivity) click(n, R.id.address_map);
        String picked = mapPick(m);
        deliver(n, m);
        assertEquals(picked, ((TextView) n.findViewById(R.id.address_detail)).getText().toString());

        n.findViewById(R.id.submit_btn).performClick();
        waitFor(n::isFinishing);
        Map<String, Object> row = server.store().find("shipper_addresses", "connect_person", "王五");
        assertEquals("2", row.get("address_type"));
        assertEquals("郑州东仓", row.get("address_name"));
        assertEquals("河南省 郑州市 金水区", row.get("area_full_name"));
        assertEquals(picked, row.get("address_info"));
        assertTrue(Double.parseDouble((String) row.get("latitude")) > 34);
        // the new default takes the flag from the old one of that type
        assertEquals("1", row.get("is_defaults"));
        assertEquals("0", address("1").get("is_defaults"));
    }
}
