/*
 * Covers the drafts tab of a logged-in shipper and the screens it leads to: the header quote that
 * opens the order form, deleting and publishing drafts, editing a draft with repricing, and the
 * notice reached from registration. Drafts are made by posting the same fields the order form
 * saves, then found in the tab's list by the id of each adapter bean. After publishing, the store
 * is checked: a draft with pay_style 1 goes to status 2, while one with pay_style 2 gets a
 * payments row and keeps status 1 and pay_flag 0.
 */
package goods.daolema.cn.daolema.send;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.RegisterActivity;
import goods.daolema.cn.daolema.Activity.SendGoodsActivity;
import goods.daolema.cn.daolema.Activity.SendGoodsNewActivity;
import goods.daolema.cn.daolema.Activity.TextNeedActivity;
import goods.daolema.cn.daolema.Fragment.HuoDaoJiaActivity;
import goods.daolema.cn.daolema.R;
import stubserver.Store;

import static goods.daolema.cn.daolema.send.PublishTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drafts tab ("发货"): its list, delete, publish, edit, a new shipment from its header; the qualification notice. */
public class DraftsTest extends SendSteps {

    @Test
    public void headerOrderQuotesAndOpensTheOrderForm() throws Exception {
        Activity main = drafts();
        tab(main).findViewById(R.id.header_right_text1).performClick();
        Activity quote = follow(main);
        assertEquals(HuoDaoJiaActivity.class, quote.getClass());
        // quote presses both location buttons; 115.0 is the expected estimate for that route.
        quote(quote, R.id.btnStartAddress_location, R.id.btnEndAddress_location);
        assertEquals("预估价:115.0元", text(quote, R.id.txtAmountPrices));
        Activity form = click(quote, R.id.txtGoOrderNow);
        assertEquals(SendGoodsNewActivity.class, form.getClass());
        // The order form takes over the quoted price, and the quote screen finishes.
        assertEquals("运输金额: 115.0元, 保险金额: 30元", text(form, R.id.total_money));
        assertTrue(quote.isFinishing());
    }

