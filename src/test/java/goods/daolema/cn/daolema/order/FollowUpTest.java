/*
 * Drives the order follow-up screens against the seeded orders on the test server. It covers the
 * signing list opened from a tile in the me area, the receipt list and receipt image of a signed
 * order, and the tracking log and map trace of an order in delivery. Each test starts from main()
 * and opens the next screen by clicking a labelled view, which follow() then picks up. It waits
 * for the asynchronous load before checking rows, texts or the map camera.
 */
package goods.daolema.cn.daolema.order;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;

import goods.daolema.cn.daolema.Activity.OrderFileListAct;
import goods.daolema.cn.daolema.Activity.OrderFileViewAct;
import goods.daolema.cn.daolema.Activity.CheckMap;
import goods.daolema.cn.daolema.Activity.QianshouActivity;
import goods.daolema.cn.daolema.Activity.TraceQueryAct;
import goods.daolema.cn.daolema.Activity.WuliuDetailActivity;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 6, 8, 9: orders to sign for, receipts, the tracking log and the trace. */
public class FollowUpTest extends OrderAppTest {

    @Test
    public void ordersToSignForAreListedByTheConsigneePhoneWithTheirRouteMap() throws Exception {
        Activity main = main();
        Activity sign = meTile(main, "签收订单");
        assertEquals(QianshouActivity.class, sign.getClass());
        ListView lv = (ListView) sign.findViewById(android.R.id.list);
        // The list fills asynchronously, so the test polls until exactly one row is shown; that
        // row must carry both the in-transit status and the QR-code button.
        waitFor(() -> rows(lv) == 1);
        assertTrue(texts(rowOf(lv, "DD20260109809")).containsAll(java.util.Arrays.asList("运输中", "二维码")));

        // Clicking the QR-code button of that row must start CheckMap.
        clickText(rowOf(lv, "DD20260109809"), "二维码");
        assertEquals(CheckMap.class, follow(sign).getClass());
    }

    @Test
    public void receiptsAreListedAndShownFromTheFileHost() throws Exception {
        Activity main = main();
        // Page 3 of orderTab is the OrderOneFragment whose args are "7".
        ListView signed = orderTab(main, 3);
        clickText(rowOf(signed, "DD20260108806"), "回单查看");
        Activity files = follow(main);
        assertEquals(OrderFileListAct.class, files.getClass());
        ListView lv = (ListView) files.findViewById(android.R.id.list);
        waitFor(() -> rows(lv) == 1);
        assertEquals("回单时间: 2026-01-06 11:10:00", text(row(lv, 0), R.id.create_date));
        tap(lv, 0);
        Activity view = follow(files);
        assertEquals(OrderFileViewAct.class, view.getClass());
        ImageView image = (ImageView) view.findViewById(R.id.image_view);
        // The image arrives over the network, so the drawable is awaited. The ratio check then
        // tells the fetched receipt (160 high / 120 wide = 1.33) from any error image of another
        // shape.
        waitFor(() -> image.getDrawable() != null);
        Drawable d = image.getDrawable();
        assertEquals("the receipt's shape, 120 x 160, not the error image's", 4.0 / 3, d.getIntrinsicHeight() / (double) d.getIntrinsicWidth(), 0.01);
    }

    @Test
    public void trackingLogAndTraceOfAnOrderInDelivery() throws Exception {
        Activity main = main();
        // Page 2 of orderTab is the fragment with args "6".
        ListView delivering = orderTab(main, 2);
        clickText(rowOf(delivering, "DD20260108805"), "物流跟踪");
        Activity log = follow(main);
        assertEquals(WuliuDetailActivity.class, log.getClass());
        ListView lv = (ListView) log.findViewById(android.R.id.list);
        // Two log entries are expected, and row 0 is checked against the first remark.
        waitFor(() -> rows(lv) == 2);
        assertEquals("顺达物流", text(log, R.id.wuliu_cys));
        assertEquals("DD20260108805", text(log, R.id.wuliu_orderNo));
        assertEquals("[北京市朝阳区]司机已取货", text(row(lv, 0), R.id.tv_remark));

        // The trace button sits on the same row of the same tab list, so nothing is reloaded
        // between the two follow-ups.
        clickText(rowOf(delivering, "DD20260108805"), "订单轨迹");
        Activity trace = follow(main);
        assertEquals(TraceQueryAct.class, trace.getClass());
        MapView map = (MapView) trace.findViewById(R.id.track_query_mapView);
        // The map camera moves only after the trace has loaded. The exact latitude test waits for
        // that move, and the longitude is then checked within 1e-9.
        waitFor(() -> map.getMap().getMapStatus() != null && map.getMap().getMapStatus().target.latitude == 39.35);
        assertEquals(117.0, map.getMap().getMapStatus().target.longitude, 1e-9);
    }
}
