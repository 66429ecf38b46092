/*
 * Walks the My messages area from the Me tab: MsgListActivity shows four categories, row 0 opens
 * ThreeMsgListActivity with the shipper's notices, and row 3 opens OthersMsgListActivity with
 * articles. categories() and open() build this path. The tests then check the read marks and order
 * link of notices and the read count on an article's detail. The last test checks the ten-row
 * paging of an article list against rows seeded in the server's arcticles table.
 */
package goods.daolema.cn.daolema.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.MsgDetailActivity;
import goods.daolema.cn.daolema.Activity.MsgListActivity;
import goods.daolema.cn.daolema.Activity.OrderDetail;
import goods.daolema.cn.daolema.Activity.OthersMsgListActivity;
import goods.daolema.cn.daolema.Activity.ThreeMsgListActivity;
import goods.daolema.cn.daolema.Bean.MsgListBean;
import goods.daolema.cn.daolema.R;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My messages: categories, the shipper's notices, articles and their detail. */
public class MessagesTest extends MediaBase {

    /** MsgListActivity from the Me tab, its categories listed once their reply came. */
    static Activity categories() throws Exception {
        Activity msgs = meTile(main(), "我的消息");
        assertEquals(MsgListActivity.class, msgs.getClass());
        ListView list = msgs.findViewById(android.R.id.list);
        // Waits until the categories' reply has filled the list with four entries.
        waitFor(() -> list.getCount() == 4);
        return msgs;
    }

    /** The screen a category row opens. */
    static Activity open(Activity msgs, int row) throws Exception {
        tap(msgs.findViewById(android.R.id.list), row);
        return follow(msgs);
    }

    @Test
    public void categoriesListedFromTheMeTab() throws Exception {
        Activity msgs = categories();
        waitFor(() -> texts(msgs.getWindow().getDecorView()).containsAll(
                asList("我的消息", "接单消息", "配货消息", "物流消息", "平台公告")));
    }

    @Test
    public void noticesOfOneTypeShowReadStateAndATapMarksReadAndOpensTheOrder() throws Exception {
        Activity notices = open(categories(), 0);
        assertEquals(ThreeMsgListActivity.class, notices.getClass());
        ListView list = notices.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 2);
        assertEquals("接单消息", text(notices, R.id.header_text));
        // One notice is unread and one read, shown with [未读] and [已读] prefixes, together with
        // place and time.
        waitFor(() -> texts(list).containsAll(asList(
                "[未读] 您的订单已被司机接单", "[已读] 您的订单已被司机接单", "北京市朝阳区", "2018-03-02 09:00:00")));
        tap(list, 0);
        Intent order = Shadows.shadowOf(notices).getNextStartedActivity();
        assertEquals(OrderDetail.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("orderId"));
        // Tapping the first notice also marks message record 1 as read on the server; the update
        // may come later, hence the wait.
        waitFor(() -> "1".equals(server.store().find("message_records", "id", "1").get("is_read")));
    }

    @Test
    public void articlesOfACategoryOpenTheirDetailWhichCountsTheRead() throws Exception {
        Activity articles = open(categories(), 3);
        assertEquals(OthersMsgListActivity.class, articles.getClass());
        ListView list = articles.findViewById(android.R.id.list);
        waitFor(() -> texts(list).containsAll(asList("春节期间运输安排", "货主实名认证说明")));
        assertEquals(2, rows(list));
        for (int id : new int[]{R.id.other_title, R.id.other_time}) {
            // Checks the title and time of the first data row, past any header views, and requires
            // both to be laid out with a real size.
            View shown = list.getChildAt(list.getHeaderViewsCount()).findViewById(id);
            waitFor(() -> shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        tap(list, 0);
        Activity detail = follow(articles);
        assertEquals(MsgDetailActivity.class, detail.getClass());
        TextView count = detail.findViewById(R.id.detail_read_count);
        // Article 2 is the one at row 0; the 13 shown matches the click_count stored for it.
        waitFor(() -> count.getText().toString().equals("阅读次数：13"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
                asList("春节期间运输安排", "2018-02-01", "运营部")));
        assertEquals("13", server.store().find("arcticles", "id", "2").get("click_count"));
    }

    @Test
    public void articlesPageOnScrollUntilAShortPageEndsThem() throws Exception {
        // Seeds 13 news articles dated 1 to 13 April; 资讯13 is expected on the first page and 资讯1
        // last.
        for (int i = 1; i <= 13; i++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("article_type", "news");
            a.put("push_type", "2");
            a.put("article_name", "资讯" + i);
            a.put("create_date", String.format("2018-04-%02d 08:00:00", i));
            server.store().insert("arcticles", a);
        }
        Intent intent = new Intent(app(), OthersMsgListActivity.class).putExtra("title", "资讯").putExtra("article_type", "news");
        Activity articles = start(OthersMsgListActivity.class, intent);
        ListView list = articles.findViewById(android.R.id.list);
        waitFor(() -> texts(list).contains("资讯13"));
        // The first page holds 10 rows.
        assertEquals(10, list.getCount());
        // Selecting the last row loads the next page, which brings 3 more; a page shorter than 10
        // rows ends the paging.
        list.setSelection(9);
        waitFor(() -> rows(list) == 13);
        assertEquals("资讯1", ((MsgListBean) list.getItemAtPosition(12)).getArticle_name());
        // Position 13, just past the 13 data rows, is the footer saying there is no more data.
        assertEquals("没有更多数据", ((TextView) list.getAdapter().getView(13, null, list)).getText().toString());
    }
}
