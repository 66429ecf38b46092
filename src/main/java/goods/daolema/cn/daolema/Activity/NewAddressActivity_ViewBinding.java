/*
 * Binds the address screen's header, contact, address, company, floor and verification-code views
 * into the target's fields. Eight views get debounced click listeners that all call the target's
 * onClick. Four of those eight also fill a field; the other four are looked up only to attach the
 * listener. unbind nulls every field, detaches the eight listeners using the views kept here, and
 * throws if called twice. Any required id missing from source makes the lookup throw.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

public class NewAddressActivity_ViewBinding<T extends NewAddressActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, holding it until unbind can remove its listener.
   */
  private View viewHeaderLeftImage;

  private View viewHeaderRightText1;

  private View viewAddressDetail;

  private View viewLlAddress;

  private View viewPhone;

  private View viewAddressDetailRelative;

  private View viewAddressMap;

  private View viewSubmitBtn;

  @UiThread
  public NewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Clickable views are looked up once and reused. The same view both fills the typed field, via
    // castView, and receives the listener.
    View view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    viewHeaderLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen reaches the same onClick, which must branch on the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    viewHeaderRightText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressLeft = Utils.findRequiredViewAsType(source, R.id.address_left, "field 'addressLeft'", TextView.class);
    target.addressUsernameLeft = Utils.findRequiredViewAsType(source, R.id.address_username_left, "field 'addressUsernameLeft'", TextView.class);
    target.addressUsername = Utils.findRequiredViewAsType(source, R.id.address_username, "field 'addressUsername'", EditText.class);
    target.addressPhoneNum = Utils.findRequiredViewAsType(source, R.id.address_phoneNum, "field 'addressPhoneNum'", EditText.class);
    target.addressArea = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'addressArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_detail, "field 'addressDetail' and method 'onClick'");
    target.addressDetail = Utils.castView(view, R.id.address_detail, "field 'addressDetail'", TextView.class);
    viewAddressDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.addressCompanyName = Utils.findRequiredViewAsType(source, R.id.address_company_name, "field 'addressCompanyName'", EditText.class);
    target.floorInfo = Utils.findRequiredViewAsType(source, R.id.floor_info, "field 'floorInfo'", EditText.class);
    target.addressYanzhengma = Utils.findRequiredViewAsType(source, R.id.address_yanzhengma, "field 'addressYanzhengma'", EditText.class);
    target.addressFasong = Utils.findRequiredViewAsType(source, R.id.address_fasong, "field 'addressFasong'", TextView.class);
    // Stored as a plain View, since no narrower type is requested for it.
    target.viewYanzhengma = Utils.findRequiredView(source, R.id.view_yanzhengma, "field 'viewYanzhengma'");
    target.llYanzhengma = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengma, "field 'llYanzhengma'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone, address-detail container, map and submit views only get click listeners; the
    // target has no fields for them.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_detail_relative, "method 'onClick'");
    viewAddressDetailRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_map, "method 'onClick'");
    viewAddressMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    viewSubmitBtn = view;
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
    // A second unbind throws, so the binding must be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target outlive its views without holding them.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.addressLeft = null;
    target.addressUsernameLeft = null;
    target.addressUsername = null;
    target.addressPhoneNum = null;
    target.addressArea = null;
    target.addressDetail = null;
    target.checkBox = null;
    target.addressCompanyName = null;
    target.floorInfo = null;
    target.addressYanzhengma = null;
    target.addressFasong = null;
    target.viewYanzhengma = null;
    target.llYanzhengma = null;
    target.llAddress = null;

    // Listeners are detached before the references are dropped, because the views would otherwise
    // still call into the target.
    viewHeaderLeftImage.setOnClickListener(null);
    viewHeaderLeftImage = null;
    viewHeaderRightText1.setOnClickListener(null);
    viewHeaderRightText1 = null;
    viewAddressDetail.setOnClickListener(null);
    viewAddressDetail = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAddressDetailRelative.setOnClickListener(null);
    viewAddressDetailRelative = null;
    viewAddressMap.setOnClickListener(null);
    viewAddressMap = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;

    this.target = null;
  }
}
