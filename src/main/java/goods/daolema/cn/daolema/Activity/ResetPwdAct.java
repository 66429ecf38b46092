/*
 * Resets a forgotten password by phone verification code. The code button validates the number and
 * calls userSrv.loginVeriCode; loginVeriCode(Yanzheng) keeps the returned code and starts a
 * countdown that locks the button. The reset button runs resetPwd(), which checks the code and new
 * password, hashes the password with Md5 and calls userSrv.resetPwd, and resetPwd(Yanzheng) closes
 * the page on success. Unlike sign-up, the kept code is not tied to the number it was sent to.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.Yanzheng;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.IUser;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * The layout comes from this annotation, so onCreate has no setContentView before
 * ButterKnife.bind.
 */
@InjectLayout(R.layout.activity_reset_pwd)
public class ResetPwdAct extends BaseActivity implements View.OnClickListener{
    @InjectSrv(IUser.class)
    private IUser userSrv;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.reset_phone)
    EditText resetPhone;
    @BindView(R.id.reset_ma)
    EditText resetMa;
    @BindView(R.id.reset_psw)
    EditText resetPsw;
    @BindView(R.id.reset_psw_again)
    EditText resetPswAgain;
    @BindView(R.id.reset_btn_huoqu)
    TextView reset_btn_huoqu;
    /**
     * Null until a code is sent successfully, so any non-empty typed code fails the match in
     * resetPwd() until then.
     */
    private String validCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        headerText.setText("重置密码");
        findViewById(R.id.reset_btn).setOnClickListener(this);
        reset_btn_huoqu.setOnClickListener(this);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reset_btn:
                resetPwd();
                break;
            case R.id.reset_btn_huoqu:
                String phone = resetPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.matches(SpConstant.isMobileNum)){
                    userSrv.loginVeriCode(phone,2);
                    // Focus moves to the code field right after the request, before any result
                    // arrives.
                    resetMa.requestFocus();
                }else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.header_left_image://返回
                finish();
                break;
        }
    }
    /**
     * Same 59-second countdown as sign-up: ticks show remaining seconds rounded up, so 30200 ms
     * shows "31s", while the button is disabled, and onFinish re-enables it with a resend label.
     */
    CountDownTimer timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            reset_btn_huoqu.setEnabled(false);
            reset_btn_huoqu.setBackgroundResource(R.color.cheng_text);
            reset_btn_huoqu.setTextColor(Color.parseColor("#ffffff"));
            reset_btn_huoqu.setText((int) Math.ceil((millisUntilFinished / 1000.0))+"s");
        }

        @Override
        public void onFinish() {
            reset_btn_huoqu.setText("重发");
            reset_btn_huoqu.setBackgroundResource(R.color.top_header);
            reset_btn_huoqu.setTextColor(Color.parseColor("#000000"));
            reset_btn_huoqu.setEnabled(true);
        }
    };
    //重置密码时发送验证码
    public void loginVeriCode(Yanzheng ret) {
        // A failure shows the server text; a null result shows nothing and leaves the button
        // enabled.
        if (ret!=null && ret.isSuccess()){
            validCode = ret.getVali_code();
            ToastUtils.s("验证码已发送，请注意查收");
            timer.start();
        }else if (ret != null){
            ToastUtils.s(ret.getText());
        }
    }

    //重置密码
    private void resetPwd() {
        String phone = resetPhone.getText().toString().trim();
        String pwd = resetPsw.getText().toString().trim();
        String againPwd = resetPswAgain.getText().toString().trim();
        String ma = resetMa.getText().toString().trim();
        // The phone format is checked again since the field may have changed after the code was
        // sent; then checks stop at the first failure: code present, code matches, password
        // present, length at least 6 (6 passes), repeat equal.
        if (!TextUtils.isEmpty(phone) && phone.matches(SpConstant.isMobileNum)){
            if (ma.equals("")){
                ToastUtils.s("请输入验证码");
            }else if (!ma.equals(validCode)){
                ToastUtils.s("验证码不正确");
            }else if (pwd.equals("")){
                ToastUtils.s("请输入新密码");
            }else if (pwd.length()<6){
                ToastUtils.s("新密码长度要大于6位数");
            }else if (!pwd.equals(againPwd)){
                ToastUtils.s("两次密码输入不一致");
            }else {
                // The typed code ma is sent with the hashed password, so the server receives the
                // code besides the local match.
                pwd = Md5.encode(pwd);
                userSrv.resetPwd(phone,"2",pwd, ma);
            }
        }else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    //重置密码成功后结束页面
    public void resetPwd(Yanzheng ret) {
        // Only a successful result closes the page; a failure keeps the inputs so the user can
        // retry.
        if (ret!=null && ret.isSuccess()){
            ToastUtils.s("密码重置成功");
            finish();
        }else if (ret != null){
            ToastUtils.s(ret.getText());
        }

    }
}
