/*
 * Wires a HomeFragment's views into its fields and click handlers, and later undoes that wiring.
 * The constructor looks up each id in the given source view, writes typed views into the target's
 * fields, and attaches listeners that forward clicks to the target's handler methods. Each view
 * that gets a listener is also kept in a private field, so unbind can reach it even when the
 * target has no field for it. unbind may run only once: it nulls the target's fields, removes
 * every listener added here, and then drops its own reference to the target.
 */
package goods.daolema.cn.daolema.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind reads null here as a second
   * call.
   */
  protected T target;

  /**
   * Holds the view that gets a listener below, so that unbind can detach it; the eight view fields
   * exist only for that purpose.
   */
  private View view2131558903;

  private View view2131558757;

  private View view2131558892;

  private View view2131558894;

  private View view2131558895;

  private View view2131558897;

  private View view2131558904;

  private View view2131558905;

  /**
   * Must run on the UI thread, with source containing every id used here. A missing id or a view
   * of the wrong type makes the lookup throw, and the quoted description appears in the message.
   * If that happens, the fields assigned before the failing lookup stay set on target and no
   * Unbinder is returned.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.reportCostTitle = Utils.findRequiredViewAsType(source, R.id.report_cost_title, "field 'reportCostTitle'", TextView.class);
    target.reportCost = Utils.findRequiredViewAsType(source, R.id.report_cost, "field 'reportCost'", TextView.class);
    target.insuranceMoneyTitle = Utils.findRequiredViewAsType(source, R.id.insurance_money_title, "field 'insuranceMoneyTitle'", TextView.class);
    target.insuranceMoney = Utils.findRequiredViewAsType(source, R.id.insurance_money, "field 'insuranceMoney'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerCarType, "field 'viewPager'", ViewPager.class);
    target.txtStartAddress = Utils.findRequiredViewAsType(source, R.id.txtStartAddress, "field 'txtStartAddress'", TextView.class);
    target.txtEndAddress = Utils.findRequiredViewAsType(source, R.id.txtEndAddress, "field 'txtEndAddress'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.cbSendType, "field 'radioGroup'", RadioGroup.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cbDistance, "field 'cbDistance'", RadioButton.class);
    target.cbPoint = Utils.findRequiredViewAsType(source, R.id.cbPoint, "field 'cbPoint'", RadioButton.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the same view
    // is needed both as a typed field and as the listener host.
    View view = Utils.findRequiredView(source, R.id.txtAmountPrices, "field 'txtAmountPrices' and method 'onClick'");
    target.txtAmountPrices = Utils.castView(view, R.id.txtAmountPrices, "field 'txtAmountPrices'", TextView.class);
    view2131558903 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that arrive before it
    // re-enables itself, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // txtAmountPrices and rlGoodsInfo both call onClick, so the view passed as p0 is the only
        // way to tell which one was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onClick'");
    target.rlGoodsInfo = Utils.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
    view2131558757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rlHuowuxinxi = Utils.findRequiredViewAsType(source, R.id.rl_huowuxinxi, "field 'rlHuowuxinxi'", RelativeLayout.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner_freight_mode = Utils.findRequiredViewAsType(source, R.id.spinner_freight_mode, "field 'spinner_freight_mode'", Spinner.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    // These buttons have no field on the target, only a handler. The saved view field is therefore
    // the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.btnStartAddress_netgrid, "method 'onBtnStartAddress'");
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The netgrid and location buttons both call onBtnStartAddress; the end-address pair below
        // shares onBtnEndAddress in the same way.
        target.onBtnStartAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartAddress_location, "method 'onBtnStartAddress'");
    view2131558894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStartAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndAddress_netgrid, "method 'onBtnEndAddress'");
    view2131558895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEndAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndAddress_location, "method 'onBtnEndAddress'");
    view2131558897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEndAddress(p0);
      }
    });
    // btnSendNow feeds setOnNow and btnOrderTime feeds setOnOrderTime.
    view = Utils.findRequiredView(source, R.id.btnSendNow, "method 'setOnNow'");
    view2131558904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnNow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderTime, "method 'setOnOrderTime'");
    view2131558905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnOrderTime(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines, any use of these fields by the fragment throws NullPointerException, so
    // no code may touch them once the bindings are cleared.
    target.reportCostTitle = null;
    target.reportCost = null;
    target.insuranceMoneyTitle = null;
    target.insuranceMoney = null;
    target.tab = null;
    target.viewPager = null;
    target.txtStartAddress = null;
    target.txtEndAddress = null;
    target.radioGroup = null;
    target.cbDistance = null;
    target.cbPoint = null;
    target.txtAmountPrices = null;
    target.rlGoodsInfo = null;
    target.goodsInfo = null;
    target.weight = null;
    target.size = null;
    target.number = null;
    target.rlHuowuxinxi = null;
    target.spinner1 = null;
    target.spinner_freight_mode = null;
    target.txtDistance = null;

    // Each listener is removed before its view field is nulled. In the reverse order the reference
    // needed to detach the listener would be gone, and the view would keep holding the listener
    // and, through it, target.
    view2131558903.setOnClickListener(null);
    view2131558903 = null;
    view2131558757.setOnClickListener(null);
    view2131558757 = null;
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
    view2131558894.setOnClickListener(null);
    view2131558894 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;
    view2131558897.setOnClickListener(null);
    view2131558897 = null;
    view2131558904.setOnClickListener(null);
    view2131558904 = null;
    view2131558905.setOnClickListener(null);
    view2131558905 = null;

    // Done last, because the clearing above goes through the local copy. It also arms the
    // double-call check at the top of this method.
    this.target = null;
  }
}
