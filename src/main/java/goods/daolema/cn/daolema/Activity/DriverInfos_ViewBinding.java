/*
 * Connects DriverInfos fields to views found under a source view and routes clicks. The
 * constructor looks up each required id, casts the view to the field's type and stores it on the
 * target. For the header_left_image and driver_phone ids it also installs a debouncing listener
 * that forwards to target.onClick. unbind undoes all of this by nulling every bound field,
 * detaching both listeners and dropping the target. Because target is then null, a second unbind
 * call throws IllegalStateException.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

/**
 * The type bound lets one binding serve DriverInfos or any subclass of it.
 */
public class DriverInfos_ViewBinding<T extends DriverInfos> implements Unbinder {
  protected T target;

  /**
   * Holds the header_left_image view so that unbind can detach its listener later.
   */
  private View view2131559076;

  /**
   * Holds the driver_phone view for the same reason.
   */
  private View view2131558774;

  @UiThread
  public DriverInfos_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used when the view also needs a listener. The description string names
    // the field and the method, and it appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559076 = view;
    // The debouncing listener drops rapid repeat taps before forwarding, and both clickable views
    // share target.onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For fields without a listener, the lookup and the cast are done in one call.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.cysImg = Utils.findRequiredViewAsType(source, R.id.cys_img, "field 'cysImg'", ImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.creditScore = Utils.findRequiredViewAsType(source, R.id.credit_score, "field 'creditScore'", RatingBar.class);
    target.totalDealCount = Utils.findRequiredViewAsType(source, R.id.total_deal_count, "field 'totalDealCount'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.driver_phone, "field 'driverPhone' and method 'onClick'");
    target.driverPhone = Utils.castView(view, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    view2131558774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.driver_address, "field 'driverAddress'", TextView.class);
    target.cysWebview = Utils.findRequiredViewAsType(source, R.id.cys_webview, "field 'cysWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields and listeners have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.cysImg = null;
    target.driverName = null;
    target.creditScore = null;
    target.totalDealCount = null;
    target.llTotal = null;
    target.companyName = null;
    target.llCompanyName = null;
    target.driverPhone = null;
    target.driverAddress = null;
    target.cysWebview = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131559076.setOnClickListener(null);
    view2131559076 = null;
    view2131558774.setOnClickListener(null);
    view2131558774 = null;

    this.target = null;
  }
}
