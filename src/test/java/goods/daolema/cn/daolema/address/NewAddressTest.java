/*
 * Makes one sending address through the manager's new-address form: the area comes from the
 * three-page picker, the detail text from the map pick, and the saved row is checked field by
 * field, including the default flag moving over from address 1. The second test submits the form
 * while adding one field at a time and checks the toasts, whose order shows the checks run as
 * name, phone, area, then detail. That test ends by checking the table's row count is unchanged
 * and the form is still open.
 */
package goods.daolema.cn.daolema.address;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.AreaSelectorDialog;
import goods.daolema.cn.daolema.Activity.DragMapSelectAtivity;
import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.Fragment.AddressListAct;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One saved address made or edited: area from the picker, detail from the map; the form's rules. */
public class NewAddressTest extends AddressBase {

    @Test
    public void newAddressTakesAreaFromThePickerAndDetailFromTheMap() throws Exception {
        AddressListAct a = (AddressListAct) meTile("常用地址");
        // The manager's header button opens the form empty, titled for a new sending address.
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
        // The form shows the picked province, city and district joined by single spaces, the same
        // form area_full_name is stored in.
        assertEquals("河南省 郑州市 金水区", ((TextView) n.findViewById(R.id.address_area)).getText().toString());

        DragMapSelectAtivity m = (DragMapSelectAtivity) click(n, R.id.address_map);
        String picked = mapPick(m);
        deliver(n, m);
        // The detail field takes the exact text the map pick returned.
        assertEquals(picked, ((TextView) n.findViewById(R.id.address_detail)).getText().toString());

        n.findViewById(R.id.submit_btn).performClick();
        waitFor(n::isFinishing);
        Map<String, Object> row = server.store().find("shipper_addresses", "connect_person", "王五");
        assertEquals("2", row.get("address_type"));
        assertEquals("郑州东仓", row.get("address_name"));
        assertEquals("河南省 郑州市 金水区", row.get("area_full_name"));
        assertEquals(picked, row.get("address_info"));
        // Only checks that the map's latitude was stored as a number above 34.
        assertTrue(Double.parseDouble((String) row.get("latitude")) > 34);
        // the new default takes the flag from the old one of that type
        assertEquals("1", row.get("is_defaults"));
        assertEquals("0", address("1").get("is_defaults"));
    }

    @Test
    public void saveNeedsNameValidPhoneAreaAndDetail() throws Exception {
        NewAddressActivity n = (NewAddressActivity) click(meTile("常用地址"), R.id.header_right_text1);
        // The row count is taken before any submit so that no refused submit can add a row unseen.
        int before = server.store().table("shipper_addresses").size();
        tap(n, R.id.submit_btn);
        assertEquals("名称不能为空哦！", ShadowToast.getTextOfLatestToast());
        type(n, R.id.address_username, "赵六");
        // Empty, ten digits, a 12 prefix and a 146 prefix are each refused with the same toast;
        // the assertion message names the value that failed.
        for (String bad : new String[]{"", "1380000000", "12800000000", "14600000000"}) {
            type(n, R.id.address_phoneNum, bad);
            tap(n, R.id.submit_btn);
            assertEquals(bad, "手机号不能为空或不合法，请重试！", ShadowToast.getTextOfLatestToast());
        }
        // A 147 prefix passes the phone check, so the next toast comes from the area check.
        type(n, R.id.address_phoneNum, "14700000000");
        tap(n, R.id.submit_btn);
        assertEquals("地址区域不能为空哦！", ShadowToast.getTextOfLatestToast());
        AreaSelectorDialog d = (AreaSelectorDialog) click(n, R.id.ll_address);
        pickArea(d, "1", "广东省");
        pickArea(d, "2", "广州市");
        pickArea(d, "3", "越秀区");
        d.findViewById(R.id.btnOk).performClick();
        deliver(n, d);
        tap(n, R.id.submit_btn);
        assertEquals("详细地址不能为空哦！", ShadowToast.getTextOfLatestToast());
        // Half a second of looper time lets any request a refused submit might have sent land
        // before the count is compared.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(before, server.store().table("shipper_addresses").size());
        assertTrue(!n.isFinishing());
    }
}
