/*
 * Lists the messages of one article type for the stored shipper, page by page. initView reads the
 * type and title from the intent and wires the pull-to-refresh layout: refresh requests page 1,
 * and load-more requests the page the layout reports. loadData sends the request with the layout's
 * page size. threeMsg merges the reply into the adapter, settles the load-more state and toggles
 * the empty view. Tapping an item marks an unread item read and opens an order or logistics detail
 * screen, depending on the item's type.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ThreeMsgListBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.ThreeMsgListAdapter;
import goods.daolema.cn.daolema.net.EditReadStatusNet;
import goods.daolema.cn.daolema.net.ThreeMsgListnet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 消息列表页
 */
@InjectLayout(R.layout.three_msg)
public class ThreeMsgListActivity extends BaseActivity {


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
     * article_type comes from the launching intent and shipperId from stored preferences under
     * "SHIPPERID". Every page request sends both unchanged.
     */
    String article_type;
    EmptyViewUtils em;
    @InjectSrv(EditReadStatusNet.class)
    private EditReadStatusNet readStatusNet;
    @InjectSrv(ThreeMsgListnet.class)
    private ThreeMsgListnet threeSrv;
    String shipperId;
    ThreeMsgListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        showLoadingDialog("正在读取", true, true);
    }


    private void initView() {
        em = new EmptyViewUtils(this);
        article_type = getIntent().getStringExtra("article_type");
        String title = getIntent().getStringExtra("title");
        headerText.setText(title);
        headerRightText1.setVisibility(View.GONE);
        shipperId = SPUtils.getString(this, "SHIPPERID");
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(this, 15));
        refreshLayout.setup(list);
        // Pages are numbered from 1, which matches the loadData(1) calls used for the first page.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (mAdapter == null) {
            mAdapter = new ThreeMsgListAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ThreeMsgListBean itemAtPosition = (ThreeMsgListBean) parent.getItemAtPosition(position);
                String is_read = itemAtPosition.getIs_read();
                Intent intent = null;
                // Only an explicit "0" read flag triggers the mark-read request. An empty flag or
                // any other value skips it, and the navigation below runs either way.
                if (!TextUtils.isEmpty(is_read)) {
                    if ("0".equals(is_read)) {
                        readStatusNet.message(itemAtPosition.getId());
                    }
                }
                String type_id = itemAtPosition.getType_id();
                // Both "jiedan" and "wuliu" pass the item's order id under "orderId". Any other
                // type leaves intent null, so the tap only sends the read update.
                if ("jiedan".equals(type_id)) {
                    intent = new Intent(ThreeMsgListActivity.this, OrderDetail.class);
                    intent.putExtra("orderId", itemAtPosition.getOrder_id());
                }
                if ("wuliu".equals(type_id)) {
                    intent = new Intent(ThreeMsgListActivity.this, WuliuDetailActivity.class);
                    intent.putExtra("orderId", itemAtPosition.getOrder_id());
                }
                if ("peihuo".equals(type_id)) {
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    public void message(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
        }
    }

    private void loadData(int pageNo) {
        // The page size comes from the refresh layout, so threeMsg tests completeness against the
        // same number.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        threeSrv.threeMsg(article_type, shipperId, refreshLayout.getPageSize(), pageNo);
    }

    public void threeMsg(CommonRet<List<ThreeMsgListBean>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            // The size before merging, compared afterwards to see whether this page added
            // anything.
            int count = mAdapter.getCount();
            // The second argument is true only when the layout's current page is 1.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More pages are offered only if the merge grew the list and the new size is a
                // whole multiple of the page size. With a page size of 10, going from 10 to 20
                // items keeps load-more on. Going from 20 to 25, or staying at 20, ends it with
                // the no-more-data text.
                refreshLayout.setLoadResult(!(count == mAdapter.getCount()
                                || mAdapter.getCount() % refreshLayout.getPageSize() != 0),
                        "没有更多数据");
            }

        }
        // Runs even after a null or failed reply, so an empty adapter shows the placeholder
        // whatever the outcome.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的消息");
            em.show();
        } else {
            em.hide();
        }
        // Stops the refresh spinner after every reply, successful or not.
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadData(1);
    }
}
