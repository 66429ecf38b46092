/*
 * Collects a shipping order on one Android screen, lets the shipper save it or save and publish
 * it, and starts an app payment when the saved order calls for one. The screen starts from a
 * FaHuoParamBean passed in, or from an existing ShipperOrderDetailBean when the isOk extra is set.
 * Every later step writes into the shared mParams bean: picker results arrive through
 * onActivityResult, Baidu geocoding adds coordinates, the date and time pickers add the receive
 * date, and checkData copies the spinner keys. loadData asks formSrv for the dictionary lists, and
 * query builds the spinners from them. After a save with publish, commitAndPublish branches to
 * Alipay, WeChat Pay or a plain publish through fabuSrv, and these paths finish the activity, also
 * starting MainActivity with position 1 when type is "pageone".
 */
package goods.daolema.cn.daolema.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.common.utils.mulitspinner.MultiSpinner;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DicBean;
import goods.daolema.cn.daolema.Bean.FaHuoBean;
import goods.daolema.cn.daolema.Bean.FaHuoParamBean;
import goods.daolema.cn.daolema.Bean.OrderCommitBean;
import goods.daolema.cn.daolema.Bean.OrderFormBean;
import goods.daolema.cn.daolema.Bean.PayResult;
import goods.daolema.cn.daolema.Bean.ShipperOrderDetailBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.CommonDicAdapter;
import goods.daolema.cn.daolema.helper.TitleBarHelper;
import goods.daolema.cn.daolema.net.AlipayNet;
import goods.daolema.cn.daolema.net.FahuoFabu;
import goods.daolema.cn.daolema.net.OrderCommitNet;
import goods.daolema.cn.daolema.net.OrderFormNet;
import goods.daolema.cn.daolema.net.WxPayNet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_send_goods2)
public class SendGoodsNewActivity extends BaseActivity {


    /**
     * Starts with an empty StringBuilder; showDatePicker appends the date and passes the same
     * builder to showTimePicker, which appends the time, so the receive date is only written once
     * both pickers are confirmed.
     */
    @OnClick({R.id.txtSendTime})
    public void setOnTimeClick(View view) {
        showDatePicker(new StringBuilder());
    }

    /**
     * The consignor, consignee and driver pickers are started with request codes 101, 102 and 105,
     * which onActivityResult matches to fill the screen and mParams.
     */
    @OnClick({R.id.fahuo_person_info, R.id.shouhuo_person, R.id.rl_goods_info, R.id.rl_driver_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fahuo_person_info: {
                Intent intent = new Intent(this, NewGoodsPersonActivitty.class);//选择发货人信息
                // When a consignor is already shown, its name, phone, area text, area id and
                // address detail are passed so the picker can open filled in; with no name shown
                // the picker starts with no extras.
                if (!TextUtils.isEmpty(fahuoInfo1.getText().toString())) {
                    intent.putExtra("againName", fahuoInfo1.getText().toString());
                    intent.putExtra("againPhone", phone.getText().toString());
                    intent.putExtra("againArea", areaName22);
                    intent.putExtra("areaId", areaId);
                    intent.putExtra("againInfo", address_info);
                }
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.shouhuo_person: {
                Intent intent = new Intent(this, NewShouhuoPersonActivitty.class);//选择收货人信息
                if (!TextUtils.isEmpty(shouhuoName.getText().toString())) {
                    intent.putExtra("againName", shouhuoName.getText().toString());
                    intent.putExtra("againPhone", shouhuoPhone.getText().toString());
                    intent.putExtra("areaId", areaId1);
                    intent.putExtra("againArea", areaName11);
                    intent.putExtra("againInfo", shouhuoren_info);
                }
                startActivityForResult(intent, 102);

                break;
            }
            case R.id.rl_driver_info: {
                Intent intent = new Intent(this, MyDriverActivity.class);
                intent.putExtra("isdriver", true);
                // The result comes back under request code 105 with name, carnum, phone,
                // driver_state and driver_id extras.
                startActivityForResult(intent, 105);
            }
        }
    }

    /**
     * Captured once when the activity is created, so both pickers open at that moment's date and
     * time, not at the time of the click.
     */
    private Calendar c = Calendar.getInstance();

    @BindView(R.id.time)
    RelativeLayout time;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.publish_btn)
    Button publishBtn;
    @BindView(R.id.platform_payment_type)
    LinearLayout platform_payment_type;

