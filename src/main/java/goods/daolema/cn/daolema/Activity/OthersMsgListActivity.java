/*
 * Shows a paged list of messages of one article type, titled from the intent, and opens
 * MsgDetailActivity for a tapped item. onCreate binds the views, sets up the list and asks
 * MsgListNet for page 1. After that, the refresh layout asks for page 1 on pull-down and for its
 * current page on load-more. listInfos receives each response, hands the data to the adapter,
 * updates the load-more state and shows an empty message when nothing is listed.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MsgListBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.adapter.OtherMsgListAdapter;
import goods.daolema.cn.daolema.net.MsgListNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.others_msglist)
public class OthersMsgListActivity extends BaseActivity {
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
    private OtherMsgListAdapter mAdapter;
    EmptyViewUtils em;

    /**
     * Comes from the intent's "article_type" extra; it may be null and is passed unchanged to
     * every request.
     */
    private String article_type;
    private String shipperId;

    @InjectSrv(MsgListNet.class)
    private MsgListNet msgSrv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class calls no setContentView; the views bound here come from the layout named in
        // @InjectLayout.
        ButterKnife.bind(this);
        // initView must come before loadData: it reads article_type and creates the adapter that
        // listInfos uses.
        initView();
        loadData(1);
    }

    private void initView() {
        article_type = getIntent().getStringExtra("article_type");
        String title = getIntent().getStringExtra("title");
        headerText.setText(title);
        headerRightText1.setVisibility(View.GONE);

        refreshLayout.setup(list);
        em = new EmptyViewUtils(this);

        list.setDivider(new ColorDrawable(Color.parseColor(
                "#ededed")));

        // Puts a 15 dp gap between items, converted to pixels for this screen.
        list.setDividerHeight(ImageUtils.dip2px(this, 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // The refresh layout supplies the page number to fetch.
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // Refresh always starts over from page 1.
                loadData(1);
            }
        });
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            mAdapter = new OtherMsgListAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MsgListBean itemAtPosition = (MsgListBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(OthersMsgListActivity.this,MsgDetailActivity.class);
                intent.putExtra("id",itemAtPosition.getId());
                intent.putExtra("title",itemAtPosition.getArticle_name());
                startActivity(intent);
            }
        });
    }

    private void loadData(int pageNo) {
        // The page size comes from the refresh layout, so the request and the has-more check in
        // listInfos use the same value.
        msgSrv.listInfos(article_type, "2", refreshLayout.getPageSize(), pageNo);
    }

    /**
     * Mirrors MsgListNet.listInfos. The adapter gets true as its second argument only when the
     * current page is 1, so a first load or refresh is told apart from later pages. With a page
     * size of 20, growing from 20 to 40 items keeps load-more on. Growing to 33, or not growing at
     * all, turns it off.
     */
    public void listInfos(CommonRet<List<MsgListBean>> ret) {
        if (ret != null && ret.success) {
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(
                        count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Also runs after a failed or null response, so an empty list always shows the message.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的消息");
            em.show();
        } else {
            em.hide();
        }
        // The spinner is stopped on every path.
        refreshLayout.setRefreshing(false);
    }


    /**
     * Reached through OthersMsgListActivity_ViewBinding, which calls this when the header back
     * view is tapped.
     */
    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }
}
