/*
 * Settings screen. onCreate inflates the layout; initView then reads the stored shipper id, makes
 * this activity the click listener for the header back button and six setting rows, and fills in
 * the cache size and installed version name; initUpdater finally creates the update checker.
 * onClick dispatches on the view id to close the screen, check for updates, open the password,
 * feedback or share screens, clear the cache, or log out. Logout only starts when SHIPPERID is
 * stored; on confirmation it wipes the preferences except the username, broadcasts an action to
 * close the main screen and finishes.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.AppUpdateUtil;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.DriverLogout;
import goods.daolema.cn.daolema.net.IUser;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built in initUpdater, which runs in onCreate after initView; the check-update row calls it
     * on click.
     */
    private AppUpdateUtil updateUtil;
    @InjectSrv(IUser.class)
    private IUser userSrv;
    @InjectSrv(DriverLogout.class)
    private DriverLogout exitSrv;
    private String shipperid;

    private PackageInfo packageInfo;
    private TextView cookie_size, banbenhao, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
        initUpdater();
    }

    private void initUpdater() {
        updateUtil = new AppUpdateUtil("http://203.0.113.1/app$version/getAppVersion", this, true);
    }

    private void initView() {
        shipperid = SPUtils.getString(this, "SHIPPERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = ((TextView) findViewById(R.id.header_text));
        title.setText("设置");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.setting_check_update).setOnClickListener(this);
        findViewById(R.id.edit_psw).setOnClickListener(this);
        findViewById(R.id.logout_account).setOnClickListener(this);
        findViewById(R.id.delete_cookie).setOnClickListener(this);
        //意见反馈
        findViewById(R.id.setting_fankui).setOnClickListener(this);
        //我要分享
        findViewById(R.id.setting_share).setOnClickListener(this);
        cookie_size = ((TextView) findViewById(R.id.cookie_size));
        banbenhao = ((TextView) findViewById(R.id.banbenhao));
        // If getTotalCacheSize throws, the stack trace is printed and the label keeps whatever
        // text the layout gave it.
        try {
            cookie_size.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取当前版本号
        PackageManager mPackageManager = getPackageManager();
        PackageInfo mPackageInfo;
        try {
            // Flags 0 request only the basic package info, which already includes versionName; if
            // the lookup fails, the version label stays unchanged.
            mPackageInfo = mPackageManager.getPackageInfo(getPackageName(), 0);
            final String currentVersion = mPackageInfo.versionName;
            banbenhao.setText("当前版本：" + currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                //返回
                finish();
                break;
            case R.id.setting_check_update:
                //检查应用更新
                updateUtil.checkUpdate();
                break;
            case R.id.edit_psw:
                //修改密码
                startActivity(new Intent(this, EditPswActivity.class));
                break;
            case R.id.delete_cookie:
                //清除缓存
                showLoadingDialog("正在清理", true, true);
                // Clearing runs synchronously on the UI thread between showing and closing the
                // loading dialog.
                DataCleanManager.clearAllCache(this);
                closeLoading();
                // The check reads the size label, not the storage: if an earlier clear has already
                // emptied the label, the no-cache toast appears; otherwise the success toast shows
                // and the label is emptied.
                if (TextUtils.isEmpty(cookie_size.getText().toString())) {
                    ToastUtils.s("没有缓存数据");
                } else {
                    Toast.makeText(this, "清理完成", Toast.LENGTH_SHORT).show();
                    cookie_size.setText("");
                }

                break;
            case R.id.setting_fankui:
                //意见反馈
                startActivity(new Intent(this, UserTicklingActivity.class));
                break;
            case R.id.setting_share:
                //我要分享
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.logout_account:
                //退出登录
                if (!TextUtils.isEmpty(SPUtils.getString(this, "SHIPPERID"))) {
                    showLoadingDialog("正在退出", true, true);
                    // The username is read into a final local before the dialog, so the
                    // positive-button callback can write it back after SPUtils.clear has wiped it.
                    final String username=SPUtils.getString(this,"USERNAME");
                    closeLoading();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否退出？");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // All preferences are cleared, and only USERNAME is written back, presumably
                            // so it can be shown again at login.
                            SPUtils.clear(SettingActivity.this);
                            SPUtils.put(SettingActivity.this,"USERNAME",username);
                            //通知主界面关闭
                            Intent intent = new Intent();
                            // Any receiver that should close on logout has to be registered for
                            // this exact action string; the extra carries the same value.
                            intent.setAction("huozhu.MainActivity.finish");
                            intent.putExtra("finishMain", "huozhu.MainActivity.finish");
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }


}
