/*
 * Shows a paged, pull-to-refresh list of point-conversion records for the integration_id passed in
 * the launching Intent, and opens a detail screen when a row is tapped. onCreate binds views,
 * wires the refresh layout and adapter in initView, then requests page 1. A pull-to-refresh asks
 * for page 1 again, and load-more asks for whatever page number the layout supplies. Responses
 * arrive in jifenRecord, which merges rows into the adapter, tells the layout whether more pages
 * may exist and toggles the empty view.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Jifen_record;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.adapter.JIfenRecordAdapter;
import goods.daolema.cn.daolema.net.JIfenRecordNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 积分转入记录
 */

@InjectLayout(R.layout.jifen2record)
public class JIfenToRecord extends BaseActivity {

    @InjectSrv(JIfenRecordNet.class)
    private JIfenRecordNet jIfenRecordNet;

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

    private JIfenRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        loadData(1);
    }

    /**
     * Read once in initView from the "integration_id" Intent extra and sent with every page
     * request; null if the extra is absent.
     */
    private String integration_id;

    private void initView() {
        integration_id = getIntent().getStringExtra("integration_id");
        headerText.setText("积分转换记录");
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(BMapManager.getContext(), 1));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        // Page numbering starts at 1, matching the explicit loadData(1) calls for the first load
        // and for refresh.
        refreshLayout.configInitPageNum(1);
        if (null == mAdapter) {
            mAdapter = new JIfenRecordAdapter(this);
        }
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is passed to JIfenToDetail as a Serializable under the key
                // "bean", so Jifen_record has to stay Serializable.
                Jifen_record item = (Jifen_record) mAdapter.getItem(position);
                Intent intent = new Intent(JIfenToRecord.this, JIfenToDetail.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // initView runs before loadData(1) in onCreate, so em already exists when jifenRecord
        // first uses it.
        em = new EmptyViewUtils(this);
    }

    /**
     * The page size comes from the refresh layout, so the more-pages check in jifenRecord divides
     * by the same size that was requested.
     */
    private void loadData(int pageNo) {
        jIfenRecordNet.jifenRecord(integration_id, refreshLayout.getPageSize(), pageNo);
    }

    public void jifenRecord(CommonRet<List<Jifen_record>> ret) {
        if (ret != null && ret.success) {
            // The count taken before merging lets the load-more check tell whether this page added
            // any rows.
            int count = mAdapter.getCount();
            // The refreshing flag is read here, before setRefreshing(false) at the end, so it
            // still reflects the pull in progress.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are reported only when the row count grew and the total is a multiple
                // of the page size. For example, with a size of 10, going from 10 to 20 rows
                // reports more. Going from 10 to 17, or staying at 10, reports none and shows the
                // given message.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }

        // This also runs after a failed or null reply, so a failed first load still shows the
        // empty view.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的数据");
            em.show();
        } else {
            em.hide();
        }

        // The spinner is stopped whatever the outcome, including failure.
        refreshLayout.setRefreshing(false);
    }

    private EmptyViewUtils em;

    @OnClick({R.id.header_left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
