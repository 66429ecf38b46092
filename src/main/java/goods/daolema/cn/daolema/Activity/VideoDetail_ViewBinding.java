/*
 * Butter Knife binding for VideoDetail. The constructor looks up each required view in source,
 * casts it and stores it on the target. It routes clicks on the image at img_click and on the
 * header back button to target.onClick. unbind reverses this by clearing the target's view fields
 * and the two click listeners, and it may succeed only once per binding.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class VideoDetail_ViewBinding<T extends VideoDetail> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the listener captures target, so leaving it
   * attached would keep the target reachable from the view.
   */
  private View imgClickView;

  private View headerLeftImageView;

  @UiThread
  public VideoDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.framImg = Utils.findRequiredViewAsType(source, R.id.fram_img, "field 'framImg'", ImageView.class);
    // findRequiredView throws with this description if the id is absent, so every bound id must
    // exist in source's layout. The lookup is separate from castView because the same view also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.img_click, "field 'imgClick' and method 'onClick'");
    target.imgClick = Utils.castView(view, R.id.img_click, "field 'imgClick'", ImageView.class);
    imgClickView = view;
    // The debouncing listener drops a second click that arrives before its reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
    // Uses the framework id android.R.id.list rather than an app id, so the layout must declare
    // that exact id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the listener views, which were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framImg = null;
    target.imgClick = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.videoView = null;
    target.videoName = null;
    target.playTime = null;
    target.playCount = null;
    target.list = null;
    target.refreshLayout = null;

    // The target's fields were nulled just above, so the listener views are reached through this
    // binding's own fields.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
