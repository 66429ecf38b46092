/*
 * Shows the shipper's own freight orders in a paged, pull-to-refresh list and lets the shipper
 * create, edit, delete and publish them. Each screen action sends a request through one of the
 * injected services, and the public method with the same name as that request takes the response
 * and updates the list, opens a screen or starts a payment. Every way back to the screen reloads
 * page 1, but only after onViewCreated has set isCreate, so refreshLayout exists by then.
 * Publishing an order paid online first checks its status, then hands off to the Alipay or WeChat
 * payment SDK.
 */
package goods.daolema.cn.daolema.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zalbefen.utils.ImageUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import goods.daolema.cn.daolema.Activity.OrderDetail;
import goods.daolema.cn.daolema.Activity.SendGoodsActivity;
import goods.daolema.cn.daolema.Activity.TestActivity;
import goods.daolema.cn.daolema.Activity.adapter.FaHuoAdapter;
import goods.daolema.cn.daolema.Bean.CheckOrderStatus;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FaHuoBean;
import goods.daolema.cn.daolema.Bean.FaHuoListBean;
import goods.daolema.cn.daolema.Bean.PayResult;
import goods.daolema.cn.daolema.Bean.ShipperOrderDetailBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AlipayNet;
import goods.daolema.cn.daolema.net.FaHuoDeleteNet;
import goods.daolema.cn.daolema.net.FaHuoNet;
import goods.daolema.cn.daolema.net.FahuoFabu;
import goods.daolema.cn.daolema.net.ShipperOrderDetailNet;
import goods.daolema.cn.daolema.net.WxPayNet;

import java.util.List;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

//发货
public class FahuoFragment extends BaseFragment implements View.OnClickListener, FaHuoAdapter.ItemNotifyListener {

