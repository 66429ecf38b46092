/*
 * Shows one video's details and a list of other videos below it. onCreate reads the "videoId"
 * extra, and initView requests the detail and sets up the list. The detail callback fills the
 * thumbnail, name, date and play count, stores the source and file values, and only then loads
 * list page 1. Tapping play opens Web_View_Video with video_src when video_file is empty;
 * otherwise it asks the system to view an mp4 built from the file name. Tapping a list entry
 * starts a new VideoDetail for that video and closes this one.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.VideoListBean;
import goods.daolema.cn.daolema.Constant.NetWork;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.adapter.VideoListAdapter;
import goods.daolema.cn.daolema.net.VideoDetailNet;
import goods.daolema.cn.daolema.net.VideoListNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 视频详情
 */

@InjectLayout(R.layout.video_detail)
public class VideoDetail extends BaseActivity {

    @InjectSrv(VideoDetailNet.class)
    private VideoDetailNet videoDetailNetSrv;
    @InjectSrv(VideoListNet.class)
    private VideoListNet listSrv;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.fram_img)
    ImageView framImg;
    @BindView(R.id.img_click)
    ImageView imgClick;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.play_time)
    TextView playTime;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    VideoListAdapter videoListAdapter;
    private EmptyViewUtils em;
    /**
     * Set by detail, but loadData resets it to null before every request.
     */
    private String video_type;
    private String videoId;
    private String video_src;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Null if the starting intent carried no "videoId" extra; it is passed to the detail
        // request as is.
        videoId = getIntent().getStringExtra("videoId");
        initView();
    }

    private void initView() {
        headerText.setText("视频详情");
        headerRightText1.setVisibility(View.GONE);
        // The list is not loaded here; it first loads when the detail arrives. If that fails, the
        // list stays empty until the user pulls to refresh.
        videoDetailNetSrv.detail(videoId);
        refreshLayout.setup(list);
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (videoListAdapter == null) {
            videoListAdapter = new VideoListAdapter(this);
        }
        list.setAdapter(videoListAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoListBean item = videoListAdapter.getItem(position);
                Intent intent = new Intent(VideoDetail.this, VideoDetail.class);
                intent.putExtra("videoId", item.getId());
                startActivity(intent);
                // Finishing means opening a related video replaces this screen instead of stacking
                // another detail on top.
                finish();
            }
        });
        em = new EmptyViewUtils(this);
    }

    private void loadData(int pageNo) {
        // The spinner is shown only for page 1; later pages rely on the layout's own load-more
        // indicator.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        refreshLayout.setRefreshing(pageNo == 1 ? true : false);
        video_type = null;
        // The type is always null and the page size is fixed at 10, so this list is never filtered
        // by the current video's type.
        listSrv.listInfos(video_type, 10, pageNo);
    }

    /**
     * Unlike VideoActivity, this callback closes no loading dialog and ends load-more only when a
     * page adds nothing.
     */
    public void listInfos(CommonRet<List<VideoListBean>> data) {
        if (data != null && data.success) {
            int count = videoListAdapter.getCount();
            videoListAdapter.setDataSource(data.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // With 10 items before and still 10 after, load-more ends with "没有更多数据"; any
                // growth keeps it on.
                refreshLayout.setLoadResult(!(count == videoListAdapter.getCount()), "没有更多数据");
            }
        }
        if (videoListAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的数据");
            em.show();
        } else
            em.hide();
        refreshLayout.setRefreshing(false);
    }


    /**
     * Callback for the detail request. On success it fills the header views, stores video_src,
     * video_file and video_type, then loads list page 1. A null or failed result changes nothing.
     */
    public void detail(CommonRet<VideoListBean> data) {
        if (data != null && data.success) {
            // The image path is appended to a fixed host prefix; R.mipmap.img is shown if loading
            // fails.
            Glide.with(this).load("http://203.0.113.1/" + data.data.getVideo_img()).dontTransform().dontAnimate().error(R.mipmap.img).into(framImg);
            video_src = data.data.getVideo_src();
            video_file = data.data.getVideo_file();
            videoName.setText(data.data.getVideo_name());
            playTime.setText(data.data.getPublish_date() + "发布");
            playCount.setText("共" + data.data.getView_count() + "次播放");
            video_type = data.data.getVideo_type();
            loadData(1);
        }
    }

    @OnClick({R.id.header_left_image, R.id.img_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.img_click:
                // TextUtils.isEmpty also accepts null, so a tap before the detail arrives goes to
                // the web view with a null video_src.
                if (TextUtils.isEmpty(video_file)) {
                    Intent intent = new Intent(this, Web_View_Video.class);
                    intent.putExtra("video_src", video_src);
                    startActivity(intent);
                } else {
                    toIntent(video_file);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Written only by detail and read only by the play click.
     */
    private String video_file;


    /**
     * Opens the file with any app that handles an mp4 view intent, using the same fixed host
     * prefix as the thumbnail. startActivity throws ActivityNotFoundException if no app accepts
     * it. The returned name is not used by the caller.
     */
    private String toIntent(final String filename) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(NetWork.at("http://203.0.113.1/" + filename)), "video/mp4");
        startActivity(intent);
        return filename;
    }

}
