/*
 * Paged withdrawal history for the driver id stored under "SHIPPERID". initView attaches the list
 * to the refresh layout, whose refresh and load-more listeners call loadData with page 1 or the
 * reported page. query merges each reply into the adapter, decides whether more pages exist, and
 * shows or hides the empty view. The back button is the only click action.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.TixianRecordAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.TixianRecordBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.TixianRecordNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 提现记录
 */
public class TixianRecord extends BaseActivity implements View.OnClickListener {

    @InjectSrv(TixianRecordNet.class)
    private TixianRecordNet querySrv;
    private ExSwipeRefreshLayout refreshLayout;
    private String driverID;
    EmptyViewUtils em;
    private TixianRecordAdapter mAdapter;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_record);
        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        // Read once here, and every page request reuses this value.
        driverID = SPUtils.getString(this, "SHIPPERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("提现记录");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        em = new EmptyViewUtils(this);
    }

    private void initView() {
        lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        lv.setDividerHeight(ImageUtils.dip2px(this, 1));
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Pages start at 1, which matches the first loadData(1) call in onCreate.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (mAdapter == null) {
            mAdapter = new TixianRecordAdapter(this);
        }
        lv.setAdapter(mAdapter);
    }

    private void loadData(int pageNO) {
        // The page size comes from the refresh layout, the same value query uses to judge whether
        // a page was full.
        querySrv.query(driverID, refreshLayout.getPageSize(), pageNO);
    }

    public void query(CommonRet<List<TixianRecordBean>> ret) {
        if (ret != null && ret.success) {
            int count = mAdapter.getCount();
            // The second argument is true only when the current page is 1.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // Load-more stays available only if the list grew and its size is a multiple of
                // the page size. With a page size of 10, going from 10 to 20 keeps it. Going from
                // 20 to 27, or from 20 to 20, shows the no-more-data text.
                refreshLayout.setLoadResult(!(count == mAdapter.getCount() || ((mAdapter.getCount() % refreshLayout.getPageSize()) != 0)), "没有更多数据");
            }
        }

        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        } else {
            em.hide();
        }
        // Called after every reply, including null or failed ones, so the refresh spinner stops
        // whatever the outcome.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }
}
