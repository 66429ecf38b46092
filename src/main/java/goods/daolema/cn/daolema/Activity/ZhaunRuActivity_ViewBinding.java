/*
 * Butter Knife binding for ZhaunRuActivity. The constructor finds, casts and stores each required
 * view on the activity. It routes clicks on the header back button and the inCome button to the
 * activity's onClick. unbind clears those fields, detaches both listeners, and throws if the
 * binding was already cleared.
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

public class ZhaunRuActivity_ViewBinding<T extends ZhaunRuActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener, which captures target and would otherwise keep the
   * activity reachable.
   */
  private View headerLeftImageView;

  private View inComeView;

  @UiThread
  public ZhaunRuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description text, naming the field and method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inCome, "field 'inCome' and method 'onClick'");
    target.inCome = Utils.castView(view, R.id.inCome, "field 'inCome'", TextView.class);
    inComeView = view;
    // Debouncing drops a repeat tap that arrives before the listener resets on the main thread, so
    // a quick double tap on inCome sends one transfer request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.incomeMoney = null;
    target.inCome = null;

    // The listener views are reached through this binding's own fields, because the activity's
    // fields were nulled just above.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;
    inComeView.setOnClickListener(null);
    inComeView = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
