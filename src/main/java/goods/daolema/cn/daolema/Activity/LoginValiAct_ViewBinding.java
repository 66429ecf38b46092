/*
 * ButterKnife binding for LoginValiAct. The constructor looks up three views in source and assigns
 * them to the target's fields; unbind clears those fields and drops the target.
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

public class LoginValiAct_ViewBinding<T extends LoginValiAct> implements Unbinder {
  protected T target;

  @UiThread
  public LoginValiAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the given type.
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_valicode = Utils.findRequiredViewAsType(source, R.id.regis_ma, "field 'login_valicode'", EditText.class);
    target.valicodeBtn = Utils.findRequiredViewAsType(source, R.id.regis_btn_huoqu, "field 'valicodeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_username = null;
    target.login_valicode = null;
    target.valicodeBtn = null;

    this.target = null;
  }
}
