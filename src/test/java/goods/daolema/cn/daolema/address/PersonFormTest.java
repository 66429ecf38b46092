/*
 * Reaches the order form the way the app does: saved login, app start, then the home quote's two
 * address buttons and goods button answered with ready-made results, a wait for the price, and
 * "order now". The test fills the consigner form by hand with the area picker and the map, then
 * checks that saving it shows the name on the order form and stores a sending address row with the
 * picked area, map text and floor. The consignee form is filled by picking the one saved receiving
 * address from its list, and the row count shows this stores nothing new. Each screen's result is
 * handed back to the screen that opened it.
 */
package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.AreaSelectorDialog;
import goods.daolema.cn.daolema.Activity.NewGoodsPersonActivitty;
import goods.daolema.cn.daolema.Activity.NewShouhuoPersonActivitty;
import goods.daolema.cn.daolema.Activity.SendGoodsNewActivity;
import goods.daolema.cn.daolema.Activity.ShouSendGoodsActivity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import org.robolectric.shadows.ShadowActivity;
import goods.daolema.cn.daolema.Activity.DragMapSelectAtivity;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;

/**
 * The consigner and consignee forms of the order form (reached by ordering from the home quote): by hand with
 * the area picker and the map, stored as a saved address when logged in; or filled from a saved address.
 */
public class PersonFormTest extends AddressBase {

    /** Clicks the button and answers the picker it opened (the quote's own pickers; the Send area tests them). */
    private static void answer(Activity host, int button, Intent result) throws Exception {
        host.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // The button is expected to have started a screen for a result; answering it with
        // RESULT_OK stands in for the user picking in that screen.
        ShadowActivity.IntentForResult req = Shadows.shadowOf(host).getNextStartedActivityForResult();
        // The loop after idling drains the other started activities, so later calls on this host
        // do not pick up a leftover start.
        Shadows.shadowOf(host).receiveResult(req.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(host).getNextStartedActivity() != null) ;
    }

    /** The home quote (Zhengzhou station to the airport, furniture), then "order now": the order form. */
    private static SendGoodsNewActivity orderForm() throws Exception {
        savedLogin();
        final Activity main = startApp();
        // The quote's buttons are answered only once the tab bar has its tabs.
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tab)).getTabCount() > 0);
        answer(main, R.id.btnStartAddress_location, new Intent().putExtra("address", "郑州站").putExtra("latitude", 34.7514).putExtra("longitude", 113.6647));
        answer(main, R.id.btnEndAddress_location, new Intent().putExtra("address", "郑州新郑国际机场").putExtra("latitude", 34.5327).putExtra("longitude", 113.8473));
        answer(main, R.id.rl_goods_info, new Intent().putExtra("name", "家具").putExtra("num", "1").putExtra("unit", "件")
                .putExtra("weight", "2").putExtra("size", "6").putExtra("number", "1").putExtra("report_cost", "0"));
        // Ordering waits until the price text has its currency unit, the sign the quote was
        // computed from the three answers.
        waitFor(() -> ((TextView) main.findViewById(R.id.txtAmountPrices)).getText().toString().contains("元"));
        return (SendGoodsNewActivity) click(main, R.id.btnSendNow);
    }

    @Test
    public void consignerByHandIsSavedAndConsigneeComesFromTheList() throws Exception {
        SendGoodsNewActivity form = orderForm();
        // The consigner area of the order form opens the by-hand form.
        NewGoodsPersonActivitty g = (NewGoodsPersonActivitty) click(form, R.id.fahuo_person_info);
        type(g, R.id.et_name, "周九");
        type(g, R.id.et_phone, "13600000005");
        AreaSelectorDialog d = (AreaSelectorDialog) click(g, R.id.ll_address);
        pickArea(d, "1", "河南省");
        pickArea(d, "2", "郑州市");
        pickArea(d, "3", "二七区");
        tap(d, R.id.btnOk);
        deliver(g, d);
        DragMapSelectAtivity m = (DragMapSelectAtivity) click(g, R.id.address_map1);
        String picked = mapPick(m);
        deliver(g, m);
        type(g, R.id.floor_info, "5楼");
        tap(g, R.id.header_right_text1);
        // Saving the consigner form hands its result to the order form, which shows the name.
        deliver(form, g);
        assertEquals("周九", ((TextView) form.findViewById(R.id.fahuo_info1)).getText().toString());
        Map<String, Object> saved = server.store().find("shipper_addresses", "connect_person", "周九");
        assertEquals("2", saved.get("address_type"));
        // Picking the 二七区 district stores area id 410103.
        assertEquals("410103", saved.get("area_id"));
        assertEquals(picked, saved.get("address_info"));
        assertEquals("5楼", saved.get("floor_info"));

        // Counted before the consignee is chosen, to show choosing from the list adds no row.
        int before = server.store().table("shipper_addresses").size();
        NewShouhuoPersonActivitty r = (NewShouhuoPersonActivitty) click(form, R.id.shouhuo_person);
        // The choose button opens the list of saved receiving addresses, which holds one row.
        ShouSendGoodsActivity list = (ShouSendGoodsActivity) click(r, R.id.choose_btn);
        final ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows(rows) == 1);
        rows.performItemClick(row(rows, 0), 0, 0);
        deliver(r, list);
        // The form takes its area text from the saved address picked in the list.
        assertEquals("北京市 市辖区 海淀区", ((TextView) r.findViewById(R.id.address)).getText().toString());
        tap(r, R.id.header_right_text1);
        deliver(form, r);
        assertEquals("李四", ((TextView) form.findViewById(R.id.shouhuo_name)).getText().toString());
        // A consignee filled from a saved address is not stored again, so the table size is
        // unchanged.
        assertEquals(before, server.store().table("shipper_addresses").size());
    }
}
