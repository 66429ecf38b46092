/*
 * Shows a paged, pull-to-refresh list of videos that can be filtered by a row of category tags.
 * onCreate binds views, starts the tag request, shows a loading dialog and asks for page 1 with no
 * type set. flowLayoutList and listInfos are the result callbacks for the FlowLayoutNet and
 * VideoListNet requests. Picking a tag stores its id in typeId and reloads page 1. Pull-to-refresh
 * reloads page 1, load-more asks for the page the refresh layout reports, and tapping a video
 * opens VideoDetail with that video's id. typeId, both adapters and refreshLayout's page state are
 * shared across all of these paths.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FlowLayoutBean;
import goods.daolema.cn.daolema.Bean.VideoListBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.adapter.FlowLayoutAdapter;
import goods.daolema.cn.daolema.adapter.VideoListAdapter;
import goods.daolema.cn.daolema.net.FlowLayoutNet;
import goods.daolema.cn.daolema.net.VideoListNet;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.FlowLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 视频列表
 */

@InjectLayout(R.layout.activity_video)
public class VideoActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.video_fl)
    FlowLayout videoFl;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @InjectSrv(VideoListNet.class)
    private VideoListNet listSrv;
    @InjectSrv(FlowLayoutNet.class)
    private FlowLayoutNet flowLayoutSrv;
    private FlowLayoutAdapter flowLayoutAdapter;
    private VideoListAdapter videoListAdapter;
    private EmptyViewUtils em;
    /**
     * Sent with every list request; it changes only when a tag is tapped, so paging and refreshing
     * keep the current filter.
     */
    private String typeId;
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // This dialog is closed in listInfos when the first list reply arrives, whether it
        // succeeded or not.
        showLoadingDialog("正在加载", true, true);
        typeId = null;
        loadData(1);
    }


    private void initView() {
        headerText.setText("视频列表");
        headerRightText1.setVisibility(View.GONE);
        // Attaches the refresh and load-more behaviour to the list; the page numbers used below
        // come from this layout.
        refreshLayout.setup(list);
        flowLayoutSrv.flowLayoutList();
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(this, 1));
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Pages are counted from 1, matching the loadData(1) calls for a fresh load.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (flowLayoutAdapter == null) {
            flowLayoutAdapter = new FlowLayoutAdapter(this);
        }
        videoFl.setAdapter(flowLayoutAdapter);
        flowLayoutAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "全部类型" entry added in flowLayoutList; its id is never set
                // there, so choosing it sends whatever that unset id holds as the type.
                FlowLayoutBean item = (FlowLayoutBean) flowLayoutAdapter.getItem(position);
                typeId = item.getId();
                flowLayoutAdapter.setSelection(position);
                // Shows the spinner by hand because this reload is not started by a pull;
                // listInfos turns it off.
                refreshLayout.setRefreshing(true);
                loadData(1);
            }
        });
        if (videoListAdapter == null) {
            videoListAdapter = new VideoListAdapter(this);
        }
        list.setAdapter(videoListAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoListBean itemAtPosition = (VideoListBean) parent.getItemAtPosition(position);
                String videoId = itemAtPosition.getId();
                Intent intent = new Intent(VideoActivity.this, VideoDetail.class);
                intent.putExtra("videoId", videoId);
                startActivity(intent);
            }
        });
        // Created last, but still before any reply can arrive, because initView runs synchronously
        // in onCreate.
        em = new EmptyViewUtils(this);


    }

    /**
     * Callback for the tag request. On success it builds a new list with a "全部类型" entry first,
     * followed by the server's tags, and hands the list to the adapter. A null or failed result
     * leaves the tag row empty.
     */
    public void flowLayoutList(CommonRet<List<FlowLayoutBean>> data) {
        if (data != null && data.success) {
            List<FlowLayoutBean> list = new ArrayList<>();
            FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
            flowLayoutBean.setType_name("全部类型");
            list.add(flowLayoutBean);
            list.addAll(data.data);
            flowLayoutAdapter.setDataSource(list);

        }
    }

    private void loadData(int pageNo) {
        // The page size comes from the refresh layout, so the load-more check in listInfos uses
        // the same value.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        listSrv.listInfos(typeId, refreshLayout.getPageSize(), pageNo);
    }

    /**
     * Callback for every list request. It always closes the loading dialog and stops the spinner,
     * even when the reply is null or failed.
     */
    public void listInfos(CommonRet<List<VideoListBean>> data) {
        closeLoading();
        if (data != null && data.success) {
            // Taken before the adapter update so the load-more check can tell whether this page
            // added anything.
            int count = videoListAdapter.getCount();
            // The flag is true only when the refresh layout reports page 1, so a fresh load and a
            // later page reach the adapter differently.
            videoListAdapter.setDataSource(data.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only if the count grew and is a whole multiple of the
                // page size. With page size 10, going from 10 to 20 keeps load-more on. Going from
                // 10 to 15, or staying at 10, reports "没有更多数据".
                refreshLayout.setLoadResult(!(count == videoListAdapter.getCount() || videoListAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
            }
        }
        // Checked after every reply, so a failed first load shows the empty view instead of a
        // blank list.
        if (videoListAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的数据");
            em.show();
        } else
            em.hide();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Bound to the header back view through the generated binding, which calls this with the
     * clicked view.
     */
    @OnClick({R.id.header_left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }
}
