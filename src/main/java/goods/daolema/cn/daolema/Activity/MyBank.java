/*
 * Shows the stored shipper's bank cards in a paged, pull-to-refresh list and opens AddBankCard
 * from the header. onCreate wires the header, then initView binds the list to an
 * ExSwipeRefreshLayout whose refresh and load-more listeners both call loadData, which asks the
 * MyCardInfosNet service for one page. The response is handled by cardInfos, which merges it into
 * MyBankAdapter, tells the refresh layout whether more pages may follow and shows or hides the
 * empty view. Returning to this activity reloads page 1, so changes made on other screens appear
 * in the list.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.TixianBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.MyBankAdapter;
import goods.daolema.cn.daolema.net.MyCardInfosNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyBank extends BaseActivity implements View.OnClickListener {
    private TextView title;
    /**
     * Read from SPUtils under the "SHIPPERID" key and sent as the owner id with every card query.
     */
    private String driverId;
    private ListView lv;
    private MyBankAdapter myBankAdapter;
    private ExSwipeRefreshLayout refreshLayout;
    private TextView title1;
    private EmptyViewUtils em;
    @InjectSrv(MyCardInfosNet.class)
    private MyCardInfosNet query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybank);
        // initView must run before loadData, because loadData reads driverId and refreshLayout,
        // which initView sets.
        initTitle();
        initView();
        loadData(1);

    }

    private void initTitle() {
        em = new EmptyViewUtils(this);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (android.widget.TextView) findViewById(R.id.header_text);
        title.setText("我的银行卡");
        title1 = (android.widget.TextView) findViewById(R.id.header_right_text);
        title1.setText("添加");
        // The click listener goes on header_right_text1, not on title1, so onClick matches on that
        // id.
        findViewById(R.id.header_right_text1).setOnClickListener(this);
    }

    private void initView() {

        driverId = SPUtils.getString(this, "SHIPPERID");
        lv = (ListView) findViewById(android.R.id.list);
        lv.setDivider(new ColorDrawable(getResources().getColor(R.color.background_color)));
        // The 15 dp gap is converted to pixels for the device's screen density.
        lv.setDividerHeight(ImageUtils.dip2px(this, 15));
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        // Page numbering starts at 1, which matches the loadData(1) calls on refresh and in
        // onRestart.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (myBankAdapter == null) {
            myBankAdapter = new MyBankAdapter(this);

        }
        lv.setAdapter(myBankAdapter);


    }

    private void loadData(int pageNo) {

        // The page size comes from the refresh layout, so the same value is used by the "more
        // pages" test in cardInfos.
        query.cardInfos(driverId, refreshLayout.getPageSize(), pageNo);
    }

    /**
     * Nothing in this class calls this method; it takes the result of the cardInfos request and
     * carries the same name as that request.
     */
    public void cardInfos(CommonRet<List<TixianBean>> ret) {

        if (ret != null && ret.success) {

            // The count is taken before the merge so the check below can tell whether the page
            // added any rows.
            int count = myBankAdapter.getCount();
            // isRefreshing() is passed as the second argument, so a pull-to-refresh or onRestart
            // load is told apart from a load-more.
            myBankAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            // With a page size of 10: going from 10 to 20 rows means more pages may follow. Going
            // from 10 to 15 rows, or staying at 10, ends paging.
            if (refreshLayout.isLoadMore())
                refreshLayout.setLoadResult(count != myBankAdapter.getCount() && myBankAdapter.getCount() % refreshLayout.getPageSize() == 0,
                        "没有更多数据");
        }
        // The empty view depends only on the adapter's contents, so it is also updated when the
        // request fails or returns null.
        if (myBankAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有数据");
            em.show();
        } else em.hide();
        refreshLayout.setRefreshing(false);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                startActivity(new Intent(this, AddBankCard.class));
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The spinner is turned on first so that isRefreshing() is true for this reload when
        // cardInfos runs.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
}
