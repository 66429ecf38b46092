/*
 * Shows the shipper's signed-for orders in a paged, pull-to-refresh list and opens an order's
 * detail when a row is tapped. onCreate binds views, then initTitle calls initView, which reads
 * the shipper id and wires the refresh and load-more listeners before the first loadData(1) call
 * needs them. Each page request goes through qianshouNet. The qianshou method, which shares that
 * service call's name, merges the returned page into mAdapter. It then decides whether more pages
 * exist, switches the empty view and stops the refresh spinner.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderOneBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.QianshouAdapter;
import goods.daolema.cn.daolema.net.QianshouNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.qianshou_activity)
public class QianshouActivity extends BaseActivity {
    private EmptyViewUtils em;
    @InjectSrv(QianshouNet.class)
    private QianshouNet qianshouNet;
    String shipperId;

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitle();
        // Runs after initView, so shipperId and the page size are already set when page 1 is
        // requested.
        loadData(1);
    }
    private void initTitle() {
        headerText.setText("签收订单");
        headerRightText.setText("签收人");
        initView();
    }
    private void initView() {
        refreshLayout.setup(list);
        shipperId=SPUtils.getString(this,"SHIPPERID");
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(this, 15));
        // Page numbering starts at 1, matching the loadData(1) used for the first load and for
        // refresh.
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

        // The adapter lives across the whole activity; later pages are merged into it rather than
        // replacing it.
        if (mAdapter == null) {
            mAdapter = new QianshouAdapter(this);
        }
        list.setAdapter(mAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
        em = new EmptyViewUtils(this);
    }
    QianshouAdapter mAdapter;
    /**
     * Sends the stored shipper id, the layout's page size and the requested page number; the
     * result is handled in qianshou.
     */
    private void loadData(int pageNo) {
         qianshouNet.qianshou(shipperId,refreshLayout.getPageSize(),pageNo);
    }

    public void qianshou(CommonRet<List<OrderOneBean>> ret){
        if(ret!=null&&ret.success){
            int count = mAdapter.getCount();
            // The flag is true only when the current page is 1, so a first load or refresh is
            // treated apart from appended pages.
            mAdapter.setDataSource(ret.data,refreshLayout.getPageNow()==1);
            // Example with page size 10: 10 rows before and 20 after means a full page arrived, so
            // loading stays on. 10 before and 15 after gives 15 % 10 != 0, so it stops with the
            // no-more-data text.
            if (refreshLayout.isLoadMore()) {
                // more pages may exist only if this page added items and filled a whole page
                refreshLayout.setLoadResult(!(count == mAdapter.getCount() ||
                        mAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
            }
        }
        // Runs even when ret is null or unsuccessful, so a failed first load still shows the empty
        // image and text.
        if(mAdapter.isEmpty()){
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的订单");
            em.show();
        }else{
            em.hide();
        }
        // Always stops the spinner, whether the request succeeded or not.
        refreshLayout.setRefreshing(false);
    }

    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            Intent i = new Intent(QianshouActivity.this,OrderDetail.class);
            // The list's items are OrderOneBean rows, and their id is passed as the "orderId"
            // extra for OrderDetail.
            OrderOneBean orderOneBean= (OrderOneBean) parent.getItemAtPosition(position);
            String orderId=orderOneBean.getId();
            i.putExtra("orderId",orderId);
            startActivity(i);
        }
    }

    @OnClick({R.id.header_left_image, R.id.header_right_text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                // The right header action opens ShouSendGoodsActivity with type "3".
                Intent a = new Intent(this, ShouSendGoodsActivity.class);
                a.putExtra("type","3");
                startActivity(a);
                break;
        }
    }
}
