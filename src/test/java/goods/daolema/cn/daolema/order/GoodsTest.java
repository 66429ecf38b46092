/*
 * Exercises the shipper's common-goods screens against the test server: listing, adding with a
 * preset name picked from a grid dialog, editing, deleting, and choosing a saved entry into a new
 * shipment's goods form. Robolectric does not pass results between activities on its own. The
 * tests therefore build each child activity from the parent's next started intent and hand its
 * result code and intent back with receiveResult. Every change is checked in the UI and in the
 * shipper_goods table of the server store.
 */
package goods.daolema.cn.daolema.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.ChooseGoodsActivity;
import goods.daolema.cn.daolema.Activity.CommonGoodsDialog;
import goods.daolema.cn.daolema.Activity.GoodsActivity;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Common goods — list, add with a preset name, edit, delete, and pick into a new shipment. */
public class GoodsTest extends OrderAppTest {

    @Test
    public void savedGoodsAreAddedEditedAndDeleted() throws Exception {
        Activity main = main();
        meTile(main, "常用货物");
        // The chooser is built by hand from the intent the tile started. Its controller is kept so
        // that the test can later pause and resume it to force a reload.
        ActivityController<ChooseGoodsActivity> listing = Robolectric.buildActivity(ChooseGoodsActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        ChooseGoodsActivity chooser = listing.get();
        ListView lv = (ListView) chooser.findViewById(android.R.id.list);
        waitFor(() -> rows(lv) == 2);

        Activity add = click(chooser, R.id.header_right_text1);
        // Saving with no name must show the validation toast and keep the form open.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("货物信息名称不能为空。", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        add.findViewById(R.id.btn_common).performClick();
        Intent pickName = Shadows.shadowOf(add).getNextStartedActivity();
        CommonGoodsDialog names = Robolectric.buildActivity(CommonGoodsDialog.class, pickName).setup().get();
        GridView grid = (GridView) names.findViewById(R.id.gv);
        // The grid of preset names fills asynchronously; eight entries are expected, and position
        // 2 must yield the name checked below.
        waitFor(() -> grid.getAdapter().getCount() == 8);
        grid.performItemClick(null, 2, 2);
        names.findViewById(R.id.btnOk).performClick();
        ShadowActivity shadowNames = Shadows.shadowOf(names);
        // The dialog's result is fed back into the add form by hand; that is what fills in the
        // goods name.
        Shadows.shadowOf(add).receiveResult(pickName, shadowNames.getResultCode(), shadowNames.getResultIntent());
        assertEquals("食品", text(add, R.id.goods_name));
        type(add, R.id.goods_unit, "箱");
        type(add, R.id.goods_number, "30");
        type(add, R.id.goods_weight, "1.2");
        type(add, R.id.goods_size, "3");
        add.findViewById(R.id.btn_save).performClick();
        // The save reaches the server asynchronously, so the form is still open right after the
        // click and finishes only once the reply has come back.
        assertFalse(add.isFinishing());
        waitFor(add::isFinishing);
        assertTrue(server.store().find("shipper_goods", "goods_name", "食品") != null);
        assertEquals("1", server.store().find("shipper_goods", "goods_name", "食品").get("shipper_id"));
        // Cycling the chooser through pause and resume makes it reload, so the new entry shows up
        // as a third row.
        listing.pause().resume();
        waitFor(() -> rows(lv) == 3);

        row(lv, 0).findViewById(R.id.goods_edit).performClick();
        Activity edit = follow(chooser);
        assertEquals("家具", text(edit, R.id.goods_name));
        type(edit, R.id.goods_weight, "5");
        edit.findViewById(R.id.btn_save).performClick();
        // The row with id 1 is polled until its weight reads 5; shipper_id and fee_type must both
        // be 1 after the edit.
        Map<String, Object> saved = server.store().find("shipper_goods", "id", "1");
        waitFor(() -> "5".equals(saved.get("goods_weight")));
        assertEquals("1", saved.get("shipper_id"));
        assertEquals("1", saved.get("fee_type"));

        // Row 2 is the entry added above. Deleting it brings the list back to two rows and removes
        // it from the store.
        row(lv, 2).findViewById(R.id.goods_delete).performClick();
        waitFor(() -> rows(lv) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().find("shipper_goods", "goods_name", "食品"));
    }

    @Test
    public void savedGoodsArePickedIntoANewShipment() throws Exception {
        Activity main = main();
        main.findViewById(R.id.rl_goods_info).performClick();
        Activity goods = follow(main);
        assertEquals(GoodsActivity.class, goods.getClass());
        // The shipment's goods form shows the report-cost field, which the entry form reached from
        // the me tile has no check for.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.lv_report_cost).getVisibility());
        goods.findViewById(R.id.btn_goods).performClick();
        // Peeking leaves the intent queued so that follow() can still start the chooser from it.
        // The same intent is kept to address the result.
        Intent pick = Shadows.shadowOf(goods).peekNextStartedActivity();
        Activity chooser = follow(goods);
        ListView lv = (ListView) chooser.findViewById(android.R.id.list);
        waitFor(() -> rows(lv) == 2);
        // When the chooser is opened for picking, each row hides its rl_goods part; row 1 is
        // checked.
        assertEquals(View.GONE, row(lv, 1).findViewById(R.id.rl_goods).getVisibility());
        // Tapping row 1 sets the chooser's result intent, which is then handed back to the goods
        // form with RESULT_OK.
        tap(lv, 1);
        Shadows.shadowOf(goods).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultIntent());
        assertEquals("建材", text(goods, R.id.goods_name));
        assertEquals("3", text(goods, R.id.goods_weight));
        // Saving finishes the form with RESULT_OK and the chosen fields as string extras;
        // report_cost comes back as 0.
        goods.findViewById(R.id.btn_save).performClick();

        Intent result = Shadows.shadowOf(goods).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(goods).getResultCode());
        List<String> got = java.util.Arrays.asList(result.getStringExtra("name"), result.getStringExtra("unit"),
                result.getStringExtra("number"), result.getStringExtra("weight"), result.getStringExtra("size"), result.getStringExtra("report_cost"));
        assertEquals(java.util.Arrays.asList("建材", "吨", "1", "3", "2", "0"), got);
    }
}
