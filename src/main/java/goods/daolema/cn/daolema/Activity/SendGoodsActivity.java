/*
 * Builds and submits a shipping order, either a new one or, when the launching intent carries
 * isOk, an edit of a passed ShipperOrderDetailBean. On creation it wires the views, fills them
 * from the detail in edit mode, and asks formSrv for the dictionaries that feed the spinners. The
 * spinner listeners store the chosen keys in the itemKey fields. Sender, receiver, goods, carrier
 * and driver are picked in other activities and come back through onActivityResult. There,
 * addresses are geocoded to update the kilometre figure, and goods or spinner changes trigger a
 * freight-price request. Submit checks a few required fields, builds a FaHuoParamBean from the
 * detail, the views and the stored keys, and sends it to commitSrv; the public query, commit,
 * calculateTotalFee and calculateFreightFee methods take the service replies.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.common.utils.mulitspinner.MultiSpinner;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DicBean;
import goods.daolema.cn.daolema.Bean.FaHuoParamBean;
import goods.daolema.cn.daolema.Bean.GoodsInfolist;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.Bean.OrderCommitBean;
import goods.daolema.cn.daolema.Bean.OrderFormBean;
import goods.daolema.cn.daolema.Bean.ShipperOrderDetailBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.CommonDicAdapter;
import goods.daolema.cn.daolema.net.HuoDaoJiaNet;
import goods.daolema.cn.daolema.net.OrderCommitNet;
import goods.daolema.cn.daolema.net.OrderFormNet;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * The activity is its own click listener, so one onClick switch handles the header back image, the
 * picker rows, the three time rows and the submit button.
 */
public class SendGoodsActivity extends BaseActivity implements View.OnClickListener{

    private MapView mapView;
    /**
     * Captured once when the activity object is created, so the date and time pickers open on that
     * moment, not on the time a picker is shown.
     */
    private Calendar c = Calendar.getInstance();

    private LinearLayout get_goods_time; //提货时间
    private LinearLayout send_goods_time1; //送货时间1
    private LinearLayout send_goods_time2; //送货时间2
    private LinearLayout platform_payment_type; //平台支付方式
    private LinearLayout payment_method; //支付方式

    private TextView tv_chengyunshang;

    private TextView et_time1; //提货时间
    private TextView et_time2; //送货时间1
    private TextView et_time3; //送货时间2

    private TextView fahuo_info1; //发货人信息
    private TextView phone; //手机号
    private TextView address; //联系地址

    private TextView goods_info; //货物信息
    private TextView weight; //重量
    private TextView size; //体积
    private TextView number; //件数

    private EditText remark_et; //备注

    private TextView system_price; //系统价格
    private TextView line_km; //预计公里数

    private TextView shouhuo_name;
    private TextView shouhuo_phone;
    private TextView shouhuo_address;

    private RelativeLayout rl_shouhuo_person; //收货人信息
    private RelativeLayout rl_fahuoren; //发货人信息
    private RelativeLayout rl_shouhuoren; //收货人信息
    private RelativeLayout rl_huowuxinxi;

    /**
     * Geocoded sender (location) and receiver (location1) points, written by the geocode listener
     * in initMapView according to its type argument "1" or "2".
     */
    private LatLng location;
    private LatLng location1;

    private RelativeLayout chengyunshang; //承运商

    private String name;
    private String fahuoren_name;
    private String fahuoren_phone;
    private String address1;
    private String address_info;
    private String areaId1; //地区id
    /**
     * areaName11 and areaName22 hold the receiver and sender area texts that onClick hands back to
     * the person editors as againArea.
     */
    private String areaName11;
    private String areaName22;
    private String areaId; //地区id

    private String remark; //备注

    private String shouhuoren_name; //名称
    private String shouhuoren_phone; //电话
    private String shouhuoren_area; //地区
    private String shouhuoren_info; //详细地址

    /**
     * Route endpoints rebuilt from location and location1 after every successful geocode in
     * initMapView. When they carry a location, conmit uses it in place of the detail's
     * coordinates.
     */
    private PlanNode start1;
    private PlanNode end1;
    /**
     * Hold the two delivery-window texts that conmit reads from et_time2 and et_time3.
     */
    private String start;
    private String end;

    private String shipperId;
    private String userLevelId;
    private String userLevelCode;
    private Spinner spinner_vehicle_style; //车辆类型
    private Spinner spinner1; //托运方式
    private Spinner spinner2; //承运方式选择
    private Spinner spinner3; //车辆长度
    private Spinner spinner4; //车辆类型
    private Spinner spinner5; //支付方式
    private Spinner spinner6; //平台支付方式
    private Spinner spinner11; //平台支付方式
    private Spinner spinner12; //平台支付方式
    MultiSpinner multiSpinner;

    /**
     * Last issue-type entry chosen in spinner1; its key is also copied to itemKey1.
     */
    private DicBean item;
    /**
     * Selected dictionary keys, written only by the spinner listeners in query: itemKey1 is the
     * issue type, itemKey2 the freight mode, itemKey3 the vehicle length, itemKey4 the vehicle
     * type, itemKey5 the pay method, itemKey6 the money method and itemKey11 the pay style. Each
     * of these stays null until its spinner reports a selection.
     */
    private String itemKey1;
    private String itemKey2;
    private String itemKey3;
    private String itemKey4;
    private String itemKey5;
    private String itemKey6;
    private String itemKey11;
    private String itemKey12;
    private String itemText;

    private String receive_date;

    /**
     * Goods values returned by GoodsActivity, or copied from the detail in edit mode. The text
     * views display them, but conmit sends these fields, not the view texts.
     */
    private String goods_num;
    private String huowu_name;
    private String number1;
    private String weight1;
    private String volume;
    private String unit;
    private String price;

    private int mHour;
    private int mMin;

    private DatePickerDialog dialog;

    private List<OrderFormBean> data;

    private Serializable goods_2;

    private final static int DATE_DIALOG = 0;

    private final static int TIME_DIALOG = 1;


