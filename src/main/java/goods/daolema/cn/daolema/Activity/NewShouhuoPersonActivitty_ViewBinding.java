/*
 * Binds the single phone container, a LinearLayout, into the target's field and nulls it again on
 * unbind. A missing id makes the lookup throw.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class NewShouhuoPersonActivitty_ViewBinding<T extends NewShouhuoPersonActivitty> implements Unbinder {
  protected T target;

  @UiThread
  public NewShouhuoPersonActivitty_ViewBinding(T target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;

    this.target = null;
  }
}
