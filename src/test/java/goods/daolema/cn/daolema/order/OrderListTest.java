/*
 * Checks the order area's listings against the seeded orders 801 to 808. It covers the state tabs,
 * the all-orders list with the buttons each state gives, the search form, and the server's rules
 * on which states accept confirm, cancel and trade. The server rules are tested without any
 * screen: the app's net interfaces are called through XHttp.create with Replies as the callback
 * host, whose methods record the success flag. allOrders, label and detailButtons are also used by
 * OrderActionTest.
 */
package goods.daolema.cn.daolema.order;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.AllOrder;
import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.Bean.SuccessBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.CofirmTradeNet;
import goods.daolema.cn.daolema.net.OrderCancleNet;
import goods.daolema.cn.daolema.net.OrderConfirmNet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 2-5: the order tabs, all orders, the detail and the shipper's actions; the rules by state. */
public class OrderListTest extends OrderAppTest {

    @Test
    public void orderTabsListTheShippersOrdersByState() throws Exception {
        Activity main = main();
        // Page 0 of orderTab holds the orders whose state is 2 or 3.
        ListView published = orderTab(main, 0);
        assertEquals(2, rows(published));
        assertEquals(Arrays.asList("查看地图", "确认", "取消订单"), buttons(rowOf(published, "DD20260108802")));
        // The price cell shows the transport money, then the total after the slash.
        assertEquals("800元 / 815元", text(rowOf(published, "DD20260108801"), R.id.price));
        ListView delivering = orderTab(main, 2);
        assertEquals(1, rows(delivering));
        assertTrue(texts(rowOf(delivering, "DD20260108805")).contains("运输中"));
    }

    @Test
    public void allOrdersShowEveryStateWithTheButtonsItGives() throws Exception {
        Activity all = allOrders();
        ListView lv = (ListView) all.findViewById(android.R.id.list);
        // All eight seeded orders fit on the one page.
        assertEquals(8, rows(lv));
        String[][] expected = {
                {"801", "查看地图", "取消订单"},
                {"802", "查看地图", "确认", "取消订单"},
                {"803", "物流跟踪", "查看地图", "取消订单"},
                {"804", "确认交易", "物流跟踪", "订单轨迹", "查看地图", "取消订单"},
                {"805", "物流跟踪", "订单轨迹", "查看地图"},
                {"806", "物流跟踪", "订单轨迹", "查看地图", "评价", "回单查看"},
                {"807", "物流跟踪", "订单轨迹", "查看地图", "回单查看"},
                {"808", "查看地图"}};
        for (String[] e : expected) {
            // Each row is found by the fixed number prefix plus the short id, and the short id
            // doubles as the assertion message.
            assertEquals(e[0], Arrays.asList(e).subList(1, e.length), buttons(rowOf(lv, "DD20260108" + e[0])));
        }
    }

    @Test
    public void searchResultsKeepTheOrdersMatchingTheForm() throws Exception {
        Activity main = main();
        orderTab(main, 0);
        android.view.View searchButton = orderFragment(main).getView().findViewById(R.id.search);
        // The search button is clicked only once it is shown and has a size, that is, after the
        // tab has been laid out.
        waitFor(() -> searchButton.isShown() && searchButton.getWidth() > 0 && searchButton.getHeight() > 0);
        searchButton.performClick();
        Activity search = follow(main);
        type(search, R.id.start_address, "北京");
        ((TextView) search.findViewById(R.id.start_date)).setText("2026-01-07");
        ((TextView) search.findViewById(R.id.end_date)).setText("2026-01-09");
        Activity found = click(search, R.id.search_tv);
        assertEquals("搜索结果", text(found, R.id.header_text));
        ListView lv = (ListView) found.findViewById(android.R.id.list);
        waitFor(() -> rows(lv) > 0);
        // Results keep the list's order; only 802 to 804 match both the start text and the date
        // range.
        assertEquals(Arrays.asList("DD20260108802", "DD20260108803", "DD20260108804"), numbers(lv));
    }

