/*
 * Tests the My drivers screen and the driver picker against the server's mine_drivers links of
 * shipper 1. The first test adds a driver through MyDriverDialog, whose result is handed back to
 * MyDriverActivity by hand. It then moves the default flag and deletes a row, checking the links
 * after each step through defaults(). The second test opens the list in picking mode, checks the
 * extras it returns, and then checks the DriverInfos screen of driver 1.
 */
package goods.daolema.cn.daolema.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.DriverInfos;
import goods.daolema.cn.daolema.Activity.MyDriverActivity;
import goods.daolema.cn.daolema.Activity.MyDriverDialog;
import goods.daolema.cn.daolema.Bean.MineDriver;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My drivers (add, default, delete), picking a driver for an order, driver details. */
public class DriverTest extends MeTestBase {

    /**
     * Lists each link of shipper 1 as driver_id:is_defaults in the store's order, for example
     * "3:1" for driver 3 marked as default.
     */
    private static List<String> defaults() {
        List<String> out = new java.util.ArrayList<>();
        for (Map<String, Object> link : server.store().findAll("mine_drivers", "shipper_id", "1")) {
            out.add(link.get("driver_id") + ":" + link.get("is_defaults"));
        }
        return out;
    }

    @Test
    public void myDriversAreAddedMadeDefaultAndDeleted() throws Exception {
        Activity drivers = meTile(openMe(), "我的司机");
        assertEquals(MyDriverActivity.class, drivers.getClass());
        ListView list = drivers.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 2);
        assertEquals("车牌号：苏A12345  司机状态:上班中", text(row(list, 0), R.id.carnum));

        drivers.findViewById(R.id.header_right_text1).performClick();
        // The add button starts the dialog for a result; the test starts MyDriverDialog itself
        // with that same intent and later delivers its result.
        ShadowActivity.IntentForResult asked = shadowOf(drivers).getNextStartedActivityForResult();
        Activity dialog = start(MyDriverDialog.class, asked.intent);
        // 12700000003 fails the phone check, so the dialog shows a toast and stays open;
        // 13700000003 then passes.
        type(dialog, R.id.phone, "12700000003");
        tap(dialog, R.id.confirm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        type(dialog, R.id.phone, "13700000003");
        // Ticking checkNormal in the dialog makes the new driver the default: "3:1", with drivers
        // 1 and 2 at 0.
        tap(dialog, R.id.checkNormal);
        tap(dialog, R.id.confirm);
        // Hands the dialog's result code and intent back to the list as if the dialog had
        // returned.
        shadowOf(drivers).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor(() -> rows(list) == 3);
        assertEquals(Arrays.asList("1:0", "2:0", "3:1"), defaults());

        // Marking row 1 as default moves the flag from driver 3 to driver 2, leaving one link with
        // 1.
        row(list, 1).findViewById(R.id.checkNormal).performClick();
        waitFor(() -> "1".equals(((MineDriver) list.getItemAtPosition(1)).getIs_defaults()));
        assertEquals(Arrays.asList("1:0", "2:1", "3:0"), defaults());

        // Deleting needs the confirm dialog; row 2 is driver 3, so its link disappears.
        row(list, 2).findViewById(R.id.deleteAdriver).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        waitFor(() -> rows(list) == 2);
        assertEquals(Arrays.asList("1:0", "2:1"), defaults());
    }

    @Test
    public void orderPicksADriverAndShowsItsDetails() throws Exception {
        main();
        // With isdriver true the list works as a picker, so a tap sets a result intent instead of
        // opening a screen.
        Activity pick = start(MyDriverActivity.class, new Intent(app(), MyDriverActivity.class).putExtra("isdriver", true));
        ListView list = pick.findViewById(android.R.id.list);
        waitFor(() -> rows(list) > 0);
        tap(list, 0);
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals(Arrays.asList("刘师傅", "13700000001", "苏A12345", "1", "上班中"), Arrays.asList(picked.getStringExtra("name"),
                picked.getStringExtra("phone"), picked.getStringExtra("carnum"), picked.getStringExtra("driver_id"),
                picked.getStringExtra("driver_state")));

        Activity details = start(DriverInfos.class, new Intent(app(), DriverInfos.class).putExtra("id", "1"));
        waitFor(() -> text(details, R.id.driver_name).equals("刘师傅"));
        assertEquals(Arrays.asList("江苏省南京市鼓楼区北京西路5号", "36次"), Arrays.asList(
                text(details, R.id.driver_address), text(details, R.id.total_deal_count)));
        // The details show a phone different from the picked one; this checks what
        // CarrierTest.call reports for driver_phone.
        assertEquals("13700000011", CarrierTest.call(details, R.id.driver_phone));
    }
}
