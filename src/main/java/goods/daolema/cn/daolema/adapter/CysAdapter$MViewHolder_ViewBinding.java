/*
 * Fills the four annotated view fields of a CysAdapter row holder by id when it is constructed,
 * and sets them back to null in unbind. The holder keeps the views until unbind, and this object
 * gives up its own reference to the holder at the end of unbind.
 */
package goods.daolema.cn.daolema.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.imageview.RoundedImageView;

public class CysAdapter$MViewHolder_ViewBinding<T extends CysAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CysAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type. The quoted field description goes into the
    // error that is thrown when a required view is missing.
    target.cysItemImg = Utils.findRequiredViewAsType(source, R.id.cys_item_img, "field 'cysItemImg'", RoundedImageView.class);
    target.cysItemTitle = Utils.findRequiredViewAsType(source, R.id.cys_item_title, "field 'cysItemTitle'", TextView.class);
    target.cysItemContent = Utils.findRequiredViewAsType(source, R.id.cys_item_content, "field 'cysItemContent'", TextView.class);
    target.shoucangCys = Utils.findRequiredViewAsType(source, R.id.shoucang_cys, "field 'shoucangCys'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the holder stop holding views of a row that is no longer used.
    target.cysItemImg = null;
    target.cysItemTitle = null;
    target.cysItemContent = null;
    target.shoucangCys = null;

    this.target = null;
  }
}
