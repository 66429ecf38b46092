/*
 * Bottom-anchored activity that hosts a three-page area picker (province, city, district) and
 * returns the picked area to the caller for a request code. Callers start it through either show
 * overload, optionally passing an existing areaId. With an id, the ids of all three levels are
 * looked up first so the pages open pre-selected; without one, the pager is built at once. The
 * public id fields and refresh flags are the state shared with each AreaSelectFragment page. The
 * OK button returns a result only once a district has set areaId.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Bean.AreaBean;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.IPublicArea;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_select_area)
public class AreaSelectorDialog extends BaseActivity {
    public static final String DATA = "data";
    public static final String DATA_ID = "data_id";
    /**
     * Request codes callers can pass to show; nothing in this class reads them.
     */
    public static final int areaRequestCode = 1500, areaRequestCode2 = 1502;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;
    private String[] strs = new String[]{"省", "市", "区/县"};
    public String provinceId = "";
    public String cityId = "";
    public String districtId = "";
    /**
     * Set by AreaSelectFragment when a higher level is picked, and cleared by the city or district
     * page after it drops its stale highlight.
     */
    public Boolean cityRefrsh = false;
    public Boolean districtRefrsh = false;
    /**
     * Passed unchanged to every area-list request; defaults to "0" when the caller gives none.
     */
    public String isAll = "0";//是否全部
    public String areaFullName = "";
    public String areaId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras become empty strings, so later equals("") checks never see null.
        this.areaId = getIntent().getStringExtra("areaId") == null ? "" : getIntent().getStringExtra("areaId");
        this.areaFullName = getIntent().getStringExtra("areaFullName") == null ? "" : getIntent().getStringExtra("areaFullName");
        this.isAll = getIntent().getStringExtra("isAll") == null ? "0" : getIntent().getStringExtra("isAll");
        // Window attributes are applied in onCreate, before the content is laid out.
        initWindowAttr();
        setDefaultValue();
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnOK(v);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnCancel(v);
            }
        });


    }

    /**
     * Building the pager is deferred until the lookup by id answers, so the pages load with
     * provinceId, cityId and districtId already set.
     */
    private void setDefaultValue() {
        if (this.areaId.equals("")) {
            initViewPage();
        } else {
            publicAreaSrv.getAreaById(this.areaId);
        }
    }

    /**
     * The pager is built even when the lookup fails; the pages then start with no pre-selection.
     */
    public void getAreaById(CommonRet<AreaBean> msg) {
        if (msg != null && msg.success) {
            this.provinceId = msg.data.getProvince_id();
            this.cityId = msg.data.getCity_id();
            this.districtId = msg.data.getDistrict_id();
        }
        initViewPage();
    }

    private void initViewPage() {
        // A limit of 2 keeps all three pages alive, so switching tabs does not destroy their
        // views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AreaSelectFragment fragment = new AreaSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                // Position 0, 1, 2 becomes area_type "1", "2", "3", the levels AreaSelectFragment
                // understands.
                bundle.putString("area_type", String.valueOf((position + 1)));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes any data-set change rebuild the pages rather than reuse
                // them.
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return strs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return strs[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Both overloads put the same three extras and slide the picker in from the bottom; the
     * Fragment variant lets the result go to that fragment.
     */
    public static void show(Activity context, int requestCode, String areaId, String areaFullName, String isAll) {

        Intent it = new Intent(context, AreaSelectorDialog.class);
        it.putExtra("areaId", areaId);
        it.putExtra("areaFullName", areaFullName);
        it.putExtra("isAll", isAll);
        context.startActivityForResult(it, requestCode);
        context.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public static void show(Fragment context, int requestCode, String areaId, String areaFullName, String isAll) {

        Intent it = new Intent(context.getActivity(), AreaSelectorDialog.class);
        it.putExtra("areaId", areaId);
        it.putExtra("areaFullName", areaFullName);
        it.putExtra("isAll", isAll);
        context.startActivityForResult(it, requestCode);
        context.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }


    //设置窗口尺寸和位置
    private void initWindowAttr() {
        Window win = getWindow();
        // Removing decor padding lets MATCH_PARENT span the full screen width; with WRAP_CONTENT
        // and BOTTOM gravity the picker sits as a bottom sheet.
        win.getDecorView().setPadding(0, 0, 0, 0);                          //消除边距
        WindowManager.LayoutParams lp = win.getAttributes();          //获取对话框当前的参值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;                      //宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;                   //高度
        lp.gravity = Gravity.BOTTOM;                                    //设置位置

        win.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * areaId is set only by a district pick or by the caller's preset, and cleared by any
     * higher-level pick. The result travels on the launching intent, with the full name under DATA
     * and the id under DATA_ID.
     */
    public void onBtnOK(View view) {
        if (!areaId.equals("")) {
            Intent it = getIntent();
            it.putExtra(DATA, areaFullName);
            it.putExtra(DATA_ID, areaId);
            setResult(RESULT_OK, it);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        } else {
            ToastUtils.s("请选择地区");
        }
    }

    public void onBtnCancel(View view) {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

}
