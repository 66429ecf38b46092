package zalbefen.dev.view.common.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/** Pull-to-refresh around a ListView that also pages: scrolling to the last row asks for the next page. */
public class ExSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(ExSwipeRefreshLayout view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(ExSwipeRefreshLayout view, int nextPage);
    }

    private ListView listView;
    private TextView footer;
    private OnLoadMoreListener loadMoreListener;
    private int initPage = 1;
    private int pageSize = 10;
    private int pageNow = 1;
    private boolean loadMore = true;
    /** A next page was asked for and has not been answered by setLoadResult yet. */
    private boolean loading;

    public ExSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ExSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Watches the list for its last row and keeps a footer for the end text. */
    public void setup(ListView list) {
        listView = list;
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) loadNext();
            }
        });
    }

    private void loadNext() {
        if (!loadMore || loading || isRefreshing() || loadMoreListener == null) return;
        loading = true;
        pageNow++;
        loadMoreListener.onLoadMore(this, pageNow);
    }

    private void reset() {
        pageNow = initPage;
        loading = false;
        loadMore = true;
        if (listView != null) listView.removeFooterView(footer);
    }

    /** Sets the first page and starts the paging over from it: no next page is asked until that page is answered. */
    public void configInitPageNum(int page) {
        initPage = page;
        reset();
        loading = true;
    }

    public void configInitPageSize(int size) {
        pageSize = size;
    }

    public int getPageSize() {
        return pageSize;
    }

    /** The page last asked for: the init page after a refresh, N while and after page N loads. */
    public int getPageNow() {
        return pageNow;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /** Ends a page load; without more pages, paging stops and endText shows below the list. */
    public void setLoadResult(boolean hasMore, String endText) {
        loading = false;
        loadMore = hasMore;
        if (listView == null) return;
        listView.removeFooterView(footer);
        if (!hasMore) {
            footer.setText(endText);
            listView.addFooterView(footer, null, false);
        }
    }

    /** Stopping the spinner while a page load got no result gives that page back, so it is asked again. */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing && loading) {
            loading = false;
            pageNow--;
        }
        super.setRefreshing(refreshing);
    }

    public void setOnExRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reset();
                if (listener != null) listener.onRefresh(ExSwipeRefreshLayout.this);
            }
        });
    }

    @Override
    public void setOnRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reset();
                if (listener != null) listener.onRefresh();
            }
        });
    }

    /** The pull starts only when the list is at its top, wherever the list sits in the layout. */
    @Override
    public boolean canChildScrollUp() {
        return listView != null ? listView.canScrollVertically(-1) : super.canChildScrollUp();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
