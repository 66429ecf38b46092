/*
 * Covers the video area reached from the Me tab's rl_ved entry. VideoActivity lists three videos
 * under three type tags, and a tag filters the list. VideoDetail counts a view and plays the file
 * served by the test server. A video without a file opens Web_View_Video with a flash page.
 * videos() and detail() open those screens and wait for their lists, and the last test checks that
 * WebFontView sets a typeface other than the default.
 */
package goods.daolema.cn.daolema.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import goods.daolema.cn.daolema.Activity.VideoActivity;
import goods.daolema.cn.daolema.Activity.VideoDetail;
import goods.daolema.cn.daolema.Activity.WebFontView;
import goods.daolema.cn.daolema.Activity.Web_View_Video;
import goods.daolema.cn.daolema.Bean.VideoListBean;
import goods.daolema.cn.daolema.R;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Videos from the Me tab's video tile: type tags, list, detail, play; and the icon font view. */
public class VideoTest extends MediaBase {

    static Activity videos() throws Exception {
        Activity main = meTab();
        // me(main) limits the lookup to the Me tab's own view.
        me(main).findViewById(R.id.rl_ved).performClick();
        Activity videos = follow(main);
        ListView list = videos.findViewById(android.R.id.list);
        // Ready only when both the three rows and the three type tags are present.
        waitFor(() -> rows(list) == 3 && ((ViewGroup) videos.findViewById(R.id.video_fl)).getChildCount() == 3);
        return videos;
    }

    static Activity detail(String id) throws Exception {
        Activity d = start(VideoDetail.class, new Intent(app(), VideoDetail.class).putExtra("videoId", id));
        // The detail screen lists three rows below the video.
        waitFor(() -> rows(d.findViewById(android.R.id.list)) == 3);
        return d;
    }

    @Test
    public void videosAndTheirTypesListedFromTheMeTab() throws Exception {
        Activity videos = videos();
        waitFor(() -> texts(videos.getWindow().getDecorView()).containsAll(asList("视频列表", "全部类型", "操作指南",
                "安全驾驶", "冬季安全行车", "2018-02-01发布", "共3次播放", "如何查看物流")));
    }

    @Test
    public void aTypeTagListsOnlyItsVideosAndAllTypesListsAllAgain() throws Exception {
        Activity videos = start(VideoActivity.class, null);
        ViewGroup tags = videos.findViewById(R.id.video_fl);
        ListView list = videos.findViewById(android.R.id.list);
        waitFor(() -> tags.getChildCount() == 3 && rows(list) == 3);
        // Tag 2 keeps one video; tag 0 is 全部类型, which brings back all three.
        tags.getChildAt(2).findViewById(R.id.tv_content).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("冬季安全行车", ((VideoListBean) list.getItemAtPosition(0)).getVideo_name());
        tags.getChildAt(0).findViewById(R.id.tv_content).performClick();
        waitFor(() -> rows(list) == 3);
    }

    @Test
    public void aVideoOpensItsDetailCountsTheViewAndPlaysItsFileFromTheServer() throws Exception {
        Activity videos = videos();
        ListView list = videos.findViewById(android.R.id.list);
        // Row 2 is video 1, whose server record is checked below.
        assertEquals("如何发布货源", ((VideoListBean) list.getItemAtPosition(2)).getVideo_name());
        tap(list, 2);
        Activity detail = follow(videos);
        assertEquals(VideoDetail.class, detail.getClass());
        TextView count = detail.findViewById(R.id.play_count);
        // Opening the detail counts a view: 21 shown, and 21 stored in view_count of video 1.
        waitFor(() -> count.getText().toString().equals("共21次播放"));
        assertEquals("21", server.store().find("videos", "id", "1").get("view_count"));
        assertEquals("如何发布货源", text(detail, R.id.video_name));
        waitFor(() -> rows(detail.findViewById(android.R.id.list)) == 3);
        detail.findViewById(R.id.img_click).performClick();
        // Runs the pending main-thread work so the play intent has been started before it is read.
        ShadowLooper.idleMainLooper();
        Intent play = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // The file URL is the server base plus /video/1.mp4, and the server answers it with status
        // 200.
        assertEquals(server.base() + "/video/1.mp4", play.getDataString());
        assertEquals(200, ((HttpURLConnection) new URL(play.getDataString()).openConnection()).getResponseCode());
    }

    @Test
    public void aVideoWithoutAFilePlaysItsFlashPageInAWebView() throws Exception {
        // Video 3 has no file, so tapping it plays its swf page, which is loaded as data into the
        // web view.
        Activity detail = detail("3");
        Activity page = click(detail, R.id.img_click);
        assertEquals(Web_View_Video.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view_video);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("video/3.swf"));
    }

    @Test
    public void theIconFontViewLoadsItsFontAsset() throws Exception {
        WebFontView icon = new WebFontView(main());
        assertNotNull(icon.getTypeface());
        // A typeface other than Typeface.DEFAULT shows that the font asset was loaded.
        assertTrue(icon.getTypeface() != Typeface.DEFAULT);
    }
}
