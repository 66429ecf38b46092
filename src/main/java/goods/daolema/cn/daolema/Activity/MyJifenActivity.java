/*
 * Shows the user's points balance with a paged list of points records. Loading runs in two steps.
 * First, loadData asks jifenSrv for the summary keyed by the stored system id, and jifenlist shows
 * the balance and keeps the returned id. Then loadDetail pages the records for that id through
 * jifendetailSrv, and the pages arrive in rehargeInofs. Pull-to-refresh restarts the whole chain,
 * while load-more fetches only later pages. ButterKnife fills the annotated fields in onCreate, so
 * initView must run after bind.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.JIfenBean;
import goods.daolema.cn.daolema.Bean.MyJIfenbean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.MyJIfenAdapter;
import goods.daolema.cn.daolema.net.JIfenRecharge;
import goods.daolema.cn.daolema.net.MyJifenNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.my_jifen)
public class MyJifenActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.avaiable_score)
    TextView avaiableScore;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.keyong_intefral)
    TextView keyongIntefral;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * Read once in initView from SYSTEM_ID and reused by every refresh.
     */
    private String system;
    @BindView(android.R.id.list)
    ListView list;

    @InjectSrv(MyJifenNet.class)
    private MyJifenNet jifenSrv;

    @InjectSrv(JIfenRecharge.class)
    private JIfenRecharge jifendetailSrv;


    MyJIfenAdapter myJIfenAdapter;
    /**
     * Id from the summary reply that detail pages are requested for; it stays null until jifenlist
     * has succeeded once.
     */
    private String id;
    private EmptyViewUtils em;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        loadData();

    }

    private void initView() {
        system= SPUtils.getString(this,"SYSTEM_ID");
        headerText.setText("我的积分");
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        // A pull re-requests the summary, not just page 1 of the records, so the balance is
        // refreshed too.
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout ExSwipeRefreshLayout) {
                loadData();
            }
        });
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        // Pages are numbered from 1, matching the first page that jifenlist requests.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadDetail(currenPage);
            }
        });
        if(myJIfenAdapter == null){
            myJIfenAdapter = new MyJIfenAdapter(this);
        }
 list.setAdapter(myJIfenAdapter);

        em = new EmptyViewUtils(this);

    }

    private void loadData() {
        jifenSrv.jifenlist(system);
    }

    /**
     * Takes the summary reply; nothing in this class calls it. A null or unsuccessful reply stops
     * the chain here, and no records are requested.
     */
    public void jifenlist(CommonRet<MyJIfenbean> ret) {
        if (ret != null && ret.success) {
          avaiableScore.setText(ret.data.getWhite_score());
            id=ret.data.getId();
            // The records must wait for this reply because they are keyed by the id it carries.
            loadDetail(1);
        } else {
            if (myJIfenAdapter.isEmpty()) {
                em.setEmptyImg(R.mipmap.gz);
                em.setEmptyText("没有相关数据");
                em.show();
            }
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadDetail(int pageNo) {
        jifendetailSrv.rehargeInofs(id,refreshLayout.getPageSize(),pageNo);
    }

    /**
     * Takes a page of records; nothing in this class calls it.
     */
    public void rehargeInofs(CommonRet<List<JIfenBean>> ret){
        if (ret != null && ret.success) {
            // Row count before the new page, used to tell whether this reply added anything.
            int count = myJIfenAdapter.getCount();
            // The second argument is true only while the layout reports page 1.
            myJIfenAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More pages are offered only when rows were added and the total is a whole
                // multiple of the page size. Example with size 10: going from 20 to 30 rows gives
                // true; going from 20 to 25, or staying at 20, gives false.
                refreshLayout.setLoadResult(count == myJIfenAdapter.getCount() || myJIfenAdapter.getCount() % refreshLayout.getPageSize() != 0 ? false : true, "没有更多数据");
            }
        }
        // Checked even when the reply failed, so a failed first load still shows the empty view.
        if (myJIfenAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        } else {
            em.hide();
        }
        // Runs on success and failure alike, so the spinner always stops once a records reply
        // arrives.
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }
}
