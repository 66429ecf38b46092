/*
 * Binds the dialog's checkbox, phone input and two text buttons into the target's fields. The
 * checkbox and both buttons send their clicks to the target's onViewClicked. The views are also
 * kept here so that unbind can remove the listeners before clearing the fields. Any view missing
 * from source makes the lookup throw.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class MyDriverDialog_ViewBinding<T extends MyDriverDialog> implements Unbinder {
  protected T target;

  /**
   * These are kept only so unbind can detach the click listeners; the target's fields are cleared
   * separately.
   */
  private View viewCheckNormal;

  private View viewCancle;

  private View viewConfirm;

  @UiThread
  public MyDriverDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.checkNormal, "field 'checkNormal' and method 'onViewClicked'");
    target.checkNormal = Utils.castView(view, R.id.checkNormal, "field 'checkNormal'", CheckBox.class);
    viewCheckNormal = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // has finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, so the target must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkNormal = null;
    target.phone = null;
    target.cancle = null;
    target.confirm = null;

    // Listeners are removed so the views no longer reference the target after unbind.
    viewCheckNormal.setOnClickListener(null);
    viewCheckNormal = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
