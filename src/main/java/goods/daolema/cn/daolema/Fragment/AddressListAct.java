/*
 * Shows saved addresses in two tabs, sending addresses first and receiving addresses second, each
 * backed by an AddressListFragment. onCreate binds the views with ButterKnife before initView
 * runs, because initView uses the bound fields. The pager adapter gives each page a fragment whose
 * "type" argument is "2" for page 0 and "1" otherwise. The header's new button starts
 * NewAddressActivity and passes the same code for the page currently showing, while the left
 * header button closes the screen.
 */
package goods.daolema.cn.daolema.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_address_list)
public class AddressListAct extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * The tab titles; getCount returns this array's length, so adding a title adds a page, and
     * getItem gives every page after 0 the type "1".
     */
    private String[] strs = new String[]{"发货地址","收货地址"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerText.setText("常用地址");
        headerRightText.setText("新建");
        headerRightText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String addressType="1";                    //收货地址
                int nCurrentIdex = viewPager.getCurrentItem();         //获取当前页
                if(nCurrentIdex>=0){
                 // Page 0 maps to "2" and any other page to "1", the same type the adapter gives
                 // that page's fragment.
                 if(nCurrentIdex==0){
                     addressType = "2";  //当前选择的是发货地址
                 }else{
                     addressType = "1"; //选中的是收货地址
                 }
                 startActivity(new Intent(AddressListAct.this, NewAddressActivity.class).putExtra("addressIdType", addressType));
                }
            }
        });
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps one page on each side of the current one alive, so with two pages both fragments
        // stay created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AddressListFragment fragment = new AddressListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                if (position == 0) {   //发货地址
                    bundle.putString("type", "2");
                } else {    //收货地址
                    bundle.putString("type", "1");
                }
                fragment.setArguments(bundle);
                return fragment;
            }
            // POSITION_NONE makes the pager treat every existing fragment as removed whenever
            // notifyDataSetChanged is called, so it rebuilds each page through getItem.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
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
        // Takes the tab count and titles from the adapter through getPageTitle, so it must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
