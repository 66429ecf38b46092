/*
 * Binds the carrier list screen's views into CYSListInfosActivity fields and wires the header back
 * button to its onClick. The constructor fills every field, failing at bind time if a view is
 * missing or of the wrong type. unbind nulls the fields and detaches the listener, and may run
 * only once.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class CYSListInfosActivity_ViewBinding<T extends CYSListInfosActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View headerLeftImageView;

  @UiThread
  public CYSListInfosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message names when the required view is missing.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.etCys = Utils.findRequiredViewAsType(source, R.id.et_cys, "field 'etCys'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.etCys = null;
    target.list = null;
    target.refreshLayout = null;

    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