    /** Which state allows which action, through the app's own net interfaces. */
    @Test
    public void theServerAllowsEachActionOnlyInItsStates() throws Exception {
        // Each action maps to the comma-separated states in which the server must accept it.
        Map<String, String> allowed = new LinkedHashMap<>();
        allowed.put("confirm", "3");
        allowed.put("cancel", "2,3,4,5");
        allowed.put("trade", "5");
        for (String state : Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "99")) {
            for (Map.Entry<String, String> action : allowed.entrySet()) {
                // Every case inserts a fresh copy of 805 under shipper 9 with its id removed. The
                // store assigns a new id, so no case touches the order of another.
                Map<String, Object> row = new LinkedHashMap<>(order("805"));
                row.remove("id");
                row.put("shipper_id", "9");
                row.put("order_status", state);
                String id = String.valueOf(server.store().insert("orders", row).get("id"));
                Replies r = new Replies();
                if (action.getKey().equals("confirm")) r.create(OrderConfirmNet.class).isok(id);
                if (action.getKey().equals("cancel")) r.create(OrderCancleNet.class).isCancle(id, "原因");
                if (action.getKey().equals("trade")) r.create(CofirmTradeNet.class).confirm(id, "2", "6", "20", "800");
                // success stays null until a callback runs, so the wait is for the reply itself.
                waitFor(() -> r.success != null);
                boolean ok = Arrays.asList(action.getValue().split(",")).contains(state);
                assertEquals(action.getKey() + " in " + state, ok, r.success);
                // An accepted action moves the order to 4 (confirm), 99 (cancel) or 6 (trade). A
                // refused one leaves the state as it was; trade in state 3, for example, keeps 3.
                assertEquals(ok ? (action.getKey().equals("confirm") ? "4" : action.getKey().equals("cancel") ? "99" : "6") : state, status(id));
            }
        }
        Replies r = new Replies();
        // 802 has a cancel button in the lists, but a cancel with an empty reason must still be
        // refused.
        r.create(OrderCancleNet.class).isCancle("802", "");
        waitFor(() -> r.success != null);
        assertFalse(r.success);
    }

    /** Callback host of the order nets: records whether the server agreed. */
    public static class Replies {
        /**
         * Null until a callback runs, then the success flag of the reply's bean.
         */
        Boolean success;

        <T> T create(Class<T> net) {
            // XHttp binds the net interface to this object; the reply methods below share the
            // names of the net calls isok, isCancle and confirm.
            return com.zalbefen.xhttp.XHttp.create(net, this);
        }

        public void isok(SuccessBean ret) {
            success = ret.isSuccess();
        }

        public void isCancle(SuccessBean ret) {
            success = ret.isSuccess();
        }

        public void confirm(CarRenzhengBean ret) {
            success = ret.isSuccess();
        }
    }

    static Activity allOrders() throws Exception {
        Activity main = main();
        orderTab(main, 0);
        // The header's right text on the order tab opens the all-orders screen.
        orderFragment(main).getView().findViewById(R.id.header_right_text).performClick();
        Activity all = follow(main);
        assertEquals(AllOrder.class, all.getClass());
        // Returns only once the list has loaded at least one row.
        waitFor(() -> rows((ListView) all.findViewById(android.R.id.list)) > 0);
        return all;
    }

    private static List<String> numbers(ListView lv) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows(lv); i++) out.add(text(row(lv, i), R.id.order_number));
        return out;
    }

    static String label(ListView lv, String orderNo) {
        // The status label is shown in the row's date view.
        return text(rowOf(lv, orderNo), R.id.date);
    }

    static List<String> detailButtons(Activity detail) {
        // The status text is put at index 0, ahead of the button labels.
        List<String> out = texts(detail.findViewById(R.id.btnFlowLayout));
        out.add(0, text(detail, R.id.tv_order_status));
        return out;
    }
}
