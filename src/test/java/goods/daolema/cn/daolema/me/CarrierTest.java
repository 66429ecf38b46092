/*
 * Covers the carrier screens. The carrier list toggles a favourite, which the store's refs table
 * must reflect. It searches by name, and opening the single hit shows details that lead to a
 * confirmed phone call. CysDetails is also started with order extras as a shipper card, showing
 * the shipper's data and deal count without the favourite icon. The order's carrier picker lists
 * the shipper's one carrier, and tapping it finishes with that carrier as the result.
 */
package goods.daolema.cn.daolema.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import goods.daolema.cn.daolema.Activity.CYSListInfosActivity;
import goods.daolema.cn.daolema.Activity.ChengYunShangActivity;
import goods.daolema.cn.daolema.Activity.CysDetails;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Carriers: list, search, favourites, details, the shipper card from an order, picking a carrier. */
public class CarrierTest extends MeTestBase {

    /** Confirms the call dialog and returns the number the call goes to. */
    static String call(Activity a, int phoneView) throws Exception {
        tap(a, phoneView);
        confirm(ShadowDialog.getLatestDialog());
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().getSchemeSpecificPart();
    }

    @Test
    public void carrierListSearchesTogglesFavouritesAndOpensDetails() throws Exception {
        Activity cys = click(openMe(), R.id.rl_cys);
        assertEquals(CYSListInfosActivity.class, cys.getClass());
        ListView list = cys.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 3);
        MyInfos first = (MyInfos) list.getItemAtPosition(0);
        View star = row(list, 0).findViewById(R.id.shoucang_cys);
        star.performClick();
        // The toggle writes the new favourite id into the list's row bean, so the test polls that
        // bean; a second click clears it back to null.
        waitFor(() -> first.getCare_id() != null && !first.getCare_id().isEmpty());
        // The shipper already has one carrier ref, so adding the favourite makes 2 and removing it
        // returns to 1.
        assertEquals(2, server.store().findAll("shipper_carrier_refs", "shipper_id", "1").size());
        star.performClick();
        waitFor(() -> first.getCare_id() == null);
        assertEquals(1, server.store().findAll("shipper_carrier_refs", "shipper_id", "1").size());

        EditText search = cys.findViewById(R.id.et_cys);
        search.setText("安达");
        // The search runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        tap(list, 0);
        Activity details = follow(cys);
        assertEquals(CysDetails.class, details.getClass());
        waitFor(() -> text(details, R.id.cys_name).equals("安达运输"));
        assertEquals(Arrays.asList("李明", "江苏省苏州市姑苏区人民路8号"), Arrays.asList(text(details, R.id.company_name),
                text(details, R.id.company_address)));
        assertEquals("13900000002", call(details, R.id.cys_phone));
    }

    @Test
    public void shipperCardFromAnOrderShowsTheShipper() throws Exception {
        main();
        // These extras make CysDetails load shipper 1 as a shipper card under the given header
        // text.
        Intent order = new Intent(app(), CysDetails.class).putExtra("id", "1").putExtra("text", "货主详情").putExtra("type", "1");
        Activity card = start(CysDetails.class, order);
        waitFor(() -> text(card, R.id.cys_phone).equals("13800000000"));
        // The deal count must equal the number of shipper 1's orders in the store, followed by the
        // unit text.
        assertEquals(Arrays.asList("货主详情", "张三", server.store().findAll("orders", "shipper_id", "1").size() + "次"), Arrays.asList(text(card, R.id.header_text),
                text(card, R.id.company_name), text(card, R.id.total_deal_count)));
        assertEquals(View.GONE, card.findViewById(R.id.cys_collect_img).getVisibility());
    }

    @Test
    public void orderPicksOneOfTheShippersCarriers() throws Exception {
        main();
        Activity pick = start(ChengYunShangActivity.class, new Intent(app(), ChengYunShangActivity.class));
        ListView list = pick.findViewById(android.R.id.list);
        waitFor(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        tap(list, 0);
        // Tapping a row returns RESULT_OK with the chosen carrier under the item extra and
        // finishes the picker.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        MyInfos carrier = (MyInfos) shadowOf(pick).getResultIntent().getSerializableExtra("item");
        assertEquals(Arrays.asList("2", "安达运输"), Arrays.asList(carrier.getId(), carrier.getCompany_name()));
    }
}
