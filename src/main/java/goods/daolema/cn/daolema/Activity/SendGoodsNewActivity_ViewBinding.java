/*
 * Connects a SendGoodsNewActivity to its inflated layout. The constructor looks up each view by
 * resource id under the source view, casts it to the declared widget type and stores it in a field
 * of the target. It also wires seven clickable views to the target's handlers through debouncing
 * listeners. unbind reverses all of this: it nulls every view field it set, removes the seven
 * listeners and drops the target, so a second call throws. The constructor must run on the UI
 * thread before the activity reads the fields, and unbind can succeed only once after that.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.utils.mulitspinner.MultiSpinner;

import goods.daolema.cn.daolema.R;

/**
 * Typed on T so the same binding works for SendGoodsNewActivity and any subclass, whose inherited
 * view fields it fills in.
 */
public class SendGoodsNewActivity_ViewBinding<T extends SendGoodsNewActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each of these seven fields keeps the view that received a click listener, so unbind can detach
   * exactly those listeners without looking the views up again.
   */
  private View viewRlDriverInfo;

  /**
   * Holds the view found under txtSendTime, the one wired to setOnTimeClick, not the layout stored
   * in target.time.
   */
  private View viewTime;

  private View viewFahuoPersonInfo;

  private View viewShouhuoPerson;

  private View viewRlGoodsInfo;

  private View viewSubmitBtn;

  private View viewPublishBtn;

  @UiThread
  public SendGoodsNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.rl_driver_info, "field 'rlDriverInfo' and method 'onClick'");
    target.rlDriverInfo = Utils.castView(view, R.id.rl_driver_info, "field 'rlDriverInfo'", RelativeLayout.class);
    viewRlDriverInfo = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been re-enabled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same target.onClick serves four views (driver, sender, receiver and goods sections),
        // so it has to tell them apart by the view it is given.
        target.onClick(v);
      }
    });
    // Views without a handler are found and cast in a single call, with no local reference kept.
    target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", TextView.class);
    target.carnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'carnum'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.driverState = Utils.findRequiredViewAsType(source, R.id.driver_state, "field 'driverState'", TextView.class);
    target.rlDriverxinxi = Utils.findRequiredViewAsType(source, R.id.rl_driverxinxi, "field 'rlDriverxinxi'", RelativeLayout.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.lvTotalMoney = Utils.findRequiredViewAsType(source, R.id.lv_total_money, "field 'lvTotalMoney'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RelativeLayout.class);
    // Here the text view is the clickable part, while the enclosing time layout bound just above
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.txtSendTime, "field 'txtSendTime' and method 'setOnTimeClick'");
    target.txtSendTime = Utils.castView(view, R.id.txtSendTime, "field 'txtSendTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fahuo_person_info, "field 'fahuoPersonInfo' and method 'onClick'");
    target.fahuoPersonInfo = Utils.castView(view, R.id.fahuo_person_info, "field 'fahuoPersonInfo'", RelativeLayout.class);
    viewFahuoPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fahuoInfo1 = Utils.findRequiredViewAsType(source, R.id.fahuo_info1, "field 'fahuoInfo1'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rlFahuoren = Utils.findRequiredViewAsType(source, R.id.rl_fahuoren, "field 'rlFahuoren'", RelativeLayout.class);
    // This ImageView gets no listener; the clickable receiver section is shouhuo_person, bound
    // next.
    target.shouhuoPersonInfo = Utils.findRequiredViewAsType(source, R.id.shouhuo_person_info, "field 'shouhuoPersonInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouhuo_person, "field 'shouhuoPerson' and method 'onClick'");
    target.shouhuoPerson = Utils.castView(view, R.id.shouhuo_person, "field 'shouhuoPerson'", RelativeLayout.class);
    viewShouhuoPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shouhuoName = Utils.findRequiredViewAsType(source, R.id.shouhuo_name, "field 'shouhuoName'", TextView.class);
    target.shouhuoPhone = Utils.findRequiredViewAsType(source, R.id.shouhuo_phone, "field 'shouhuoPhone'", TextView.class);
    target.shouhuoAddress = Utils.findRequiredViewAsType(source, R.id.shouhuo_address, "field 'shouhuoAddress'", TextView.class);
    target.rlShouhuoren = Utils.findRequiredViewAsType(source, R.id.rl_shouhuoren, "field 'rlShouhuoren'", RelativeLayout.class);
    target.platform_payment_type = Utils.findRequiredViewAsType(source, R.id.platform_payment_type, "field 'platform_payment_type'", LinearLayout.class);
    target.payment_method = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'payment_method'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onClick'");
    target.rlGoodsInfo = Utils.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
    viewRlGoodsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rlHuowuxinxi = Utils.findRequiredViewAsType(source, R.id.rl_huowuxinxi, "field 'rlHuowuxinxi'", RelativeLayout.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    // Submit and publish each go to their own handler rather than to the shared onClick.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'onPublishBtn'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", Button.class);
    viewPublishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishBtn(v);
      }
    });
    target.spinner5 = Utils.findRequiredViewAsType(source, R.id.spinner5, "field 'spinner5'", Spinner.class);
    target.spinner6 = Utils.findRequiredViewAsType(source, R.id.spinner6, "field 'spinner6'", Spinner.class);
    target.spinner11 = Utils.findRequiredViewAsType(source, R.id.spinner11, "field 'spinner11'", Spinner.class);
    target.spinner12 = Utils.findRequiredViewAsType(source, R.id.spinner12, "field 'spinner12'", Spinner.class);
    // The field name and the resource id differ (multiSpinner versus mulSpinner), and the type is
    // MultiSpinner from the common utils package rather than an Android Spinner.
    target.multiSpinner = Utils.findRequiredViewAsType(source, R.id.mulSpinner, "field 'multiSpinner'", MultiSpinner.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
  }

  /**
   * Runs in three steps: null the target's view fields, detach and drop the seven listener views,
   * then drop the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlDriverInfo = null;
    target.driverInfo = null;
    target.carnum = null;
    target.driverPhone = null;
    target.driverState = null;
    target.rlDriverxinxi = null;
    target.totalMoney = null;
    target.lvTotalMoney = null;
    target.txtSendTime = null;
    target.time = null;
    target.fahuoPersonInfo = null;
    target.fahuoInfo1 = null;
    target.phone = null;
    target.address = null;
    target.rlFahuoren = null;
    target.shouhuoPersonInfo = null;
    target.shouhuoPerson = null;
    target.shouhuoName = null;
    target.shouhuoPhone = null;
    target.shouhuoAddress = null;
    target.rlShouhuoren = null;
    target.platform_payment_type = null;
    target.payment_method = null;
    target.rlGoodsInfo = null;
    target.goodsInfo = null;
    target.weight = null;
    target.size = null;
    target.number = null;
    target.rlHuowuxinxi = null;
    target.remarkEt = null;
    target.submitBtn = null;
    target.publishBtn = null;
    target.spinner5 = null;
    target.spinner6 = null;
    target.spinner11 = null;
    target.spinner12 = null;
    target.multiSpinner = null;
    target.spinner1 = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its own views.
    viewRlDriverInfo.setOnClickListener(null);
    viewRlDriverInfo = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewFahuoPersonInfo.setOnClickListener(null);
    viewFahuoPersonInfo = null;
    viewShouhuoPerson.setOnClickListener(null);
    viewShouhuoPerson = null;
    viewRlGoodsInfo.setOnClickListener(null);
    viewRlGoodsInfo = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewPublishBtn.setOnClickListener(null);
    viewPublishBtn = null;

    // Cleared last so the check above makes every later unbind fail fast.
    this.target = null;
  }
}
