/*
 * Rates a signed order on the rating screen and checks the result in the server store: the
 * comments row, and the order's move to state 8. It then checks that a second rating of the same
 * order is refused with a toast. Finally the my-ratings screen must list the new rating first and,
 * on switching, show the ratings received.
 */
package goods.daolema.cn.daolema.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.MyPingjia;
import goods.daolema.cn.daolema.Activity.Pingjia;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rating a signed order, and my ratings. */
public class RatingTest extends OrderAppTest {

    @Test
    public void aSignedOrderIsRatedOnceAndListedInMyRatings() throws Exception {
        Activity main = main();
        ListView signed = orderTab(main, 3);
        clickText(rowOf(signed, "DD20260108806"), "评价");
        Activity rate = follow(main);
        assertEquals(Pingjia.class, rate.getClass());
        ((RatingBar) rate.findViewById(R.id.ra)).setRating(4.5f);
        type(rate, R.id.pinglun, "很好");
        ((RadioButton) rate.findViewById(R.id.box_schedule_0)).setChecked(true);
        rate.findViewById(R.id.btn_pingjia).performClick();
        waitFor(rate::isFinishing);
        assertEquals("8", status("806"));
        Map<String, Object> c = server.store().find("comments", "order_id", "806");
        assertEquals("4.5", c.get("score"));
        assertEquals("1", c.get("service_manner"));
        assertEquals("0", c.get("on_schedule"));

        // A new rating screen is started directly for order 806, now in state 8; it must show the
        // refusal toast and stay open.
        Activity again = start(Pingjia.class, new Intent(app(), Pingjia.class).putExtra("orderId", "806"));
        again.findViewById(R.id.btn_pingjia).performClick();
        waitFor(() -> "该订单当前不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        Activity mine = meTile(main, "我的评价");
        assertEquals(MyPingjia.class, mine.getClass());
        ListView lv = (ListView) mine.findViewById(android.R.id.list);
        waitFor(() -> rows(lv) == 2);
        View newest = row(lv, 0);
        assertEquals("很好", text(newest, R.id.pingjia_tv));
        assertEquals(4.5f, ((RatingBar) newest.findViewById(R.id.ra_xianshi)).getRating(), 0.01);
        // service_manner 1 and on_schedule 0 are shown as satisfied and not satisfied.
        assertTrue(text(newest, R.id.service_text).contains("服务态度: 满意 配送时效: 不满意"));

        // The received list holds one rating, and its service row is hidden.
        mine.findViewById(R.id.complete_pinglun).performClick();
        waitFor(() -> rows(lv) == 1);
        View received = row(lv, 0);
        assertEquals("货主爽快，装货顺利", text(received, R.id.pingjia_tv));
        assertEquals(View.GONE, received.findViewById(R.id.service).getVisibility());
    }
}
