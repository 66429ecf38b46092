/*
 * Resolves the title, time and rounded image views of OtherMsgListAdapter.MViewHolder by id and
 * assigns them to the holder's fields, then clears them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class through its name.
 */
package goods.daolema.cn.daolema.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.imageview.RoundedImageView;

public class OtherMsgListAdapter$MViewHolder_ViewBinding<T extends OtherMsgListAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherMsgListAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.otherTitle = Utils.findRequiredViewAsType(source, R.id.other_title, "field 'otherTitle'", TextView.class);
    target.otherTime = Utils.findRequiredViewAsType(source, R.id.other_time, "field 'otherTime'", TextView.class);
    // The view at other_img must be a RoundedImageView; any other type makes this lookup throw.
    target.otherImg = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'otherImg'", RoundedImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otherTitle = null;
    target.otherTime = null;
    target.otherImg = null;

    this.target = null;
  }
}
