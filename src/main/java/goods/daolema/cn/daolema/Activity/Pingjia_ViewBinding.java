/*
 * Binds Pingjia's six radio-button fields to views found under a given root, and unbind clears
 * them again. Only these fields are bound here; Pingjia finds its other views with findViewById.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class Pingjia_ViewBinding<T extends Pingjia> implements Unbinder {
  protected T target;

  @UiThread
  public Pingjia_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a RadioButton, naming the field
    // in the message.
    target.boxService1 = Utils.findRequiredViewAsType(source, R.id.box_service_1, "field 'boxService1'", RadioButton.class);
    target.boxService0 = Utils.findRequiredViewAsType(source, R.id.box_service_0, "field 'boxService0'", RadioButton.class);
    target.boxSchedule1 = Utils.findRequiredViewAsType(source, R.id.box_schedule_1, "field 'boxSchedule1'", RadioButton.class);
    target.boxSchedule0 = Utils.findRequiredViewAsType(source, R.id.box_schedule_0, "field 'boxSchedule0'", RadioButton.class);
    target.boxGoods1 = Utils.findRequiredViewAsType(source, R.id.box_goods_1, "field 'boxGoods1'", RadioButton.class);
    target.boxGoods0 = Utils.findRequiredViewAsType(source, R.id.box_goods_0, "field 'boxGoods0'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.boxService1 = null;
    target.boxService0 = null;
    target.boxSchedule1 = null;
    target.boxSchedule0 = null;
    target.boxGoods1 = null;
    target.boxGoods0 = null;

    this.target = null;
  }
}
