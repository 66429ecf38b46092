/*
 * Lets the user enter a number of points to transfer under the rules in a JIfenSettingBean passed
 * by the launching Intent. It previews the converted amount and submits it with an optional
 * remark. onCreate reads the bean and integration_id before initView, which fills the header and
 * description from the bean and watches the input field. Each valid edit schedules a delayed
 * preview on the shared handler, and any later edit cancels it and clears the preview. Submission
 * requires a visible preview, and the reply arrives in saveCompanyJIfen.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.Bean.JIfenSettingBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.SaveCompanyScoreNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 积分转入
 */
@InjectLayout(R.layout.jifen_zhuanru)
public class JifenZhuanRu extends BaseActivity {

    @InjectSrv(SaveCompanyScoreNet.class)
    private SaveCompanyScoreNet saveCompanyScoreNet;


    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.zhuanru_shuoming)
    TextView zhuanruShuoming;
    @BindView(R.id.zhuanru_jifen)
    EditText zhuanruJifen;
    @BindView(R.id.shiji_jifen)
    TextView shijiJifen;
    @BindView(R.id.zhuanru_btn)
    TextView zhuanruBtn;

    @BindView(R.id.remark)
    EditText remark;

    private JIfenSettingBean bean;
    /**
     * zhuanRuJifen holds the latest raw input text; shipperId is loaded from shared preferences
     * under "SHIPPERID" in initView.
     */
    private String key,zhuanRuJifen,shipperId,key_shuoming,key_text,integration_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The extras and the "bean" entry must be present, because initView dereferences bean
        // immediately.
        bean = (JIfenSettingBean) getIntent().getExtras().getSerializable("bean");
        integration_id=getIntent().getStringExtra("integration_id");
        initView();

    }

    private void initView() {
        // The title and description are replaced only when the bean supplies non-empty text;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(bean.getConfig_text())) {
            headerText.setText(bean.getConfig_text());
        }
        headerRightText1.setVisibility(View.GONE);
        shipperId = SPUtils.getString(this, "SHIPPERID");
        if (!TextUtils.isEmpty(bean.getConfig_desc())) {
            zhuanruShuoming.setVisibility(View.VISIBLE);
            zhuanruShuoming.setText(bean.getConfig_desc());
        }

        zhuanruJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                zhuanRuJifen = s.toString();
                // Clearing the preview and cancelling the pending task before validation means no
                // stale result survives any edit, valid or not.
                shijiJifen.setText("");
                handler.removeCallbacks(mDelayInputTask);
                if (TextUtils.isEmpty(zhuanRuJifen)){
                    ToastUtils.s("请输入要转出的积分");
                    return;
                }
                int jifen;
                // Both non-numeric text and values beyond the int range make parseInt throw and
                // end up here.
                try {
                    jifen = Integer.parseInt(zhuanRuJifen);
                } catch (NumberFormatException e) {
                    ToastUtils.s("请输入要转出的积分");
                    return;
                }
                // With a min_value of 50, an input of 120 gets the multiple message and 150
                // schedules a preview. Inputs of 0 or -50 pass the modulo test but fail the
                // minimum check.
                if (jifen%bean.getMin_value()!=0){
                    ToastUtils.s("转出的积分必须是"+bean.getMin_value()+"的倍数");
                }else if (jifen<bean.getMin_value()){
                    ToastUtils.s("转出的积分不能小于"+bean.getMin_value()+"分");
                } else {
                    // The preview appears 2 seconds after the last valid edit; typing again within
                    // that window restarts the wait.
                    handler.postDelayed(mDelayInputTask, 2000);
                }
            }
        });

    }

    /**
     * Created during activity construction on the main thread, so its tasks run on the UI thread
     * and may touch views.
     */
    Handler handler=new Handler(){};
    private Runnable mDelayInputTask = new Runnable() {
        @Override
        public void run() {
            // The preview is the input times config_value; for example, 150 with a config_value of
            // 2 shows "300". The input was validated before this task was scheduled.
            shijiJifen.setText("" + (Integer.parseInt(zhuanRuJifen) * bean.getConfig_value()));
        }
    };

    boolean isRemark=false;

    @OnClick({R.id.header_left_image, R.id.zhuanru_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.zhuanru_btn:
                String trim = shijiJifen.getText().toString().trim();
                // An empty preview means the input is missing or invalid, or its delay has not yet
                // passed, so nothing is sent.
                if (TextUtils.isEmpty(trim)){
                    ToastUtils.s("请输入要从转出的积分");
                    return;
                }
                if (TextUtils.isEmpty(remark.getText().toString())){
                    isRemark=false;
                }else {
                    isRemark=true;
                }
                // Sends the raw input together with the computed preview text; an empty remark is
                // sent as null.
                saveCompanyScoreNet.saveCompanyJIfen(integration_id,shipperId, zhuanRuJifen, trim, !isRemark ? null : remark.getText().toString(),bean.getConfig_key());
                break;
        }
    }

    public void saveCompanyJIfen(CarRenzhengBean ret) {
            // On failure the server's text is shown and the screen stays open; a null reply shows
            // nothing.
            if (ret!=null && ret.isSuccess()){
                ToastUtils.s("转入成功");
                finish();
            }else if (ret!=null) {
                ToastUtils.s(ret.getText());
            }
    }
}
