/*
 * Runs the wallet recharge screen. It loads preset amounts into a grid, fetches the instruction
 * text and reads the wallet's account id. It then recalculates the credited amount one second
 * after the typed amount stops changing. On the recharge button it asks the server for an Alipay
 * or WeChat order for account_id and the entered amount. For Alipay, payV2 runs on a background
 * thread and its result returns through mHandler. For WeChat, the server fields are copied into a
 * PayReq sent through the IWXAPI instance, and the screen closes at once. account_id is filled
 * only by info, so it is whatever that call set by the time the button is pressed.
 */
package goods.daolema.cn.daolema.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.GridViewBean;
import goods.daolema.cn.daolema.Bean.InputMoneyBean;
import goods.daolema.cn.daolema.Bean.MyWalletBean;
import goods.daolema.cn.daolema.Bean.NeedKnowBean;
import goods.daolema.cn.daolema.Bean.PayResult;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.MyGridViewAdapter;
import goods.daolema.cn.daolema.net.AlipayNet;
import goods.daolema.cn.daolema.net.ChongzhiNet;
import goods.daolema.cn.daolema.net.InputMoneyNet;
import goods.daolema.cn.daolema.net.MyWalletNet;
import goods.daolema.cn.daolema.net.NeedKnowNet;
import goods.daolema.cn.daolema.net.RechargeSettingNet;
import goods.daolema.cn.daolema.net.WxPayNet;

import java.util.List;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private TextView header_right_text, title, text;
    private RadioButton box_recharge, box_recharge_wx;
    private String add_money, recharge_money;

    private Button btn_recharge;
    private String account_id, shipperid;

    private EditText chongzhi_jin_e;

    private GridView gv;
    private MyGridViewAdapter mAdapter;
    @InjectSrv(ChongzhiNet.class)
    private ChongzhiNet chongzhiSrv;
    @InjectSrv(MyWalletNet.class)
    private MyWalletNet walletSrv;
    @InjectSrv(RechargeSettingNet.class)
    private RechargeSettingNet visiableSrv;

    @InjectSrv(InputMoneyNet.class)
    private InputMoneyNet inputSrv;
    @InjectSrv(WxPayNet.class)
    private WxPayNet wxPaySrv;
    @InjectSrv(AlipayNet.class)
    private AlipayNet alipayNet;

    @InjectSrv(NeedKnowNet.class)
    private NeedKnowNet needKnowNet;

    private TextView shiji_money;
    private String s;
    private CharSequence content;

    private String shiji_jin_e;

    private IWXAPI api;
