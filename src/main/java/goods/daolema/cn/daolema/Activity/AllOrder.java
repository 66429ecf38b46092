/*
 * Lists the stored shipper's orders in a paged pull-to-refresh list, showing either all orders or,
 * when started with flag 1, search results filtered by extras. loadData sends the page request
 * through the injected OrderNet service, and query applies a CommonRet reply to the adapter,
 * updates load-more state and toggles the empty view. Row buttons report through OnButtonLogic:
 * confirm sends at once, while cancel and trade confirmation first open a dialog; each success
 * handler reloads page 1. The dialog field is shared by both dialogs, so handlers dismiss
 * whichever one was created last.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.OnButtonLogic;
import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderOneBean;
import goods.daolema.cn.daolema.Bean.SuccessBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.CommonShipperAdapter;
import goods.daolema.cn.daolema.net.CofirmTradeNet;
import goods.daolema.cn.daolema.net.OrderCancleNet;
import goods.daolema.cn.daolema.net.OrderConfirmNet;
import goods.daolema.cn.daolema.net.OrderNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class AllOrder extends BaseActivity implements View.OnClickListener, OnButtonLogic {

    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    /**
     * Created once in initView; its count drives the empty view and the load-more decision.
     */
    private CommonShipperAdapter mAdapter;
    private TextView header_text;
    @InjectSrv(OrderNet.class)
    private OrderNet orderStr;
    /**
     * Read under the SHIPPERID key in initView and sent with every query.
     */
    private String ShipperId;
    @InjectSrv(OrderConfirmNet.class)
    private OrderConfirmNet srv;
    EmptyViewUtils eu;
    @InjectSrv(CofirmTradeNet.class)
    private CofirmTradeNet againConfirmSrv;
    @InjectSrv(OrderCancleNet.class)
    private OrderCancleNet cancleSrv;
    /**
     * Holds the most recent cancel or trade dialog; isCancle and confirm dismiss whatever it holds
     * when the reply arrives.
     */
    private AlertDialog dialog;
    /**
     * Search filters: set only when flag is 1, otherwise left null.
     */
    private String order_no;
    private String start_address;
    private String end_address;
    private String goods_name;
    private String start_date;
    private String end_date;
    /**
     * 1 means search results; any other value, including 0 when the extra is absent, means all
     * orders.
     */
    private int flags ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_order);
        initTitle();
        initView();
        // loadData uses refreshLayout, which initView assigns, so the load must come last.
        loadData(1);
    }

    private void initTitle() {
        flags = getIntent().getIntExtra("flag",0);
        if (1==flags){
            order_no = getIntent().getStringExtra("order_no");
            start_address = getIntent().getStringExtra("start_address");
            end_address = getIntent().getStringExtra("end_address");
            goods_name = getIntent().getStringExtra("goods_name");
            start_date = getIntent().getStringExtra("start_date");
            end_date = getIntent().getStringExtra("end_date");
        }
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText(1==flags ? "搜索结果":"全部订单");
        ImageView search= (ImageView) findViewById(R.id.search);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(AllOrder.this,SearchActivity.class);
                startActivity(intent);
            }
        });

        ImageView searchLin= (ImageView) findViewById(R.id.search);
        searchLin.setVisibility(View.VISIBLE);
        // Sends the current filters, null outside search mode, back to SearchActivity and closes
        // this list.
        searchLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AllOrder.this,SearchActivity.class);
                intent.putExtra("order_no",order_no);
                intent.putExtra("goods_name",goods_name);
                intent.putExtra("start_address",start_address);
                intent.putExtra("end_address",end_address);
                intent.putExtra("start_date",start_date);
                intent.putExtra("end_date",end_date);
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }

    private void initView() {
        ShipperId = SPUtils.getString(AllOrder.this, "SHIPPERID");
        lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        eu = new EmptyViewUtils(this);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // 15 dp converted to pixels, using the context from BMapManager.
        lv.setDividerHeight(ImageUtils.dip2px(BMapManager.getContext(), 15));
        // Paging starts counting at page 1, matching the first loadData call.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // A pull-down always restarts at page 1.
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // Passes on the page number the layout supplies.
                loadData(currenPage);
            }
        });
        if (mAdapter == null) {
            mAdapter = new CommonShipperAdapter(AllOrder.this, this);
        }
        lv.setAdapter(mAdapter);
        ItemListener itemListener=new ItemListener();
        lv.setOnItemClickListener(itemListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    private void loadData(int pageNo) {
        // A reload from page 1 (after an action, too) starts the paging over, so the list is replaced
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        // Search filters only apply when opened from the search screen
        orderStr.query(ShipperId, "2,3,4,5,6,7,8,99", refreshLayout.getPageSize(), pageNo, 1==flags?order_no:null, 1==flags?start_address:null,
                1==flags?end_address:null, 1==flags?goods_name:null, start_date, end_date);
    }

    /**
     * Applies a page reply; a null or failed reply leaves the adapter as it was, but the empty
     * view and spinner are still updated.
     */
    public void query(CommonRet<List<OrderOneBean>> ret) {
        if (ret != null && ret.success) {
            // Size before the update, used below to tell whether this page added rows.
            int count = mAdapter.getCount();
            // The second argument tells the adapter whether the layout is on page 1.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // Another page is allowed only if rows were added and the total is an exact
                // multiple of the page size; with a page size of 10, going from 10 to 20 rows
                // keeps paging, while going to 15 ends it with the no-more-data message.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0 ? true : false, "没有更多数据");
            }
        }
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("您还没有相关的订单");
            eu.show();
        } else {
            eu.hide();
        }
        // Stops the spinner in every case, including failures.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onConfirm(String order_id) {
        // Sends only the id; isok takes the SuccessBean reply.
        srv.isok(order_id);
    }

    public void isok(SuccessBean ret) {
        // Only a success toasts and reloads page 1; a failure is silent.
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("确认成功");
            loadData(1);
        }
    }

    @Override
    public void onCancle(final OrderOneBean bean) {
        // A fresh dialog is built on each call, replacing the dialog field; the inner
        // dialog_getGoods view becomes its content.
        View inflate = getLayoutInflater().inflate(R.layout.cancle_reason, null);
        View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
        final EditText reason= (EditText) inflate.findViewById(R.id.cancle_reason);
        TextView confirm= (TextView) inflate.findViewById(R.id.confirm);
        TextView cancle= (TextView) inflate.findViewById(R.id.cancle);
        AlertDialog.Builder builder = new AlertDialog.Builder(AllOrder.this);
        builder.setView(dialog_getGoods);
        dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancle_reason = reason.getText().toString();
               // An empty reason only shows a toast and keeps the dialog open.
               if (TextUtils.isEmpty(cancle_reason)){
                   ToastUtils.s("不能为空");
               }else {
                   // The dialog stays open here; isCancle closes it after a successful reply, so a
                   // failed one leaves it for another try.
                   cancleSrv.isCancle(bean.getId(),cancle_reason);
               }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
   public void isCancle(SuccessBean ret){
       if (ret!=null&&ret.isSuccess()){
         // Reload runs before dismissal, and both only on success.
         loadData(1);
           dialog.dismiss();
       }
   }

    @Override
    public void onConfirm_trade(final OrderOneBean bean) {
        View inflate = getLayoutInflater().inflate(R.layout.confirm_trade, null);
        View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
        final EditText weight= (EditText) inflate.findViewById(R.id.weight);
        final EditText volumn= (EditText) inflate.findViewById(R.id.volumn);
         final EditText number= (EditText) inflate.findViewById(R.id.number);
        final EditText price= (EditText) inflate.findViewById(R.id.price);
        TextView confirm= (TextView) inflate.findViewById(R.id.confirm);
        TextView cancle= (TextView) inflate.findViewById(R.id.cancle);
        // The four fields start with the order's actual weight, volume, quantity and pay money, so
        // unchanged values are resent as shown.
        weight.setText(bean.getGoods_weight_actual());
        volumn.setText(bean.getGoods_volume_actual());
        number.setText(bean.getGoods_qty_actual());
        price.setText(bean.getPay_money());
        AlertDialog.Builder builder = new AlertDialog.Builder(AllOrder.this);
        builder.setView(dialog_getGoods);
        dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goods_weight = weight.getText().toString();
                String goods_volumn = volumn.getText().toString();
                String goods_number = number.getText().toString();
                String goods_price = price.getText().toString();
                // All four must be non-empty; text is sent as typed, without number parsing.
                if (!TextUtils.isEmpty(goods_weight)&&!TextUtils.isEmpty(goods_volumn)&&!TextUtils.isEmpty(goods_number)&&!TextUtils.isEmpty(goods_price)){
                   againConfirmSrv.confirm(bean.getId(),goods_weight,goods_volumn,goods_number,goods_price);
                }else {
                    ToastUtils.s("不能为空");
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void confirm(CarRenzhengBean ret){
        // On success: toast, reload page 1, then close the trade dialog; a failure leaves it open.
        if (ret!=null&&ret.isSuccess()){
            ToastUtils.s("确认成功");
            loadData(1);
            dialog.dismiss();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the spinner and reloads page 1 whenever the activity restarts after being stopped;
        // query turns the spinner off.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    /**
     * Opens OrderDetail for the tapped row, passing the row's id as orderId; each adapter item
     * must be an OrderOneBean or the cast fails.
     */
    private class ItemListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(AllOrder.this, OrderDetail.class);
            OrderOneBean itemAtPosition = (OrderOneBean) parent.getItemAtPosition(position);
            String orderId = itemAtPosition.getId();
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }
    }
}
