/*
 * Password login screen for a shipper account. It pre-fills the phone field from the stored
 * USERNAME, checks the phone number, and sends the phone and an Md5-encoded password through
 * userSrv. It then waits for loginForShipper to be called with the reply. A successful reply
 * stores the first Shipper's details through SPUtils and asks advertNetSrv about the advert. That
 * reply, in getAdvUsed, picks AdvertActivity or MainActivity and ends this screen. The username
 * and encode fields carry the values from login() into loginForShipper, so the stored values are
 * the ones that were sent, not whatever the fields hold when the reply arrives.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Shipper;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AdvertNet;
import goods.daolema.cn.daolema.net.IUser;
import goods.daolema.cn.daolema.net.OrderNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class LoginActivity extends  BaseActivity implements View.OnClickListener {

    private EditText login_username;
    private EditText login_password;
    private String isPswNum;
    @InjectSrv(IUser.class)
    private IUser userSrv;
    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;
    @InjectSrv(OrderNet.class)
    private OrderNet orderNetSrv;
    /**
     * Key sent to getAdvUsed after a successful login; LoginValiAct uses the same value.
     */
    private final String code = "adv_shipper";
    private String password;
    private String username;
    /**
     * Set in login() and read back in loginForShipper, which stores this encoded value under
     * PASSWORD instead of the plain text.
     */
    private String encode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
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
        login_username = (EditText) findViewById(R.id.login_username);
        // Restores the phone number saved by a previous successful login, so a returning user only
        // has to type the password.
        String oldUserName = SPUtils.getString(this,"USERNAME");
        if(oldUserName!=null&&oldUserName!="")
        {
            login_username.setText(oldUserName);
        }
        login_password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.new_personal).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.forget_psw).setOnClickListener(this);
        findViewById(R.id.redirect_login).setOnClickListener(this);
        isPswNum = "((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))^.{6,16}$";
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.redirect_login:  //切换到 验证码登录
                // Passes this screen's extras on to the code-login screen, including the car flag
                // read in onBackPressed. Finishing this one keeps the two login screens from
                // stacking.
                startActivity(new Intent(this,LoginValiAct.class).putExtras(getIntent()));
                finish();
                break;
            case R.id.forget_psw:  //重置密码
                startActivity(new Intent(this,ResetPwdAct.class));
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.new_personal:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
        }
    }

    private void login() {
        // Both values are trimmed, so input made only of spaces counts as empty and gets the
        // empty-field toast.
        username = login_username.getText().toString().trim();
        password = login_password.getText().toString().trim();
        if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(password)) {
            // The length test runs first, so a 10-digit entry fails without the isMobileNum
            // pattern being tried. Both failures show the same wrong-number toast.
            if (username.length()==11&&username.matches(SpConstant.isMobileNum)) {
                // The dialog stays up until loginForShipper calls closeLoading.
                showLoadingDialog("正在登陆,请稍后",true,true);
                encode = Md5.encode(password);
                userSrv.loginForShipper(username, encode,"2");
            } else {
                    ToastUtils.s("请输入正确的手机号");
            }
        } else {
            ToastUtils.s("不能为空哦");
        }
    }
    /**
     * Named like the userSrv request in login() and reads its reply. Nothing is stored unless the
     * reply is non-null, marked success and holds at least one entry, and only the first Shipper
     * in data is used.
     */
    public void loginForShipper(CommonRet<List<Shipper>> ret) {
        closeLoading();
        if(ret!=null&&ret.success&&ret.data.size()>0) {
            Shipper data = ret.data.get(0);
            SPUtils.put(this,"USERNAME", username);
            SPUtils.put(this, "SHIPPERID", data.getId());
            SPUtils.put(this, "PASSWORD", encode);          //  已经通过Md5加密过
            SPUtils.put(this, "REAL_NAME", data.getReal_name());
            SPUtils.put(this, "SHIPPER_STATE", data.getShipper_state());
            SPUtils.put(this, "APPROVE_STATE", data.getApprove_state());
            SPUtils.put(this, "SYSTEM_ID", data.getSys_user_id());
            SPUtils.put(this,"user_level_id", data.getUser_level_id());
            SPUtils.put(this,"user_level_code",data.getUser_level_code());
            SPUtils.put(this,"user_level_name",data.getUser_level_name());
            // A null speed or user-defined price is saved as an empty string, so readers of these
            // keys get a string either way.
            SPUtils.put(this,"VEHICLE_SPEED",data.getSpeed()==null?"":data.getSpeed());//车速
            SPUtils.put(this, "user_defined_price", data.getUser_defined_price() == null ? "" : data.getUser_defined_price());
            Toast.makeText(this, ret.text, Toast.LENGTH_SHORT).show();
            // Navigation waits for the advert reply in getAdvUsed, so this screen stays open until
            // then.
            advertNetSrv.getAdvUsed(code);
        } else if(ret!=null&&ret.text!=null) {
            // The account-missing message is replaced by a shipper-specific wording, and any other
            // server text is shown as is. A null reply or null text shows nothing, although the
            // loading dialog is already closed.
            if(ret.text.equals("该手机号(账号)不存在")) {
                ToastUtils.s("该货主手机号(账号)不存在");
            } else {
                ToastUtils.s(ret.text);
            }
        }
    }
    /**
     * Only a successful reply whose data equals 1 opens AdvertActivity. Any other value, or a
     * failed or null reply, goes straight to MainActivity. Both targets get toMain=true, and this
     * screen finishes in every case.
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
        // The default handling runs first; the checks below only add a step when MainActivity has
        // already been created.
        super.onBackPressed();
        if(MainActivity.hasCreated) {
             // With car=true this screen just closes. Otherwise MainActivity is brought back with
             // CLEAR_TOP, which drops the activities above it, and with exit=true.
             if(getIntent().getBooleanExtra("car",false)) {
                 this.finish();
             } else {
                 Intent mainIntent = new Intent(this, MainActivity.class);
                 mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 mainIntent.putExtra("exit",true);
                 startActivity(mainIntent);
             }
        }
    }


}
