/*
 * Drives two pickers through their dialogs. The area dialog opens from the edit form of the first
 * sending address. It must preselect that address's province, city and district and return their
 * names and the district id. A blank form's dialog must refuse OK until a district is tapped. The
 * service-point picker runs after the main screen's point option is checked. A district is chosen
 * on the city wheels, and the first point of the loaded list must reach the main screen's
 * start-address text with the area in front.
 */
package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import goods.daolema.cn.daolema.Activity.AreaSelectorDialog;
import goods.daolema.cn.daolema.Activity.CitySelectorDialog;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.SelectAddressActivity;
import goods.daolema.cn.daolema.Activity.WheelView;
import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.Bean.PublicArea;
import goods.daolema.cn.daolema.Fragment.AddressListAct;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 4 and 5: the province/city/district picker (preselection, a district required) and the service-point picker. */
public class PickerTest extends AddressBase {

    @Test
    public void areaPickerPreselectsTheGivenDistrictAndNeedsOne() throws Exception {
        AddressListAct a = (AddressListAct) meTile("常用地址");
        final ListView sending = tabList(a, "2");
        waitFor(() -> rows(sending) > 0);
        row(sending, 0).findViewById(R.id.edit_btn).performClick();
        NewAddressActivity edit = (NewAddressActivity) follow(a);
        final AreaSelectorDialog d = (AreaSelectorDialog) click(edit, R.id.ll_address);
        // Each level's grid gets its adapter and selection only after its own load, so the test
        // polls all three together instead of asserting once.
        waitFor(() -> selected(d, "1").equals("河南省") && selected(d, "2").equals("郑州市") && selected(d, "3").equals("金水区"));
        d.findViewById(R.id.btnOk).performClick();
        // The result joins the three names with single spaces, and data_id carries the district's
        // code alone.
        assertEquals("河南省 郑州市 金水区", Shadows.shadowOf(d).getResultIntent().getStringExtra("data"));
        assertEquals("410105", Shadows.shadowOf(d).getResultIntent().getStringExtra("data_id"));

        // a new address has no area: OK asks for one until a district is tapped
        NewAddressActivity n = (NewAddressActivity) click(a, R.id.header_right_text1);
        AreaSelectorDialog empty = (AreaSelectorDialog) click(n, R.id.ll_address);
        // Picking only province and city leaves the district level unselected. OK must then show
        // the toast and leave the dialog open, which the next asserts check.
        pickArea(empty, "1", "北京市");
        pickArea(empty, "2", "市辖区");
        empty.findViewById(R.id.btnOk).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        assertTrue(!empty.isFinishing());
        pickArea(empty, "3", "海淀区");
        empty.findViewById(R.id.btnOk).performClick();
        deliver(n, empty);
        assertEquals("北京市 市辖区 海淀区", ((TextView) n.findViewById(R.id.address_area)).getText().toString());
    }

    /**
     * Returns the name at the level's current selection, or "" while the grid has no adapter or
     * the index is outside the adapter. With no adapter, i becomes -1 and the i < 0 test
     * short-circuits, so getCount is never called on null. That lets waitFor poll this before the
     * data arrives without throwing.
     */
    private static String selected(AreaSelectorDialog d, String areaType) {
        GridView g = areaGrid(d, areaType);
        int i = g.getAdapter() == null ? -1 : ((goods.daolema.cn.daolema.Activity.adapter.AreaSelectAdapter) g.getAdapter()).getSelection();
        return i < 0 || i >= g.getAdapter().getCount() ? "" : ((PublicArea) g.getAdapter().getItem(i)).getArea_name();
    }

    @Test
    public void servicePointOfADistrictGoesToTheQuote() throws Exception {
        savedLogin();
        MainActivity main = (MainActivity) startApp();
        ((android.widget.RadioButton) main.findViewById(R.id.cbPoint)).setChecked(true);
        SelectAddressActivity s = (SelectAddressActivity) click(main, R.id.btnStartAddress_netgrid);
        CitySelectorDialog c = (CitySelectorDialog) click(s, R.id.btnSelectAddress);
        final WheelView province = c.findViewById(R.id.province);
        final WheelView town = c.findViewById(R.id.town);
        // The dialog hides its progress bar once the wheel data has loaded; moving a wheel before
        // that would act on an empty wheel.
        waitFor(() -> c.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        province.setCurrentItem(0, true);
        // Changing the province refills the town wheel afterwards, which can reset its position,
        // so the index is set again on every poll until 3 holds.
        waitFor(() -> {
            town.setCurrentItem(3);
            return town.getCurrentItem() == 3;
        });
        c.findViewById(R.id.btnOk).performClick();
        deliver(s, c);
        assertEquals("河南省 郑州市 金水区", ((TextView) s.findViewById(R.id.btnSelectAddress)).getText().toString());
        final ListView points = s.findViewById(R.id.listView);
        waitFor(() -> points.getAdapter().getCount() == 2);
        // texts collects the text views of the row built for position 0; only that row's content
        // is checked, not the second item counted above.
        assertEquals("[金水区农业路网点]", texts(points.getAdapter().getView(0, null, points)).toString());
        points.performItemClick(points.getAdapter().getView(0, null, points), 0, 0);
        deliver(main, s);
        assertEquals("河南省 郑州市 金水区 金水区农业路网点", ((TextView) main.findViewById(R.id.txtStartAddress)).getText().toString());
    }
}
