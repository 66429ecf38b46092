/*
 * Shows the signed-in shipper's wallet balances and routes the user to recharge, withdraw,
 * transfer-in, bank and bill-detail screens. On each resume it asks the wallet service for the
 * account using the stored shipper id, and info fills the amount labels from the reply. info also
 * stores the income amount and record id in fields, which the click handler later checks or passes
 * as Intent extras. Before the first successful reply those fields are null, so the withdraw and
 * transfer-in actions show a toast instead of opening a screen.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyWalletBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.MyBillNet;
import goods.daolema.cn.daolema.net.MyWalletNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.total_money_money)
    TextView totalMoneyMoney;
    @BindView(R.id.dongjie_money)
    TextView dongjieMoney;
    @BindView(R.id.keyong_money)
    TextView keyongMoney;
    @BindView(R.id.shouru_money)
    TextView shouruMoney;
    @BindView(R.id.rl_chongzhi)
    RelativeLayout rlChongzhi;
    @BindView(R.id.rl_tixian)
    RelativeLayout rlTixian;
    @BindView(R.id.rl_zhuanru)
    RelativeLayout rlZhuanru;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;

    /**
     * Income amount string from the latest successful reply, null before one arrives; the withdraw
     * and transfer-in clicks check it and forward it as the "money" extra.
     */
    private String income_money;
    /**
     * Record id from the latest successful reply, sent as the "id" extra to the withdraw,
     * transfer-in and bill-detail screens; null until a reply has been received.
     */
    private String id;

    @InjectSrv(MyWalletNet.class)
    private MyWalletNet walletSrv;

    @InjectSrv(MyBillNet.class)
    private MyBillNet queryBillSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must come after setContentView so the views exist, and initView must come after
        // binding because it uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refreshes the amounts each time the screen
        // returns to the foreground, for example after the recharge screen closes.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String shipperId = SPUtils.getString(this, "SHIPPERID");
        // The shipper id comes from SharedPreferences under the key "SHIPPERID" and is passed
        // unchanged with the fixed first argument.
        walletSrv.info("2", shipperId);
    }


    /**
     * A null or unsuccessful reply returns before touching any view, so the amounts and the stored
     * fields keep their previous values.
     */
    public void info(CommonRet<MyWalletBean> ret) {
        if (null == ret || !ret.success) {
            return;
        }
        MyWalletBean data = ret.data;
        // An empty or null amount is shown as 0 instead of a bare currency sign, so "" becomes
        // "¥0" and "12.5" becomes "¥12.5".
        if (TextUtils.isEmpty(data.getAccount_money())) {
            totalMoneyMoney.setText("¥0");
        } else {
            totalMoneyMoney.setText("¥" + data.getAccount_money());
        }

        if (TextUtils.isEmpty(data.getFrozen_money())) {
            dongjieMoney.setText("冻结金额: 0");
        } else {
            dongjieMoney.setText("冻结金额：" + data.getFrozen_money());
        }

        if (TextUtils.isEmpty(data.getAvailable_money())) {
            keyongMoney.setText("可用金额：0");
        } else {
            keyongMoney.setText("可用金额：" + data.getAvailable_money());
        }

        // Stored even though its label is hidden, because the withdraw and transfer-in clicks rely
        // on this value.
        income_money = data.getIncome_money();
        if (TextUtils.isEmpty(income_money)) {
            shouruMoney.setText("收入金额：0");
        } else {
            shouruMoney.setText("收入金额：" + data.getIncome_money());
        }
        id = data.getId();
    }

    private void initView() {
        headerText.setText("我的钱包");
        headerRightText.setText("账单明细");

        // Withdraw, transfer-in, bank and income are hidden, so the only rows a user can reach are
        // recharge, back and bill detail, although their click cases remain.
        rlTixian.setVisibility(View.GONE);
        rlZhuanru.setVisibility(View.GONE);
        rlBank.setVisibility(View.GONE);
        shouruMoney.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_chongzhi, R.id.rl_tixian, R.id.rl_zhuanru, R.id.rl_bank, R.id.header_left_image, R.id.header_right_text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chongzhi:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.rl_tixian: {
                // The check compares text: only an empty value or the exact string "0.0" shows the
                // toast, and any other string, such as "5.00", opens the withdraw screen.
                if (TextUtils.isEmpty(income_money) || TextUtils.equals("0.0", income_money)) {
                    ToastUtils.s("你的提现金额不足，请充值！");
                } else {
                    Intent intent = new Intent(MyWalletActivity.this, TixianActivity.class);
                    // The amount is forwarded as the same string the server returned, without
                    // parsing it.
                    intent.putExtra("money", income_money);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
            break;
            case R.id.rl_zhuanru: {
                if (TextUtils.isEmpty(income_money) || TextUtils.equals("0.0", income_money)) {
                    ToastUtils.s("你的金额不足，无法转入！");
                } else {
                    Intent intent = new Intent(this, ZhaunRuActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("money", income_money);
                    startActivity(intent);
                }
            }
            break;
            case R.id.rl_bank: {
                Intent intent = new Intent(this, MyBank.class);
                startActivity(intent);
            }
            break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1: {
                // The id may still be null here if no successful reply has arrived yet.
                Intent intent = new Intent(this, MoreTiXianRecode.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
            break;
        }
    }
}