    @BindView(R.id.payment_method)
    LinearLayout payment_method;

    @InjectSrv(FahuoFabu.class)
    private FahuoFabu fabuSrv;
    @BindView(R.id.lv_total_money)
    LinearLayout lvTotalMoney;
    @BindView(R.id.mulSpinner)
    MultiSpinner multiSpinner;

    @InjectSrv(OrderFormNet.class)
    private OrderFormNet formSrv;

    @InjectSrv(OrderCommitNet.class)
    private OrderCommitNet commitSrv;

    @InjectSrv(AlipayNet.class)
    private AlipayNet alipayNet;

    @InjectSrv(WxPayNet.class)
    private WxPayNet wxPaySrv;

    @BindView(R.id.fahuo_person_info)
    RelativeLayout fahuoPersonInfo;
    @BindView(R.id.shouhuo_person_info)
    ImageView shouhuoPersonInfo;


    /**
     * Item keys last reported by the spinner listeners set up in query; checkData copies them into
     * mParams, and a key stays null until its spinner's listener has run.
     */
    private String itemKey1, itemKey5, itemKey6, itemKey11, itemKey12;

    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner5)
    Spinner spinner5;
    @BindView(R.id.spinner6)
    Spinner spinner6;
    @BindView(R.id.spinner11)
    Spinner spinner11;
    @BindView(R.id.spinner12)
    Spinner spinner12;

    @BindView(R.id.rl_huowuxinxi)
    RelativeLayout rlHuowuxinxi;
    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.fahuo_info1)
    TextView fahuoInfo1;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;


    @BindView(R.id.shouhuo_name)
    TextView shouhuoName;
    @BindView(R.id.shouhuo_phone)
    TextView shouhuoPhone;
    @BindView(R.id.shouhuo_address)
    TextView shouhuoAddress;
    @BindView(R.id.txtSendTime)
    TextView txtSendTime;
    @BindView(R.id.driver_state)
    TextView driverState;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.remark_et)
    EditText remarkEt;

    @BindView(R.id.driver_info)
    TextView driverInfo;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.carnum)
    TextView carnum;
    @BindView(R.id.rl_driver_info)
    RelativeLayout rlDriverInfo;
    @BindView(R.id.rl_driverxinxi)
    RelativeLayout rlDriverxinxi;

    @BindView(R.id.rl_fahuoren)
    RelativeLayout rlFahuoren;
    @BindView(R.id.rl_shouhuoren)
    RelativeLayout rlShouhuoren;
    @BindView(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;

    /**
     * Consignee area id, area text and address detail, filled from the picker result or, for an
     * existing order, from detail; they are sent back to the picker as the "again" extras.
     */
    private String areaId1;
    private String areaName11;
    private String shouhuoren_info;

    /**
     * The same three values for the consignor, used the same way.
     */
    private String areaName22;
    private String areaId;
    private String address_info;//发货人信息
    /**
     * Caller-supplied extra, set to "" when absent; the value "pageone" makes the finishing paths
     * also start MainActivity with position 1.
     */
    private String type;
    private String unit;


    /**
     * The order being built; picker results, geocode callbacks, the time picker and checkData all
     * write into it, and commitSrv sends it.
     */
    private FaHuoParamBean mParams;


    private ShipperOrderDetailBean detail;

    /**
     * True when the screen works on an existing order; query then preselects spinners from detail
     * and copies its area fields.
     */
    private boolean isOk;
    @BindView(R.id.shouhuo_person)
    RelativeLayout shouhuoPerson;
    private String userLevelId;
    //用户等级代码
    private String userLevelCode;
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        TitleBarHelper.buildTitle(this, "现在用车", true);
        // When isOk is set the screen loads an existing order detail and starts an empty params
        // bean, otherwise it takes a new params bean and an optional caller type.
        isOk = getIntent().getBooleanExtra("isOk", false);
        if (isOk) {
            detail = (ShipperOrderDetailBean) getIntent().getExtras().getSerializable("detail");
            mParams = new FaHuoParamBean();
        } else {
            mParams = (FaHuoParamBean) getIntent().getSerializableExtra("bean");
            type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");

        }
        // These calls read mParams, so they must follow its assignment above; loadData only starts
        // the form request, and the spinners are built later in query when the result arrives.
        hidePeosonInfoIfHasSelect();
        loadData();
        initView();
        initTime();
        initGeoCoder();
        // The user level comes from shared preferences; query uses user_level_code to choose the
        // default payment method.
        userLevelId = SPUtils.getString(this, "user_level_id");
        userLevelCode = SPUtils.getString(this, "user_level_code");


        initWxPay();
        ScrollView scrollView = (ScrollView) this.findViewById(R.id.scrollView1);
        scrollView.smoothScrollTo(0, 20);

    }

    private void initWxPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");//初始化微信
    }

    @Override
    public View getBaseView() {
        return super.getBaseView();
    }


    private void initView() {
        if (isOk) {

        }

    }

    /**
     * Both picker rows are hidden only when the incoming bean already has a consignee and a
     * consignor name; with one name or none, both rows stay visible.
     */
    private void hidePeosonInfoIfHasSelect() {
        if (!TextUtils.isEmpty(mParams.getConsignee_person()) && !TextUtils.isEmpty(mParams.getConsigner_person())) {
            findViewById(R.id.fahuo_person_info).setVisibility(View.GONE);
            findViewById(R.id.shouhuo_person).setVisibility(View.GONE);
        }
    }

    private GeoCoder geoCoder;
    private GeoCoder consigneeGeoCoder;

    /**
     * Two coders are created here and released in onDestroy; deGeoCoder picks one by party.
     */
    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        consigneeGeoCoder = GeoCoder.newInstance();
    }

    @Override
    protected void onDestroy() {
        geoCoder.destroy();
        consigneeGeoCoder.destroy();
        super.onDestroy();
    }

    /**
     * Fills the form from mParams: the receive date, the goods block only when the goods name is
     * non-empty, and a money line built from order_money and insurance_money.
     */
    private void initTime() {
        txtSendTime.setText(mParams.getReceive_date());
        String name = mParams.getGoods_name() == null ? "" : mParams.getGoods_name();
        if (!name.equals("")) {
            rlHuowuxinxi.setVisibility(View.VISIBLE);
            goodsInfo.setText(name);
            weight.setText(mParams.getGoods_weight());
            size.setText(mParams.getGoods_volume());
            number.setText(mParams.getGoods_qty());
        }
        String insurance_money = mParams.getInsurance_money();
        String order_money = mParams.getOrder_money();
        totalMoney.setText("运输金额: " + order_money + "元, " + "保险金额: " + insurance_money + "元");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled picker leaves the screen and mParams
        // unchanged.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                rlFahuoren.setVisibility(View.VISIBLE);
                String fahuoren_name = data.getStringExtra("name");//发货人姓名
                fahuoInfo1.setText(fahuoren_name);
                String fahuoren_phone = data.getStringExtra("phone");
                phone.setText(fahuoren_phone);
                // The area id goes into mParams, while address1 is only shown and kept for
                // reopening the picker; the label joins address1 and address_info with no
                // separator.
                areaId = data.getStringExtra("areaId");
                areaName22 = data.getStringExtra("address1");
                address_info = data.getStringExtra("address_info");
                address.setText(areaName22 + address_info);
                // Geocoding runs asynchronously with type 1, so the consignor coordinates reach
                // mParams after the name, phone and address set below.
                deGeoCoder(areaName22, address_info, 1);
                mParams.setConsigner_person(fahuoren_name);
                mParams.setConsigner_tel(fahuoren_phone);
                mParams.setConsigner_area(areaId);
                mParams.setConsigner_address(address_info);
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                rlShouhuoren.setVisibility(View.VISIBLE);
                String shouhuoren_name = data.getStringExtra("name");
                shouhuoName.setText(shouhuoren_name);
                areaId1 = data.getStringExtra("areaId");
                String shouhuoren_phone = data.getStringExtra("phone");
                shouhuoPhone.setText(shouhuoren_phone);
                areaName11 = data.getStringExtra("address1");
                shouhuoren_info = data.getStringExtra("address_info");
                shouhuoAddress.setText(areaName11 + shouhuoren_info);
                // Type 0 makes the geocode callback write the consignee coordinates.
                deGeoCoder(areaName11, shouhuoren_info, 0);
                mParams.setConsignee_person(shouhuoren_name);
                mParams.setConsignee_tel(shouhuoren_phone);
                mParams.setConsignee_area(areaId1);
                mParams.setConsignee_address(shouhuoren_info);
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                rlHuowuxinxi.setVisibility(View.VISIBLE);

                String huowu_name = data.getStringExtra("name");
                goodsInfo.setText(huowu_name);
                String goods_num = data.getStringExtra("num");
                unit = data.getStringExtra("unit");
                String weight1 = data.getStringExtra("weight");
                weight.setText(weight1);
                String volume = data.getStringExtra("size");
                size.setText(volume);
                String number1 = data.getStringExtra("number");
                number.setText(number1);


                // goods_num and number are separate extras, stored as goods_num and goods_qty; the
                // fee type is set to "1" every time goods are chosen.
                mParams.setGoods_num(goods_num);
                mParams.setGoods_name(huowu_name);
                mParams.setGoods_unit(unit);
                mParams.setGoods_qty(number1);
                mParams.setGoods_weight(weight1);
                mParams.setGoods_volume(volume);

                //设置计费方式
                mParams.setFee_type("1");

            }
        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                rlDriverxinxi.setVisibility(View.VISIBLE);
                String driver_name = data.getStringExtra("name");
                driverInfo.setText(driver_name);
                String drvier_carnum = data.getStringExtra("carnum");
                carnum.setText(drvier_carnum);
                String phone = data.getStringExtra("phone");
                driverPhone.setText(phone);
                driverState.setText(data.getStringExtra("driver_state"));
                // Only the driver id goes into mParams; name, plate, phone and state are shown on
                // screen only.
                mParams.setSelect_driver_id(data.getStringExtra("driver_id"));
            }
        }

    }

    private void showDatePicker(final StringBuilder txt) {
        Dialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // m starts as the current instant and only its date fields are replaced, so it
                // keeps the current clock time; any time on today is still not before midnight
                // today.
                Calendar m = Calendar.getInstance();
                m.set(Calendar.YEAR, year);
                m.set(Calendar.MONTH, monthOfYear);
                m.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar now = Calendar.getInstance();
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                // Now is moved to the start of today, so today and later pass and only past days
                // are rejected.
                if (m.before(now)) {
                    Toast.makeText(getApplicationContext(), "不能选择过去的时间", Toast.LENGTH_LONG).show();
                } else {

                    // A rejected day appends nothing and opens no time picker, so the user must
                    // tap the field again.
                    txt.append(new SimpleDateFormat("yyyy-MM-dd").format(m.getTime()));
                    showTimePicker(txt);
                }
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {
            }

            ;
        };
        dialog.show();
    }


    /**
     * Opens a 24-hour time picker at c's hour and minute.
     */
    private void showTimePicker(final StringBuilder txt) {
        final Dialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute are zero-padded, so 9:05 is written as "09:05"; the full
                // string becomes the receive date sent with the order.
                txt.append(" " + String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                // The builder now holds the date, a space and the time; this string is both stored
                // and shown.
                mParams.setReceive_date(txt.toString());
                txtSendTime.setText(txt.toString());
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true) {
            @Override
            protected void onStop() {
            }
        };
        dialog.show();
    }

    /**
     * Copies the remark, spinner keys and special needs into mParams before validating, so mParams
     * is updated even when the method returns false.
     */
    private boolean checkData() {
        boolean check = false;//return true说明可以被保存

        String remark = remarkEt.getText().toString();
        mParams.setRemark(remark);
        mParams.setPay_menthod(itemKey5);
        mParams.setIssue_type(itemKey1);
        // Traced cases: itemKey5 "1" with itemKey6 "1" sets pay_style to itemKey11; itemKey5 "1"
        // with another itemKey6 clears pay_style; itemKey5 "2" clears both money method and pay
        // style; any other itemKey5 leaves both as they were.
        if ("1".equals(itemKey5)) {

            mParams.setMoney_menthod(itemKey6);
            if ("1".equals(itemKey6)) {
                mParams.setPay_style(itemKey11);
            } else {
                mParams.setPay_style("");
            }
        }
        if ("2".equals(itemKey5)) {
            mParams.setMoney_menthod("");
            mParams.setPay_style("");
        }

        String mulSpin = multiSpinner.getValues();
        mParams.setSpecial_need(mulSpin);

        // Checks run in the order consignee, consignor, goods name; only the first missing one is
        // toasted, and true is returned only when all three are non-empty.
        if (TextUtils.isEmpty(mParams.getConsignee_person())) {
            ToastUtils.s("请填写收货人信息");
        } else if (TextUtils.isEmpty(mParams.getConsigner_person())) {
            ToastUtils.s("请填写发货人信息");
        } else if (TextUtils.isEmpty(mParams.getGoods_name())) {
            ToastUtils.s("请填写货物信息");
        } else {
            check = true;
        }
        return check;
    }

    /**
     * The loading dialog stays open until commitAndPublish or a later step closes it or finishes
     * the screen.
     */
    @OnClick(R.id.publish_btn)
    public void onPublishBtn(View view) {
        if (checkData()) {
            showLoadingDialog("正在保存", true, true);

            commitSrv.commitAndPublish(mParams);
        }
    }

    /**
     * Save only; the commit handler below closes the loading dialog.
     */
    @OnClick({R.id.submit_btn})
    public void onSubmitBtn(View view) {
        if (checkData()) {//检查数据
            showLoadingDialog("正在保存", true, true);
            commitSrv.commit(mParams);
        }
    }

    /**
     * On success it shows the returned text and finishes, also starting MainActivity with position
     * 1 when type is "pageone"; on failure the screen stays open and the toast adds the returned
     * text, or nothing when ret is null.
     */
    public void commit(OrderCommitBean ret) {
        //保存客户端生成的订单
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
            finish();
            if (type.equals("pageone")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils.s("保存失败，请检查信息:" + (ret == null ? "" : ret.getText()));
        }
    }

    /**
     * The next step depends on the saved order's map: pay_menthod "1" and money_menthod "1" with
     * pay_style "2" go to alipayNet, with pay_style "3" to wxPaySrv, and every other combination
     * to fabuSrv.faBu with the stored SYSTEM_ID. On success the loading dialog is left to that
     * later step.
     */
    public void commitAndPublish(OrderCommitBean ret) {
        if (ret != null && ret.isSuccess()) {
            Map<String, Object> map = ret.getData();
            // All four keys must be present in the returned map, since each value is converted
            // with toString.
            String order_id = map.get("order_id").toString();
            String pay_menthod = map.get("pay_menthod").toString();
            String money_menthod = map.get("money_menthod").toString();
            String pay_style = map.get("pay_style").toString();//2阿里支付 3微信支付
            String system_id = SPUtils.getString(this, "SYSTEM_ID");

            if (pay_menthod.equals("1") && money_menthod.equals("1") && pay_style.equals("2")) {
                alipayNet.payOrderByApp(order_id);
            } else if (pay_menthod.equals("1") && money_menthod.equals("1") && pay_style.equals("3")) {
                // This path finishes the activity right after requesting the WeChat payment
                // parameters, without waiting for them; the Alipay path finishes in mHandler after
                // the SDK returns.
                wxPaySrv.publishOrderByWxpay(order_id);
                finish();
                if (type.equals("pageone")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                    finish();
                }

            } else {
                fabuSrv.faBu(order_id, system_id);
            }

        } else {
            closeLoading();
            ToastUtils.s("保存失败，请检查信息:" + (ret == null ? "" : ret.getText()));
        }
    }

    /**
     * Closes loading and finishes whether or not publishing succeeded; on failure the toast shows
     * the returned text, or an empty text when ret is null.
     */
    public void faBu(FaHuoBean ret) {
        closeLoading();
        if (ret != null && ret.isSuccess()) {//请求成功
            ToastUtils.s("发布成功");

        } else {
            ToastUtils.s(ret == null ? "" : ret.getText());

        }
        finish();
        if (type.equals("pageone")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("position", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Copies the server's appid, partnerid, prepayid, noncestr, timestamp, package and sign fields
     * into a PayReq and sends it through the api created in initWxPay; nothing happens when ret is
     * null or unsuccessful.
     */
    public void publishOrderByWxpay(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            PayReq request = new PayReq();
            request.appId = ret.data.get("appid").toString();
            request.partnerId = ret.data.get("partnerid").toString();
            request.prepayId = ret.data.get("prepayid").toString();
            request.nonceStr = ret.data.get("noncestr").toString();
            request.timeStamp = ret.data.get("timestamp").toString();
            request.packageValue = ret.data.get("package").toString();
            request.sign = ret.data.get("sign").toString();
			api.sendReq(request);
        }
    }

    /**
     * Message code set by the payment thread in payOrderByApp and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // A Handler built with no looper argument binds to the thread that creates it, here the
        // activity's main thread, so this runs on the UI thread although the message comes from
        // the payment thread.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than the success code shows no toast; the activity is
                    // finished below in either case.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.s("支付成功");

                    }

                    break;
                }

            }
            // Runs after every message, reading the type that payOrderByApp placed in the bundle;
            // this local type shadows the field.
            Bundle b = msg.getData();
            String type = b.getString("type");
            finish();
            if (type.equals("pageone")) {
                Intent intent = new Intent(SendGoodsNewActivity.this, MainActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Reads orderInfo from the result and runs PayTask.payV2 on a new thread; the result map and
     * type are posted back to mHandler. Nothing happens when ret is null or unsuccessful.
     */
    public void payOrderByApp(CommonRet<Map<String, Object>> ret) {

        if (ret != null && ret.success) {
            final String orderInfo = ret.data.get("orderInfo").toString();
            // Copied into a final local so the runnable can capture it, then carried in the
            // message bundle.
            final String type = this.type;
            // 必须异步调用
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(SendGoodsNewActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    Bundle b = new Bundle();
                    b.putString("type", type);
                    msg.setData(b);
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }

    }

    /**
     * Starts the new-order path: only the bean extra is set, so isOk is false, type becomes "",
     * and the calling activity is finished.
     */
    public static void launch(Activity activity, FaHuoParamBean faHuoParamBean) {
        Intent it = new Intent(activity, SendGoodsNewActivity.class);
        it.putExtra("bean", faHuoParamBean);
        activity.startActivity(it);
        activity.finish();
    }

    /**
     * 百度地图地理编码
     */
    private void deGeoCoder(String city, String address, final int type) {
        // Runs when either city or address is non-empty; with both empty no lookup happens and no
        // coordinates are stored.
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(address)) {
            OnGetGeoCoderResultListener geocodeListener = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // A failed lookup only shows a toast, leaving any earlier coordinates in
                    // mParams.
                    if (result == null
                            || result.error != SearchResult.ERRORNO.NO_ERROR) {//没检索到结果
                        ToastUtils.s("抱歉，无法检索到结果");
                    } else {
                        LatLng location = result.getLocation();
                        // Type 0 writes the consignee coordinates, any other value the
                        // consignor's; doubles become strings by concatenation, so 31.5 becomes
                        // "31.5".
                        if (type == 0) {
                            mParams.setConsignee_latitude(location.latitude + "");
                            mParams.setConsignee_longitude(location.longitude + "");
                        } else {
                            mParams.setConsigner_latitude(location.latitude + "");
                            mParams.setConsigner_longitude(location.longitude + "");
                        }
                    }

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                }
            };

            // Each party has its own GeoCoder, because a GeoCoder holds one listener and a second
            // lookup replaces the listener of the first.
            GeoCoder coder = type == 0 ? consigneeGeoCoder : geoCoder;
            coder.setOnGetGeoCodeResultListener(geocodeListener);
            coder.geocode(new GeoCodeOption()
                    .city(city)
                    .address(address));
        }
    }


    /**
     * Linear search for the first entry whose item key equals value; returns 0 when none matches
     * or the list is empty, so keys "1","2","3" give 1 for "2" and 0 for "9".
     */
    private int getDefaultDicValue(List<DicBean> list, String value) {
        int defaultValue = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemKey().equals(value)) {
                defaultValue = i;
                break;
            }
        }
        return defaultValue;
    }

    /**
     * The dialog opened here is closed by query.
     */
    private void loadData() {
        showLoadingDialog("正在加载", true, true);
        formSrv.query();
    }

    /**
     * Builds each spinner from its dictionary list when ret succeeds; the isOk block at the end
     * runs even when the request failed.
     */
    public void query(CommonRet<OrderFormBean> ret) {
        closeLoading();
        if (ret != null && ret.success) {

            //第一个数据下拉选择
            final CommonDicAdapter adapter1 = new CommonDicAdapter(this, ret.data.getIssueType());
            // Android reports a spinner's current selection to its listener after layout, so the
            // item keys are filled even if the user never touches a spinner.
            spinner1.setAdapter(adapter1);
            if (isOk) {
                int value = getDefaultDicValue(ret.data.getIssueType(), detail.getIssue_type());
                spinner1.setSelection(value);
            } else {
                // New orders preselect key "2"; an existing order preselects its stored issue
                // type, falling back to position 0 when it is not found.
                int value = getDefaultDicValue(ret.data.getIssueType(), "2");
                spinner1.setSelection(value);
            }
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean selectedObj = (DicBean) adapter1.getItem(spinner1.getSelectedItemPosition());
                    itemKey1 = selectedObj.getItemKey();


                    // Key "2" shows the driver row, "1" hides it, and any other key leaves it as
                    // it was.
                    if (TextUtils.equals("2", selectedObj.getItemKey())) {
                        rlDriverInfo.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("1", selectedObj.getItemKey())) {
                        rlDriverInfo.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            //第五个数据下拉选择
            final CommonDicAdapter adapter5 = new CommonDicAdapter(this, ret.data.getPayMenthod());
            spinner5.setAdapter(adapter5);

            // Level code "N" or "D" selects position 0, any other code position 1; the spinner is
            // then disabled so the user cannot change it, and for an existing order the stored pay
            // method overrides this default.
            if (userLevelCode.equals("N") || userLevelCode.equals("D")) {
                spinner5.setSelection(0);
            } else {
                spinner5.setSelection(1);
            }
            spinner5.setEnabled(false);


            if (isOk) {
                int value = getDefaultDicValue(ret.data.getPayMenthod(), detail.getPay_menthod());
                spinner5.setSelection(value);
            }
            spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean selectedObj = (DicBean) adapter5.getItem(spinner5.getSelectedItemPosition());
                    itemKey5 = selectedObj.getItemKey();
                    // Key "1" shows both payment rows; any other key hides them.
                    if (TextUtils.equals("1", selectedObj.getItemKey())) {
                        payment_method.setVisibility(View.VISIBLE);
                        platform_payment_type.setVisibility(View.VISIBLE);
                    } else {
                        payment_method.setVisibility(View.GONE);
                        platform_payment_type.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            //第六个数据下拉选择
            List<DicBean> datas = ret.data.getMoneyMenthod();
            // The money method spinner is only set up when its list has entries; otherwise
            // itemKey6 stays null.
            if (ret.data.getMoneyMenthod().size() > 0) {
                final CommonDicAdapter adapter6 = new CommonDicAdapter(this, ret.data.getMoneyMenthod());
                spinner6.setAdapter(adapter6);
                if (isOk) {
                    int value = getDefaultDicValue(ret.data.getMoneyMenthod(), detail.getMoney_menthod());
                    spinner6.setSelection(value);
                }
                spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        DicBean selectedObj = (DicBean) adapter6.getItem(spinner6.getSelectedItemPosition());
                        itemKey6 = selectedObj.getItemKey();
                        // platform_payment_type is shown only when both money method and pay
                        // method keys are "1", matching the case where checkData stores itemKey11.
                        if (TextUtils.equals("1", selectedObj.getItemKey()) && itemKey5.equals("1")) {
                            platform_payment_type.setVisibility(View.VISIBLE);
                        } else {
                            platform_payment_type.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            //第11个数据下拉选择
            List<DicBean> datas1 = ret.data.getPay_style();
            // Pay style spinner; checkData uses itemKey11 only when itemKey5 and itemKey6 are both
            // "1".
            if (ret.data.getPay_style().size() > 0) {
                final CommonDicAdapter adapter11 = new CommonDicAdapter(this, ret.data.getPay_style());
                spinner11.setAdapter(adapter11);
                if (isOk) {
                    int value = getDefaultDicValue(ret.data.getPay_style(), detail.getPay_style());
                    spinner11.setSelection(value);
                }
                spinner11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        DicBean selectedObj = (DicBean) adapter11.getItem(spinner11.getSelectedItemPosition());
                        itemKey11 = selectedObj.getItemKey();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            //特殊需求多选
            List<DicBean> datas2 = ret.data.getSpecial_need();
            // For an existing order the stored special needs are restored; checkData reads them
            // back with getValues.
            if (ret.data.getSpecial_need().size() > 0) {
                multiSpinner.setDataListByDicBean(ret.data.getSpecial_need());
                if (isOk) {
                    multiSpinner.setValues(detail.getSpecial_need());
                }
            }
        }

        // Copies area ids and address texts from detail so that reopening a picker sends them as
        // the "again" extras; the area text joins province, city, district and address detail with
        // no separator.
        if (isOk) {
        areaId1 = detail.getConsignee_area();
        areaName11 = detail.getConsignee_area_pro() + detail.getConsignee_area_city() + detail.getConsignee_area_distric() + detail.getConsignee_address();
        shouhuoren_info = detail.getConsignee_address();

        areaName22 = detail.getConsigner_area_pro() + detail.getConsigner_area_city() + detail.getConsigner_area_distric() + detail.getConsigner_address();
        address_info = detail.getConsigner_address();
        areaId = detail.getConsigner_area();

        unit = detail.getGoods_unit();
        }
    }


}
