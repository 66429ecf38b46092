/*
 * Connects a CompanyJIfen instance to its layout: the constructor looks up each required view by
 * id, casts it to the field's type and assigns it. For the back arrow and the record row it also
 * installs a click listener that forwards to target.onClick, which tells them apart by view id.
 * unbind reverses this by clearing the fields and listeners, and may be called only once.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class CompanyJIfen_ViewBinding<T extends CompanyJIfen> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back arrow's listener; the next field does the same for the
   * record row.
   */
  private View view2131559076;

  private View view2131558840;

  @UiThread
  public CompanyJIfen_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.listView, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559076 = view;
    // The debouncing listener ignores further clicks until the main thread has had another turn
    // after a handled click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.whiteJifen = Utils.findRequiredViewAsType(source, R.id.white_jifen, "field 'whiteJifen'", TextView.class);
    target.redJifen = Utils.findRequiredViewAsType(source, R.id.red_jifen, "field 'redJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jifen_record, "field 'rlJifenRecord' and method 'onClick'");
    target.rlJifenRecord = Utils.castView(view, R.id.rl_jifen_record, "field 'rlJifenRecord'", RelativeLayout.class);
    view2131558840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blueJifen = Utils.findRequiredViewAsType(source, R.id.blue_jifen, "field 'blueJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText1 = null;
    target.headerRightText = null;
    target.whiteJifen = null;
    target.redJifen = null;
    target.rlJifenRecord = null;
    target.blueJifen = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the forwarding listeners.
    view2131559076.setOnClickListener(null);
    view2131559076 = null;
    view2131558840.setOnClickListener(null);
    view2131558840 = null;

    this.target = null;
  }
}
