/*
 * Checks that the order buttons of the all-orders list, the confirmed tab and the order detail
 * change an order's status in the server store and refresh the screen. olderCopies adds orders
 * that sort after the seeded ones, so each list runs past one page, and the tests scroll to the
 * second page first. They then check that the reload after an action leaves exactly one first page
 * of 10 rows, with the acted-on row showing its new label. Dialogs are reached through
 * ShadowDialog. The cancel and trade dialogs are checked for the empty-reason toast and the
 * recomputed total.
 */
package goods.daolema.cn.daolema.order;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import goods.daolema.cn.daolema.Activity.OrderDetail;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;

/** The order actions of the lists and the detail: each moves the order on the server by the life cycle. */
public class OrderActionTest extends OrderAppTest {

    @Test
    public void rowActionsMoveOrdersOnTheServerAndReloadWithoutDuplicates() throws Exception {
        // Six copies of order 808 in status 99 bring the list to 14 orders, so secondPage has a
        // page to load.
        olderCopies("808", "99", 6);
        Activity all = OrderListTest.allOrders();
        ListView lv = (ListView) all.findViewById(android.R.id.list);
        secondPage(lv);
        clickText(rowOf(lv, "DD20260108802"), "确认");
        confirm(ShadowDialog.getLatestDialog());
        // The wait needs both the store's new status 4 and the reloaded row's label.
        waitFor(() -> "4".equals(status("802")) && "已接单".equals(OrderListTest.label(lv, "DD20260108802")));
        // 14 orders were shown across two pages; after the reload only the first 10 remain, so
        // rows that were already loaded are not appended again.
        assertEquals("the reload replaces the list with page 1", 10, rows(lv));

        clickText(rowOf(lv, "DD20260108801"), "取消订单");
        confirm(ShadowDialog.getLatestDialog());
        Dialog reason = ShadowDialog.getLatestDialog();
        // Pressing OK with an empty reason must give the toast and leave the dialog up.
        clickText(reason.getWindow().getDecorView(), "确定");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.cancle_reason)).setText("不需要了");
        clickText(reason.getWindow().getDecorView(), "确定");
        waitFor(() -> !reason.isShowing() && "已取消".equals(OrderListTest.label(lv, "DD20260108801")));
        assertEquals("不需要了", order("801").get("cancel_reason"));

        clickText(rowOf(lv, "DD20260108804"), "确认交易");
        Dialog trade = ShadowDialog.getLatestDialog();
        // The trade dialog is prefilled with the order's weight 2.2. With the price set to 900,
        // the server stores a total of 915.
        assertEquals("2.2", ((EditText) trade.findViewById(R.id.weight)).getText().toString());
        ((EditText) trade.findViewById(R.id.price)).setText("900");
        clickText(trade.getWindow().getDecorView(), "确定");
        waitFor(() -> !trade.isShowing() && "运输中".equals(OrderListTest.label(lv, "DD20260108804")));
        assertEquals("915", order("804").get("total_money"));
        assertEquals(10, rows(lv));
    }

    @Test
    public void tabRowsConfirmTheTrade() throws Exception {
        // A copy of 804 in status 5, stored as order 899, gives the confirmed tab (args "4,5") a
        // row that has the trade button.
        java.util.Map<String, Object> row = new java.util.LinkedHashMap<>(order("804"));
        row.put("id", "899");
        row.put("order_no", "DD20260108899");
        row.put("order_status", "5");
        server.store().insert("orders", row);
        // Eight copies of 803 in status 4 push the confirmed tab past one page.
        olderCopies("803", "4", 8);
        Activity main = main();
        ListView lv = orderTab(main, 1);
        secondPage(lv);
        clickText(rowOf(lv, "DD20260108899"), "确认交易");
        Dialog trade = ShadowDialog.getLatestDialog();
        clickText(trade.getWindow().getDecorView(), "确定");
        waitFor(() -> !trade.isShowing() && "6".equals(status("899")));
        // After the trade, 899 is in status 6 and leaves the tab. rowOf throws AssertionError once
        // the row is gone, and the wait then also needs the reloaded page to hold 10 rows.
        waitFor(() -> {
            try {
                rowOf(lv, "DD20260108899");
                return false;
            } catch (AssertionError gone) {
                return rows(lv) == 10;
            }
        });
    }

    /** Copies of the order dated before every seeded one, so that they fill the list's later pages. */
    private static void olderCopies(String id, String status, int n) {
        // Id and order number take the base id, a 0 and the index: for 808 with i = 3 the id is
        // 80803. create_date uses hour 0i, so n above 9 would give a three-digit hour.
        for (int i = 1; i <= n; i++) {
            java.util.Map<String, Object> row = new java.util.LinkedHashMap<>(order(id));
            row.put("id", id + "0" + i);
            row.put("order_no", "DD2026010" + id + "0" + i);
            row.put("order_status", status);
            row.put("create_date", "2026-01-01 0" + i + ":00:00");
            server.store().insert("orders", row);
        }
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() throws Exception {
        Activity main = main();
        ListView confirmed = orderTab(main, 1);
        clickRow(confirmed, "DD20260108803");
        Activity detail = follow(main);
        assertEquals(OrderDetail.class, detail.getClass());
        // The detail fills in asynchronously; the order number appearing marks the load as done.
        waitFor(() -> "DD20260108803".equals(text(detail, R.id.tv_orderNo)));
        assertEquals("运输金额:800元", text(detail, R.id.tv_order_money));
        assertEquals("总金额:815元", text(detail, R.id.tv_total_money));
        assertEquals("北京市北京市朝阳区建国路88号1楼", text(detail, R.id.tv_start));
        assertEquals("王师傅", text(detail, R.id.tv_order_driver));
        // detailButtons puts the status text first, then the labels of the button row.
        assertEquals(Arrays.asList("已接单", "查看地图", "取消订单", "物流跟踪"), OrderListTest.detailButtons(detail));

        clickText(detail.findViewById(R.id.btnFlowLayout), "取消订单");
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.cancle_reason)).setText("车辆不合适");
        clickText(reason.getWindow().getDecorView(), "确定");
        // Cancelling from the detail sets status 99 and leaves only the map button.
        waitFor(() -> !reason.isShowing() && "已取消".equals(text(detail, R.id.tv_order_status)));
        assertEquals(Arrays.asList("已取消", "查看地图"), OrderListTest.detailButtons(detail));
        assertEquals("99", status("803"));
    }
}
