/*
 * Shows a paged list of a shipper's orders and lets the user confirm an order, cancel it with a
 * reason, re-confirm its trade figures or open its detail screen. onViewCreated injects the
 * service fields, reads the filter passed to getInstance and loads page 1. Pull-to-refresh,
 * load-more, onResume and each successful action all reload through loadData. Public methods named
 * like the service calls (query, isok, isCancle, confirm) take the response beans: query fills the
 * adapter and the empty view, and the others reload page 1 on success. The two input dialogs share
 * the dialog field, so the handlers close whichever one was opened last.
 */
package goods.daolema.cn.daolema.Fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.OrderDetail;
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
import goods.daolema.cn.daolema.net.OrderDeleteNet;
import goods.daolema.cn.daolema.net.OrderNet;
import goods.daolema.cn.daolema.net.OrderSend;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class OrderOneFragment extends BaseFragment implements OnButtonLogic {
    private String shipperId;
    /**
     * Filter string from the "args" argument, passed unchanged as the second argument of every
     * list query.
     */
    private String args;
    private ListView lv;
    private EmptyViewUtils eu;
    private CommonShipperAdapter mAdapter;
    private ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(OrderNet.class)
    private OrderNet orderStr;
    @InjectSrv(OrderDeleteNet.class)
    private OrderDeleteNet orderDeleteStr;
    @InjectSrv(OrderSend.class)
    private OrderSend orderCancelStr;
    @InjectSrv(CofirmTradeNet.class)
    private CofirmTradeNet againConfirmSrv;
    @InjectSrv(OrderCancleNet.class)
    private OrderCancleNet cancleSrv;
    @InjectSrv(OrderConfirmNet.class)
    private OrderConfirmNet srv;
    /**
     * Holds the last dialog built by onCancle or onConfirm_trade, so that isCancle and confirm can
     * dismiss it once the server reports success.
     */
    private AlertDialog dialog;
    //表示是否已经加载完碎片布局
    private boolean isCreate = false;

    public OrderOneFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the filter in the arguments Bundle under "args" so it survives when the system
     * re-creates the fragment through the empty public constructor.
     */
    public static OrderOneFragment getInstance(String args) {
        OrderOneFragment fragment = new OrderOneFragment();
        Bundle arg = new Bundle();
        arg.putString("args", args);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_one, null);
        return view;
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreate stays false until onViewCreated finishes, so a visibility change that arrives
        // before the view exists does not reach loadData while refreshLayout is still null.
        if (isVisibleToUser && isCreate) {
            loadData(1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadData, because the @InjectSrv fields are set nowhere else and
        // orderStr would otherwise still be null.
        InjectSrvProcessor.process(this);
        args = getArguments().getString("args");
        initView(view);
        loadData(1);
        isCreate = true;
    }

    private void initView(View view) {
        // The shipper id saved in shared preferences keys every list query; it is read once per
        // view creation.
        shipperId = SPUtils.getString(getContext(), "SHIPPERID");
        lv = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(getContext(), 15));
        // Paging counts from 1, which matches the page number loadData uses for a full reload.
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
        // The adapter is kept when the view is re-created, so rows already loaded stay until the
        // next page-1 result replaces them; the fragment passes itself as the OnButtonLogic for
        // row actions.
        if (mAdapter == null)
            mAdapter = new CommonShipperAdapter(getContext(), this);
        lv.setAdapter(mAdapter);
        ItemListener itemListener = new ItemListener();
        lv.setOnItemClickListener(itemListener);
        eu = new EmptyViewUtils(this);
    }

    private void loadData(int pageNo) {
        //检查用户是否可见，仅当片段在前台时才允许加载数据。
        if (getUserVisibleHint()) {
            // A reload from page 1 (after an action, too) starts the paging over, so the list is replaced
            if (pageNo == 1) refreshLayout.configInitPageNum(1);
            // The page size comes from the refresh layout, so query's end-of-data test uses the
            // same number.
            orderStr.query(shipperId, args, refreshLayout.getPageSize(), pageNo, null, null, null, null, "", "");
        }
    }

    public void query(CommonRet<List<OrderOneBean>> ret) {
        if (ret != null && ret.success) {
            // Row count before the update, used to tell whether this page added any rows.
            int count = mAdapter.getCount();
            // A page-1 result replaces the rows, and any later page is appended.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            // More pages are assumed only when the rows grew and the total is a whole multiple of
            // the page size. With a size of 10, 10 rows plus a full page gives 20 and loading
            // continues. Plus 4 gives 14, and plus 0 leaves 10 unchanged; both of these end with
            // the no-more-data text.
            if (refreshLayout.isLoadMore())
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
        }
        // Runs even when the response is null or failed, so a failed first load shows the empty
        // image and text.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("您还没有相关的订单");
            eu.show();
        } else {
            eu.hide();
        }
        // Stops the spinner in every case, including the one started by onResume.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onConfirm(String order_id) {
        // The response comes back through isok, which shows a toast and reloads page 1; no dialog
        // is open for this action, so nothing is dismissed.
        srv.isok(order_id);
    }

    public void isok(SuccessBean ret) {
        if (ret != null) {
            if (ret.isSuccess()) {
                ToastUtils.s("确认成功");
                loadData(1);
            }
        }
    }

    @Override
    public void onCancle(OrderOneBean bean) {
        // The dialog shows only the dialog_getGoods view of the inflated layout; the reason field
        // and both buttons are looked up in the same inflated tree.
        View inflate = getLayoutInflater(getArguments()).inflate(R.layout.cancle_reason, null);
        View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
        EditText reason = (EditText) inflate.findViewById(R.id.cancle_reason);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialog_getGoods);
        dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancle_reason = reason.getText().toString();
                // An empty reason is refused with a toast and the dialog stays open; otherwise the
                // request is sent, and the dialog stays up until isCancle sees success.
                if (TextUtils.isEmpty(cancle_reason)) {
                    ToastUtils.s("不能为空");
                } else {
                    cancleSrv.isCancle(bean.getId(), cancle_reason);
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

    public void isCancle(SuccessBean ret) {
        if (ret != null) {
            if (ret.isSuccess()) {
                // Reloads from page 1 so the cancelled order's new state replaces the old rows,
                // then closes the reason dialog.
                loadData(1);
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onConfirm_trade(OrderOneBean bean) {
        View inflate = getLayoutInflater(getArguments()).inflate(R.layout.confirm_trade, null);
        View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
        EditText weight = (EditText) inflate.findViewById(R.id.weight);
        EditText volumn = (EditText) inflate.findViewById(R.id.volumn);
        EditText number = (EditText) inflate.findViewById(R.id.number);
        EditText price = (EditText) inflate.findViewById(R.id.price);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
        // Pre-fills the form with the order's actual weight, volume, quantity and payment, so the
        // user only edits the values that differ.
        weight.setText(bean.getGoods_weight_actual());
        volumn.setText(bean.getGoods_volume_actual());
        number.setText(bean.getGoods_qty_actual());
        price.setText(bean.getPay_money());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialog_getGoods);
        dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goods_weight = weight.getText().toString();
                String goods_volumn = volumn.getText().toString();
                String goods_number = number.getText().toString();
                String goods_price = price.getText().toString();
                // All four fields are required, and any empty one stops the request and keeps the
                // dialog open; a field holding only spaces is not empty and passes this check.
                if (TextUtils.isEmpty(goods_weight) || TextUtils.isEmpty(goods_volumn) || TextUtils.isEmpty(goods_number) || TextUtils.isEmpty(goods_price)) {
                    ToastUtils.s("不能为空");
                } else {
                    againConfirmSrv.confirm(bean.getId(), goods_weight, goods_volumn, goods_number, goods_price);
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

    /**
     * Handles the re-confirm result; on a null or failed response the dialog remains open for
     * another try.
     */
    public void confirm(CarRenzhengBean ret) {
        if (ret != null) {
            if (ret.isSuccess()) {
                ToastUtils.s("确认成功");
                loadData(1);
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner before loading, and query turns it off; the list reloads whenever the
        // fragment resumes, for example on return from the detail screen.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    public class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), OrderDetail.class);
            // Takes the bean from the adapter behind the list, so the position refers to the
            // adapter's rows; the order id, under "orderId", is the only data passed to
            // OrderDetail.
            OrderOneBean itemAtPosition = (OrderOneBean) parent.getItemAtPosition(position);
            String orderId = itemAtPosition.getId();
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }
}
