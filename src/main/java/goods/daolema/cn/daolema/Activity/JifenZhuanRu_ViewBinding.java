/*
 * Looks up each of JifenZhuanRu's bound views in the source view with ButterKnife's required-view
 * helpers. Clicks on the back header and on the submit button both go to the activity's single
 * onClick, which dispatches on view id. unbind clears every field and detaches both listeners, and
 * it may run only once.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class JifenZhuanRu_ViewBinding<T extends JifenZhuanRu> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View headerLeftImageView;

  private View zhuanruBtnView;

  @UiThread
  public JifenZhuanRu_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // The debouncing listener ignores rapid repeat taps, which also limits duplicate submits from
    // the button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.zhuanruShuoming = Utils.findRequiredViewAsType(source, R.id.zhuanru_shuoming, "field 'zhuanruShuoming'", TextView.class);
    target.zhuanruJifen = Utils.findRequiredViewAsType(source, R.id.zhuanru_jifen, "field 'zhuanruJifen'", EditText.class);
    target.shijiJifen = Utils.findRequiredViewAsType(source, R.id.shiji_jifen, "field 'shijiJifen'", TextView.class);
    // Fetched as a plain View, like the header, so one reference serves both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.zhuanru_btn, "field 'zhuanruBtn' and method 'onClick'");
    target.zhuanruBtn = Utils.castView(view, R.id.zhuanru_btn, "field 'zhuanruBtn'", TextView.class);
    zhuanruBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.zhuanruShuoming = null;
    target.zhuanruJifen = null;
    target.shijiJifen = null;
    target.zhuanruBtn = null;
    target.remark = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;
    zhuanruBtnView.setOnClickListener(null);
    zhuanruBtnView = null;

    this.target = null;
  }
}
