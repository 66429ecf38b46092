/*
 * Shows a paged list of bill entries for the account ID passed in the "id" extra, with
 * pull-to-refresh. onCreate sets up the header and list, then requests page 1 through MyBillNet.
 * The reply arrives in bill, which fills MyWalletAdapter, reports whether more pages may exist,
 * toggles the empty view and stops the refresh spinner.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.MyWalletAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyBillBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.net.MyBillNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MoreTiXianRecode extends BaseActivity {
    @InjectSrv(MyBillNet.class)
    private MyBillNet billSrv;
    private MyWalletAdapter myWalletAdapter;
    private ExSwipeRefreshLayout refresh;
    private EmptyViewUtils eu;
    private String auccontId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_tixian_record);
        // May be null if the starter omits "id"; it is passed on unchanged with every request.
        auccontId = getIntent().getStringExtra("id");
        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.header_text);
        title.setText("账单明细");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        eu = new EmptyViewUtils(this);
        ListView listView = (ListView) findViewById(android.R.id.list);
        refresh = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refresh.setup(listView);
        listView.setDivider(new ColorDrawable(Color.parseColor("#e1e1e1")));
        listView.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        // Pages count from 1, and bill treats page 1 as a fresh list.
        refresh.configInitPageNum(1);
        refresh.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // A pull always reloads from page 1, so the reply replaces the adapter's data.
                loadData(1);
            }
        });
        refresh.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (myWalletAdapter == null) {
            myWalletAdapter = new MyWalletAdapter(this);
        }
        listView.setAdapter(myWalletAdapter);
    }

    private void loadData(int page) {
        // Asks for one page whose size is taken from the refresh layout.
        billSrv.bill(auccontId, refresh.getPageSize(), page);

    }

    /**
     * Same name as the MyBillNet call in loadData. On success the data replaces the list when the
     * current page is 1 and is appended otherwise.
     */
    public void bill(CommonRet<List<MyBillBean>> ret) {
        if (ret != null && ret.success) {
            int count = myWalletAdapter.getCount();
            myWalletAdapter.setDataSource(ret.data, (refresh.getPageNow() == 1));
            if (refresh.isLoadMore()) {
                // More pages are reported only when this reply added rows and the new total is a
                // whole multiple of the page size. With a page size of 10 and 10 rows before: 20
                // after gives true, 15 after gives false, and 10 after gives false.
                refresh.setLoadResult(
                        count == myWalletAdapter.getCount() || (myWalletAdapter.getCount() % refresh.getPageSize()) != 0 ? false : true
                        ,
                        "没有更多数据"
                );
            }
        }
        // Also runs on a failed or null reply, so a failed first load shows the empty view; the
        // spinner is stopped in every case.
        if (myWalletAdapter.isEmpty()) {
            eu.setEmptyText("您还没有相关信息");
            eu.setEmptyImg(R.mipmap.gz);
            eu.show();
        } else {
            eu.hide();
        }
        refresh.setRefreshing(false);
    }
}
