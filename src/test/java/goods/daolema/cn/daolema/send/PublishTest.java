/*
 * Drives the order form that opens from the home tab's quote and checks what each of its buttons
 * writes to the server's orders table. Each test gets its form from form(), which clears queued
 * starts, logs in, starts the app into the static main, runs the shared quote and taps "现在用车".
 * form(sender) also answers both person pickers. order(sender) waits for the row whose
 * consigner_person is that sender, and values() turns chosen columns into strings so a whole row
 * is compared as one pipe-joined line. main must be set by form() before a test follows the form
 * back to the home screen.
 */
package goods.daolema.cn.daolema.send;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.SendGoodsNewActivity;
import goods.daolema.cn.daolema.Bean.DicBean;
import goods.daolema.cn.daolema.Bean.ShipperOrderDetailBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.order.OrderAppTest;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order form after "现在用车": save a draft, publish it, or pay online (which never completes here). */
public class PublishTest extends SendSteps {

    @Test
    public void saveKeepsTheQuotedOrderAsADraft() throws Exception {
        Activity form = form("欧阳五");
        // The driver picker's driver_id "1" is what shows up as select_driver_id in the saved row.
        answer(form, R.id.rl_driver_info, new Intent().putExtra("name", "刘师傅").putExtra("carnum", "苏A12345")
                .putExtra("phone", "13700000001").putExtra("driver_state", "空闲").putExtra("driver_id", "1"));
        // Opens the special-needs multi-choice dialog: ticking positions 0 and 2 picks the first
        // and third options, which are stored as special_need "1,3" and shown as "需要装卸,易碎品".
        form.findViewById(R.id.mulSpinner).performClick();
        AlertDialog needs = ShadowAlertDialog.getLatestAlertDialog();
        needs.getListView().performItemClick(null, 0, 0);
        needs.getListView().performItemClick(null, 2, 2);
        needs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "需要装卸,易碎品".equals(text(form, R.id.mulSpinner)));
        ((EditText) form.findViewById(R.id.remark_et)).setText("轻放");
        // submit_btn saves a draft, so order_status is 1 here, against 2 after publish_btn in the
        // next test.
        form.findViewById(R.id.submit_btn).performClick();
        Map<String, Object> o = order("欧阳五");
        // The quote's numbers carry through: 115.0 yuan, 38.354 km, insurance 30, declared 10000.
        // Weight 2, volume 6 and quantity 20 come from goods(), and consigner_tel is the phone
        // that form(sender) puts in place of person()'s.
        assertEquals("1|115.0|38.354|30|10000|1|1|家具|2|6|20|13800000000|郑州站路1号|1|欧阳五|1|1,3|轻放|2|1|1|1",
                String.join("|", values(o, "order_status", "order_money", "line_km", "insurance_money", "report_cost",
                        "price_type", "need_vehicle_type", "goods_name", "goods_weight", "goods_volume", "goods_qty",
                        "consigner_tel", "consigner_address", "freight_mode", "consigner_person", "select_driver_id",
                        "special_need", "remark", "issue_type", "pay_menthod", "money_menthod", "pay_style")));
        // Saving finishes the form and starts MainActivity. Robolectric only records that start,
        // so the test hands the intent to the existing main through callActivityOnNewIntent.
        waitFor(form::isFinishing);
        Intent next = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next);
        // Passes once the fragment visible in R.id.content is the FahuoFragment; a hidden fragment
        // there does not count.
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getId() == R.id.content) return f instanceof goods.daolema.cn.daolema.Fragment.FahuoFragment;
            }
            return false;
        });
    }

    @Test
    public void publishWithPaymentOnDeliveryPublishesTheOrder() throws Exception {
        Activity form = form();
        // Picks both persons through the real person and address screens rather than canned
        // extras, so their coordinates come from the geocoder.
        saved(form, R.id.fahuo_person_info, R.id.btn_person, "欧阳六");
        saved(form, R.id.shouhuo_person, R.id.choose_btn, "李四");
        form.findViewById(R.id.publish_btn).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> o = order("欧阳六");
        // Status 2 marks the order published. spinner11 is left at its first entry, which gives
        // pay_style 1.
        assertEquals("2|1|1|1", String.join("|", values(o, "order_status", "pay_menthod", "money_menthod", "pay_style")));
        assertTrue(form.isFinishing());
        // the ends are where the geocoder puts the persons' addresses (河南博物院, 中关村), not the quote's points
        assertEquals("34.7937|113.6781|39.9894|116.3225", String.join("|",
                values(o, "consigner_latitude", "consigner_longitude", "consignee_latitude", "consignee_longitude")));
        // Looks in the first order tab for the row with this order_no and opens its map.
        ListView published = OrderAppTest.orderTab(main, 0);
        OrderAppTest.clickText(OrderAppTest.rowOf(published, Store.text(o.get("order_no"))), "查看地图");
        Activity map = follow(main);
        // Waits until the map screen has filled in its start address before both ends are
        // compared.
        waitFor(() -> text(map, R.id.start).length() > 0);
        assertEquals("河南省郑州市金水区农业路8号河南博物院|北京市市辖区海淀区中关村大街中关村", text(map, R.id.start) + "|" + text(map, R.id.end));
    }

    @Test
    public void alipayAndWechatPaymentsLeaveTheOrderUnpaidAndUnpublished() throws Exception {
        // Spinner position i + 1 is saved as styles[i]: position 1 gives "2" with the alipay
        // channel, position 2 gives "3" with wxpay.
        String[] styles = {"2", "3"};
        for (int i = 0; i < 2; i++) {
            Activity form = form("欧阳七" + i);
            ((Spinner) form.findViewById(R.id.spinner11)).setSelection(i + 1);
            // Lets queued main-thread work run so the new payment choice is in place before
            // publishing.
            waitFor(() -> true);
            form.findViewById(R.id.publish_btn).performClick();
            final int n = i;
            // Waits for exactly n + 1 payment rows, so each pass checks the payment it created
            // itself.
            waitFor(() -> server.store().table("payments").size() == n + 1 && form.isFinishing());
            Map<String, Object> o = order("欧阳七" + i);
            // Paying online leaves the order a draft (status 1) with pay_flag 0.
            assertEquals("1|0|" + styles[i], String.join("|", values(o, "order_status", "pay_flag", "pay_style")));
            Map<String, Object> pay = server.store().table("payments").get(i);
            // The amount 145.00 is the 115.0 freight plus 30 insurance, the same total
            // calculateTotalFee returns in TariffTest.
            assertEquals(Store.text(o.get("id")) + "|0|" + (i == 0 ? "alipay" : "wxpay") + "|145.00",
                    String.join("|", values(pay, "order_id", "state", "channel", "amount")));
        }
        // Neither payment completes, so the latest toast is never a payment success.
        assertTrue(!"支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveNeedsBothPersons() throws Exception {
        Activity form = form();
        int before = server.store().table("orders").size();
        // With no person picked, the receiver is checked first.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals("请填写收货人信息", ShadowToast.getTextOfLatestToast());
        // With only the receiver given, publish stops at the missing sender, so both buttons check
        // both persons.
        answer(form, R.id.shouhuo_person, person("李四"));
        form.findViewById(R.id.publish_btn).performClick();
        assertEquals("请填写发货人信息", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // Neither refused click added an order.
        assertEquals(before, server.store().table("orders").size());
    }

    @Test
    public void anOrderDetailOpensTheFormWithItsIssueType() throws Exception {
        savedLogin();
        startApp();
        ShipperOrderDetailBean detail = new ShipperOrderDetailBean();
        // The detail's issue_type "1" should preselect the matching entry of spinner1.
        detail.setIssue_type("1");
        Activity form = start(SendGoodsNewActivity.class, new Intent(app(), SendGoodsNewActivity.class)
                .putExtra("isOk", true).putExtra("detail", detail));
        // spinner11 getting an adapter marks that the form's dictionaries have loaded, so spinner1
        // can be read.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner11)).getAdapter() != null);
        assertEquals("1", ((DicBean) ((Spinner) form.findViewById(R.id.spinner1)).getSelectedItem()).getItemKey());
    }

    /** The home screen the last form was reached from. */
    private static Activity main;

    /** The order form reached from the home tab's quote, both persons picked (the sender named as given). */
    private static Activity form(String sender) throws Exception {
        Activity form = form();
        // This phone replaces person()'s, so the saved row's consigner_tel shows which extras
        // reached the order.
        answer(form, R.id.fahuo_person_info, person(sender).putExtra("phone", "13800000000"));
        answer(form, R.id.shouhuo_person, person("李四"));
        return form;
    }

    /** The order form reached from the home tab's quote, no person picked yet. */
    private static Activity form() throws Exception {
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) ;
        // Each call starts a fresh home screen and stores it in main for tests that return to it.
        savedLogin();
        main = startApp();
        quote(main, R.id.btnStartAddress_location, R.id.btnEndAddress_location);
        Activity form = click(main, R.id.btnSendNow);
        // Returns only once spinner11 has an adapter, so callers can use the form's spinners at
        // once.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner11)).getAdapter() != null);
        return form;
    }

    /** Opens the person screen, fills it from the first saved address of its list, names the person and saves. */
    private static void saved(Activity form, int person, int list, String name) throws Exception {
        // Opens the person screen, then its saved-address list.
        Activity p = click(form, person), addresses = click(p, list);
        ListView rows = addresses.findViewById(android.R.id.list);
        waitFor(() -> rows(rows) > 0);
        // Takes the first saved address before the name is typed, so the name given here overrides
        // whatever the address row held.
        rows.performItemClick(row(rows, 0), 0, 0);
        deliver(p, addresses);
        type(p, R.id.et_name, name);
        // header_right_text1 is the person screen's save.
        p.findViewById(R.id.header_right_text1).performClick();
        deliver(form, p);
    }

    static Intent person(String name) {
        // The fixed person extras that both person pickers answer with; address_info becomes
        // consigner_address in the saved row.
        return new Intent().putExtra("name", name).putExtra("phone", "13900000001").putExtra("areaId", "410102")
                .putExtra("address1", "河南省郑州市中原区").putExtra("address_info", "郑州站路1号");
    }

    private static Map<String, Object> order(String sender) throws Exception {
        // Polls until the row exists, then reads it again. The tests use different sender names so
        // each one finds its own order.
        waitFor(() -> server.store().find("orders", "consigner_person", sender) != null);
        return server.store().find("orders", "consigner_person", sender);
    }

    static String[] values(Map<String, Object> row, String... keys) {
        String[] out = new String[keys.length];
        // Keeps the order of keys, so the joined values line up with the expected string.
        for (int i = 0; i < keys.length; i++) out[i] = Store.text(row.get(keys[i]));
        return out;
    }
}
