/*
 * Shows the shipper's feedback entries in a paged, pull-to-refresh list, with a header button that
 * opens UserTicklingActivity to add one. Refresh and load-more both go through loadData, which
 * sends a request through UserTicklingNet. The result is handled by listFeedback, which fills
 * MyFeedbackAdapter, decides whether paging can go on and shows or hides the empty view. onResume
 * reloads page 1, so this runs after onCreate's own load and again each time the user returns from
 * UserTicklingActivity.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.MyFeedbackAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FeedbackBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.UserTicklingNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyFeedbackAct extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    private EmptyViewUtils em;
    private MyFeedbackAdapter mAdapter;
    /**
     * Read from SPUtils under the "SHIPPERID" key and sent with every feedback request.
     */
    private String shipperId;

    @InjectSrv(UserTicklingNet.class)
    private UserTicklingNet userTicklingNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        // Binding must come before initTitle and initView, since both use the bound views.
        ButterKnife.bind(this);

        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerText.setText("我的反馈");

    }

    private void initView() {
        em = new EmptyViewUtils(this);
        shipperId = SPUtils.getString(this, "SHIPPERID");
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Page numbering starts at 1, the same page that refresh and onResume request.
        refreshLayout.configInitPageNum(1);


        if (mAdapter == null) {
            mAdapter = new MyFeedbackAdapter(this);

        }
        list.setAdapter(mAdapter);
        headerRightText.setText("添加");
        headerRightText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFeedbackAct.this, UserTicklingActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void loadData(int pageNo) {
        // A reload of page 1 resets the layout's page counter, so a later load-more asks for page
        // 2.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);

        // The page size of 10 here must match the size test in listFeedback, or paging would stop
        // too early or go on too long.
        userTicklingNet.listFeedback(shipperId,10,pageNo);

    }

    /**
     * Nothing in this class calls this method; it takes the result of the listFeedback request and
     * carries the same name as that request.
     */
    public void listFeedback(CommonRet<List<FeedbackBean>> ret) {

        if (ret != null && ret.success) {
            // The second argument is true only while the layout's current page is 1, so a
            // first-page load is told apart from an appended page.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            // A full page of 10 entries keeps load-more enabled. A page of 4, or a null list, ends
            // paging.
            if (refreshLayout.isLoadMore())
                refreshLayout.setLoadResult(ret.data != null && ret.data.size() >= 10,
                        "没有更多数据");
        }
        // The empty view depends only on the adapter's contents, so it is also updated after a
        // failed or null response.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        } else em.hide();
        refreshLayout.setRefreshing(false);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is turned on before the request so that it shows until listFeedback turns it
        // off.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
}