//    支付宝支付相关的
    private static final int SDK_PAY_FLAG = 1;

    private String money1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_racharge);
        initTitle();
        initWxPay();
        // initView must run before loadData, because query writes into mAdapter, which initView
        // creates.
        initView();
        loadData();
    }

    private void initWxPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    private void loadData() {
        visiableSrv.query();
    }

    public void query(CommonRet<List<GridViewBean>> ret){
        if(ret!=null&&ret.success){
            mAdapter.setDataSource(ret.data);
        }
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = findViewById(R.id.header_text);
        title.setText("充值");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        text = findViewById(R.id.text);
        // Fetches the text stored under "rechargeInstruction"; knowConfig shows it or hides the
        // view when it is empty.
        needKnowNet.knowConfig("rechargeInstruction");
    }

    public void knowConfig(NeedKnowBean ret){
        if(ret!=null&&ret.isSuccess()){
            if(!TextUtils.isEmpty(ret.getText())){
                text.setText(ret.getText());
            }else{
                text.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        shipperid = SPUtils.getString(this, "SHIPPERID");
        chongzhi_jin_e = findViewById(R.id.recharge_money);
        shiji_money = findViewById(R.id.shiji_money);
        box_recharge = findViewById(R.id.box_recharge);
        box_recharge_wx=findViewById(R.id.box_recharge_wx);
        content = box_recharge.getText();
        btn_recharge = findViewById(R.id.btn_recharge);
        btn_recharge.setOnClickListener(this);

        // Sets account_id through the info callback; the "2" argument is passed unchanged to the
        // wallet service.
        walletSrv.info("2", shipperid);
        chongzhi_jin_e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Cancelling the pending task first means only the last edit within one second
                // triggers a request. For example, typing 1, 10, 100 quickly sends one request for
                // "100".
                handler.removeCallbacks(mDelayInputTask);
                // Clearing the field cancels any pending calculation and posts nothing.
                if (!TextUtils.isEmpty(input)) {
                    handler.postDelayed(mDelayInputTask, 1000);
                }
            }
        });


        gv = findViewById(R.id.gv);
        if (mAdapter == null) {
            mAdapter = new MyGridViewAdapter(this);
        }
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(new Listener());
    }

    private Runnable mDelayInputTask = new Runnable() {
        @Override
        public void run() {
            // Reads the field when the task runs, not when it was posted, so the value is the
            // latest text.
            String input = chongzhi_jin_e.getText().toString();
            // The loading dialog is closed in money, which is called before the result is checked.
            showLoadingDialog("正在计算...", true, true);
            inputSrv.money(input);
        }
    };
    Handler handler = new Handler() {

    };

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(mDelayInputTask);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                money1 = chongzhi_jin_e.getText().toString();
                if (TextUtils.isEmpty(money1)) {
                    ToastUtils.s("请输入金额");
                    return;
                }
                // Both checks return early with a toast, so no request is sent without an amount
                // and a payment method.
                if (!box_recharge.isChecked() && !box_recharge_wx.isChecked()) {
                    ToastUtils.s("请选择充值方式");
                    return;
                }
                btn_recharge.setEnabled(false);
                // Each checked method sends its own request using the account id obtained earlier
                // by info.
                if(box_recharge.isChecked()){
                    alipayNet.rechargeByApp(account_id,money1);
                }
                if(box_recharge_wx.isChecked()){
                    wxPaySrv.rechargeWxApp(account_id,money1);
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    //支付宝支付的
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Every status enables the button again. Only status 9000 also restores its
                    // focusability, toasts success and closes the screen.
                    btn_recharge.setEnabled(true);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        btn_recharge.setFocusable(true);
                        ToastUtils.s("支付成功");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public void rechargeByApp(CommonRet<Map<String, Object>> ret){
        if(ret!=null&&ret.success){
            // The server's signed order string is handed unchanged to the Alipay SDK.
            final String orderInfo =ret.data.get("orderInfo").toString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // payV2 runs on the new thread started below; its result map goes back through
                    // mHandler, so the UI work in handleMessage runs on the handler's thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            btn_recharge.setEnabled(true);
        }
    }

    public void rechargeWxApp(CommonRet<Map<String, Object>> ret){
        if (ret != null && ret.success) {
            // Each field is copied from the server map by its lowercase key; a missing key makes
            // toString throw on null.
            PayReq req = new PayReq();
            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr = ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
            // The screen closes right after sending, so the WeChat payment result is not handled
            // in this activity.
            finish();
        } else {
            btn_recharge.setEnabled(true);
        }
    }


    public void info(CommonRet<MyWalletBean> ret) {
        if (ret != null && ret.success) {
            account_id = ret.data.getId();
        }
    }

    public void money(InputMoneyBean ret) {
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            // Shows the server-computed amount for the entered sum in red.
            shiji_jin_e = ret.getData();
            shiji_money.setText(shiji_jin_e);
            shiji_money.setTextColor(this.getResources().getColor(R.color.red_text));
        }
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GridViewBean gridViewBean = (GridViewBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            add_money = gridViewBean.getAdd_money();
            recharge_money = gridViewBean.getRecharge_money();
            // Setting the field fires the TextWatcher, so picking a preset also triggers the
            // delayed amount calculation.
            chongzhi_jin_e.setText(recharge_money);
            shiji_money.setTextColor(RechargeActivity.this.getResources().getColor(R.color.red_text));
        }
    }
}