    @Test
    public void listDeletesAndPublishesDrafts() throws Exception {
        // gone and offline use pay_style 1, alipay pay_style 2; each call returns the new draft's
        // id.
        String gone = draft("甲", "1"), offline = draft("乙", "1"), alipay = draft("丙", "2");
        Activity main = drafts();
        ListView list = tab(main).findViewById(android.R.id.list);
        // At least the three new drafts must be listed before rows are looked up by id.
        waitFor(() -> list.getAdapter().getCount() >= 3);
        assertTrue(texts(row(list, alipay)).containsAll(java.util.Arrays.asList("郑州站", "郑州新郑国际机场", "家具", "115.0元 / 115元")));

        // row builds a fresh row view through the adapter's getView, bound to that draft, so the
        // click reaches the draft's own buttons.
        row(list, gone).findViewById(R.id.delete).performClick();
        confirmLatest();
        // The delete counts as done once the row is gone from the store and the success toast has
        // appeared.
        waitFor(() -> server.store().find("orders", "id", gone) == null && "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        row(list, offline).findViewById(R.id.fabu).performClick();
        confirmLatest();
        // Store.text turns the stored status into text for the comparison.
        waitFor(() -> "2".equals(Store.text(server.store().find("orders", "id", offline).get("order_status"))));

        row(list, alipay).findViewById(R.id.fabu).performClick();
        confirmLatest();
        waitFor(() -> server.store().find("payments", "order_id", alipay) != null);
        // Status 1 with pay_flag 0 shows that this draft is still waiting for payment.
        assertEquals("1|0", String.join("|", values(server.store().find("orders", "id", alipay), "order_status", "pay_flag")));
    }

    @Test
    public void editRepricesOnAVehicleChangeAndSavesTheDraftBack() throws Exception {
        String id = draft("丁", "1");
        Activity main = drafts();
        ListView list = tab(main).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        row(list, id).findViewById(R.id.edit).performClick();
        // The edit screen is started asynchronously, so the test waits for the started intent
        // before follow().
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity edit = follow(main);
        assertEquals(SendGoodsActivity.class, edit.getClass());
        waitFor(() -> "115.0".equals(text(edit, R.id.system_price)));
        settle(); // no earlier quote of the form's start lands after the new one
        ((Spinner) edit.findViewById(R.id.spinner4)).setSelection(1);
        // Selecting vehicle position 1 reprices the route from 115.0 to 200.0.
        waitFor(() -> "200.0".equals(text(edit, R.id.system_price)));
        // The goods form answers weight 2, volume 6 and report cost 1000; the insurance then
        // becomes 3.
        answer(edit, R.id.rl_goods_info, goods("2", "6", "1000"));
        waitFor(() -> "3".equals(text(edit, R.id.insurance_money)));
        edit.findViewById(R.id.submit_btn).performClick();
        // Spinner position 1 is saved as need_vehicle_type 2. The other fields show the new price,
        // the draft still in status 1, and the sender, report cost and insurance as edited.
        waitFor(() -> "2".equals(Store.text(server.store().find("orders", "id", id).get("need_vehicle_type"))));
        assertEquals("200.0|1|丁|1000|3", String.join("|", values(server.store().find("orders", "id", id),
                "order_money", "order_status", "consigner_person", "report_cost", "insurance_money")));
    }

    @Test
    public void registerShowsTheQualificationNotice() throws Exception {
        // Without a saved login, the ll_touzi tab leads to the login screen.
        Activity login = click(startApp(), R.id.ll_touzi);
        assertEquals(LoginActivity.class, login.getClass());
        Activity register = click(login, R.id.new_personal);
        assertEquals(RegisterActivity.class, register.getClass());
        Activity notice = click(register, R.id.need_text);
        assertEquals(TextNeedActivity.class, notice.getClass());
        waitFor(() -> text(notice, R.id.text).startsWith("货主下单前需完成实名认证"));
    }

    /** The drafts tab of the logged-in shipper. */
    private static Activity drafts() throws Exception {
        // The saved login makes the app start as the shipper, and the drafts fragment appears
        // after ll_touzi is clicked.
        savedLogin();
        Activity main = startApp();
        main.findViewById(R.id.ll_touzi).performClick();
        waitFor(() -> tab(main) != null);
        return main;
    }

    private static View tab(Activity main) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Returns the FahuoFragment's view, or null while none is attached; the wait in drafts
            // relies on that null.
            if (f instanceof goods.daolema.cn.daolema.Fragment.FahuoFragment) return f.getView();
        }
        return null;
    }

    private static View row(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by the bean's id rather than by position, so other rows in the list
            // do not matter.
            if (id.equals(((goods.daolema.cn.daolema.Bean.FaHuoListBean) list.getAdapter().getItem(i)).getId())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no row " + id);
    }

    private static void confirmLatest() throws Exception {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button answers the delete and publish prompts.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A draft as the home tab's order form saves it (Zhengzhou station to the airport, 115 yuan); returns its id. */
    private static String draft(String sender, String payStyle) throws Exception {
        // Field names and values alternate, in the order they are posted.
        String[] f = {"shipper_id", "1", "order_status", "1", "price_type", "1", "need_vehicle_type", "1", "freight_mode", "1",
                "line_km", "38.354", "order_money", "115.0", "insurance_money", "0", "goods_name", "家具", "goods_weight", "2",
                "goods_volume", "6", "goods_qty", "20", "receive_date", "2026-01-20 09:00", "issue_type", "1",
                "pay_menthod", "1", "money_menthod", "1", "pay_style", payStyle, "consigner_person", sender,
                "consigner_tel", "13800000000", "consigner_address", "郑州站", "consignee_person", "李四",
                "consignee_tel", "13900000001", "consignee_address", "郑州新郑国际机场",
                "consigner_latitude", "34.7514", "consigner_longitude", "113.6647",
                "consignee_latitude", "34.5327", "consignee_longitude", "113.8473"};
        // The post must report success before the draft is looked up.
        assertTrue(post("app$order/saveOrder", f).get("success").getAsBoolean());
        // Each test passes its own sender names, so searching by consigner_person finds the draft
        // just saved.
        Map<String, Object> o = server.store().find("orders", "consigner_person", sender);
        return Store.text(o.get("id"));
    }
}