    /**
     * Views bound by ButterKnife in onCreate: the driver block and its texts, plus the
     * declared-value and insurance fields that conmit reads back.
     */
    @BindView(R.id.rl_driverxinxi)
    RelativeLayout rlDriverxinxi;
    @BindView(R.id.driver_info)
    TextView driverInfo;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.carnum)
    TextView carnum;
    @BindView(R.id.driver_state)
    TextView driverState;
    @BindView(R.id.insurance_money)
    TextView insuranceMoney;
    @BindView(R.id.report_cost)
    TextView reportCost;
    @BindView(R.id.insurance_money_title)
    TextView insuranceMoneyTitle;
    @BindView(R.id.report_cost_title)
    TextView reportCostTitle;

    private boolean isNext;

    @BindView(R.id.rl_driver_info)
    RelativeLayout rlDriverInfo;


    private TextView title;
    /**
     * True when the intent's isOk extra is set. It switches the page to editing detail and turns
     * on the preselection steps in query.
     */
    private boolean isOk;


    /**
     * Empty for a new order. visiLoadData sets it to the edited order's id, and conmit sends it
     * through setId.
     */
    String id="";  //本条记录ID

    /**
     * Assigned only in onCreate, and only when isOk is true.
     */
    private ShipperOrderDetailBean detail;  //上个页面传递的数据

    /**
     * Injected through the InjectSrv annotation. huodaojiaSrv computes freight and insurance fees,
     * formSrv loads the form dictionaries, and commitSrv saves the order.
     */
    @InjectSrv(HuoDaoJiaNet.class)
    private HuoDaoJiaNet huodaojiaSrv;

    @InjectSrv(OrderFormNet.class)
    private OrderFormNet formSrv;

    @InjectSrv(OrderCommitNet.class)
    private OrderCommitNet commitSrv;

    /**
     * Both are created in onCreate and destroyed in onDestroy. The geocoder is given its result
     * listener by a setter, so initMapView and deGeoCoder each replace whatever listener was
     * installed before them.
     */
    private GeoCoder geoCoder;
    private RoutePlanSearch mSerach;


    private OnGetRoutePlanResultListener listener;


    private OnGetGeoCoderResultListener listener1;

    private BaiduMap map;

    /**
     * Sender and receiver points for the kilometre figure. They are created fresh in
     * onActivityResult or visiLoadData, filled by deGeoCoder after a successful geocode, and read
     * by calculateLineKm.
     */
    private DragMapActivity.LocationAddress endLocationAddress;
    private DragMapActivity.LocationAddress startLocationAddress;  //接收地址,发货地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        // Binding has to come before initView, because visiLoadData, which initView may call,
        // writes to bound views such as rlDriverxinxi and reportCost.
        ButterKnife.bind(this);
        isOk = getIntent().getBooleanExtra("isOk", false);  //标记是否是修改的发货单
        if (isOk) {
            // In edit mode the order arrives as a Serializable extra under "detail". It has to be
            // read before initView, which fills the form from it.
            detail = (ShipperOrderDetailBean) getIntent().getExtras().getSerializable("detail");
        }

        initView();

        // Created after initView; listeners are attached only later, when a picker result or
        // initMapView starts a geocode.
        geoCoder = GeoCoder.newInstance();
        mSerach = RoutePlanSearch.newInstance();

        // User level values from shared preferences. userLevelId goes into every freight-fee
        // request, and userLevelCode picks the default pay method in query.
        userLevelId = SPUtils.getString(this, "user_level_id");
        userLevelCode = SPUtils.getString(this, "user_level_code");


        ScrollView scrollView2 = (ScrollView) findViewById(R.id.srollview2);
        scrollView2.smoothScrollTo(0, 20);  //进入页面后滑动到顶部附近


    }

    /**
     * Looks up the views and registers this activity as click listener. In edit mode it fills the
     * form, and then it requests the dictionaries.
     */
    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我要发货");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);

        findViewById(R.id.shouhuo_person).setOnClickListener(this);
        findViewById(R.id.fahuo_person_info).setOnClickListener(this);
        findViewById(R.id.rl_goods_info).setOnClickListener(this);
        findViewById(R.id.rl_driver_info).setOnClickListener(this);
        chengyunshang = (RelativeLayout) findViewById(R.id.rl_chengyunshang);
        chengyunshang.setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        // Submit is refused while this shared-preference value is empty.
        shipperId = SPUtils.getString(this, "SHIPPERID");


        get_goods_time = (LinearLayout) findViewById(R.id.get_goods_time);
        get_goods_time.setOnClickListener(this);

        send_goods_time1 = (LinearLayout) findViewById(R.id.send_goods_time1);
        send_goods_time1.setOnClickListener(this);

        send_goods_time2 = (LinearLayout) findViewById(R.id.send_goods_time2);
        send_goods_time2.setOnClickListener(this);

        platform_payment_type = (LinearLayout) findViewById(R.id.platform_payment_type);
        payment_method = (LinearLayout) findViewById(R.id.payment_method);


        remark_et = (EditText) findViewById(R.id.remark_et);
        // This reads the box while it is still empty. conmit reads the text again before sending,
        // so this value is not the one submitted.
        remark = remark_et.getText().toString().trim();

        system_price = (TextView) findViewById(R.id.system_price);

        spinner4 = (Spinner) findViewById(R.id.spinner4);

        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        spinner5 = (Spinner) findViewById(R.id.spinner5);
        spinner6 = (Spinner) findViewById(R.id.spinner6);
        spinner11 = (Spinner) findViewById(R.id.spinner11);
        spinner12 = (Spinner) findViewById(R.id.spinner12);
        spinner_vehicle_style = (Spinner) findViewById(R.id.spinner_vehicle_style);

        multiSpinner = (MultiSpinner) findViewById(R.id.mulSpinner1);

        rl_fahuoren = (RelativeLayout) findViewById(R.id.rl_fahuoren);
        fahuo_info1 = (TextView) findViewById(R.id.fahuo_info1);
        phone = (TextView) findViewById(R.id.phone);
        address = (TextView) findViewById(R.id.address); //联系地址

        rl_shouhuoren = (RelativeLayout) findViewById(R.id.rl_shouhuoren);

        shouhuo_name = (TextView) findViewById(R.id.shouhuo_name);
        shouhuo_phone = (TextView) findViewById(R.id.shouhuo_phone);
        shouhuo_address = (TextView) findViewById(R.id.shouhuo_address);

        rl_huowuxinxi = (RelativeLayout) findViewById(R.id.rl_huowuxinxi);
        goods_info = (TextView) findViewById(R.id.goods_info); //货物信息
        weight = (TextView) findViewById(R.id.weight); //重量
        size = (TextView) findViewById(R.id.size); //体积
        number = (TextView) findViewById(R.id.number); //件数

        et_time1 = (TextView) findViewById(R.id.et_time1);
        et_time2 = (TextView) findViewById(R.id.et_time2);
        et_time3 = (TextView) findViewById(R.id.et_time3);

        tv_chengyunshang = (TextView) findViewById(R.id.tv_chengyunshang); //承运商

        line_km = (TextView) findViewById(R.id.line_km);
        // afterTextChanged only copies itemKey4 into a local, so a change to the kilometre text
        // requests no new price. Prices are requested only by the freight-mode and vehicle-type
        // spinners and by a goods result.
        line_km.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String vehicleType = itemKey4;
            }
        });


        // Edit mode fills the views right here. The spinner selections taken from the detail are
        // applied later in query, once the dictionaries arrive.
        if (isOk) {
            visiLoadData();
        }
        loadData();

    }

    //初始化地图
    private void initMapView(String city, String address, final String type) {


        // Runs when either the city or the address is non-empty; with both empty, nothing is
        // searched.
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(address)) {
            listener1 = new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        //详细地址没检索到结果的操作
                        ToastUtils.s("抱歉，无法检索到结果");
                    } else {  //有结果时的操作
                        // Type "1" updates the sender point and "2" the receiver point. The route
                        // is then planned on every success, using whatever point the other call
                        // has stored.
                        if ("1".equals(type)) { //发货地址
                            location = result.getLocation();
                        } else if ("2".equals(type)) {  //接收地址
                            location1 = result.getLocation();
                        }

                        start1 = PlanNode.withLocation(location);
                        end1 = PlanNode.withLocation(location1);
                        // The driving result arrives in the route listener registered below, which
                        // writes the kilometre text.
                        mSerach.drivingSearch((new DrivingRoutePlanOption()).from(start1).to(end1));
                    }

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    //经纬度查询返回结果详细地址

                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

                    } else {

                    }
                }
            };


            geoCoder.setOnGetGeoCodeResultListener(listener1);
            //地理编码使用
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));

            // Only the driving callback does any work; the interface requires the other route
            // kinds as well.
            mSerach.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {

                @Override
                public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

                }

                @Override
                public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                }

                @Override
                public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

                }

                @Override
                public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

                    if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        Toast.makeText(SendGoodsActivity.this, "抱歉，未找到结果。。", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("地图信息", "======================");
                    // Uses the first route line returned.
                    DrivingRouteLine line = drivingRouteResult.getRouteLines().get(0);


                    int distance = line.getDistance();

                    // distance is an int in metres and 1000 is an int, so the division truncates
                    // before it widens to double. For example, 12345 m gives 12, and line_km shows
                    // "12.0".
                    double kmDistance = distance / 1000;
                    line_km.setText(String.valueOf(kmDistance));

                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                }
            });
        }

    }

    /**
     * Fills the form from detail for editing. It changes the header title, shows the sender,
     * receiver, goods and driver blocks, and copies the goods values into the fields conmit sends.
     * It also hides the carrier row and both person pickers.
     */
    private void visiLoadData() {
        title.setText("编辑发货");

        id = detail.getId();
        chengyunshang.setVisibility(View.GONE);
        rl_fahuoren.setVisibility(View.VISIBLE);
        rl_shouhuoren.setVisibility(View.VISIBLE);
        rl_huowuxinxi.setVisibility(View.VISIBLE);
        rlDriverxinxi.setVisibility(View.VISIBLE);
        fahuo_info1.setText(detail.getConsigner_person());
        phone.setText(detail.getConsigner_tel());
        // The shown address is the stored address followed directly by the floor info, with no
        // separator between them.
        address.setText(detail.getConsigner_address() + detail.getConsigner_floor_info());

        areaId = detail.getConsigner_area();

        startLocationAddress = new DragMapActivity.LocationAddress();

        String s2 = detail.getConsigner_address().replaceAll(detail.getConsigner_area_pro() + detail.getConsigner_area_city() + detail.getConsigner_area_distric(), "");


        remark_et.setText(detail.getRemark());

        shouhuo_name.setText(detail.getConsignee_person());
        shouhuo_phone.setText(detail.getConsignee_tel());
        shouhuo_address.setText(detail.getConsignee_address() + detail.getConsignee_floor_info());


        areaId1 = detail.getConsignee_area();

        endLocationAddress = new DragMapActivity.LocationAddress();

        String s3 = detail.getConsigner_address().replaceAll(detail.getConsignee_area_pro() + detail.getConsignee_area_city() + detail.getConsignee_area_distric(), "");

        goods_info.setText(detail.getGoods_name());
        weight.setText(detail.getGoods_weight());
        size.setText(detail.getGoods_volume());
        number.setText(detail.getGoods_qty());

        // The declared value and insurance amount are shown as stored, and conmit reads them back
        // from these views.
        reportCost.setText(detail.getReport_cost());

        insuranceMoney.setText(detail.getInsurance_money());

        //司机信息
        String selectDriver = detail.getSelect_driver_name() == null ? "" : detail.getSelect_driver_name();
        // With no saved driver, the driver block is hidden and selectDriverId keeps its empty
        // default. Otherwise the saved driver id is kept so it is resubmitted.
        if (selectDriver.equals("")) {
            findViewById(R.id.rl_driverxinxi).setVisibility(View.GONE);
        } else {
            selectDriverId = detail.getSelect_driver_id();
            driverInfo.setText(selectDriver);
            driverPhone.setText(detail.getSelect_driver_phone());
            carnum.setText(detail.getSelect_vehicle_num());
            // Work state "1" maps to the on-duty text; any other value maps to the off-duty text.
            driverState.setText(detail.getSelect_driver_work_state().equals("1") ? "上班中" : "下班中");
        }

        goods_num = detail.getGoods_num();
        huowu_name = detail.getGoods_name();
        number1 = detail.getGoods_qty();
        weight1 = detail.getGoods_weight();
        volume = detail.getGoods_volume();
        unit = detail.getGoods_unit();


        // The carrier name is filled only for issue type "1"; the carrier row itself stays hidden
        // in edit mode.
        if ("1".equals(detail.getIssue_type())) {
            tv_chengyunshang.setText(detail.getCarrier_name());
        }



        et_time1.setText(detail.getReceive_date());
        et_time2.setText(detail.getSend_start_date());
        et_time3.setText(detail.getSend_end_date());

        et_time1.setTextColor(getResources().getColor(R.color.black_text));
        et_time2.setTextColor(getResources().getColor(R.color.black_text));
        et_time3.setTextColor(getResources().getColor(R.color.black_text));

        // The stored pay amount fills the price view. conmit sends this view as the order money
        // unless a new freight quote replaces it first.
        system_price.setText(detail.getPay_money());

        String lineKm = detail.getLine_km();

        line_km.setText(lineKm);


        // Hiding these rows removes the only triggers of the sender and receiver editors, so the
        // consigner and consignee data conmit sends stays the detail's.
        findViewById(R.id.fahuo_person_info).setVisibility(View.GONE);
        findViewById(R.id.shouhuo_person).setVisibility(View.GONE);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Requires the shipper id, the vehicle-type and pay-method keys, the pickup time,
                // and the sender, receiver and goods names. itemKey4 and itemKey5 are set only by
                // spinner listeners in query, so submitting is refused until the dictionaries have
                // loaded and those spinners have reported a selection.
                if (TextUtils.isEmpty(shipperId) || TextUtils.isEmpty(itemKey4) || TextUtils.isEmpty(itemKey5)
                        || TextUtils.isEmpty(et_time1.getText().toString()) || TextUtils.isEmpty(fahuo_info1.getText().toString())
                        || TextUtils.isEmpty(shouhuo_name.getText().toString()) || TextUtils.isEmpty(goods_info.getText().toString())) {
                    ToastUtils.s("不能为空哦");
                } else {
                    conmit();
                }
                break;
            case R.id.get_goods_time:  //提货时间
                // Each time row opens a date picker for its own text view, and the date picker
                // then chains a time picker.
                showDatePicker(et_time1);
                break;
            case R.id.send_goods_time1: //送货时间1
                showDatePicker(et_time2);
                break;
            case R.id.send_goods_time2: //送货时间2
                showDatePicker(et_time3);
                break;
            case R.id.fahuo_person_info: //发货人信息
                Intent intent = new Intent(this, NewGoodsPersonActivitty.class);

                // When a sender is already filled in, its values go along as again* extras so the
                // editor opens with them. The reply comes back under request code 101.
                if (!TextUtils.isEmpty(fahuo_info1.getText().toString())) {

                    intent.putExtra("againName", fahuo_info1.getText().toString());
                    intent.putExtra("againPhone", phone.getText().toString());
                    intent.putExtra("againArea", areaName22);
                    intent.putExtra("areaId", areaId);
                    intent.putExtra("againInfo", address_info);

                }
                startActivityForResult(intent, 101);
                break;
            case R.id.shouhuo_person:
                Intent intent1 = new Intent(this, NewShouhuoPersonActivitty.class);
                // Same prefill scheme for the receiver, with the reply under request code 102.
                if (!TextUtils.isEmpty(shouhuo_name.getText().toString())) {

                    intent1.putExtra("againName", shouhuo_name.getText().toString());
                    intent1.putExtra("againPhone", shouhuo_phone.getText().toString());
                    intent1.putExtra("areaId", areaId1);
                    intent1.putExtra("againArea", areaName11);
                    intent1.putExtra("againInfo", shouhuoren_info);
                }
                startActivityForResult(intent1, 102);
                break;
            case R.id.rl_goods_info:
                Intent intent2 = new Intent(this, GoodsActivity.class);

                GoodsInfolist bean = new GoodsInfolist();
                //判断是编辑还是新增
                if (!TextUtils.isEmpty(goods_info.getText().toString())) {
                    bean.setGoods_name(goods_info.getText().toString());
                    bean.setGoods_unit(unit);
                    bean.setGoods_volume(size.getText().toString());
                    bean.setGoods_weight(weight.getText().toString());
                    bean.setGoods_qty(number.getText().toString());

                    bean.setReport_cost(reportCost.getText().toString());
                    // Flag "3" passes the current goods as a Serializable bean for editing; flag
                    // "4" opens the goods page empty. Both cases set "choose" and get their answer
                    // under request code 103.
                    intent2.putExtra("flag", "3");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent2.putExtras(bundle);
                } else {
                    intent2.putExtra("flag", "4");
                }
                intent2.putExtra("choose", true);
                startActivityForResult(intent2, 103);
                break;
            case R.id.rl_chengyunshang:   //点击选择承运商
                Intent intent3 = new Intent(this, ChengYunShangActivity.class);
                // The picked carrier comes back under request code 104.
                startActivityForResult(intent3, 104);
                break;
            case R.id.rl_driver_info:  //选择司机
                Intent intent4 = new Intent(this, MyDriverActivity.class);
                // The driver list is opened with isdriver set, and the choice comes back under
                // request code 105.
                intent4.putExtra("isdriver", true);
                startActivityForResult(intent4, 105);
                break;
            case R.id.header_left_image:
                finish();
                break;

        }
    }

    /**
     * Collects the whole order into a FaHuoParamBean and sends it through commitSrv.commit; the
     * reply is handled in commit(OrderCommitBean). Sender and receiver data come from detail,
     * times and amounts from the views, goods from the stored fields, and dictionary choices from
     * the itemKey fields.
     */
    private void conmit() {

        FaHuoParamBean fp = new FaHuoParamBean();
        fp.setId(id);
        // Fixed values sent on every save: order status "1", receive-order flag "0" and fee type
        // "1".
        fp.setOrder_status("1");
        //发货人信息
        fp.setConsigner_person(detail.getConsigner_person());
        fp.setConsigner_tel(detail.getConsigner_tel());
        fp.setConsigner_area(detail.getConsigner_area());
        fp.setConsigner_address(detail.getConsigner_address());
        fp.setConsigner_floor_info(detail.getConsigner_floor_info());
        fp.setConsigner_latitude(detail.getConsigner_latitude());
        fp.setConsigner_longitude(detail.getConsigner_longitude());

        //接收人信息
        fp.setConsignee_person(detail.getConsignee_person());
        fp.setConsignee_tel(detail.getConsignee_tel());
        fp.setConsignee_area(detail.getConsignee_area());
        fp.setConsignee_address(detail.getConsignee_address());
        fp.setConsignee_floor_info(detail.getConsignee_floor_info());
        fp.setConsignee_latitude(detail.getConsignee_latitude());
        fp.setConsignee_longitude(detail.getConsignee_longitude());

        // Times go out exactly as the pickers wrote them: a yyyy-MM-dd date, plus " HH:mm" when a
        // time was chosen.
        receive_date = et_time1.getText().toString();
        fp.setReceive_date(receive_date);
        start = et_time2.getText().toString();
        fp.setSend_start_date(start);
        end = et_time3.getText().toString();
        fp.setSend_end_date(end);
        // chengyunshang_id is set only by a carrier result under request code 104.
        fp.setCarrier_id(chengyunshang_id);
        fp.setShipper_id(shipperId);
        fp.setReceive_order_flag("0");
        fp.setIssue_type(itemKey1);
        remark = remark_et.getText().toString().trim();
        fp.setRemark(remark);
        fp.setGoods_num(goods_num);
        fp.setGoods_name(huowu_name);
        fp.setGoods_unit(unit);
        fp.setGoods_qty(number1);
        fp.setGoods_weight(weight1);
        fp.setGoods_volume(volume);

        fp.setReport_cost(reportCost.getText().toString().trim());
        fp.setInsurance_money(insuranceMoney.getText().toString().trim());
        fp.setFee_type("1");
        fp.setFreight_mode(itemKey2);
        fp.setPay_menthod(itemKey5);

        // Pay method "1" sends the money method, and also the pay style only when the money method
        // is "1". Pay method "2" clears both, and any other key calls neither setter. For example,
        // itemKey5 "1" with itemKey6 "2" sends money method "2" and pay style "".
        if (itemKey5.equals("1")) {
            fp.setMoney_menthod(itemKey6);
            if (itemKey6.equals("1")) {
                fp.setPay_style(itemKey11);
            } else {
                fp.setPay_style("");
            }
        }

        if (itemKey5.equals("2")) {
            fp.setMoney_menthod("");
            fp.setPay_style("");
        }

        // Special needs are sent as the MultiSpinner's combined value string.
        String values = multiSpinner.getValues();

        fp.setSpecial_need(values);
        // The kilometre text goes out as shown, whether it came from the detail, the route in
        // initMapView or calculateLineKm.
        String line_kms = line_km.getText().toString();
        fp.setLine_km(line_kms);
        fp.setOrder_money(system_price.getText().toString());
        fp.setNeed_vehicle_length(itemKey3);
        fp.setNeed_vehicle_type(itemKey4);




        // Route endpoints from initMapView take the place of the detail's coordinates; without
        // them, the detail values set above are kept.
        if (start1 != null) {
            if (start1.getLocation() != null) {
                fp.setConsigner_latitude(start1.getLocation().latitude + "");
                fp.setConsigner_longitude(start1.getLocation().longitude + "");
            }
        }

        if (end1 != null) {
            if (end1.getLocation() != null) {
                fp.setConsignee_latitude(end1.getLocation().latitude + "");
                fp.setConsignee_longitude(end1.getLocation().longitude + "");
            }
        }


        // Empty string when no driver was chosen or saved.
        fp.setSelect_driver_id(selectDriverId);

        fp.setNeed_vehicle_style(vehicleStyleItem);

        // The loading dialog stays up until commit(...) calls closeLoading.
        showLoadingDialog("正在保存", true, true);

        commitSrv.commit(fp);
    }

    /**
     * Handles the save reply. On success it shows the server's message and closes the page. On
     * failure, or when the reply is null, the page stays open with an error toast that adds the
     * server text when there is any.
     */
    public void commit(OrderCommitBean ret) {
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ToastUtils.s("保存失败，请检查信息:" + (ret != null ? ret.getText() : ""));
        }
    }


    /**
     * Routes picker results by request code; a result code other than RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                rl_fahuoren.setVisibility(View.VISIBLE);
                fahuoren_name = data.getStringExtra("name");
                fahuo_info1.setText(fahuoren_name);

                fahuoren_phone = data.getStringExtra("phone");
                phone.setText(fahuoren_phone);
                areaId = data.getStringExtra("areaId");

                address1 = data.getStringExtra("address1");
                // areaName22 keeps the area text so the sender editor can reopen with it. The
                // shown address joins the area and the detail text with no separator.
                areaName22 = address1;
                address_info = data.getStringExtra("address_info");

                address.setText(address1 + address_info);

                // A fresh sender point is created before geocoding. deGeoCoder fills it only if
                // the geocode succeeds, and type 1 selects the sender side.
                startLocationAddress = new DragMapActivity.LocationAddress();
                deGeoCoder(address1, address_info, 1);
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                rl_shouhuoren.setVisibility(View.VISIBLE);
                shouhuoren_name = data.getStringExtra("name");
                shouhuo_name.setText(shouhuoren_name);
                areaId1 = data.getStringExtra("areaId");

                shouhuoren_phone = data.getStringExtra("phone");
                shouhuo_phone.setText(shouhuoren_phone);
                shouhuoren_area = data.getStringExtra("address1");
                areaName11 = shouhuoren_area;
                shouhuoren_info = data.getStringExtra("address_info");

                shouhuo_address.setText(shouhuoren_area + shouhuoren_info);

                endLocationAddress = new DragMapActivity.LocationAddress();
                // Type 0 selects the receiver side in deGeoCoder.
                deGeoCoder(shouhuoren_area, shouhuoren_info, 0);
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                rl_huowuxinxi.setVisibility(View.VISIBLE);
                huowu_name = data.getStringExtra("name");

                goods_info.setText(huowu_name);
                goods_num = data.getStringExtra("num");
                unit = data.getStringExtra("unit");

                //返回信息
                weight1 = data.getStringExtra("weight");
                weight.setText(weight1);
                volume = data.getStringExtra("size");
                size.setText(volume);

                number1 = data.getStringExtra("number");
                number.setText(number1);


                String report_cost = data.getStringExtra("report_cost");
                reportCost.setText(report_cost);
                // Freight mode "2" prices by weight and volume, which have just changed, so a new
                // quote is requested.
                if (itemKey2.equals("2")) { //如果为零担
                    beforeCalculateFreightFee();
                }

                //调用保价费 或者保险费
                if (!report_cost.equals("")) {
                    // An empty declared value skips this request and leaves the previous insurance
                    // amount in place; otherwise calculateTotalFee(...) receives the result.
                    huodaojiaSrv.calculateTotalFee("", "0", report_cost);
                }
            }
        } else if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                tv_chengyunshang.setVisibility(View.VISIBLE);
                // The carrier arrives as a Serializable MyInfos. Its id is kept for conmit and its
                // company name is shown.
                MyInfos item = (MyInfos) data.getSerializableExtra("item");

                chengyunshang_id = item.getId();
                tv_chengyunshang.setText(item.getCompany_name());
            }
        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK) {

                rlDriverxinxi.setVisibility(View.VISIBLE);
                String driver_name = data.getStringExtra("name");
                driverInfo.setText(driver_name);

                String drvier_carnum = data.getStringExtra("carnum");
                carnum.setText(drvier_carnum);

                // The returned state text is shown as it is, whereas visiLoadData maps the stored
                // state code to a label.
                driverState.setText(data.getStringExtra("driver_state"));

                String phone = data.getStringExtra("phone");
                driverPhone.setText(phone);

                // Replaces any driver id that was loaded from the detail.
                selectDriverId = data.getStringExtra("driver_id");


            }
        }
    }

    /**
     * Handles the insurance reply. On success it shows the data map's insurance_money entry,
     * through toString, in the field conmit sends. On failure it toasts the server text, and it
     * ignores a null reply.
     */
    public void calculateTotalFee(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            String insurance_money = ret.data.get("insurance_money").toString();

            insuranceMoney.setText(insurance_money);

        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    /**
     * Carrier id from request 104; null until a carrier is picked.
     */
    private String chengyunshang_id;

    /**
     * Written only by the spinner_vehicle_style listener and sent as need_vehicle_style; it keeps
     * its empty default until that spinner reports a selection.
     */
    private String vehicleStyleItem = "";

    /**
     * Returns the index of the first entry whose item key equals value, or 0 when none matches, so
     * an unknown or null value selects the first entry. For example, keys "1","2","3" with value
     * "2" give 1, and value "9" gives 0.
     */
    private int getDefaultDicValue(List<DicBean> data, String value) {
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemKey().equals(value)) { //如果找到了
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * The loading dialog shown here is closed by query(...) when the reply arrives.
     */
    private void loadData() {  //页面加载的时候去请求
        showLoadingDialog("正在加载", true, true);
        formSrv.query();
    }

    /**
     * Handles the dictionary reply. For each list it builds a CommonDicAdapter, in edit mode
     * preselects the saved key, and installs a listener that copies the chosen key into the
     * matching field. The trailing block then copies area, address, remark and unit values from
     * detail, whether or not the reply succeeded.
     */
    public void query(CommonRet<OrderFormBean> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            // 车辆类型
            final CommonDicAdapter adapterVehicleStyle = new CommonDicAdapter(this, ret.data.getVehicle_style());
            spinner_vehicle_style.setAdapter(adapterVehicleStyle);

            if (isOk) {
                // In edit mode the saved key selects its entry, or the first entry when the key is
                // not in the list; the other spinners follow the same pattern.
                spinner_vehicle_style.setSelection(getDefaultDicValue(ret.data.getVehicle_style(), detail.getNeed_vehicle_style()));
            }

            spinner_vehicle_style.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean itemData = (DicBean) adapterVehicleStyle.getItem(spinner_vehicle_style.getSelectedItemPosition());
                    vehicleStyleItem = itemData.getItemKey();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            final CommonDicAdapter adapter = new CommonDicAdapter(this, ret.data.getIssueType());
            spinner1.setAdapter(adapter);
            if (isOk) {
                spinner1.setSelection(getDefaultDicValue(ret.data.getIssueType(), detail.getIssue_type()));
            }
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // itemKey1 becomes the issue type that conmit sends.
                    item = (DicBean) adapter.getItem(spinner1.getSelectedItemPosition());

                    itemKey1 = item.getItemKey();
                    // Issue type "2" shows the driver picker row and "1" hides it; any other key
                    // leaves its visibility unchanged.
                    if (TextUtils.equals("2", item.getItemKey())) {
                        rlDriverInfo.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("1", item.getItemKey())) {
                        rlDriverInfo.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            final CommonDicAdapter adapter2 = new CommonDicAdapter(this, ret.data.getFreightMode());

            spinner2.setAdapter(adapter2);
            if (isOk) {
                spinner2.setSelection(getDefaultDicValue(ret.data.getFreightMode(), detail.getFreight_mode()));
            }
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean item = (DicBean) adapter2.getItem(spinner2.getSelectedItemPosition());

                    itemKey2 = item.getItemKey();
                    // Every freight-mode change requests a new price. For mode "2",
                    // beforeCalculateFreightFee stops with a toast until weight and volume are
                    // filled in.
                    beforeCalculateFreightFee();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            final CommonDicAdapter adapter3 = new CommonDicAdapter(this, ret.data.getVehicleLength());
            spinner3.setAdapter(adapter3);
            if (isOk) {
                spinner3.setSelection(getDefaultDicValue(ret.data.getVehicleLength(), detail.getNeed_vehicle_length()));
            }
            spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean item = (DicBean) adapter3.getItem(spinner3.getSelectedItemPosition());

                    // Sent by conmit as the needed vehicle length.
                    itemKey3 = item.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            final CommonDicAdapter adapter4 = new CommonDicAdapter(this, ret.data.getVehicleType());
            spinner4.setAdapter(adapter4);
            if (isOk) {
                spinner4.setSelection(getDefaultDicValue(ret.data.getVehicleType(), detail.getNeed_vehicle_type()));
            }
            spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean item = (DicBean) adapter4.getItem(spinner4.getSelectedItemPosition());

                    itemKey4 = item.getItemKey();

                    // Vehicle type is part of the price request, so each change asks for a new
                    // quote.
                    beforeCalculateFreightFee();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            final CommonDicAdapter adapter5 = new CommonDicAdapter(this, ret.data.getPayMenthod());
            spinner5.setAdapter(adapter5);

            //按用户等级设置默认支付方式
            if (userLevelCode.equals("N") || userLevelCode.equals("D")) {
                // Levels "N" and "D" default to the first pay method, and every other level
                // defaults to the second.
                spinner5.setSelection(0);
            } else {
                spinner5.setSelection(1);
            }
            // The disabled spinner cannot be changed by the user, but edit mode below still sets
            // its selection from the saved pay method.
            spinner5.setEnabled(false);

            if (isOk) {
                spinner5.setSelection(getDefaultDicValue(ret.data.getPayMenthod(), detail.getPay_menthod()));
            }
            spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean item = (DicBean) adapter5.getItem(spinner5.getSelectedItemPosition());

                    itemKey5 = item.getItemKey();
                    // Pay method "1" shows both the money-method row and the platform-pay row; any
                    // other key hides both.
                    if (TextUtils.equals("1", item.getItemKey())) {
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
            // 支付方式
            List<DicBean> moneyMenthod = ret.data.getMoneyMenthod();
            // This spinner is wired only when the list is non-empty; otherwise itemKey6 stays
            // null.
            if (ret.data.getMoneyMenthod().size() > 0) {

                final CommonDicAdapter adapter6 = new CommonDicAdapter(this, ret.data.getMoneyMenthod());
                spinner6.setAdapter(adapter6);
                if (isOk) {
                    spinner6.setSelection(getDefaultDicValue(ret.data.getMoneyMenthod(), detail.getMoney_menthod()));
                }
                spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        DicBean item = (DicBean) adapter6.getItem(spinner6.getSelectedItemPosition());

                        itemKey6 = item.getItemKey();
                        // The platform-pay row needs both money method "1" and pay method "1";
                        // with pay method "2", for example, it stays hidden whatever is chosen
                        // here.
                        if (TextUtils.equals("1", item.getItemKey()) && itemKey5.equals("1")) {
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
            // 支付类型
            List<DicBean> payStyle = ret.data.getPay_style();
            // Pay styles are wired only when the list has entries; otherwise itemKey11 stays null.
            if (ret.data.getPay_style().size() > 0) {
                final CommonDicAdapter adapter11 = new CommonDicAdapter(this, ret.data.getPay_style());
                spinner11.setAdapter(adapter11);

                if (isOk) {
                    spinner11.setSelection(getDefaultDicValue(ret.data.getPay_style(), detail.getPay_style()));
                }

                spinner11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        DicBean item = (DicBean) adapter11.getItem(spinner11.getSelectedItemPosition());

                        // conmit sends this key as the pay style only when the pay method and the
                        // money method are both "1".
                        itemKey11 = item.getItemKey();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            // 特殊需求
            List<DicBean> special_need = ret.data.getSpecial_need();
            // Special needs go to the multi-select, and edit mode restores the saved value string.
            if (ret.data.getSpecial_need().size() > 0) {
                multiSpinner.setDataListByDicBean(ret.data.getSpecial_need());

                if (isOk) {
                    multiSpinner.setValues(detail.getSpecial_need());
                }

            }
        }

        // These lines take no data from the reply. They set the area ids, the combined area names
        // and the address details that onClick passes to the person editors, plus the remark and
        // unit.
        areaId1 = detail.getConsignee_area();
        areaName11 = detail.getConsignee_area_pro() + detail.getConsignee_area_city() + detail.getConsignee_area_distric() + detail.getConsignee_address();

        // replaceAll treats the joined province, city and district names as a regular expression
        // and removes every match. For example, with the names "P", "C" and "D", the address
        // "PCDRoad 5" becomes "Road 5".
        shouhuoren_info = detail.getConsignee_address().replaceAll(detail.getConsignee_area_pro() + detail.getConsignee_area_city() + detail.getConsignee_area_distric(), "");

        // areaName22 is the province, city and district followed by the full stored address.
        areaName22 = detail.getConsigner_area_pro() + detail.getConsigner_area_city() + detail.getConsigner_area_distric() + detail.getConsigner_address();
        address_info = detail.getConsigner_address().replaceAll(detail.getConsigner_area_pro() + detail.getConsigner_area_city() + detail.getConsigner_area_distric(), "");

        areaId = detail.getConsigner_area();

        // conmit reads the remark box again, so this value is not the one sent.
        remark = detail.getRemark();
        unit = detail.getGoods_unit();

    }

    /**
     * Driver id that conmit sends; empty until it is set from the detail or a driver result.
     */
    private String selectDriverId = "";

    //发送之前计算线路公里数
    private void deGeoCoder(final String city, final String address, final int type) {

        // Geocodes the area plus the address. On success it stores the point in the receiver side
        // (type 0) or the sender side (type 1) and then recomputes the kilometre figure. When both
        // strings are empty, nothing is searched.
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(address)) {
            OnGetGeoCoderResultListener geocodeListener = new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                    // A failed geocode only shows a toast; the point created by the caller gets no
                    // coordinates, and the kilometre text is not recomputed.
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        //详细地址没检索到结果的操作
                        ToastUtils.s("抱歉，无法检索到结果");
                    } else {  //有结果时的操作
                        LatLng location = result.getLocation();
                        if (type == 0) { //收货地址
                            endLocationAddress.setAddress(address);
                            endLocationAddress.setCity(city);
                            endLocationAddress.setLatitude(location.latitude);
                            endLocationAddress.setLongitude(location.longitude);

                        }
                        if (1 == type) { //发货地址
                            startLocationAddress.setAddress(address);
                            startLocationAddress.setCity(city);
                            startLocationAddress.setLatitude(location.latitude);
                            startLocationAddress.setLongitude(location.longitude);
                        }

                        // calculateLineKm only checks that both point objects exist, so it runs
                        // after either side succeeds.
                        calculateLineKm();
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    //经纬度查询返回结果详细地址

                    if (result != null || result.error == SearchResult.ERRORNO.NO_ERROR) {
                        LatLng location = result.getLocation();
                        if (type == 0) {
                            endLocationAddress.setAddress(address);
                            endLocationAddress.setCity(city);
                            endLocationAddress.setLatitude(location.latitude);
                            endLocationAddress.setLongitude(location.longitude);
                        } else {
                            startLocationAddress.setAddress(address);
                            startLocationAddress.setCity(city);
                            startLocationAddress.setLatitude(location.latitude);
                            startLocationAddress.setLongitude(location.longitude);
                        }

                        calculateLineKm();


                    }
                }
            };

            // Replaces the geocoder's current listener, so the result of this search goes to the
            // listener above.
            geoCoder.setOnGetGeoCodeResultListener(geocodeListener);
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        }

    }

    //计算公里数
    private void calculateLineKm() {
        // Writes the point-to-point distance between the sender and receiver points, in
        // kilometres, to line_km when both points exist. It requests no new price; quotes follow
        // only the spinner changes and goods results.
        String vehicleType = itemKey4;

        if (startLocationAddress != null) {

            if (endLocationAddress != null) {
                //计算距离

                double distance = DistanceUtil.getDistance(new LatLng(startLocationAddress.getLatitude(), startLocationAddress.getLongitude()), new LatLng(endLocationAddress.getLatitude(), endLocationAddress.getLongitude()));
                // getDistance returns metres as a double, so this division keeps the fraction; for
                // example, 12500.0 m becomes "12.5".
                distance = distance / 1000;
                line_km.setText(String.valueOf(distance));

            }
        }

    }

    /**
     * Requests a freight quote from the vehicle type, the kilometre text, the user level and the
     * freight mode. Weight and volume are sent only for freight mode "2", where both are required;
     * other modes send empty strings. The reply arrives in calculateFreightFee(...).
     */
    public void beforeCalculateFreightFee() {

        String goodsWeight = "";
        String goodsVolume = "";

        if (itemKey2.equals("2")) {
            goodsWeight = weight.getText().toString().trim();
            goodsVolume = size.getText().toString().trim();

            // If either value is empty, it stops with a toast and sends no request.
            if (goodsWeight.equals("") || goodsVolume.equals("")) {
                ToastUtils.s("零担需输入货物体积与重量!");
                return;
            }
        }
        huodaojiaSrv.calculateFreightFee("1", itemKey4, line_km.getText().toString(), "", "", userLevelId, itemKey2, goodsWeight, goodsVolume);
    }

    public void calculateFreightFee(CommonRet<Double> ret) { //系统定价计算后返回结果数据
        // On success the quoted amount replaces the price view, which conmit sends as the order
        // money, and is copied into price. A failed or null reply leaves the previous price in
        // place.
        if (ret != null && ret.success) {
            Double moneyAmount = ret.data;
            Log.i("价格==============", String.valueOf(moneyAmount));
            system_price.setText(moneyAmount.toString());
            price = system_price.getText().toString();
        }
    }

    //日期选择器
    private void showDatePicker(final TextView txt) {
        // Opens on the date held in c, which is the activity's creation date.
        Dialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Only the date parts are set, so m keeps the current time of day; the
                        // comparison therefore uses now truncated to midnight.
                        Calendar m = Calendar.getInstance();
                        m.set(Calendar.YEAR, year);
                        m.set(Calendar.MONTH, monthOfYear);
                        m.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        Calendar now = Calendar.getInstance();
                        now.set(Calendar.HOUR_OF_DAY, 0);
                        now.set(Calendar.MINUTE, 0);
                        now.set(Calendar.SECOND, 0);
                        now.set(Calendar.MILLISECOND, 0);
                        // now is the start of today, so choosing today is accepted and only
                        // earlier days are rejected as being in the past.
                        if (m.before(now)) {
                            Toast.makeText(getApplicationContext(), "不能选择过去的时间", Toast.LENGTH_LONG).show();
                        } else {
                            // The date replaces the whole text first, and the time picker then
                            // appends to it, so reopening a row starts the value over.
                            String format = new SimpleDateFormat("yyyy-MM-dd").format(m.getTime());
                            txt.setText(format);
                            showTimePicker(txt);//显示小时
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {

            }
        };
        dialog.show();
    }

    //时间选择器
    private void showTimePicker(final TextView txt) {
        // A 24-hour picker that opens at the hour and minute held in c.
        Dialog dialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // The time is appended to the date text with zero padding. For example,
                        // 9:05 becomes "2024-03-07 09:05". Cancelling leaves only the date.
                        txt.append(" " + String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                    }
                },
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true) {
            @Override
            protected void onStop() {

            }
        };
        dialog.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the two search objects created in onCreate before the activity is torn down.
        geoCoder.destroy();
        mSerach.destroy();
        super.onDestroy();
    }
}
