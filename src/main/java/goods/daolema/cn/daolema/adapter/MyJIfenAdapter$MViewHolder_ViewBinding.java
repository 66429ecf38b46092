/*
 * Fills the three TextView fields of MyJIfenAdapter.MViewHolder by view id, and clears them again
 * on unbind. ButterKnife.bind in that holder's constructor reaches this class through its name.
 * unbind nulls the fields and the target and may be called only once.
 */
package goods.daolema.cn.daolema.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class MyJIfenAdapter$MViewHolder_ViewBinding<T extends MyJIfenAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyJIfenAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name goes into that error message.
    target.jifenType = Utils.findRequiredViewAsType(source, R.id.jifen_type, "field 'jifenType'", TextView.class);
    target.jifenCount = Utils.findRequiredViewAsType(source, R.id.jifen_count, "field 'jifenCount'", TextView.class);
    target.jifenDate = Utils.findRequiredViewAsType(source, R.id.jifen_date, "field 'jifenDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jifenType = null;
    target.jifenCount = null;
    target.jifenDate = null;

    this.target = null;
  }
}
