/*
 * Verification-code login screen for a shipper account. The code button validates the phone and
 * asks userSrv for a code. loginVeriCode keeps the code from the reply and starts a 59-second
 * countdown that locks the button. login() compares the typed code with the kept one before
 * sending the phone and code through userSrv. loginByValiCode then stores the first Shipper's
 * details through SPUtils and asks advertNetSrv about the advert, and getAdvUsed opens
 * AdvertActivity or MainActivity and finishes this screen.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Shipper;
import goods.daolema.cn.daolema.Bean.Yanzheng;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AdvertNet;
import goods.daolema.cn.daolema.net.IUser;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_login_vali)
public class LoginValiAct extends  BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these through LoginValiAct_ViewBinding. They are
     * package-private so that the binding class can assign them.
     */
    @BindView(R.id.login_username)
    EditText login_username;
    @BindView(R.id.regis_ma)
    EditText login_valicode;
    @BindView(R.id.regis_btn_huoqu)
    TextView valicodeBtn;
    private String isMobileNum;
    @InjectSrv(IUser.class)
    private IUser userSrv;
    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;
    private final String code = "adv_shipper";
    /**
     * Holds the code from the last successful loginVeriCode reply. It stays null until such a
     * reply arrives, so login() rejects any typed code as incorrect if no code has been requested
     * yet.
     */
    private String validCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the click handlers and the timer read them later.
        ButterKnife.bind(this);
        init();
    }
    private int CLICK_EXIT_DELAY = 2000;
    private boolean hasClick = false;
    private Runnable  clickExitTask= new Runnable() {
        @Override
        public void run() {
            hasClick = false;
        }
    };
    Handler handler = new Handler();
    private void init() {
        findViewById(R.id.new_personal).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.redirect_login).setOnClickListener(this);
        findViewById(R.id.forget_psw).setOnClickListener(this);
        findViewById(R.id.regis_btn_huoqu).setOnClickListener(this);
        isMobileNum = SpConstant.isMobileNum;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.redirect_login:  //切换到 密码登录
                // Forwards this screen's extras to the password screen and finishes this one,
                // mirroring the switch in LoginActivity.
                startActivity(new Intent(this,LoginActivity.class).putExtras(getIntent()));
                finish();
                break;
            case R.id.forget_psw:  //切换忘记密码
                startActivity(new Intent(this,ResetPwdAct.class));
                break;
            case R.id.login_btn:
                this.login();
                break;
            case R.id.new_personal:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.regis_btn_huoqu:  //验证码
                    final String phone = login_username.getText().toString().trim();
                    // Unlike login(), this path checks only the isMobileNum pattern and not the
                    // 11-character length.
                    if(!TextUtils.isEmpty(phone)&&phone.matches(SpConstant.isMobileNum)) {
                        userSrv.loginVeriCode(phone, 2);
                        // Focus moves to the code field as soon as the request is sent, without
                        // waiting for the reply.
                        login_valicode.requestFocus();
                    } else {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                break;
        }
    }
    /**
     * Named like the userSrv request above. Only a successful reply sets validCode and starts the
     * countdown. A failed reply shows its text and leaves the button enabled.
     */
    public void loginVeriCode(Yanzheng ret) {
        if(ret!=null&&ret.isSuccess()) {
            validCode = ret.getVali_code();
            ToastUtils.s("验证码已发送，请注意查收");
            timer.start();
        } else if(ret!=null) {
            ToastUtils.s(ret.getText());
        }
    }

    private void login() {
        String username = login_username.getText().toString().trim();
        String valicode = login_valicode.getText().toString().trim();
        if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(valicode)) {
            if (username.length()==11&&username.matches(isMobileNum)) {
                // The typed code is checked against validCode here, and only a match sends the
                // request, so a mismatch never reaches userSrv.
                if(!valicode.equals(validCode)) {
                    ToastUtils.s("验证码不正确");
                } else {
                    showLoadingDialog("正在登陆,请稍后",true,true);
                    userSrv.loginByValiCode(username,valicode,"2");
                }
            } else {
                ToastUtils.s("请输入正确的手机号");
            }
        } else {
            ToastUtils.s("不能为空哦");
        }
    }
    /**
     * Named like the userSrv request in login(). Only a non-null, successful reply with at least
     * one Shipper is used, and only its first entry.
     */
    public void loginByValiCode(CommonRet<List<Shipper>> ret) {
        closeLoading();
        if(ret!=null&&ret.success&&ret.data.size()>0) {
            Shipper data = ret.data.get(0);
            // The phone is read from the field again when the reply arrives, so an edit made while
            // the request was pending would be the value saved.
            SPUtils.put(this,"USERNAME", login_username.getText().toString().trim());
            SPUtils.put(this, "SHIPPERID", data.getId());
            // Here PASSWORD comes from the returned Shipper, whereas the password screen stores
            // its own encoded input under the same key.
            SPUtils.put(this, "PASSWORD", data.getPassword());
            SPUtils.put(this, "REAL_NAME", data.getReal_name());
            SPUtils.put(this, "SHIPPER_STATE", data.getShipper_state());
            SPUtils.put(this, "APPROVE_STATE", data.getApprove_state());
            SPUtils.put(this, "SYSTEM_ID", data.getSys_user_id());
            SPUtils.put(this,"user_level_id", data.getUser_level_id());
            SPUtils.put(this,"user_level_code",data.getUser_level_code());
            SPUtils.put(this,"user_level_name",data.getUser_level_name());
            SPUtils.put(this,"VEHICLE_SPEED",data.getSpeed()==null?"":data.getSpeed());//车速
            SPUtils.put(this, "user_defined_price", data.getUser_defined_price() == null ? "" : data.getUser_defined_price());
            Toast.makeText(this, ret.text, Toast.LENGTH_SHORT).show();
            // Navigation waits for the advert reply in getAdvUsed.
            advertNetSrv.getAdvUsed(code);
        } else if(ret!=null){
            ToastUtils.s(ret.text);
        }
    }
    /**
     * A successful reply with data 1 opens AdvertActivity. Any other value, or a failed or null
     * reply, opens MainActivity. Both get toMain=true, and this screen always finishes.
     */
    public void getAdvUsed(CommonRet<Integer> ret) {
        if(ret!=null&&ret.success) {
            Integer state = ret.data;
            if(state==1) {
                Intent intent = new Intent(this,AdvertActivity.class);
                intent.putExtra("toMain",true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this,MainActivity.class);
                intent.putExtra("toMain",true);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("toMain",true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With car=true, or before MainActivity has been created, only the default back handling
        // runs. Otherwise MainActivity is brought back with CLEAR_TOP and exit=true.
        if(MainActivity.hasCreated && !getIntent().getBooleanExtra("car",false)) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("exit",true);
            startActivity(mainIntent);

        }
    }

    /**
     * Runs for 59 s in 1 s steps. Each tick disables the button and shows the seconds left,
     * rounded up. For example, 58,400 ms gives ceil(58.4) = 59, shown as 59s, and 400 ms gives 1s.
     */
    CountDownTimer  timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            valicodeBtn.setEnabled(false);
            valicodeBtn.setBackgroundResource(R.color.cheng_text);
            valicodeBtn.setTextColor(Color.parseColor("#ffffff"));
            valicodeBtn.setText((int)Math.ceil((millisUntilFinished/1000.0))+"s");
        }
        @Override
        public void onFinish() {
            // Re-enables the button with the resend text and restores the idle colours.
            valicodeBtn.setText("重发");
            valicodeBtn.setBackgroundResource(R.color.top_header);
            valicodeBtn.setTextColor(Color.parseColor("#000000"));
            valicodeBtn.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps ticks from updating the button after the screen is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

}
