/*
 * Binds the order-file view screen's header views, search icon and one image view into the
 * target's fields, with no click listeners. unbind nulls the six fields and throws if called
 * twice. A missing id makes the lookup throw.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class OrderFileViewAct_ViewBinding<T extends OrderFileViewAct> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFileViewAct_ViewBinding(T target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    // The one view specific to this screen; the others are the same header set that
    // OrderFileListAct binds.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerText = null;
    target.headerRightText = null;
    target.headerLeftImage = null;
    target.headerRightText1 = null;
    target.search = null;
    target.imageView = null;

    this.target = null;
  }
}
