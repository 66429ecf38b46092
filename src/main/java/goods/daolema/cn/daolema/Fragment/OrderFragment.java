/*
 * Shows the order screen: a ViewPager with four OrderOneFragment pages, each created with a
 * different status string, under a row of four tabs and a sliding indicator line. onCreateView
 * first looks up the views and sets the header, then builds the pages, then sizes the indicator;
 * this order matters because init and initTabLineWidth use the views found in findById. Tapping a
 * tab moves the pager, and the pager's callbacks move the indicator and switch the highlighted
 * icon and text. The search icon and the "全部" header text each open their own activity.
 */
package goods.daolema.cn.daolema.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.Activity.AllOrder;
import goods.daolema.cn.daolema.Activity.SearchActivity;
import goods.daolema.cn.daolema.Activity.adapter.FragmentAda;
import goods.daolema.cn.daolema.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {
    private View orderVIew;
    private TabLayout tab;
    private ViewPager viewpager;
    /**
     * Pages in tab order; findById clears the list so that a repeated onCreateView does not append
     * a second set of four pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OrderOneFragment oneFragment;
    private OrderOneFragment twoFragment;
    private OrderOneFragment threeFragment;
    private OrderOneFragment fourFragment;
    private ImageView id_tab_line_iv;
    /**
     * Screen width in pixels, set in initTabLineWidth; one quarter of it is the width of each tab
     * and of the indicator.
     */
    private int screenWidth;
    /**
     * Index of the last selected page; it changes only in onPageSelected, so during a swipe it
     * still names the page the swipe started from.
     */
    private int currentIndex;
    private FragmentAda fragmentAda;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private ImageView iv1, iv2, iv3, iv4;
    private TextView tv1, tv2, tv3, tv4;
    private TextView header_right_text;
    private LinearLayout search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root layout's own layout params are not
        // applied.
        orderVIew = inflater.inflate(R.layout.fragment_order, null);
        findById();
        init();
        initTabLineWidth();
        return orderVIew;
    }

    private TextView title;

    private void findById() {
        fragments.clear();
        ImageView search = (ImageView) orderVIew.findViewById(R.id.search);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
            }
        });
        orderVIew.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        title = (TextView) orderVIew.findViewById(R.id.header_text);
        title.setText("我的订单");

        header_right_text = (TextView) orderVIew.findViewById(R.id.header_right_text);
        header_right_text.setText("全部");
        header_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllOrder.class));
            }
        });
        ll1 = (LinearLayout) orderVIew.findViewById(R.id.ll1);
        ll2 = (LinearLayout) orderVIew.findViewById(R.id.ll2);
        ll3 = (LinearLayout) orderVIew.findViewById(R.id.ll3);
        ll4 = (LinearLayout) orderVIew.findViewById(R.id.ll4);
        // Each tab row passes its fixed page index 0 to 3 to Listener.
        ll1.setOnClickListener(new Listener(0));
        ll2.setOnClickListener(new Listener(1));
        ll3.setOnClickListener(new Listener(2));
        ll4.setOnClickListener(new Listener(3));
        iv1 = (ImageView) orderVIew.findViewById(R.id.iv1);
        iv2 = (ImageView) orderVIew.findViewById(R.id.iv2);
        iv3 = (ImageView) orderVIew.findViewById(R.id.iv3);
        iv4 = (ImageView) orderVIew.findViewById(R.id.iv4);
        tv1 = (TextView) orderVIew.findViewById(R.id.tv1);
        tv2 = (TextView) orderVIew.findViewById(R.id.tv2);
        tv3 = (TextView) orderVIew.findViewById(R.id.tv3);
        tv4 = (TextView) orderVIew.findViewById(R.id.tv4);
        id_tab_line_iv = (ImageView) orderVIew.findViewById(R.id.id_tab_line_iv);
        viewpager = (ViewPager) orderVIew.findViewById(R.id.viewpager);
    }

    private void init() {
        // The four pages differ only by the status string given to getInstance, here "2,3", "4,5",
        // "6" and "7" in tab order.
        oneFragment = OrderOneFragment.getInstance("2,3");
        twoFragment = OrderOneFragment.getInstance("4,5");
        threeFragment = OrderOneFragment.getInstance("6");
        fourFragment = OrderOneFragment.getInstance("7");
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);
        // Child fragment manager, because the pages live inside this fragment.
        fragmentAda = new FragmentAda(getChildFragmentManager(), fragments);
        viewpager.setAdapter(fragmentAda);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Places the indicator at currentIndex quarters plus or minus the swipe offset.
                // With screenWidth 1080 (quarter 270), swiping 1->2 with currentIndex 1, position
                // 1 and offset 0.5 gives 0.5*270 + 270 = 405; swiping 1->0 with position 0 and
                // offset 0.25 gives -(0.75)*270 + 270 = 67.5, cast to 67.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv
                        .getLayoutParams();
                if (currentIndex == 0 && position == 0) { // 0->1
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 4) + currentIndex
                            * (screenWidth / 4));

                } else if (currentIndex == 1 && position == 0) { // 1->0
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 4) + currentIndex
                            * (screenWidth / 4));


                } else if (currentIndex == 1 && position == 1) { // 1->2
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 4) + currentIndex
                            * (screenWidth / 4));
                } else if (currentIndex == 2 && position == 1) { // 2->1
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 4) + currentIndex
                            * (screenWidth / 4));
                } else if (currentIndex == 2 && position == 2) { // 2->3
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 4) + currentIndex
                            * (screenWidth / 4));
                } else if (currentIndex == 3 && position == 2) { // 3->2
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 4) + currentIndex
                            * (screenWidth / 4));
                }
                id_tab_line_iv.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Clears all four tabs to their unselected icon and colour, then highlights only
                // the chosen tab.
                resetTextView();
                switch (position) {
                    case 0:
                        iv1.setImageResource(R.mipmap.tab11);
                        tv1.setTextColor(tv1.getResources().getColor(R.color.color_text_selected));
                        break;
                    case 1:
                        iv2.setImageResource(R.mipmap.tab22);
                        tv2.setTextColor(tv2.getResources().getColor(R.color.color_text_selected));
                        break;
                    case 2:
                        iv3.setImageResource(R.mipmap.tab33);
                        tv3.setTextColor(tv3.getResources().getColor(R.color.color_text_selected));
                        break;
                    case 3:
                        iv4.setImageResource(R.mipmap.tab44);
                        tv4.setTextColor(tv4.getResources().getColor(R.color.color_text_selected));
                        break;
                }
                // Updated after highlighting so the next onPageScrolled measures from the newly
                // selected page.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void resetTextView() {
        iv1.setImageResource(R.mipmap.tab1);
        iv2.setImageResource(R.mipmap.tab2);
        iv3.setImageResource(R.mipmap.tab3);
        iv4.setImageResource(R.mipmap.tab4);
        tv1.setTextColor(tv1.getResources().getColor(R.color.color_text_noselected));
        tv2.setTextColor(tv1.getResources().getColor(R.color.color_text_noselected));
        tv3.setTextColor(tv1.getResources().getColor(R.color.color_text_noselected));
        tv4.setTextColor(tv1.getResources().getColor(R.color.color_text_noselected));
    }

    /**
     * Must run after findById so that id_tab_line_iv, iv1 and tv1 exist.
     */
    private void initTabLineWidth() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv
                .getLayoutParams();
        // Indicator width is one tab width, for example 1080 / 4 = 270 px.
        lp.width = (screenWidth / 4);
        id_tab_line_iv.setLayoutParams(lp);
        // Highlights the first tab by hand, because ViewPager does not call onPageSelected for the
        // page it shows first.
        iv1.setImageResource(R.mipmap.tab11);
        tv1.setTextColor(tv1.getResources().getColor(R.color.color_text_selected));
    }


    /**
     * Click handler that binds one tab row to a fixed page index.
     */
    class Listener implements View.OnClickListener {
        private int index = 0;

        public Listener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Moving the pager triggers onPageScrolled and onPageSelected, which move the
            // indicator and update the highlight.
            viewpager.setCurrentItem(index);
        }

    }

    /**
     * Only calls through to the superclass; unlike MeFragment, showing this fragment again does
     * not rebuild anything.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
