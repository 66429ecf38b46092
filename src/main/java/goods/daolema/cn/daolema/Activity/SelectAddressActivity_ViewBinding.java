/*
 * Binds SelectAddressActivity's select button and address list from a source view. Debounced taps
 * on the button go to onBtnSelectAddress along with the tapped view. unbind clears both fields and
 * the button's listener, and throws if the binding was already cleared.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  private View viewBtnSelectAddress;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The message names both the field and the handler, so a layout without btnSelectAddress fails
    // construction with a message naming both.
    View view = Utils.findRequiredView(source, R.id.btnSelectAddress, "field 'btnSelectAddress' and method 'onBtnSelectAddress'");
    target.btnSelectAddress = Utils.castView(view, R.id.btnSelectAddress, "field 'btnSelectAddress'", TextView.class);
    viewBtnSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectAddress(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSelectAddress = null;
    target.listView = null;

    // The listener captures target, so it is reset before the view reference is dropped.
    viewBtnSelectAddress.setOnClickListener(null);
    viewBtnSelectAddress = null;

    this.target = null;
  }
}
