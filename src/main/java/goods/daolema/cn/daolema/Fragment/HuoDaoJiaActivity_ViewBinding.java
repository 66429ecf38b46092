/*
 * Does the same lookup and wiring for a HuoDaoJiaActivity, and reverses it in unbind. The
 * constructor resolves every id against the source view, writes typed views into the target's
 * fields, and installs listeners that forward clicks to target methods. Each view that receives a
 * listener is stored in one of the private view fields. unbind nulls the target's fields, removes
 * all ten listeners, and finally drops target, so a second call throws. Addresses here come from
 * select and location buttons, and ordering uses txtGoOrderNow and txtGoOrderTime.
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

/**
 * Binds the views of a HuoDaoJiaActivity layout to its fields and click handlers. The layout
 * is like HomeFragment's, but here the two add-type rows are also click sources, so ten views
 * carry listeners instead of eight.
 */
public class HuoDaoJiaActivity_ViewBinding<T extends HuoDaoJiaActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; unbind uses null here to reject a repeated
   * call.
   */
  protected T target;

  /**
   * Each view field holds a view that got a listener, so that unbind can detach it later.
   */
  private View view2131558903;

  private View view2131558757;

  /**
   * rlAddTypeRightClick and rlAddTypeLeftClick have no field on the target, so these two view
   * fields are the only handle on them.
   */
  private View view2131558761;

  private View view2131558762;

  private View view2131558892;

  private View view2131558894;

  private View view2131558895;

  private View view2131558897;

  private View view2131558904;

  private View view2131558905;

  /**
   * Must run on the UI thread, with source containing every id below. The first missing id or
   * wrong view type throws with the quoted description. Fields assigned before that point stay set
   * on target, and no Unbinder is returned.
   */
  @UiThread
  public HuoDaoJiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerCarType, "field 'viewPager'", ViewPager.class);
    target.txtStartAddress = Utils.findRequiredViewAsType(source, R.id.txtStartAddress, "field 'txtStartAddress'", TextView.class);
    target.txtEndAddress = Utils.findRequiredViewAsType(source, R.id.txtEndAddress, "field 'txtEndAddress'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.cbSendType, "field 'radioGroup'", RadioGroup.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cbDistance, "field 'cbDistance'", RadioButton.class);
    target.cbPoint = Utils.findRequiredViewAsType(source, R.id.cbPoint, "field 'cbPoint'", RadioButton.class);
    // Uses findRequiredView plus castView because one view serves both as the typed field and as
    // the listener host.
    View view = Utils.findRequiredView(source, R.id.txtAmountPrices, "field 'txtAmountPrices' and method 'onClick'");
    target.txtAmountPrices = Utils.castView(view, R.id.txtAmountPrices, "field 'txtAmountPrices'", TextView.class);
    view2131558903 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it. The debouncing base class drops repeated clicks that arrive before it re-enables, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // txtAmountPrices and rlGoodsInfo share onClick, so p0 is the only way to tell them apart.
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
    // Plain field bindings with no listener. Their order only affects which missing id is reported
    // first.
    target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rlHuowuxinxi = Utils.findRequiredViewAsType(source, R.id.rl_huowuxinxi, "field 'rlHuowuxinxi'", RelativeLayout.class);
    target.reportCostTitle = Utils.findRequiredViewAsType(source, R.id.report_cost_title, "field 'reportCostTitle'", TextView.class);
    target.reportCost = Utils.findRequiredViewAsType(source, R.id.report_cost, "field 'reportCost'", TextView.class);
    // The two add-type rows both route to onViewClicked, which HomeFragment does not have.
    target.insuranceMoneyTitle = Utils.findRequiredViewAsType(source, R.id.insurance_money_title, "field 'insuranceMoneyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddTypeRightClick, "method 'onViewClicked'");
    view2131558761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both add-type rows pass their own view as p0, which is the only way onViewClicked can
        // tell right from left.
        target.onViewClicked(p0);
      }
    });
    // insuranceMoney is bound between the two add-type listeners. This interleaving changes
    // nothing, because each step touches a different view.
    target.insuranceMoney = Utils.findRequiredViewAsType(source, R.id.insurance_money, "field 'insuranceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddTypeLeftClick, "method 'onViewClicked'");
    view2131558762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner_freight_mode = Utils.findRequiredViewAsType(source, R.id.spinner_freight_mode, "field 'spinner_freight_mode'", Spinner.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    // The select and location buttons both call onBtnStartAddress; the end-address pair below
    // shares onBtnEndAddress.
    view = Utils.findRequiredView(source, R.id.btnStartAddress_select, "method 'onBtnStartAddress'");
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.btnEndAddress_select, "method 'onBtnEndAddress'");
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
    // txtGoOrderNow feeds setOnNow and txtGoOrderTime feeds setOnOrderTime.
    view = Utils.findRequiredView(source, R.id.txtGoOrderNow, "method 'setOnNow'");
    view2131558904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnNow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGoOrderTime, "method 'setOnOrderTime'");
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

    // After this, any access to these fields by the activity throws NullPointerException, so none
    // of them may be used once the bindings are cleared.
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
    target.reportCostTitle = null;
    target.reportCost = null;
    target.insuranceMoneyTitle = null;
    target.insuranceMoney = null;
    target.spinner1 = null;
    target.spinner_freight_mode = null;
    target.txtDistance = null;

    // Each listener is detached before its view field is nulled. Nulling first would lose the
    // view, and its listener would go on holding target.
    view2131558903.setOnClickListener(null);
    view2131558903 = null;
    view2131558757.setOnClickListener(null);
    view2131558757 = null;
    view2131558761.setOnClickListener(null);
    view2131558761 = null;
    view2131558762.setOnClickListener(null);
    view2131558762 = null;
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

    // Cleared last, because the work above goes through the local copy. This also makes a repeated
    // unbind fail at the null check.
    this.target = null;
  }
}
