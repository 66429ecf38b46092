/*
 * Fills the six annotated view fields of a JIfenRecordAdapter row holder by id when it is
 * constructed, and sets them to null in unbind. The fields cover title, score change, create time,
 * check time and its container, and state text. unbind ends by dropping this object's reference to
 * the holder, so the object can be used only once.
 */
package goods.daolema.cn.daolema.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class JIfenRecordAdapter$MViewHolder_ViewBinding<T extends JIfenRecordAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JIfenRecordAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup must find a view of the given type. A missing id or a wrong type throws, and
    // the message includes the quoted field description.
    target.jifen2jifenTitle = Utils.findRequiredViewAsType(source, R.id.jifen2jifen_title, "field 'jifen2jifenTitle'", TextView.class);
    target.jifen2jifen = Utils.findRequiredViewAsType(source, R.id.jifen2jifen, "field 'jifen2jifen'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.shenheTime = Utils.findRequiredViewAsType(source, R.id.shenhe_time, "field 'shenheTime'", TextView.class);
    // rlShenheTime is the container that the adapter hides or shows, while shenheTime is the text
    // inside it.
    target.rlShenheTime = Utils.findRequiredViewAsType(source, R.id.rl_shenhe_time, "field 'rlShenheTime'", RelativeLayout.class);
    target.shenheState = Utils.findRequiredViewAsType(source, R.id.shenhe_state, "field 'shenheState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of failing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set back to null so the holder no longer points at the row's views.
    target.jifen2jifenTitle = null;
    target.jifen2jifen = null;
    target.createTime = null;
    target.shenheTime = null;
    target.rlShenheTime = null;
    target.shenheState = null;

    this.target = null;
  }
}
