/*
 * Assigns the four TextView fields of ThreeMsgListAdapter.MViewHolder from the row view by id, and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor runs this constructor,
 * and unbind may be called only once.
 */
package goods.daolema.cn.daolema.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class ThreeMsgListAdapter$MViewHolder_ViewBinding<T extends ThreeMsgListAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ThreeMsgListAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or its view is not a
    // TextView, so the layout must contain all four views.
    target.threeTitle = Utils.findRequiredViewAsType(source, R.id.three_title, "field 'threeTitle'", TextView.class);
    target.threeTime = Utils.findRequiredViewAsType(source, R.id.three_time, "field 'threeTime'", TextView.class);
    target.threeStart = Utils.findRequiredViewAsType(source, R.id.three_start, "field 'threeStart'", TextView.class);
    target.threeEnd = Utils.findRequiredViewAsType(source, R.id.three_end, "field 'threeEnd'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.threeTitle = null;
    target.threeTime = null;
    target.threeStart = null;
    target.threeEnd = null;

    // Dropping the target here makes any later unbind call throw.
    this.target = null;
  }
}
