/*
 * Lists the receipt files attached to one order and opens a tapped file in OrderFileViewAct.
 * onCreate reads the order id from the intent. initView then wires the refresh layout, the adapter
 * and item clicks, and makes the first request through OrderNet. listOrderFiles takes the
 * response, feeds the adapter, settles the load-more state and toggles the empty view.
 * Pull-to-refresh and load-more both reissue the same request.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.OrderFileAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderFileBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.net.OrderNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class OrderFileListAct extends BaseActivity implements View.OnClickListener{
   @BindView(R.id.header_text) TextView headerText;
    @BindView(R.id.header_right_text) TextView headerRightText;
    @BindView(R.id.header_left_image) LinearLayout headerLeftImage;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    private OrderFileAdapter mAdapter;
    /**
     * Created in initView and used by listOrderFiles, so a response must not be handled before
     * initView has run.
     */
    EmptyViewUtils eu;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText) TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;
    /**
     * Sent with every request; it is "" rather than null when the intent has no "orderId" extra.
     */
    private String orderId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_file_list);
        ButterKnife.bind(this);
        orderId= getIntent().getStringExtra("orderId") == null ? "":getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
        eu = new EmptyViewUtils(this);
        headerText.setText("回单查看");
        headerRightText.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);

        list.setDivider(new ColorDrawable(Color.parseColor(
                "#ededed")));

        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        // Load-more and refresh both call loadData, which sends no page number, so every load asks
        // for the same order's file list.
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData();
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData();
            }
        });
        refreshLayout.configInitPageNum(1);
        // The null check keeps an existing adapter instead of replacing it and losing its data.
        if(mAdapter== null){
            mAdapter = new OrderFileAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new Listener());
        loadData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
    public void loadData()
    {
        orderNet.listOrderFiles("2",orderId);
    }
    /**
     * Mirrors OrderNet.listOrderFiles, the request loadData issues. On success it saves the old
     * item count and replaces the rows, as every load returns the whole list. During load-more, more pages are reported only if the
     * count grew and the total is a multiple of the page size. With a page size of 10, going from
     * 10 to 20 keeps load-more on. Going from 10 to 15, or staying at 10, turns it off and shows
     * the no-more-data text.
     */
    public void listOrderFiles(CommonRet<List<OrderFileBean>> ret)
    {
        if(ret != null && ret.success)
        {
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data);
            if(refreshLayout.isLoadMore())
            {
                refreshLayout.setLoadResult(
                        count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }

        // Also runs after a failed or null response, so an empty list still shows the placeholder.
        if(mAdapter.isEmpty())
        {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        }
        else
        {
            eu.hide();
        }
        // Always stops the refresh spinner, whatever the outcome.
        refreshLayout.setRefreshing(false);
    }
    class Listener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on the adapter holding OrderFileBean items.
            OrderFileBean itemAtPosition = (OrderFileBean) parent.getItemAtPosition(position);
            Intent it = new Intent(OrderFileListAct.this,OrderFileViewAct.class);
            // Only the file path is passed on; OrderFileViewAct builds the full image address from
            // it.
            it.putExtra("order_file",itemAtPosition.getOrder_file());
            startActivity(it);
        }
    }
}
