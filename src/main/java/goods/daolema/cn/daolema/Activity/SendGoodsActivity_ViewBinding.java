/*
 * Butter Knife binder for SendGoodsActivity that fills ten view fields: the driver info blocks,
 * car number, driver phone and state, and the report cost and insurance money rows with their
 * titles. The constructor is marked for the UI thread and takes the inflated layout as source.
 * unbind clears every field and the target, and a second call throws IllegalStateException.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class SendGoodsActivity_ViewBinding<T extends SendGoodsActivity> implements Unbinder {
  /**
   * Kept until unbind so that unbind knows which activity's fields to clear. It is null afterward.
   */
  protected T target;

  @UiThread
  public SendGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each field must be a non-private SendGoodsActivity field of the listed type, since this
    // class assigns it directly. A missing or mistyped view fails here with the field name in the
    // message.
    target.rlDriverInfo = Utils.findRequiredViewAsType(source, R.id.rl_driver_info, "field 'rlDriverInfo'", RelativeLayout.class);
    target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", TextView.class);
    target.carnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'carnum'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.driverState = Utils.findRequiredViewAsType(source, R.id.driver_state, "field 'driverState'", TextView.class);
    target.rlDriverxinxi = Utils.findRequiredViewAsType(source, R.id.rl_driverxinxi, "field 'rlDriverxinxi'", RelativeLayout.class);
    target.reportCostTitle = Utils.findRequiredViewAsType(source, R.id.report_cost_title, "field 'reportCostTitle'", TextView.class);
    target.reportCost = Utils.findRequiredViewAsType(source, R.id.report_cost, "field 'reportCost'", TextView.class);
    target.insuranceMoneyTitle = Utils.findRequiredViewAsType(source, R.id.insurance_money_title, "field 'insuranceMoneyTitle'", TextView.class);
    target.insuranceMoney = Utils.findRequiredViewAsType(source, R.id.insurance_money, "field 'insuranceMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running against a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlDriverInfo = null;
    target.driverInfo = null;
    target.carnum = null;
    target.driverPhone = null;
    target.driverState = null;
    target.rlDriverxinxi = null;
    target.reportCostTitle = null;
    target.reportCost = null;
    target.insuranceMoneyTitle = null;
    target.insuranceMoney = null;

    this.target = null;
  }
}
