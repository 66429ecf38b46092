/*
 * Connects a CysDetails instance to its layout: the constructor finds each required view by id,
 * casts it to the field's type and assigns it. For the phone label, the collect icon and the back
 * arrow it also installs a click listener that forwards to target.onClick, which tells them apart
 * by view id. unbind clears all fields and listeners and may run only once.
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

public class CysDetails_ViewBinding<T extends CysDetails> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can detach the listeners: the phone label, the
   * collect icon and the back arrow, in that order.
   */
  private View view2131558851;

  private View view2131558845;

  private View view2131559076;

  @UiThread
  public CysDetails_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the layout lacks the id or the
    // view has a different type, so the layout must contain every bound view, the WebView
    // included.
    target.creditScore = Utils.findRequiredViewAsType(source, R.id.credit_score, "field 'creditScore'", RatingBar.class);
    target.collectCount = Utils.findRequiredViewAsType(source, R.id.collect_count, "field 'collectCount'", TextView.class);
    target.totalDealDount = Utils.findRequiredViewAsType(source, R.id.total_deal_count, "field 'totalDealDount'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.cysImg = Utils.findRequiredViewAsType(source, R.id.cys_img, "field 'cysImg'", ImageView.class);
    target.cysName = Utils.findRequiredViewAsType(source, R.id.cys_name, "field 'cysName'", TextView.class);
    // A view with both a field and a click handler is found once and then cast separately, so the
    // same View object can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.cys_phone, "field 'cysPhone' and method 'onClick'");
    target.cysPhone = Utils.castView(view, R.id.cys_phone, "field 'cysPhone'", TextView.class);
    view2131558851 = view;
    // The debouncing listener ignores clicks until the main thread has had another turn after a
    // handled click, so a double tap on the number opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cys_collect_img, "field 'cysCollectImg' and method 'onClick'");
    target.cysCollectImg = Utils.castView(view, R.id.cys_collect_img, "field 'cysCollectImg'", ImageView.class);
    view2131558845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.cysWebview = Utils.findRequiredViewAsType(source, R.id.cys_webview, "field 'cysWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    // headerRightText1 gets no listener here; initData only hides it.
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call; subclasses that
    // override unbind must still call this one, as @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.creditScore = null;
    target.collectCount = null;
    target.totalDealDount = null;
    target.llCompanyName = null;
    target.cysImg = null;
    target.cysName = null;
    target.cysPhone = null;
    target.cysCollectImg = null;
    target.companyName = null;
    target.companyAddress = null;
    target.cysWebview = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText1 = null;

    // Detaching the listeners before dropping the references stops the views from keeping the
    // activity reachable through the forwarding listeners.
    view2131558851.setOnClickListener(null);
    view2131558851 = null;
    view2131558845.setOnClickListener(null);
    view2131558845 = null;
    view2131559076.setOnClickListener(null);
    view2131559076 = null;

    this.target = null;
  }
}
