/*
 * Pins the list rules the screens depend on, outside the screens and through them. A minimal
 * adapter and a bare ListView inside ExSwipeRefreshLayout are fed with pages the way the screens'
 * reply callbacks do. A recorder of asked page numbers shows when the widget requests the next
 * page, stops after a short page, repeats a failed page and restarts after a pull. Separate tests
 * cover LBaseAdapter's replace, append and null rules. Real screens then show a reload of page 1
 * replacing, rather than extending, their carrier, video, driver and feedback lists once the
 * server store holds more than a page.
 */
package goods.daolema.cn.daolema.framework;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.CysDetails;
import goods.daolema.cn.daolema.Activity.MyDriverActivity;
import goods.daolema.cn.daolema.Activity.MyFeedbackAct;
import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.VideoListBean;
import goods.daolema.cn.daolema.R;
import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: paging of ExSwipeRefreshLayout, LBaseAdapter's data source, a screen's reload of page 1. */
public class ListRulesTest extends AppTest {

    /**
     * Minimal adapter whose every row is one TextView given id text1, so bindViewHolder can look
     * it up through the holder; width -1 means match parent and height is 200 pixels.
     */
    static class Rows extends LBaseAdapter<String, LBaseAdapter.ViewHolder> {
        Rows(Activity a) {
            super(a);
        }

        @Override
        protected ViewHolder createViewHolder(ViewGroup parent, int position) {
            TextView row = new TextView(getContext());
            row.setId(android.R.id.text1);
            row.setLayoutParams(new AbsListView.LayoutParams(-1, 200));
            return new ViewHolder(row);
        }

        @Override
        public void bindViewHolder(ViewHolder holder, String data, int position) {
            holder.<TextView>get(android.R.id.text1).setText(data);
        }
    }

