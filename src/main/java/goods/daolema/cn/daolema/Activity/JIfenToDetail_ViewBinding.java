/*
 * Connects the thirteen annotated view fields of JIfenToDetail to views found in the given source
 * view, and sets them to null on unbind. The constructor runs from ButterKnife.bind(this) in the
 * activity's onCreate, before the record is read, so every field is set by the time initView
 * writes to it.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class JIfenToDetail_ViewBinding<T extends JIfenToDetail> implements Unbinder {
  /**
   * Kept only between construction and unbind; null marks the binding as released.
   */
  protected T target;

  @UiThread
  public JIfenToDetail_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups are required: a missing id or a view of another class throws at once with the
    // quoted field name, instead of leaving a null field for initView to reach.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // The ids from here on belong to the record section of the jifentodetail layout named on the
    // activity, after the shared header views above.
    target.tojifentext = Utils.findRequiredViewAsType(source, R.id.tojifentext, "field 'tojifentext'", TextView.class);
    target.from2to = Utils.findRequiredViewAsType(source, R.id.from2to, "field 'from2to'", TextView.class);
    target.jifenstatus = Utils.findRequiredViewAsType(source, R.id.jifenstatus, "field 'jifenstatus'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.tostate = Utils.findRequiredViewAsType(source, R.id.tostate, "field 'tostate'", TextView.class);
    target.noCause = Utils.findRequiredViewAsType(source, R.id.no_cause, "field 'noCause'", TextView.class);
    target.refuseCause = Utils.findRequiredViewAsType(source, R.id.refuse_cause, "field 'refuseCause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null removes the activity's references to its views after unbinding.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.tojifentext = null;
    target.from2to = null;
    target.jifenstatus = null;
    target.orderNo = null;
    target.createTime = null;
    target.checkTime = null;
    target.tostate = null;
    target.noCause = null;
    target.refuseCause = null;

    // Releasing the target last makes any later unbind fail the check above.
    this.target = null;
  }
}
