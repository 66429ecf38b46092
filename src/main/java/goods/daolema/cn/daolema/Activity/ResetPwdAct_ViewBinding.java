/*
 * Binds and clears the view fields of a ResetPwdAct: the constructor looks each one up in the
 * source view by id and type, and unbind sets them back to null.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class ResetPwdAct_ViewBinding<T extends ResetPwdAct> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPwdAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is not found or
    // the view has a different type.
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditText.class);
    target.resetMa = Utils.findRequiredViewAsType(source, R.id.reset_ma, "field 'resetMa'", EditText.class);
    target.resetPsw = Utils.findRequiredViewAsType(source, R.id.reset_psw, "field 'resetPsw'", EditText.class);
    target.resetPswAgain = Utils.findRequiredViewAsType(source, R.id.reset_psw_again, "field 'resetPswAgain'", EditText.class);
    target.reset_btn_huoqu = Utils.findRequiredViewAsType(source, R.id.reset_btn_huoqu, "field 'reset_btn_huoqu'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetPhone = null;
    target.resetMa = null;
    target.resetPsw = null;
    target.resetPswAgain = null;
    target.reset_btn_huoqu = null;
    target.headerText = null;

    this.target = null;
  }
}
