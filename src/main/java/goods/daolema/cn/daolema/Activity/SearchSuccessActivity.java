/*
 * Shows the orders that match a search whose filters arrive as intent extras, one page of ten rows
 * at a time. onCreate reads the shipper id and the filters, wires the list to the refresh layout,
 * then asks orderSrv for page 1. Pull-to-refresh asks for page 1 again, and load-more asks for the
 * page the layout reports. query(CommonRet) takes each page, merges it into the adapter, tells the
 * layout whether another page may exist, and shows or hides the empty view. A row tap opens
 * OrderDetail for that order's id.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import goods.daolema.cn.daolema.adapter.CommonShipperAdapter;
import goods.daolema.cn.daolema.net.OrderNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.search_success)
public class SearchSuccessActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(OrderNet.class)
    private OrderNet orderSrv;
    CommonShipperAdapter commonShipperAdapter;
    private EmptyViewUtils em;
    private String shipperId;
    /**
     * These empty defaults do not survive onCreate: getStringExtra returns null for a missing
     * extra, so an unset filter reaches the query as null, not as an empty string.
     */
    private String order_no = "";//订单编号
    private String start_address = "";//始发地
    private String end_address = "";//终点
    private String goods_name = "";//货物名称
    private String start_date = "";//开始时间
    private String end_date = "";//结束时间

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        ButterKnife.bind(this);
        shipperId = getIntent().getStringExtra("shipperId");
        order_no = getIntent().getStringExtra("order_no");
        start_address = getIntent().getStringExtra("start_address");
        end_address = getIntent().getStringExtra("end_address");
        goods_name = getIntent().getStringExtra("goods_name");
        start_date = getIntent().getStringExtra("start_date");
        end_date = getIntent().getStringExtra("end_date");
        initView();
        // em is only read in query, so it must exist before the first page comes back. It is built
        // here, after the listeners are set but before initData(1).
        em = new EmptyViewUtils(this);
        initData(1);
    }

    private void initView() {
        headerText.setText("搜索结果");
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        list.setDividerHeight(ImageUtils.dip2px(this, 15));
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // Numbering starts at 1, the same page that onCreate and a refresh request.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {

            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int currentPage) {
                initData(currentPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout exSwipeRefreshLayout) {
                initData(1);
            }
        });
        if (commonShipperAdapter == null) {
            commonShipperAdapter = new CommonShipperAdapter(this);
        }
        list.setAdapter(commonShipperAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
    }

    private void initData(int pageNo) {
        // Asks for pageNo with 10 rows per page, a fixed comma-separated status list, and the
        // filters captured in onCreate.
        orderSrv.query(shipperId, "2,3,4,5,6,7,8,99", 10, pageNo, order_no, start_address, end_address, goods_name, start_date, end_date);
        //order_no     订单编号
        //start_address     始发地
        //end_address       终点
        //goods_name         货物名称
    }

    public void query(CommonRet<List<OrderOneBean>> ret) {
        if (ret != null && ret.success) {
            // The count taken before merging lets the check below see whether this page added any
            // rows.
            int itemCount = commonShipperAdapter.getCount();
            // The second argument tells the adapter whether a pull-to-refresh is in progress when
            // the page arrives.
            commonShipperAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are reported only if rows were added and the total is a whole number
                // of pages. With a page size of 10, growing from 10 rows to 20 gives true. Growing
                // from 10 to 14, or staying at 10, gives false and shows the no-more-data text.
                refreshLayout.setLoadResult(itemCount != commonShipperAdapter.getCount() && commonShipperAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Runs even when ret is null or the request failed, so an empty adapter always ends with
        // the empty view.
        if (commonShipperAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的订单");
            em.show();
        } else {
            em.hide();
        }
        // Stops the refresh indicator on success and on failure alike.
        refreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.header_left_image})
    public void onClick() {
        finish();
    }

    private class ItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SearchSuccessActivity.this, OrderDetail.class);
            // Rows are OrderOneBean items, and the id goes to OrderDetail under the key orderId.
            OrderOneBean item = (OrderOneBean) parent.getItemAtPosition(position);
            String orderId = item.getId();
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

}