    private View faHuoView;
    private ExSwipeRefreshLayout refreshLayout;
    private ListView listView;
    private FaHuoAdapter mAdapter;
    @InjectSrv(FaHuoNet.class)
    private FaHuoNet faHuoSrv;
    @InjectSrv(FaHuoDeleteNet.class)
    private FaHuoDeleteNet deleteSrv;
    @InjectSrv(FahuoFabu.class)
    private FahuoFabu fabuSrv;
    private String id;
    private TextView fahuoTitle;
    @InjectSrv(ShipperOrderDetailNet.class)
    private ShipperOrderDetailNet detailSrv;
    private Bundle bundle;
    private EmptyViewUtils em;
    private String shipperId;
    @InjectSrv(AlipayNet.class)
    private AlipayNet alipayNet;
    @InjectSrv(WxPayNet.class)
    private WxPayNet wxPaySrv;
    /**
     * Account approval state, read again from SPUtils on every loadData; faHuo uses it to choose
     * the empty-list text.
     */
    private String approve_state;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout root's own layout parameters are ignored; the view is kept
        // so init and loadData can look up header views.
        faHuoView = inflater.inflate(R.layout.fragment_fahuo, null);
        return faHuoView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout is set up in init, which runs before isCreate becomes true, so this guard
        // keeps a visibility change that comes before the view exists from touching a null field.
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must run before init and before any loadData, since the click, edit and list
        // callbacks all call the injected services.
        InjectSrvProcessor.process(this);
        init(faHuoView);
        initWxPay();
        // Set last, so the reload paths in setUserVisibleHint, onHiddenChanged and onResume only
        // run once views, adapter and services are ready.
        isCreate=true;
    }
    private boolean isCreate=false;

    private IWXAPI api;

    private void initWxPay() {
        // Creates the WeChat API that publishOrderByWxpay sends its PayReq through; that method
        // relies on this having run in onViewCreated.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

            if(!hidden&&isCreate){
                refreshLayout.setRefreshing(true);
                loadData(1);
            }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Like the other lifecycle hooks, this reloads page 1 each time; resuming while the
        // fragment also turns visible can start two requests.
        if(isCreate){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }

    }

    @Override
    public void lazyinitData() {

    }

    private void init(View faHuoView) {
        em=new EmptyViewUtils(getActivity());
        // The shipper id is read once here and sent with every list request; it is not read again
        // if it changes later.
        shipperId = SPUtils.getString(getContext(), "SHIPPERID");

        View view = faHuoView.findViewById(R.id.header_left_image);
        view.setVisibility(View.GONE);
        fahuoTitle = ((TextView) faHuoView.findViewById(R.id.header_text));
        fahuoTitle.setText("我要发货");
        TextView btn = (TextView) faHuoView.findViewById(R.id.header_right_text);
        btn.setText("下单");
        // The click listener goes on header_right_text1, not on header_right_text that shows the
        // label; loadData hides or shows this view depending on approval state.
        View btnRight = faHuoView.findViewById(R.id.header_right_text1);
        btnRight.setOnClickListener(this);

        listView = (ListView) faHuoView.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) faHuoView.findViewById(R.id.refreshLayout);
        refreshLayout.setup(listView);
        listView.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        listView.setDividerHeight(ImageUtils.dip2px(getContext(), 15));

        // Paging starts at page 1; loadData resets the counter to 1 again whenever it asks for the
        // first page.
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
                // currenPage is the next page number the refresh layout tracks, so load-more adds
                // pages after the rows already shown.
                loadData(currenPage);
            }
        });

        // The adapter is kept when the view is recreated, so rows already loaded stay until the
        // next page 1 response replaces them.
        if (mAdapter == null) {
            mAdapter = new FaHuoAdapter(getContext());
        }
        listView.setAdapter(mAdapter);

        mAdapter.setOnItemNotifyListener(this);

        FahuoFragment.Listener listener = new FahuoFragment.Listener();
        listView.setOnItemClickListener(listener);
    }

    //查询货单
    public void loadData(int pageNo) {
        approve_state = SPUtils.getString(getActivity(), "APPROVE_STATE");
        // States "1" and "4" mean not yet approved and "2" means approval is pending; both hide
        // the order button, and any other value, including a missing one, shows it. The list is
        // still requested in every case.
        if ("1".equals(approve_state) || "4".equals(approve_state)) {
            ToastUtils.s("您的帐号尚未认证，无法下单，请前去认证");
            faHuoView.findViewById(R.id.header_right_text1).setVisibility(View.GONE);
            // The approval screen opens only while isCreate is false; the lifecycle hooks call
            // loadData only after it is true.
            if(!isCreate){
                startActivity(new Intent(getActivity(),TestActivity.class));

            }
        } else if ("2".equals(approve_state)) {
            ToastUtils.s("您的帐号正在认证中，需等待认证通过后才能正常下单");
            faHuoView.findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        } else {
            faHuoView.findViewById(R.id.header_right_text1).setVisibility(View.VISIBLE);
        }
        // Resetting on page 1 means a pull-to-refresh or reload starts paging again instead of
        // carrying on from the last page loaded.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        faHuoSrv.faHuo(shipperId, "1", refreshLayout.getPageSize(), pageNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_right_text1:
                Intent intent = new Intent(getContext(), HuoDaoJiaActivity.class);

                // The result code is ignored; onActivityResult reloads page 1 for this request as
                // for 101 and 102.
                startActivityForResult(intent, 100);

                break;
            default:
                break;
        }
    }

    @Override
    public void onEdit(FaHuoListBean bean) {
        // Only orders with status "1" can be edited; for others the tap does nothing. The details
        // are fetched first, and orderInfo opens the editor once they arrive.
        if ("1".equals(bean.getOrder_status())) {

            detailSrv.orderInfo(bean.getId());
        }

    }

    //修改货单
    public void orderInfo(CommonRet<ShipperOrderDetailBean> ret) {
        // A failed or null response opens nothing and shows no message.
        if (ret != null && ret.success) {
            ShipperOrderDetailBean data = ret.data;
            Intent intent = new Intent(getActivity(), SendGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("detail", data);
            intent.putExtras(bundle);
            // The isOk flag marks the send-goods screen as editing the order held in the "detail"
            // extra.
            intent.putExtra("isOk", true);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onDelete(final FaHuoListBean bean) {
        // As with editing, delete is offered only for status "1"; the request is sent only after
        // the user confirms.
        if ("1".equals(bean.getOrder_status())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示信息");
            builder.setMessage("确认删除？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteSrv.delete(bean.getId());
                }
            });

            builder.show();
        }

    }

    //删除货单
    public void delete(FaHuoBean ret) {

        // On success the server's text is shown and page 1 reloaded; a failure is silent here,
        // unlike faBu.
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s(ret.getText());

            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onFaBu(final FaHuoListBean bean) {
        if ("1".equals(bean.getOrder_status())) {
            // Read when the dialog is built, not when it is confirmed, and used only by the direct
            // publish request.
            final String system_id = SPUtils.getString(getActivity(), "SYSTEM_ID");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示信息");
            builder.setMessage("确认发布？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String payMethod;
                    // Null fields become empty strings so the equals checks below cannot throw and
                    // simply fail to match.
                    if (bean.getPay_menthod() == null) {
                        payMethod = "";
                    } else {
                        payMethod = bean.getPay_menthod();
                    }
                    String payStyle;
                    if (bean.getPay_style() == null) {
                        payStyle = "";
                    } else {
                        payStyle = bean.getPay_style();
                    }
                    String moneyMenthod;
                    if (bean.getMoney_menthod() == null) {
                        moneyMenthod = "";
                    } else {
                        moneyMenthod = bean.getMoney_menthod();
                    }
                    // Pay method "1" with money method "1" routes by pay style: "2" checks status
                    // for Alipay, "3" for WeChat. Any other mix, for example pay style "1",
                    // publishes directly with faBu and the system id.
                    if (payMethod.equals("1") && moneyMenthod.equals("1") && payStyle.equals("2")) {
                        fabuSrv.checkOrderStatusAlipay(bean.getId());
                    } else if (payMethod.equals("1") && moneyMenthod.equals("1") && payStyle.equals("3")) {
                        fabuSrv.checkOrderStatusWxpay(bean.getId());
                    } else {
                        fabuSrv.faBu(bean.getId(), system_id);
                    }
                }
            });

            builder.show();
        }


    }


    //判断货单的支付状态
    public void checkOrderStatusAlipay(CheckOrderStatus ret) {
        if (ret != null && ret.isSuccess()) {
            Map<String, String> map = ret.getData();
            // check "1" means the order still needs paying, so the returned order_id is used to
            // ask the server for payment data; any other value means it was already published. A
            // null ret or failed response does nothing.
            if (!map.get("check").equals("1")) {
                ToastUtils.s("订单已发布,请刷新列表");
            } else {
                String orderId = map.get("order_id");
                alipayNet.payOrderByApp(orderId);

            }
        }

    }

    public void checkOrderStatusWxpay(CheckOrderStatus ret) {
        if (ret != null && ret.isSuccess()) {
            Map<String, String> map = ret.getData();
            if (!map.get("check").equals("1")) {
                ToastUtils.s("订单已发布,请刷新列表");
            } else {
                String orderId = map.get("order_id");
                // The response arrives in publishOrderByWxpay, which launches the WeChat client.
                wxPaySrv.publishOrderByWxpay(orderId);
            }
        }

    }

    public void publishOrderByWxpay(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {


            PayReq req = new PayReq();
            // Copies the seven signed fields from the server response into the request as strings;
            // the WeChat client checks them, so their values must be passed on unchanged.
            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr = ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    public void payOrderByApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            // orderInfo is the server-built order string passed as is to the Alipay SDK.
            final String orderInfo = ret.data.get("orderInfo").toString();

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread; the result map is then posted to mHandler to be handled on the main
                    // thread.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the raw result map from payV2; PayResult reads the status and
                    // result entries from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.s("支付成功");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    //发布货单
    public void faBu(FaHuoBean ret) {

        // Success shows the message and reloads page 1; a failure response still shows the
        // server's text, and a null response does nothing.
        if (ret != null && ret.isSuccess()) {

            ToastUtils.s(ret.getText());
            refreshLayout.setRefreshing(true);
            loadData(1);
        } else if (ret != null) {

            ToastUtils.s(ret.getText());
        }
    }

    //货单查询
    public void faHuo(CommonRet<List<FaHuoListBean>> ret) {

        if (ret != null && ret.success) {
            // The second argument is true only when the loaded page is page 1, so the adapter
            // replaces its rows then and otherwise adds the new page.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);

            if (refreshLayout.isLoadMore()) {
                // More data is reported only when the row count is below the server total and an
                // exact multiple of the page size. With page size 10 and total 25, 20 rows reports
                // more and 25 rows does not.
                refreshLayout.setLoadResult(
                        ret.count == mAdapter.getCount()
                                || (mAdapter.getCount() % refreshLayout.getPageSize() != 0) ? false
                                : true, "没有更多数据");
            }
        }
        // Runs even when the request failed, so an empty adapter always shows the empty view;
        // pending approval state "2" gets its own message.
        if (mAdapter.isEmpty()) {
            if ("2".equals(approve_state)) {
                em.setEmptyText("正在认证中，请耐心等待...");
            } else {
                em.setEmptyText("没有更多数据!");
            }
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        } else {
            em.hide();
        }
        // Always called at the end, so a failed request still stops the refresh spinner.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 100, 101 and 102 all return here, and any result code, including a cancel,
        // reloads page 1.
        super.onActivityResult(requestCode, resultCode, data);
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    /**
     * Inner, not static, so it can start the detail screen through the fragment.
     */
    class Listener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), OrderDetail.class);
            FaHuoListBean namePosition = (FaHuoListBean) parent.getItemAtPosition(position);
            String orderId = namePosition.getId();
            intent.putExtra("orderId", orderId);
            // Extra "1" is set to "1" alongside the order id; returning from the detail screen
            // reloads the list through request code 102.
            intent.putExtra("1", "1");
            startActivityForResult(intent, 102);
        }
    }
}
