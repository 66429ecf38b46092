/*
 * Links the annotated fields of MyDriverAdapter.MViewHolder to the views of an inflated driver
 * row, and clears them again. ButterKnife.bind in that holder finds this class by its name and
 * calls its constructor. unbind sets every field to null and may run only once.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class MyDriverAdapter$MViewHolder_ViewBinding<T extends MyDriverAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyDriverAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is of another type, so a layout mismatch
    // fails as soon as the row is created.
    target.Name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'Name'", TextView.class);
    target.Phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'Phone'", TextView.class);
    target.carnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'carnum'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.checkNormal = Utils.findRequiredViewAsType(source, R.id.checkNormal, "field 'checkNormal'", CheckBox.class);
    target.editdriver = Utils.findRequiredViewAsType(source, R.id.editdriver, "field 'editdriver'", TextView.class);
    target.deleteAdriver = Utils.findRequiredViewAsType(source, R.id.deleteAdriver, "field 'deleteAdriver'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Name = null;
    target.Phone = null;
    target.carnum = null;
    target.date = null;
    target.checkNormal = null;
    target.editdriver = null;
    target.deleteAdriver = null;

    this.target = null;
  }
}
