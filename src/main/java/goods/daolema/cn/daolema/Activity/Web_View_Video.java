/*
 * Shows a Flash video page passed in the video_src extra. When the extra contains ".swf", the
 * activity's WebView gets JavaScript, geolocation and file access enabled and is loaded with the
 * extra string itself as HTML markup. Any other value leaves the WebView empty.
 */
package goods.daolema.cn.daolema.Activity;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import goods.daolema.cn.daolema.R;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.full_screen)
public class Web_View_Video extends BaseActivity {

  @Override
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String video_src = getIntent().getStringExtra("video_src");
    // result is not used; playback is set up regardless of the Flash player being installed
    check();
    if (video_src.contains(".swf")) {
      WebView web_view_video = (WebView) findViewById(R.id.web_view_video);
      WebSettings settings = web_view_video.getSettings();
      settings.setJavaScriptEnabled(true);
      if (Build.VERSION.SDK_INT >= 17) {
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the version guard that
        // matches the @TargetApi annotation.
        settings.setMediaPlaybackRequiresUserGesture(true);
      }
      settings.setGeolocationEnabled(true);
      settings.setAllowFileAccess(true);
      // Navigations stay inside this WebView: each requested URL is loaded here, and returning
      // true tells the framework not to hand it to another app.
      web_view_video.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          view.loadUrl(url);
          return true;
        }
      });
      // video_src is the page content, not a URL. With a null base URL the base defaults to
      // about:blank, so relative references in the markup do not resolve to a server.
      web_view_video.loadDataWithBaseURL(null, video_src, "text/html", "utf-8", null);
    }
  }
  /**
   * Scans every installed package for the Flash Player package name. It returns true on the first
   * match, and false when there is no match or the list is empty.
   */
  private boolean check() {
    PackageManager packageManager = getPackageManager();
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_SERVICES);
    for (PackageInfo packageinfo : pinfo) {
      if ("com.adobe.flashplayer".equals(packageinfo.packageName)) {
        return true;
      }
    }
    return false;
  }

}
