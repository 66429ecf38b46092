/*
 * Withdrawal screen. The available amount and an id arrive in the intent; the user types an amount
 * and picks a bank account from a list. The submit button validates both before sending an
 * application with the stored driver id. On start, the screen requests the instruction text and
 * the first 10 card records. cardInfos fills the list and preselects the default account, and
 * applicants closes the screen on success or shows the server text on failure. The right header
 * action opens the withdrawal history.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.EditpswBean;
import goods.daolema.cn.daolema.Bean.NeedKnowBean;
import goods.daolema.cn.daolema.Bean.TixianBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.TixianAdapter;
import goods.daolema.cn.daolema.net.MyCardInfosNet;
import goods.daolema.cn.daolema.net.NeedKnowNet;
import goods.daolema.cn.daolema.net.TixianNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class TixianActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, text_need, header_right_text;
    private EditText tixian_jin_e;
    /**
     * avaiable_money and bank_id start empty. bank_id stays empty until a card is tapped or a
     * default card arrives, and submission is refused while it is empty.
     */
    private String money, avaiable_money = "", bank_id = "", driverId;
    private EmptyViewUtils em;
    private ExSwipeRefreshLayout refreshLayout;
    private TixianAdapter mAdapter;
    private ListView lv;
    private Button tixian_btn;
    /**
     * Comes from the launching intent and is passed unchanged to the application request.
     */
    private String id;
    @InjectSrv(TixianNet.class)
    private TixianNet shenqingSrv;
    @InjectSrv(MyCardInfosNet.class)
    private MyCardInfosNet infosSrv;
    @InjectSrv(NeedKnowNet.class)
    private NeedKnowNet needKnowNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        avaiable_money = getIntent().getStringExtra("money");
        id = getIntent().getStringExtra("id");
        initTitle();
        initData();
        loadData(1);
    }

    private void initTitle() {
        em = new EmptyViewUtils(this);
        // One listener serves the back button, the history action and the submit button. onClick
        // tells them apart by view id.
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("提现");
        text_need = (TextView) findViewById(R.id.text_need);
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        header_right_text = (TextView) findViewById(R.id.header_right_text);
        header_right_text.setText("提现记录");
        needKnowNet.knowConfig("cashApplyInstruction");
    }

    public void knowConfig(NeedKnowBean ret) {
        if (ret != null && ret.isSuccess()) {
            if (!TextUtils.isEmpty(ret.getText())) {
                text_need.setText(ret.getText());
            } else {
                text_need.setVisibility(View.GONE);
            }
        }
    }


    private void initData() {
        tixian_btn = (Button) findViewById(R.id.tixian_btn);
        tixian_btn.setOnClickListener(this);
        driverId = SPUtils.getString(this, "SHIPPERID");
        tixian_jin_e = (EditText) findViewById(R.id.tixian_jin_e);
        tixian_jin_e.setHint("可提现金额 " + avaiable_money);
        tixian_jin_e.setHintTextColor(getResources().getColor(R.color.gray_text));

        lv = (ListView) findViewById(R.id.listView);
        if (mAdapter == null) {
            mAdapter = new TixianAdapter(this);
        }
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TixianBean itemAtPosition = (TixianBean) parent.getItemAtPosition(position);
                // Tapping marks the item in the adapter and makes its id the account to withdraw
                // to, replacing any default chosen in cardInfos.
                mAdapter.checkItem(itemAtPosition);
                bank_id = itemAtPosition.getId();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tixian_btn:
                // The checks run in order: empty amount, amount above the available sum, no
                // account chosen, then an available sum that is not positive. The first failure
                // shows a toast and returns. For example, with "100" available, typing 150 stops
                // at the second check.
                double keyong_money = Double.parseDouble("" + avaiable_money);
                money = tixian_jin_e.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.s("请输入提现金额");
                    return;
                }
                double inputMoney;
                try {
                    inputMoney = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToastUtils.s("请输入提现金额");
                    return;
                }
                if (inputMoney > keyong_money) {
                    ToastUtils.s("账户余额不足");
                    return;
                }
                if (TextUtils.isEmpty(bank_id)) {
                    ToastUtils.s("请选择提现账户");
                    return;
                }
                if (keyong_money <= 0) {
                    ToastUtils.s("账户余额不足");
                    return;
                }
                // The typed text is sent exactly as entered, not the parsed number.
                shenqingSrv.applicants(money, id, driverId, bank_id);

                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:///提现记录
                startActivity(new Intent(this, TixianRecord.class));
                break;
            default:
                break;
        }

    }

    public void applicants(CommonRet<EditpswBean> ret) {
        // A null reply does nothing. A failed reply shows the server's text and keeps the screen
        // open.
        if (ret != null && ret.success) {
            ToastUtils.s("提现成功");
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    private void loadData(int pageNo) {
        // Always requests 10 per page, and this screen only ever asks for page 1.
        infosSrv.cardInfos(driverId, 10, pageNo);
    }

    public void cardInfos(CommonRet<List<TixianBean>> ret) {
        if (ret != null && ret.success) {
            List<TixianBean> data = ret.data;
            mAdapter.setDataSource(data);
            // 默认选中标记为默认的账户
            for (TixianBean bean : data) {
                if ("1".equals(bean.getIs_default())) {
                    bank_id = bean.getId();
                    break;
                }
            }
        }
        // Evaluated after any reply, so a failed load with nothing listed still shows the empty
        // placeholder.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("你没有相关的数据");
            em.show();
        } else {
            em.hide();
        }
    }
}
