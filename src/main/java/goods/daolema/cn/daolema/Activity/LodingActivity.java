/*
 * Start-up screen that checks runtime permissions, then either sends the user to the guide or
 * tries to log in with saved credentials and picks the next screen. Below API 23, onCreate calls
 * showNextAct directly. From API 23, checkMap calls it when all checked permissions are granted;
 * otherwise onRequestPermissionsResult calls it after the prompt, whatever the answer. A 2-second
 * delayed task starts the login, whose reply reaches loginForShipper, which saves the profile and
 * calls getAdvUsed to choose the next screen. Each onCreate also starts a background service.
 */
package goods.daolema.cn.daolema.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Shipper;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.AdvertNet;
import goods.daolema.cn.daolema.net.IUser;
import goods.daolema.cn.daolema.service.BaiduttsService;

import java.util.List;

import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

public class LodingActivity extends AppCompatActivity {
    /**
     * Filled by the InjectSrvProcessor.process call at the start of onCreate, before any request
     * is made.
     */
    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;


    @InjectSrv(IUser.class)
    private IUser userSrv;
    private String username;
    private String password;
    /**
     * Key sent with getAdvUsed once a login succeeds.
     */
    private final String code="adv_shipper";
    /**
     * Holds the delayed login task; onDestroy clears it so the task cannot fire after the screen
     * is gone.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede checkMap, which may lead straight into initView and the use of userSrv.
        InjectSrvProcessor.process(this);
       checkMap();
        // Below API 23, permissions are granted at install time, so no prompt is needed and
        // start-up continues at once.
        if (android.os.Build.VERSION.SDK_INT<23){
            showNextAct();
        }

        Intent it=new Intent(this, BaiduttsService.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(it);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops the delayed login from starting screens or requests
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showNextAct() {
        // The stored "isFirst" flag defaults to "0"; only "1" continues to auto-login, and any
        // other value opens GuideActivity.
        if ("1".equals(SPUtils.getFlag("flag", getApplicationContext(), "isFirst", "0"))) {
            initView();
            loadNetworkInfo();
        } else {
            startActivity(new Intent(LodingActivity.this, GuideActivity.class));
            finish();
        }
    }


    private void loadNetworkInfo() {

    }

    private void checkMap() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Five permissions are checked, but six are requested, including
            // WRITE_EXTERNAL_STORAGE, which the check does not test. Request code 0 is not
            // inspected when the result comes back.
            if (
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                                == PackageManager.PERMISSION_GRANTED
                                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission
                                (this, Manifest.permission.CAMERA)
            ) {
                showNextAct();
            } else {
                //请求权限
                requestPermissions(
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Start-up continues regardless of request code or grant results, so a denial does not
        // block the app.
        showNextAct();
    }


    /**
     * 读取保存的账号，延时后自动登录或进入主界面
     */
    private void initView() {

        // If either value is empty, the delayed task opens MainActivity without a login request.
        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    startActivity(new Intent(LodingActivity.this, MainActivity.class));
                    finish();
                } else {
                   // The reply is handled by loginForShipper below.
                   userSrv.loginForShipper(username, password, "2");
                }
            }
        }, 2000);
    }

    public void loginForShipper(CommonRet<List<Shipper>> ret) {
        // Only the first returned shipper is used; a failed reply or an empty list sends the user
        // to LoginActivity.
        if (ret != null && ret.success && ret.data.size() > 0) {
            Shipper data = ret.data.get(0);
            //货主id
            SPUtils.put(LodingActivity.this, "SHIPPERID", data.getId());
            //密码
            SPUtils.put(LodingActivity.this, "PASSWORD", password);
            //用户名
            SPUtils.put(LodingActivity.this, "USERNAME", username);
            //姓名
            SPUtils.put(LodingActivity.this, "REAL_NAME", data.getReal_name());
            //货主状态
            SPUtils.put(LodingActivity.this, "SHIPPER_STATE", data.getShipper_state());
            //认证状态
            SPUtils.put(LodingActivity.this, "APPROVE_STATE", data.getApprove_state());
            //系统id
            SPUtils.put(LodingActivity.this, "SYSTEM_ID", data.getSys_user_id());
            //当前user_level_id
            SPUtils.put(LodingActivity.this, "user_level_id", data.getUser_level_id());
            //当前user_level_code
            SPUtils.put(LodingActivity.this, "user_level_code", data.getUser_level_code());
            //当前user_level_name
            SPUtils.put(LodingActivity.this, "user_level_name", data.getUser_level_name());
            // Null speed or price values are stored as empty strings.
            SPUtils.put(LodingActivity.this, "VEHICLE_SPEED", data.getSpeed()==null?"":data.getSpeed());
            SPUtils.put(LodingActivity.this, "user_defined_price", data.getUser_defined_price()==null?"":data.getUser_defined_price());
           // The screen stays open until getAdvUsed receives the advert reply, which performs the
           // finish.
           advertNetSrv.getAdvUsed(code);

        } else {
            startActivity(new Intent(LodingActivity.this, LoginActivity.class));
            finish();
        }
    }

    public void getAdvUsed(CommonRet<Integer> ret) {
        if (ret!=null && ret.success){
            Integer i = ret.data;
            // A value of 1 opens AdvertActivity; any other value, or a failed reply, opens
            // MainActivity, and finish runs in every case.
            if (i == 1) {
                startActivity(new Intent(LodingActivity.this, AdvertActivity.class));
            } else {
                startActivity(new Intent(LodingActivity.this, MainActivity.class));
            }
        }else {
            startActivity(new Intent(LodingActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so JPush sees this screen's resume and pause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
