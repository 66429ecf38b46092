/*
 * Hosts the main screen: a bottom bar of four tabs that switch four lazily created fragments
 * inside one container, plus start-up work done once per creation. onCreate builds the views,
 * shows the tab from the "position" extra, may open TestActivity based on a saved value, registers
 * a finish broadcast receiver, asks BaiduttsService to speak a welcome text and initializes
 * BitmapUtil. initView (and onNewIntent) also reads the saved login, sets the JPush alias and sends the push
 * registration ID through RegisIdNet. Every tab switch goes through setSelect, which needs
 * initView to have run first so the icons and labels exist. Pressing Back twice within two seconds
 * leaves the app.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import goods.daolema.cn.daolema.Bean.SuccessBean;
import goods.daolema.cn.daolema.Fragment.FahuoFragment;
import goods.daolema.cn.daolema.Fragment.HomeFragment;
import goods.daolema.cn.daolema.Fragment.MeFragment;
import goods.daolema.cn.daolema.Fragment.OrderFragment;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.TUtils.UIUtils;
import goods.daolema.cn.daolema.TUtils.trace.BitmapUtil;
import goods.daolema.cn.daolema.net.RegisIdNet;
import goods.daolema.cn.daolema.service.BaiduttsService;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout content;
    /**
     * Transaction for the current setSelect call; hideFragments writes into it, so it must be
     * begun before that call, and it is committed at the end of setSelect.
     */
    private FragmentTransaction ft;
    /**
     * Static, so other classes can read it: true after onCreate, false again in onDestroy.
     */
    public static boolean hasCreated=false;//全局变量标志
    /**
     * Each fragment stays null until its tab is first chosen; after that it is kept and only
     * hidden or shown, so its state survives tab switches.
     */
    Fragment homeFragment = null;
    Fragment fahuoFragment = null;
    Fragment orderFragment = null;
    Fragment meFragment = null;

    private MyBroadReceiver myBroadReceiver = new MyBroadReceiver();
    /**
     * Bar pieces by tab index: home is 0, touzi is 1 (FahuoFragment), me is 2 (OrderFragment),
     * more is 3 (MeFragment).
     */
    private ImageView ivHome, ivTouzi,ivMe, ivMore;
    private TextView tvHome, tvTouzi,tvMe, tvMore;

    private String username, password;
    private String registrationID;
    private String shipperId;

    /**
     * Marked with InjectSrv for RegisIdNet; initView calls it to send the registration ID.
     */
    @InjectSrv(RegisIdNet.class)
    private RegisIdNet commitRegisIdSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //检测网络
        UIUtils.isNetworkConnected(this);
        initView();
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = fm.findFragmentByTag("home");
            fahuoFragment = fm.findFragmentByTag("fahuo");
            orderFragment = fm.findFragmentByTag("order");
            meFragment = fm.findFragmentByTag("me");
        }
        // Tab index to open, 0 (home) when the starter sets no "position" extra; for example,
        // position 2 selects the order tab.
        int pos = getIntent().getIntExtra("position",0);
        setSelect(pos);
        hasCreated=true;

        //是否启动调教
        String string = SPUtils.getString(this, "APPROVE_STATE");

        // Only the stored values "1" and "4" open TestActivity on top; any other value, including
        // a missing one, stays on the tabs.
        if ("1".equals(string) || "4".equals(string)){
            startActivity(new Intent(this,TestActivity.class));
        }

        //注册广播
        initReceiver();

        //百度语音播放
        Intent intent = new Intent(this, BaiduttsService.class);
        // BaiduttsService receives the command "speak" and the text to say as extras of the start
        // intent.
        intent.putExtra("command", "speak");
        intent.putExtra("text", "欢迎使用到了么");
        startService(intent);

        // 初始化加载引擎
        BitmapUtil.init();

    }

    /********************注册广播*************************/
    private void initReceiver() {
        if (myBroadReceiver != null) {
            // The receiver listens for this action string; it is unregistered in onDestroy, so the
            // two calls must stay paired.
            IntentFilter intentFilter = new IntentFilter("huozhu.MainActivity.finish");
            registerReceiver(myBroadReceiver, intentFilter);
        }
    }

    /********************注销广播*************************/
    private void deInitReceiver() {
        if (myBroadReceiver != null) {
            unregisterReceiver(myBroadReceiver);
        }
    }


    /**
     * Closes this activity only when a broadcast carries the extra finishMain equal to the action
     * name itself; an intent without that extra, or with another value, is ignored.
     */
    public class MyBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String state = intent.getStringExtra("finishMain");
                if ("huozhu.MainActivity.finish".equals(state)) {
                    MainActivity.this.finish();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so the static flag reads false once this instance is destroyed.
        hasCreated=false;
        deInitReceiver();
        // Ends the whole app process after the receiver is removed, so everything else running in
        // this process stops with it.
        android.os.Process.killProcess(android.os.Process.myPid() );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An "exit" extra takes priority: true finishes the activity, false does nothing, and in
        // both cases the intent is not stored and no tab changes.
        if (intent != null && intent.hasExtra("exit")) {
            if (intent.getBooleanExtra("exit", false))
            this.finish();
        } else {
            // Stores the new intent so later getIntent calls see it instead of the one from
            // onCreate, and reads the login again, as it may have been done meanwhile.
            setIntent(intent);
            username = SPUtils.getString(this, "USERNAME");
            password = SPUtils.getString(this, "PASSWORD");
            //判断是否从指定界面跳转过来
            boolean isToMain = intent.getBooleanExtra("toMain", false);
            if (isToMain) {
                setSelect(0);
            } else if (intent.hasExtra("position")) {
                setSelect(intent.getIntExtra("position", 0));
            }
        }
    }


    private void initView() {
        ivHome = (ImageView) findViewById(R.id.iv_home);
        ivMe = (ImageView) findViewById(R.id.iv_me);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        ivTouzi = (ImageView) findViewById(R.id.iv_touzi);
        tvHome = (TextView) findViewById(R.id.tv_home);
        tvMe= (TextView) findViewById(R.id.tv_me);
        tvMore = (TextView) findViewById(R.id.tv_more);
        tvTouzi = (TextView) findViewById(R.id.tv_touzi);

        content = (FrameLayout) findViewById(R.id.content);
        findViewById(R.id.ll_home).setOnClickListener(this);
        findViewById(R.id.ll_me).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.ll_touzi).setOnClickListener(this);

        // The login is read here and again in onNewIntent; onClick checks these cached strings.
        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");
        //注册id 注册别名
        registrationID = JPushInterface.getRegistrationID(this);
        String shipperId = SPUtils.getString(this, "SHIPPERID");
        SPUtils.getString(this, "REGISID");
        // Sets the JPush alias to the saved shipper ID, with sequence number 1.
        JPushInterface.setAlias(this, 1, shipperId);

        // The registration ID is sent only when a shipper ID is saved; an empty string skips the
        // request.
        if (!shipperId.equals("")){
            commitRegisIdSrv.regisId(shipperId, registrationID);
        }
    }

    /**
     * Same name as the RegisIdNet call made in initView; on a non-null, successful result it saves
     * registrationID under REGISID, and on failure nothing is stored.
     */
    public void regisId(SuccessBean ret) {
        if (ret != null && ret.isSuccess()) {
            //保存注册ID
            SPUtils.put(this, "REGISID", registrationID);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                setSelect(0);
                break;
            case R.id.ll_touzi:
                // Tabs 1 to 3 need both a saved username and password; if either is empty or
                // missing, a toast asks to log in and LoginActivity opens with the "car" extra
                // instead of a tab change.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                } else {
                    setSelect(1);
                }
                break;

            case R.id.ll_me:
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                } else {
                    setSelect(2);
                }

                break;
            case R.id.ll_more:
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                } else {
                    setSelect(3);
                }
                break;
        }
    }

    /**
     * Shows tab i: hides every created fragment and resets all icons and labels, then creates the
     * chosen fragment on first use, shows it and highlights its icon and text, all in one
     * transaction. An index outside 0 to 3 leaves every fragment hidden and no tab highlighted.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        hideFragments();
        resetImgs();
        switch (i) {
            case 0://首页;
                // Added to R.id.content only once; later selections just show the kept instance.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.content, homeFragment, "home");
                }
                ft.show(homeFragment);
                ivHome.setImageResource(R.mipmap.home11);
                tvHome.setTextColor(tvHome.getResources().getColor(R.color.color_text_selected));
                break;
            case 1://发货;
                if (fahuoFragment == null) {
                    fahuoFragment = new FahuoFragment();
                    ft.add(R.id.content, fahuoFragment, "fahuo");
                }
                ft.show(fahuoFragment);
                ivTouzi.setImageResource(R.mipmap.home22);
                tvTouzi.setTextColor(tvTouzi.getResources().getColor(R.color.color_text_selected));
                break;
            case 2://订单;
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    ft.add(R.id.content, orderFragment, "order");
                }
                ft.show(orderFragment);
                ivMe.setImageResource(R.mipmap.home33);
                tvMe.setTextColor(tvMe.getResources().getColor(R.color.color_text_selected));
                break;

            case 3://我的;
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    ft.add(R.id.content, meFragment, "me");
                }
                ft.show(meFragment);
                ivMore.setImageResource(R.mipmap.home44);
                tvMore.setTextColor(tvMore.getResources().getColor(R.color.color_text_selected));
                break;
        }
        // None of the queued add, hide or show steps take effect until this commit.
        ft.commit();    //一定要提交！！
    }

    /**
     * Puts all four tabs into their unselected image and colour, so setSelect only has to
     * highlight one.
     */
    private void resetImgs() {
        ivHome.setImageResource(R.mipmap.home1);
        ivTouzi.setImageResource(R.mipmap.home2);
        ivMe.setImageResource(R.mipmap.home3);
        ivMore.setImageResource(R.mipmap.home4);
        tvHome.setTextColor(tvHome.getResources().getColor(R.color.color_text_noselected));
        tvTouzi.setTextColor(tvTouzi.getResources().getColor(R.color.color_text_noselected));
        tvMe.setTextColor(tvMe.getResources().getColor(R.color.color_text_noselected));
        tvMore.setTextColor(tvHome.getResources().getColor(R.color.color_text_noselected));

    }

    /**
     * Queues hides on the current transaction; fragments not yet created are skipped.
     */
    private void hideFragments() {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (fahuoFragment != null) {
            ft.hide(fahuoFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }


    /**
     * Window in milliseconds in which a second Back press exits.
     */
    private int CLICK_EXIT_DELAY = 2000;
    private boolean hasClick = false;
    /**
     * Runs after the delay to reopen the window, so a single Back press followed by a wait only
     * shows the toast again.
     */
    private Runnable clickExitTask = new Runnable() {
        @Override
        public void run() {
            hasClick = false;
        }
    };
    Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press is consumed: it shows the toast and schedules the reset. A second
        // press within 2000 ms finds hasClick true and goes to the default handling; other keys
        // always go to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK && !hasClick) {
            hasClick = true;
            ToastUtils.s("再次点击退出应用");
            handler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