    /**
     * Builds page n as n-1 through n-rows, for example page(2, 4) gives 2-1, 2-2, 2-3 and 2-4, so
     * the asserts can tell which page a row came from.
     */
    private static List<String> page(int n, int rows) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= rows; i++) out.add(n + "-" + i);
        return out;
    }

    /** What the screens' callbacks do with a reply (ThreeMsgListActivity.threeMsg): null is a failed load. */
    private static void answer(ExSwipeRefreshLayout layout, Rows rows, List<String> data) {
        // A null reply changes no data and no load state and only stops the spinner, which is how
        // a failed page stays on the current page number and is asked again.
        if (data != null) {
            int count = rows.getCount();
            // Page 1 replaces the rows and any later page is appended.
            rows.setDataSource(data, layout.getPageNow() == 1);
            if (layout.isLoadMore()) {
                // More is reported only when the reply added rows and the total is still a
                // multiple of the page size. For example, 10 rows plus 4 gives 14, and 14 % 10 =
                // 4, so loading ends and the footer shows the text. A first full page gives 0 to
                // 10 and 10 % 10 = 0, so loading continues.
                layout.setLoadResult(!(count == rows.getCount() || rows.getCount() % layout.getPageSize() != 0), "没有更多数据");
            }
        }
        layout.setRefreshing(false);
    }

    private static void scrollTo(ListView list, int position) throws Exception {
        list.setSelection(position);
        // The selection takes effect on the next layout pass, and the scroll position seen by the
        // widget's paging check depends on it, so the helper waits for layout.
        waitFor(() -> !list.isLayoutRequested());
    }

    /** A pull down the list: the spinner shows; at the end of its animation (not run here) the widget calls its listener. */
    private static void pull(ExSwipeRefreshLayout layout) throws Exception {
        // The gesture starts near the top and moves down in 30-pixel steps to 600, far enough for
        // the layout to start refreshing, which the assert below checks.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(layout.isRefreshing());
        // The listener is private in SwipeRefreshLayout and is normally called at the end of the
        // spinner animation, which does not run here, so it is fetched by reflection and called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void pagingAsksTheNextPageEndsOnAShortPageRetriesAFailureAndRestartsOnARefresh() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ExSwipeRefreshLayout layout = new ExSwipeRefreshLayout(a);
        ListView list = new ListView(a);
        layout.addView(list);
        a.setContentView(layout);
        layout.setup(list);
        layout.configInitPageNum(1);
        Rows rows = new Rows(a);
        list.setAdapter(rows);
        List<Integer> asked = new ArrayList<>();
        layout.setOnLoadMoreListener((view, next) -> asked.add(next));
        // A refresh is recorded as the negated current page, so -1 in the list means page 1 was
        // asked by a pull, not by scrolling.
        layout.setOnExRefreshListener(view -> asked.add(-view.getPageNow()));
        // The default page size is 10, which is why each full page below has 10 rows.
        assertEquals(10, layout.getPageSize());

        answer(layout, rows, page(1, 10));
        scrollTo(list, 0);
        assertEquals(Collections.emptyList(), asked);
        scrollTo(list, 9);
        assertEquals(Arrays.asList(2), asked);
        scrollTo(list, 9);
        // A second scroll to the end while page 2 is pending must not ask again.
        assertEquals("one page at a time", Arrays.asList(2), asked);

        // The failed reply leaves the page number at 1; scrolling away and back to the last row
        // asks page 2 a second time.
        answer(layout, rows, null);
        assertEquals(1, layout.getPageNow());
        scrollTo(list, 0);
        scrollTo(list, 9);
        assertEquals("a failed page is asked again", Arrays.asList(2, 2), asked);

        answer(layout, rows, page(2, 4));
        assertEquals(14, rows.getCount());
        assertFalse(layout.isLoadMore());
        // The list shows 15 positions, the 14 data rows plus the footer row at position 14, and
        // scrolling onto that footer asks nothing.
        assertEquals(15, list.getCount());
        assertEquals("没有更多数据", ((TextView) list.getAdapter().getView(14, null, list)).getText().toString());
        scrollTo(list, 14);
        assertEquals(Arrays.asList(2, 2), asked);

        scrollTo(list, 0);
        pull(layout);
        assertEquals("a refresh asks page 1", -1, (int) asked.get(2));
        assertTrue(layout.isLoadMore());
        // After the pull the footer is gone and loading is re-enabled, leaving the 14 old rows
        // until page 1 arrives and replaces them with 10.
        assertEquals(14, list.getCount());
        answer(layout, rows, page(1, 10));
        assertEquals(Arrays.asList("1-1", "1-10"), Arrays.asList(rows.getItem(0), rows.getItem(9)));
        assertEquals(10, rows.getCount());
        scrollTo(list, 9);
        // Paging then restarts from page 2 as after the first load.
        assertEquals(Arrays.asList(2, 2, -1, 2), asked);
    }

    @Test
    public void dataSourceReplacesOrAppendsAndToleratesNull() {
        Rows rows = new Rows(Robolectric.buildActivity(Activity.class).get());
        // The one-argument form replaces the rows, and with null it empties the adapter, as the
        // last lines show; with false a null list leaves the rows untouched.
        rows.setDataSource(page(1, 3));
        rows.setDataSource(page(2, 2), false);
        assertEquals(Arrays.asList("1-1", "1-2", "1-3", "2-1", "2-2"), rows.getDateSource());
        rows.setDataSource(null, false);
        assertEquals(5, rows.getCount());
        rows.setDataSource(page(3, 1), true);
        assertEquals(Arrays.asList("3-1"), rows.getDateSource());
        rows.setDataSource(null);
        assertTrue(rows.isEmpty());
    }

    /** Copies of a seeded row under new ids, so that the list showing them needs a second page. */
    private static void copies(String table, String id, int n) {
        for (int i = 0; i < n; i++) {
            Map<String, Object> row = new LinkedHashMap<>(server.store().find(table, "id", id));
            row.remove("id");
            server.store().insert(table, row);
        }
    }

    @Test
    public void aPageOneReloadAfterASecondPageReplacesTheCarrierAndVideoLists() throws Exception {
        // With 10 copies each list holds 13 rows, 10 on page 1 and 3 on page 2, which the waits
        // below count.
        copies("carriers", "1", 10);
        copies("videos", "1", 10);
        Activity main = main();
        main.findViewById(R.id.ll_more).performClick();
        waitFor(() -> main.findViewById(R.id.rl_cys) != null);
        Activity cys = click(main, R.id.rl_cys);
        ListView carriers = cys.findViewById(android.R.id.list);
        waitFor(() -> rows(carriers) == 10);
        secondPage(carriers);
        waitFor(() -> rows(carriers) == 13);
        tap(carriers, 0);
        assertEquals(CysDetails.class, follow(cys).getClass());
        // Pausing and resuming the carrier list after returning from details makes it reload page
        // 1, which must drop back to 10 rows instead of adding to 13.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cys);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cys);
        waitFor(() -> rows(carriers) == 10);

        Activity videos = click(main, R.id.rl_ved);
        ListView list = videos.findViewById(android.R.id.list);
        ViewGroup tags = videos.findViewById(R.id.video_fl);
        waitFor(() -> rows(list) == 10 && tags.getChildCount() == 3);
        secondPage(list);
        waitFor(() -> rows(list) == 13);
        // Tapping the third tag reloads with that tag, which must replace all 13 rows with the
        // single matching video.
        tags.getChildAt(2).findViewById(R.id.tv_content).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("冬季安全行车", ((VideoListBean) list.getItemAtPosition(0)).getVideo_name());
    }

    @Test
    public void myDriversAndMyFeedbackAddTheirSecondPage() throws Exception {
        copies("mine_drivers", "1", 10);
        // Twelve feedback rows for shipper 1 with distinct creation times give a full first page
        // of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shipper_id", "1");
            row.put("content", "反馈" + i);
            row.put("create_date", "2026-01-01 00:00:" + (10 + i));
            server.store().insert("feedbacks", row);
        }
        main();
        ListView drivers = start(MyDriverActivity.class, null).findViewById(android.R.id.list);
        waitFor(() -> rows(drivers) == 10);
        secondPage(drivers);
        waitFor(() -> rows(drivers) == 12);
        ListView feedback = start(MyFeedbackAct.class, null).findViewById(android.R.id.list);
        waitFor(() -> rows(feedback) == 10);
        settle();
        secondPage(feedback);
        waitFor(() -> rows(feedback) == 12);
    }
}
