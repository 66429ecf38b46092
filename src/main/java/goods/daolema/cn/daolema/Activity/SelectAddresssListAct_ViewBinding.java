/*
 * Butter Knife binder for SelectAddresssListAct. The constructor finds six views in source and
 * writes them into the activity's non-private fields. unbind sets those fields to null and drops
 * the target, and a second unbind throws because target is already null.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class SelectAddresssListAct_ViewBinding<T extends SelectAddresssListAct> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddresssListAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the view id is missing or has another type, naming
    // the field in the message.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.list = null;
    target.refreshLayout = null;

    // Clearing target is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
