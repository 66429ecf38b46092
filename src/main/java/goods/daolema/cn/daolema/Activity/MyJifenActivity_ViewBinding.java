/*
 * Binds MyJifenActivity's annotated views and its back-button click, and undoes both. The
 * constructor finds each required view and casts it to the field's type. The back view is also
 * kept in headerLeftImageView, so unbind can still detach its listener after the target's fields
 * are nulled. A non-null target marks a binding that has not yet been undone.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyJifenActivity_ViewBinding<T extends MyJifenActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's field so the listener can still be removed after that field is
   * cleared.
   */
  private View headerLeftImageView;

  @UiThread
  public MyJifenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // The debouncing listener drops repeated clicks that arrive before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.keyongIntefral = Utils.findRequiredViewAsType(source, R.id.keyong_intefral, "field 'keyongIntefral'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.avaiableScore = Utils.findRequiredViewAsType(source, R.id.avaiable_score, "field 'avaiableScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.keyongIntefral = null;
    target.list = null;
    target.refreshLayout = null;
    target.avaiableScore = null;

    // Removing the listener drops the anonymous class, which holds the captured target.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
