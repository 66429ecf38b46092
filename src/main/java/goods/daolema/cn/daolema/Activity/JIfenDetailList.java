/*
 * Lists point detail records for the integration_id passed in the intent, one page at a time, with
 * pull-to-refresh and load-more. initView reads the id and sets up the header, then initData wires
 * the refresh layout, which drives loadData with page numbers starting at 1. loadData asks the
 * JIfenRecharge service for a page. rehargeInofs takes the returned list, updates the adapter,
 * decides whether more pages remain and shows or hides the empty view.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.JIfenBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.adapter.MyJIfenAdapter;
import goods.daolema.cn.daolema.net.JIfenRecharge;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.jifen_detail_list)
public class JIfenDetailList extends BaseActivity {

    @InjectSrv(JIfenRecharge.class)
    private JIfenRecharge jifendetailSrv;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    /**
     * Created once and kept across refreshes, because rehargeInofs compares its count before and
     * after each update.
     */
    private MyJIfenAdapter myJIfenAdapter;
    private EmptyViewUtils em;
    private String integration_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The first page is fetched at once, which matches the starting page number set in
        // initData.
        loadData(1);
    }

    private void initView() {
        integration_id = getIntent().getStringExtra("integration_id");
        headerText.setText("积分明细");
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerRightText1.setVisibility(View.GONE);
        initData();

    }

    private void initData() {
        // setup ties the layout to the list before the listeners and the adapter are attached.
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // One dp is converted to pixels, giving a divider one density-independent pixel high.
        list.setDividerHeight(ImageUtils.dip2px(BMapManager.getContext(), 1));

        // Pages start at 1, so a refresh reloads page 1 and load-more passes the page number the
        // layout reports.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        if (myJIfenAdapter == null) {
            myJIfenAdapter = new MyJIfenAdapter(this);
        }
        list.setAdapter(myJIfenAdapter);
        em = new EmptyViewUtils(this);
    }

    private void loadData(int pageNo) {
        // The page size comes from the refresh layout, so the check in rehargeInofs uses the same
        // size the request asked for.
        jifendetailSrv.rehargeInofs(integration_id, refreshLayout.getPageSize(), pageNo);
    }

    /**
     * Its name matches the service call in loadData. A null or failed result leaves the list
     * unchanged, but the empty view is still updated and refreshing is still stopped.
     */
    public void rehargeInofs(CommonRet<List<JIfenBean>> ret) {
        if (ret != null && ret.success) {
            int count = myJIfenAdapter.getCount();
            // The flag is true only while the layout is on page 1, so the adapter can tell a first
            // page from a later one.
            myJIfenAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More data is reported only when rows were added and the total is a whole number
                // of pages: with page size 10, going from 10 to 20 rows passes, while 10 to 15 or
                // 10 to 10 shows "no more data".
                refreshLayout.setLoadResult(!(count == myJIfenAdapter.getCount() ||
                        myJIfenAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
            }
        }

        if (myJIfenAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        } else {
            em.hide();
        }
        // Runs for every response, so the refresh indicator is cleared whatever the outcome.
        refreshLayout.setRefreshing(false);
    }
}
