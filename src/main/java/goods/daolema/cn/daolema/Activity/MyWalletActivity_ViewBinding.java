/*
 * Connects the wallet activity's fields to the views found under a root view and sends clicks on
 * six of them to the activity's onClick. The constructor looks up each required view, casts it to
 * the field's type, and gives the clickable ones a debouncing listener. It keeps its own reference
 * to each clickable view so unbind can remove the listeners later. unbind clears every bound field
 * and every stored view, then clears the target, and a second call throws.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that it was already called.
   */
  protected T target;

  /**
   * Each of the six view fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131559076;

  private View view2131559077;

  private View view2131558641;

  private View view2131558642;

  private View view2131558643;

  private View view2131558644;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing under source, and castView throws when the view
    // does not match the field's type; the message text names the field in those errors.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559076 = view;
    // A debouncing listener drops a click that arrives before the previous one has finished, so a
    // rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference to them is kept
    // here.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    view2131559077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalMoneyMoney = Utils.findRequiredViewAsType(source, R.id.total_money_money, "field 'totalMoneyMoney'", TextView.class);
    target.dongjieMoney = Utils.findRequiredViewAsType(source, R.id.dongjie_money, "field 'dongjieMoney'", TextView.class);
    target.keyongMoney = Utils.findRequiredViewAsType(source, R.id.keyong_money, "field 'keyongMoney'", TextView.class);
    target.shouruMoney = Utils.findRequiredViewAsType(source, R.id.shouru_money, "field 'shouruMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chongzhi, "field 'rlChongzhi' and method 'onClick'");
    target.rlChongzhi = Utils.castView(view, R.id.rl_chongzhi, "field 'rlChongzhi'", RelativeLayout.class);
    view2131558641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian, "field 'rlTixian' and method 'onClick'");
    target.rlTixian = Utils.castView(view, R.id.rl_tixian, "field 'rlTixian'", RelativeLayout.class);
    view2131558642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuanru, "field 'rlZhuanru' and method 'onClick'");
    target.rlZhuanru = Utils.castView(view, R.id.rl_zhuanru, "field 'rlZhuanru'", RelativeLayout.class);
    view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onClick'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    view2131558644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws at this point instead of failing later on the already-null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases the views, so code that runs after unbinding sees
    // null instead of detached views.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.totalMoneyMoney = null;
    target.dongjieMoney = null;
    target.keyongMoney = null;
    target.shouruMoney = null;
    target.rlChongzhi = null;
    target.rlTixian = null;
    target.rlZhuanru = null;
    target.rlBank = null;

    // Each listener is removed before its reference is dropped, so a later click cannot reach the
    // activity through this binding.
    view2131559076.setOnClickListener(null);
    view2131559076 = null;
    view2131559077.setOnClickListener(null);
    view2131559077 = null;
    view2131558641.setOnClickListener(null);
    view2131558641 = null;
    view2131558642.setOnClickListener(null);
    view2131558642 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
    view2131558644.setOnClickListener(null);
    view2131558644 = null;

    // Clearing the target here makes a repeated call fail at the check near the top of this
    // method.
    this.target = null;
  }
}
