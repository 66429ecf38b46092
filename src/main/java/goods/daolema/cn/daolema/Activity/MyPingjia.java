/*
 * Shows the user's rating summary and a paged list of evaluations that can be switched between two
 * tabs. onCreate reads an image path from the intent and sets up the views. It then sends two
 * requests: netSrv.info for the score shown in the text and the rating bar, and listSrv.listInfos
 * for page 1 of the list. The tab flag isClick and the stored id go with every page request, so a
 * tab switch reloads page 1 with the new flag. Replies arrive in info and listInfos, which nothing
 * in this class calls.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyWalletBean;
import goods.daolema.cn.daolema.Bean.PingjiaBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.PingjiaAdapter;
import goods.daolema.cn.daolema.net.MyWalletNet;
import goods.daolema.cn.daolema.net.PingJiaListNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.imageview.RoundedImageView;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyPingjia extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private RoundedImageView roudImv;
    private RatingBar ra_pingjia;
    private TextView pingjia_grade;
    private TextView fabu_pinglun;
    private TextView complete_pinglun;
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    private PingjiaAdapter mAdapter;
    private EmptyViewUtils em;
    /**
     * Set in initTitle from the value stored under SHIPPERID, and sent with both kinds of request.
     */
    private String driverId;
    /**
     * Path taken from the intent's url extra and appended to a fixed base address for the header
     * image.
     */
    private String url;
    @InjectSrv(MyWalletNet.class)
    private MyWalletNet netSrv;
    /**
     * Tab flag sent with each list request: "1" for fabu_pinglun, the tab selected at start, and
     * "0" for complete_pinglun.
     */
    String isClick = "1";
    @InjectSrv(PingJiaListNet.class)
    private PingJiaListNet listSrv;
    private String reputation_score;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pingjia);
        url = getIntent().getStringExtra("url");
        // initTitle must run before the requests below, since it sets driverId and em.
        initTitle();
        initView();
        netSrv.info("2", driverId);
        loadData(1);
    }

    /**
     * Takes the wallet reply. The score text gets the 分 suffix, and the same string is parsed for
     * the rating bar.
     */
    public void info(CommonRet<MyWalletBean> ret) {
        if (ret != null && ret.success) {
            reputation_score = ret.data.getReputation_score();
            pingjia_grade.setText(reputation_score + "分");
            // Float.parseFloat throws on null or non-numeric text, so such a score stops here
            // after the text is already set.
            float v = Float.parseFloat(reputation_score);
            ra_pingjia.setRating(v);
        }
    }

    private void initTitle() {
        em = new EmptyViewUtils(this);
        driverId=SPUtils.getString(this,"SHIPPERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我的评价");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        roudImv = (RoundedImageView) findViewById(R.id.roudImv);
        ra_pingjia = (RatingBar) findViewById(R.id.ra_pingjia);
        pingjia_grade = (TextView) findViewById(R.id.pingjia_grade);
        lv = (ListView) findViewById(android.R.id.list);
        fabu_pinglun = (TextView) findViewById(R.id.fabu_pinglun);
        fabu_pinglun.setOnClickListener(this);
        complete_pinglun = (TextView) findViewById(R.id.complete_pinglun);
        complete_pinglun.setOnClickListener(this);
        lv.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_line)));
        lv.setDividerHeight(ImageUtils.dip2px(this, 1));
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        // A pull restarts from page 1 with the current tab flag.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        // Page numbering starts at 1, matching loadData(1).
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            mAdapter = new PingjiaAdapter(this);
        }
        lv.setAdapter(mAdapter);
        // Shows R.mipmap.jz while the image loads and R.mipmap.img if loading fails.
        Glide.with(this).load("http://203.0.113.10/" + url).dontTransform().dontAnimate().centerCrop().error(R.mipmap.img).placeholder(R.mipmap.jz).into(roudImv);
    }
    /**
     * Every page request reads isClick at call time, so refresh and load-more both follow the
     * selected tab.
     */
    private void loadData(int pageNo) {
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        listSrv.listInfos(isClick,driverId,refreshLayout.getPageSize(),pageNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabu_pinglun:
                // The flag must change before loadData, which reads it; the tab colours mark the
                // chosen tab.
                isClick = "1";
                fabu_pinglun.setTextColor(getResources().getColor(R.color.top_header));
                complete_pinglun.setTextColor(getResources().getColor(R.color.black_text));
                loadData(1);
                break;
            case R.id.complete_pinglun:
                isClick = "0";
                fabu_pinglun.setTextColor(getResources().getColor(R.color.black_text));
                complete_pinglun.setTextColor(getResources().getColor(R.color.top_header));
                loadData(1);
                break;
            case R.id.header_left_image:
                finish();
                break;
        }

    }
    /**
     * Rows go to the adapter with true while the layout reports page 1. During load-more, more
     * pages are offered only if rows were added and the total divides evenly by the page size.
     * Example with size 10: going from 10 to 20 rows gives true; going from 10 to 14 gives false.
     */
    public void listInfos(CommonRet<List<PingjiaBean>> ret) {
        if (ret != null && ret.success) {
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(count == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0 ? false : true, "没有更多数据");
            }
        }
        // Checked even after a failed reply, so an empty adapter shows the empty view either way.
        if (mAdapter.isEmpty()) {
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        } else {
            em.hide();
        }
        // Stops the spinner on success and failure alike.
        refreshLayout.setRefreshing(false);
    }
}
