/*
 * Runs phone-number sign-up: the user asks for a verification code, types the code and a password
 * twice, ticks an agreement box and submits. The code button checks the number against
 * SpConstant.isMobileNum and calls userSrv.yanZheng, and yanZheng(Yanzheng) keeps the returned
 * code and the phone it went to, then starts a countdown that locks the button. Submitting
 * compares the typed code and phone with those kept values, hashes the password with Md5 and calls
 * regis.register. register(CommonRet) saves the account data through SPUtils and opens
 * TestActivity. onDestroy must cancel the timer.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Register;
import goods.daolema.cn.daolema.Bean.Yanzheng;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.IUser;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The annotation covers both fields in this declaration; regis is used for registration and
     * userSrv for code requests.
     */
    @InjectSrv(IUser.class)
    private IUser regis,userSrv;
    //顶部标题	TextView
    @BindView(R.id.header_text)
    TextView headerText;
    //手机号	EditText
    private EditText regis_phone;
    //验证码	EditText
    private EditText regis_ma;
    //密码	EditText
    private EditText regis_psw;
    //确认密码	EditText
    private EditText regis_psw_again;
    //获取验证码 TextView
    private TextView regis_btn_huoqu;
    /**
     * validCode and validPhone stay null until a code is sent successfully, so a submit before
     * that always fails the code check because ma is non-empty there; phone is rewritten by each
     * click that reads the input.
     */
    private String phone,ma,psw,encrypt_psw,validCode,validPhone;
    private CheckBox chenk;
    private TextView need_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerText.setText("账号注册");
        regis_phone = (EditText) findViewById(R.id.regis_phone);
        regis_ma = (EditText) findViewById(R.id.regis_ma);
        regis_psw = (EditText) findViewById(R.id.regis_psw);
        regis_psw_again = (EditText)findViewById(R.id.regis_psw_again);
        chenk = (CheckBox) findViewById(R.id.chenk);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        regis_btn_huoqu = (TextView) findViewById(R.id.regis_btn_huoqu);
        regis_btn_huoqu.setOnClickListener(this);
        findViewById(R.id.regis_btn).setOnClickListener(this);
        need_text = (TextView)findViewById(R.id.need_text);
        need_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this,TextNeedActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.regis_btn_huoqu:
                phone = regis_phone.getText().toString().trim();
                // The number must be non-empty and match the pattern before any request is made;
                // otherwise only a toast is shown.
                if (!TextUtils.isEmpty(phone) && phone.matches(SpConstant.isMobileNum)){
                    userSrv.yanZheng(phone);
                    regis_ma.requestFocus();
                }else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.regis_btn:
                psw = regis_psw.getText().toString().trim();
                ma = regis_ma.getText().toString().trim();
                phone = regis_phone.getText().toString().trim();
                String pswAgain = regis_psw_again.getText().toString();

                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psw) && !TextUtils.isEmpty(pswAgain)
                        && !TextUtils.isEmpty(ma)){
                    // Checks stop at the first failure and show one toast, in this order:
                    // agreement ticked, code and phone, length of at least 6 (6 passes, 5 fails),
                    // then the repeat matching.
                    if (!chenk.isChecked()){
                        ToastUtils.s("必须同意资格认证须知");
                    }else if (!ma.equals(validCode) || !phone.equals(validPhone)){
                        ToastUtils.s("手机验证码不正确!");
                    }else if (psw.length()<6){
                        ToastUtils.s("密码不能低于6位！");
                    }else if (!pswAgain.equals(psw)){
                        ToastUtils.s("两次输入密码不一致");
                    }else{
                        showLoadingDialog("正在注册",true,true);
                        // The hash is kept in encrypt_psw because register(CommonRet) later stores
                        // it under PASSWORD, so that entry holds the hash rather than the typed
                        // text.
                        encrypt_psw = Md5.encode(psw);
                        regis.register("2",phone ,encrypt_psw);
                    }
                }else {
                    Toast.makeText(this, "不能为空哦", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    //获取验证码倒计时
    CountDownTimer timer = new CountDownTimer(59000, 1000) {
        // Counts down 59000 ms in 1000 ms steps; each tick keeps the button disabled and shows the
        // seconds left rounded up, so 58400 ms gives 58.4 and is shown as "59s".
        @Override
        public void onTick(long millisUntilFinished) {
            regis_btn_huoqu.setEnabled(false);
            regis_btn_huoqu.setBackgroundResource(R.color.cheng_text);
            regis_btn_huoqu.setTextColor(Color.parseColor("#ffffff"));
            regis_btn_huoqu.setText((int) Math.ceil((millisUntilFinished / 1000.0))+"s");
        }

        @Override
        public void onFinish() {
            // Restores the button's colours and text and enables it again so a new code can be
            // requested.
            regis_btn_huoqu.setText("重发");
            regis_btn_huoqu.setBackgroundResource(R.color.top_header);
            regis_btn_huoqu.setTextColor(Color.parseColor("#000000"));
            regis_btn_huoqu.setEnabled(true);
        }
    };
    //发送验证码回调
    public void yanZheng(Yanzheng ret) {
        // validPhone copies the phone field as it is when the result arrives, which is the number
        // read by the last click on the code or submit button; the timer starts only on success,
        // and a null result shows a fixed failure message instead of server text.
        if (ret != null && ret.isSuccess()){
            validCode = ret.getVali_code();
            validPhone = phone;
            ToastUtils.s("验证码已发送，请注意查收");
            timer.start();
        }else {
            ToastUtils.s(ret != null ? ret.getText() : "验证码发送失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching this activity's views after it is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    //注册成功后跳转
    public void register(CommonRet<Register> ret) {
        // The loading dialog opened on submit is closed first so it goes away whatever the result;
        // a failed or null result shows nothing more.
        closeLoading();
        if (ret !=null && ret.success){
            // These keys are read elsewhere, for example SearchActivity reads SHIPPERID on start.
            SPUtils.put(this,"SHIPPERID",ret.data.getId());
            SPUtils.put(this,"USERNAME",ret.data.getTell_phone());
            SPUtils.put(this,"PASSWORD",encrypt_psw);
            SPUtils.put(this,"REAL_NAME",ret.data.getReal_name());
            SPUtils.put(this, "SHIPPER_STATE", ret.data.getShipper_state());
            SPUtils.put(this, "APPROVE_STATE", ret.data.getApprove_state());
            SPUtils.put(this, "SYSTEM_ID", ret.data.getSys_user_id());
            Intent intent = new Intent(this, TestActivity.class);
            startActivity(intent);
            Toast.makeText(this, "注册成功...", Toast.LENGTH_SHORT).show();
            // Closing sign-up after starting TestActivity removes it from the back stack.
            finish();
        }
    }
}
