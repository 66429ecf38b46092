/*
 * Lets a shipper choose a vehicle type, start and end points, a freight mode and goods, get a
 * freight estimate, and then pass a filled FaHuoParamBean to SendGoodsNewActivity. Vehicle types
 * and the dictionary spinners are requested through the injected HuoDaoJiaNet and OrderFormNet
 * services. Public methods with the same names as those service calls take their CommonRet
 * results. Whenever a pricing input changes, calculateFreightFee either starts a Baidu
 * driving-route search, whose listener turns the route length into kilometres and asks for a fee,
 * or asks for a fee directly from two service points. The shared faHuoParamBean, line_km and
 * moneyAmount carry state between these steps, and moneyAmount must be non-null before an order
 * can go ahead.
 */
package goods.daolema.cn.daolema.Fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import goods.daolema.cn.daolema.Activity.DragMapActivity;
import goods.daolema.cn.daolema.Activity.GoodsActivity;
import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.SelectAddressActivity;
import goods.daolema.cn.daolema.Activity.SendGoodsNewActivity;
import goods.daolema.cn.daolema.Activity.ShouSendGoodsActivity;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DicBean;
import goods.daolema.cn.daolema.Bean.FaHuoParamBean;
import goods.daolema.cn.daolema.Bean.GoodsInfolist;
import goods.daolema.cn.daolema.Bean.OrderFormBean;
import goods.daolema.cn.daolema.Bean.PriceSettingBean;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.Bean.VehicleType;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.CommonUtil;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.CommonDicAdapter;
import goods.daolema.cn.daolema.helper.TitleBarHelper;
import goods.daolema.cn.daolema.net.HuoDaoJiaNet;
import goods.daolema.cn.daolema.net.OrderFormNet;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * The layout comes from the InjectLayout annotation, the view fields below are bound by
 * ButterKnife in onCreate, and the two service fields are filled through InjectSrv.
 */
@InjectLayout(R.layout.fragment_huodaojia)
public class HuoDaoJiaActivity extends BaseActivity {
    /**
     * Request codes for SelectAddressActivity, used when the price type is not distance-based;
     * onActivityResult stores the returned ServiceAddress as the start or end point.
     */
    public static final int REQUEST_START_ADDRESS = 241;
    public static final int REQUEST_END_ADDRESS = 242;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPagerCarType)
    ViewPager viewPager;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.cbSendType)
    RadioGroup radioGroup;
    @BindView(R.id.spinner_freight_mode)
    Spinner spinner_freight_mode;
    @BindView(R.id.rl_huowuxinxi)
    RelativeLayout rlHuowuxinxi;
    @BindView(R.id.insurance_money_title)
    TextView insuranceMoneyTitle;
    @BindView(R.id.insurance_money)
    TextView insuranceMoney;
    @BindView(R.id.report_cost_title)
    TextView reportCostTitle;
    @BindView(R.id.report_cost)
    TextView reportCost;
    @BindView(R.id.cbDistance)
    RadioButton cbDistance;
    @BindView(R.id.cbPoint)
    RadioButton cbPoint;
    @BindView(R.id.txtStartAddress)
    TextView txtStartAddress;
    @BindView(R.id.txtEndAddress)
    TextView txtEndAddress;
    @BindView(R.id.txtDistance)
    TextView txtDistance;
    @BindView(R.id.txtAmountPrices)
    TextView txtAmountPrices;
    @BindView(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;
    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.number)
    TextView number;
    /**
     * Read from SPUtils in onCreate; the price-label click reads its own local copies instead of
     * these fields.
     */
    private String username;
    private String password;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Service-point endpoints returned by SelectAddressActivity; both must be non-null before a
     * point-to-point fee is requested or an order is placed.
     */
    private SelectAddressActivity.ServiceAddress startServiceAddress;
    private SelectAddressActivity.ServiceAddress endServiceAddress;
    /**
     * Map-picked endpoints returned by DragMapActivity; their coordinates are also copied into
     * faHuoParamBean, and that copy is what the distance path checks.
     */
    private DragMapActivity.LocationAddress startLocationAddress;
    private DragMapActivity.LocationAddress endLocationAddress;
    /**
     * Route length in kilometres as text. It is written only inside the route listener, at the
     * moment a fee request is sent, and stays null until then; toSendGoodsActivity and the
     * price-label click both refuse to continue without it.
     */
    private String line_km;
    /**
     * Item keys of the selected spinner entries, empty until query() has filled the spinners. A
     * freightModeItem of "1" requests a fee without weight and volume, "2" (零担) requests one with
     * them, and any other value requests no fee.
     */
    private String vehicleStyleItem = "";
    private String freightModeItem = "";
    /**
     * Collects every order field from addresses, contacts, goods and price, and is passed whole to
     * SendGoodsNewActivity.
     */
    private FaHuoParamBean faHuoParamBean = new FaHuoParamBean();
    /**
     * Captured once when the activity is created, so the date and time pickers open at this
     * instant and not at the moment they are shown.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Current freight price. Null means no price is known, either because a calculation is in
     * flight or because input is incomplete; it is set by the fee callback or by the custom-price
     * dialog.
     */
    private Double moneyAmount = null;

    @InjectSrv(HuoDaoJiaNet.class)
    private HuoDaoJiaNet huodaojiaSrv;
    @InjectSrv(OrderFormNet.class)
    private OrderFormNet formSrv;
    private BaiduMap map;//地图对象
    private TextureMapView mapView;
    private RoutePlanSearch routePlanSearch;//路线规划对象
    private DrivingRouteLine route;//路线对象
    private String userLevelId;//用户等级
    OverlayManager routeOverlay = null;
    /**
     * Only driving results are used; the other callbacks are empty because the listener interface
     * requires them.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        //路线规划结果回调
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Closes the loading dialog that calculateFreightFee opened before starting the
            // search, on success and failure alike.
            closeLoading();
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result.getRouteLines().size() > 0) {
                    // Takes the first route line the search returned; its length drives the fee.
                    route = result.getRouteLines().get(0);
                    if (routeOverlay != null) {
                        routeOverlay.removeFromMap();
                    }
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(map);
                    // The overlay also becomes the map's marker click listener, then it is drawn
                    // and the camera zooms to fit the whole route.
                    map.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(route);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    // getDistance gives metres as an int, kept in the distance field.
                    distance = route.getDistance();
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    nf.setMaximumFractionDigits(2);
                    int currentItem = viewPager.getCurrentItem();
                    if (currentItem >= 0) {
                        VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
                        String need_vehicle_type = selectData.getId();
                        String price_type;
                        // The checked radio button picks the price type sent to the server: "1"
                        // for cbDistance, "2" otherwise. Both buttons are hidden in onCreate, so
                        // this follows the group's initial check.
                        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                        if (checkedRadioButtonId == R.id.cbDistance) {
                            price_type = "1";
                        } else {
                            price_type = "2";
                        }
                        // distance is an int, so distance + "" is never empty and this branch is
                        // always taken.
                        if (!TextUtils.isEmpty(distance + "")) {
                            // Metres to kilometres: for example 12345 m becomes 12.345 km, and
                            // that is also the text stored in line_km below.
                            double distance1 = distance / 1000.0;
                            String vehicleSpeed = SPUtils.getString(HuoDaoJiaActivity.this, "VEHICLE_SPEED");
                            // Travel time in days comes from CommonUtil, using the vehicle speed
                            // saved in SPUtils.
                            String intervalForDay = CommonUtil.cacuTransTime(distance1, vehicleSpeed);
                            txtDistance.setText(Html.fromHtml(String.format("<small>%s公里, 预计到达时间:%s天</small>", distance1, intervalForDay)));
                            if (freightModeItem.equals("1")) {
                                // Assigning line_km inside the argument list records the distance
                                // at the same moment the fee request is sent. Town ids, weight and
                                // volume are empty in this mode.
                                huodaojiaSrv.calculateFreightFee(price_type, need_vehicle_type, line_km = String.valueOf(distance1), "", "", userLevelId, freightModeItem,"","");
                            }
                            else if (freightModeItem.equals("2")) {
                                //零担
                                String goods_weight = faHuoParamBean.getGoods_weight() == null ? "" : faHuoParamBean.getGoods_weight();
                                String goods_volume = faHuoParamBean.getGoods_volume() == null ? "" : faHuoParamBean.getGoods_volume();
                                if (!goods_weight.equals("") && !goods_volume.equals("")) {
                                    // 零担 pricing also needs weight and volume; without them the
                                    // price is cleared and a toast asks for them, so no request is
                                    // made.
                                    huodaojiaSrv.calculateFreightFee(price_type, need_vehicle_type, line_km = String.valueOf(distance1), "", "", userLevelId, freightModeItem,goods_weight,goods_volume);
                                } else {
                                    moneyAmount = null;
                                    ToastUtils.s("零担需输入货物体积与重量!");
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.s("抱歉，未找到结果");//没结果了
                }
            } else {
                ToastUtils.s("抱歉，未找到结果");//没结果了
            }
        }


        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };


    /**
     * Metres of the last route found; it is set and read only inside the route listener.
     */
    private int distance;


    /**
     * Opens a loading dialog and asks OrderFormNet for the dictionary data that query() uses to
     * fill the spinners.
     */
    private void loadData() {
        showLoadingDialog("正在加载", true, true);
        formSrv.query();
    }

    /**
     * Fills spinner1 with vehicle styles and spinner_freight_mode with freight modes from the
     * OrderFormBean. Picking a style only records its key. Picking a freight mode records its key
     * and recomputes the fee, because the fee request depends on the mode. On a failed or null
     * result the spinners stay empty and both keys stay empty strings.
     */
    public void query(CommonRet<OrderFormBean> data) {
        if (data != null && data.success) {
            OrderFormBean bean = data.data;
            //车辆类型
            List<DicBean> listStyle = bean.getVehicle_style();
            final CommonDicAdapter adapter1 = new CommonDicAdapter(this, listStyle);
            spinner1.setAdapter(adapter1);
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The item is looked up through getSelectedItemPosition, which matches the
                    // position argument here.
                    DicBean item = (DicBean) adapter1.getItem(spinner1.getSelectedItemPosition());
                    vehicleStyleItem = item.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            //运输方式
            List<DicBean> freightMode = bean.getFreightMode();
            final CommonDicAdapter adapter2 = new CommonDicAdapter(this, freightMode);
            spinner_freight_mode.setAdapter(adapter2);
            spinner_freight_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Storing the key before calling calculateFreightFee matters, because that
                    // method branches on freightModeItem.
                    DicBean item = (DicBean) adapter2.getItem(spinner_freight_mode.getSelectedItemPosition());
                    freightModeItem = item.getItemKey();
                    //计算运费
                    calculateFreightFee();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * 初始化地图要素
     */
    private void initMap(Bundle bundle) {
        // The route search is created first and its listener attached last. map is taken from the
        // view so the route overlay has something to draw on.
        routePlanSearch = RoutePlanSearch.newInstance();
        mapView = (TextureMapView) findViewById(R.id.mmap);
        mapView.onCreate(this, bundle);
        mapView.destroyDrawingCache();
        //获取地图
        map = mapView.getMap();
        //设置监听器
        routePlanSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * 根据地址获取经纬度
     */
    private GeoCoder geoCoder;

    /**
     * GeoCoder instance used by deGeoCoder; it is released in onDestroy.
     */
    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
    }

    /**
     * 监听radio选择
     */
    private void initCheckedChange() {
        // Switching price type changes which endpoints calculateFreightFee uses, so the fee is
        // recomputed on every change.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //重新计算费用
                calculateFreightFee();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before any view field is touched. The car-type request starts
        // early because its result fills the ViewPager that calculateFreightFee and
        // toSendGoodsActivity read the vehicle from. The map and geocoder created here are
        // released in onDestroy.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both price-type buttons are hidden, so the user cannot switch price type on this screen
        // and the group's initial check decides the mode.
        cbPoint.setVisibility(View.GONE);
        cbDistance.setVisibility(View.GONE);
        TitleBarHelper.buildTitle(this, "到了么物流", true);
        showLoadingDialog("正在加载货车类型...", true, true);
        huodaojiaSrv.getCarType();
        //切换监听
        initCheckedChange();
        //初始化参数
        initGeoCoder();
        //获取地图
        initMap(savedInstanceState);
        // Credentials and user level come from SPUtils; userLevelId is sent with every fee and
        // price-setting request.
        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");
        userLevelId = SPUtils.getString(this, "user_level_id");
        loadData();
    }

    /**
     * In distance mode the location button opens the draggable map and the other button opens the
     * consigner contact list. In service-point mode both buttons open SelectAddressActivity.
     */
    @OnClick({R.id.btnStartAddress_select, R.id.btnStartAddress_location})
    public void onBtnStartAddress(View view) {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.cbDistance) {
            if (view.getId() == R.id.btnStartAddress_location) {
                distanceCalc(REQUEST_START_ADDRESS_MAP);
            } else {
                chooseContactMan(REQUEST_START_ADDRESS_MAN);
            }
        } else {
            netgridCalc(REQUEST_START_ADDRESS);
        }
    }
    /**
     * Request codes for DragMapActivity results, one for each end of the route.
     */
    private static final int REQUEST_START_ADDRESS_MAP = 4081;
    public static final int REQUEST_END_ADDRESS_MAP = 4082;

    /**
     * Opens DragMapActivity; onActivityResult reads the chosen LocationAddress under the same
     * request code.
     */
    private void distanceCalc(int reqestCode) {
        Intent it = new Intent(this, DragMapActivity.class);
        startActivityForResult(it, reqestCode);
    }

    /**
     * Same routing as onBtnStartAddress, but with the end-point request codes.
     */
    @OnClick({R.id.btnEndAddress_select, R.id.btnEndAddress_location})
    public void onBtnEndAddress(View view) {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.cbDistance) {
            if (view.getId() == R.id.btnEndAddress_location) {
                distanceCalc(REQUEST_END_ADDRESS_MAP);
            } else {
                chooseContactMan(REQUEST_END_ADDRESS_MAN);
            }
        } else {
            netgridCalc(REQUEST_END_ADDRESS);
        }
    }

    /**
     * Request codes for contact picks from ShouSendGoodsActivity; onActivityResult reads a
     * ShouhuoAddress from the "item" extra for each.
     */
    private static final int REQUEST_START_ADDRESS_MAN = 65521;
    private static final int REQUEST_END_ADDRESS_MAN = 65522;

    /**
     * Launches ShouSendGoodsActivity with type and isDataEchoNo set to "2" for the consigner or
     * "1" for the consignee; any other code launches nothing.
     */
    private void chooseContactMan(int reqeustCode) {
        switch (reqeustCode) {
            case REQUEST_START_ADDRESS_MAN:
                //联系人
                Intent intent = new Intent(this, ShouSendGoodsActivity.class);
                intent.putExtra("isDataEcho", true);
                intent.putExtra("isDataEchoNo", "2");              //2.发货人
                intent.putExtra("type", "2");        //2.发货人
                startActivityForResult(intent, REQUEST_START_ADDRESS_MAN);
                break;
            case REQUEST_END_ADDRESS_MAN:
                Intent intent1 = new Intent(this, ShouSendGoodsActivity.class);
                intent1.putExtra("isDataEcho", true);
                intent1.putExtra("isDataEchoNo", "1");        //1.收货人
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, REQUEST_END_ADDRESS_MAN);
                break;
        }
    }

    private static final int REQUEST_ADDRESS_SS = 4083;
    private static final int REQUEST_ADDRESS_SSS = 4000;

    /**
     * Opens SelectAddressActivity; the request code passed in decides whether the result becomes
     * the start or the end service address.
     */
    private void netgridCalc(int requestEndAddress) {
        Intent it = new Intent(this, SelectAddressActivity.class);
        startActivityForResult(it, requestEndAddress);
    }

    /**
     * Ordering now uses the current time, formatted as yyyy-MM-dd HH:mm.
     */
    @OnClick(R.id.txtGoOrderNow)
    public void setOnNow(View view) {
        //立即叫车,当前时间
        toSendGoodsActivity(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    /**
     * The StringBuilder is filled first with the date and then with the time before
     * toSendGoodsActivity receives it.
     */
    @OnClick(R.id.txtGoOrderTime)
    public void setOnOrderTime(View view) {
        //预约拉货,弹出日期选择,先选择日期,再弹出时间日期选择
        showDatePicker(new StringBuilder());
    }

    /**
     * 步入发货页
     */
    private void toSendGoodsActivity(String dateTime) {

        // Checks in order: a vehicle selected, endpoints for the current price type, goods chosen,
        // weight and volume for 零担, and a known price. The first failure shows a toast and
        // returns. Only when every check passes does inflateData write the bean and
        // SendGoodsNewActivity open.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < 0 || viewPagerAdapter == null) {
            ToastUtils.l("请选择车型");
            return;
        }
        VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
        String need_vehicle_type = selectData.getId();
        String start_town = "";
        String end_town = "";
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Distance mode checks the coordinates stored in faHuoParamBean, not the LocationAddress
        // fields. It also requires line_km, which stays empty until a route has come back.
        if (checkedRadioButtonId == R.id.cbDistance) {
            String consigner_latitude = faHuoParamBean.getConsigner_latitude() == null ? "" : faHuoParamBean.getConsigner_latitude();
            String consigner_longitude = faHuoParamBean.getConsigner_longitude() == null ? "" : faHuoParamBean.getConsigner_longitude();
            if (consigner_latitude.equals("") || consigner_longitude.equals("")) {
                ToastUtils.s("请选择起始地点");
                return;
            }
            String consignee_latitude = faHuoParamBean.getConsignee_latitude() == null ? "" : faHuoParamBean.getConsignee_latitude();
            String consignee_longitude = faHuoParamBean.getConsignee_longitude() == null ? "" : faHuoParamBean.getConsignee_longitude();
            if (consignee_latitude.equals("") || consignee_longitude.equals("")) {
                ToastUtils.s("请选择结束地点");
                return;
            }
            if (TextUtils.isEmpty(line_km)) {
                //还在计算距离
                ToastUtils.s("正在计算距离,请稍后");
                return;
            }

        } else {
            // Service-point mode sends the service ids as start_town and end_town; distance mode
            // leaves them empty.
            if (startServiceAddress == null) {
                ToastUtils.s("请选择起始地址");
                return;
            }
            if (endServiceAddress == null) {
                ToastUtils.s("请选择结束地址");
                return;
            }
            start_town = startServiceAddress.getServiceId();
            end_town = endServiceAddress.getServiceId();
        }

        // A goods name is only set by a GoodsActivity result under request code 103.
        if (faHuoParamBean.getGoods_name() == null) {
            ToastUtils.s("请选择货物信息");
            return;
        }

        if (freightModeItem.equals("2")) {
            String goods_weight = faHuoParamBean.getGoods_weight() == null ? "" : faHuoParamBean.getGoods_weight();
            String goods_volume = faHuoParamBean.getGoods_volume() == null ? "" : faHuoParamBean.getGoods_volume();
            if (goods_weight.equals("") || goods_volume.equals("")) {
                moneyAmount = null;
                ToastUtils.s("零担需输入货物体积与重量!");
                return;
            }
        }
        // When user_defined_price is "1" the price comes from the custom-price dialog, so the hint
        // differs from the one shown while a server fee is still pending.
        if (moneyAmount == null) {
            String user_defined_price = SPUtils.getString(this, "user_defined_price");
            if (user_defined_price.equals("1")) {
                ToastUtils.l("请自定义价格");
            } else {
                ToastUtils.l("请等待计算运费");
            }
            return;
        }
        inflateData(dateTime, need_vehicle_type, start_town, end_town);
        SendGoodsNewActivity.launch(this, faHuoParamBean);
    }

    /**
     * Writes the final order fields into faHuoParamBean just before launch. price_type is derived
     * again from the radio group, order_status is always "1", and moneyAmount is non-null here
     * because toSendGoodsActivity checked it. An empty insurance label becomes "0".
     */
    private void inflateData(String dateTime, String need_vehicle_type, String start_town, String end_town) {
        String price_type;
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.cbDistance) {
            price_type = "1";
        } else {
            price_type = "2";
        }
        String shipper_id = SPUtils.getString(this, "SHIPPERID");
        faHuoParamBean.setReceive_date(dateTime);
        faHuoParamBean.setNeed_vehicle_type(need_vehicle_type);
        faHuoParamBean.setStart_town(start_town);
        faHuoParamBean.setEnd_town(end_town);
        faHuoParamBean.setLine_km(line_km);
        faHuoParamBean.setOrder_money(String.valueOf(moneyAmount));
        faHuoParamBean.setOrder_status("1");
        faHuoParamBean.setPrice_type(price_type);
        faHuoParamBean.setShipper_id(shipper_id);
        faHuoParamBean.setNeed_vehicle_style(vehicleStyleItem);
        faHuoParamBean.setFreight_mode(freightModeItem);
        faHuoParamBean.setReport_cost(reportCost.getText().toString().trim());
        faHuoParamBean.setInsurance_money(insuranceMoney.getText().toString().trim().equals("") ? "0" : insuranceMoney.getText().toString().trim());

    }

    /**
     * 选择日期,先选择年月日,再弹出时分
     */
    private void showDatePicker(final StringBuilder txt) {
        // The chosen day is set on a Calendar that keeps the current time of day and is rejected
        // if it falls before now. Otherwise the date is appended and the time picker opens; a
        // rejected date leaves the builder untouched and ends the flow.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar now = Calendar.getInstance();
                // 用户所选的时间
                Calendar m = Calendar.getInstance();
                m.set(Calendar.YEAR, year);
                m.set(Calendar.MONTH, monthOfYear);
                m.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (m.before(now)) {
                    Toast.makeText(getApplicationContext(), "不能选择过去的时间", Toast.LENGTH_LONG).show();
                    return;
                }
                // Appends only the yyyy-MM-dd part; showTimePicker adds the time.
                txt.append(new SimpleDateFormat("yyyy-MM-dd").format(m.getTime()));
                showTimePicker(txt);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {
                // 不调用父类实现
            }
        };
        dialog.show();
    }

    /**
     * 时间时分
     */
    private void showTimePicker(final StringBuilder txt) {
        // Hours and minutes are appended as plain integers after a space, so 9 and 5 give " 9:5".
        // The combined text is then checked by toSendGoodsActivity like an immediate order.
        Dialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                //合并时间
                txt.append(" " + String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                toSendGoodsActivity(txt.toString());
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true) {
            @Override
            protected void onStop() {
                // 不调用父类实现
            }
        };
        dialog.show();
    }

    /**
     * Only RESULT_OK with non-null data is handled. Each request code writes its result into the
     * address fields or faHuoParamBean and, where a pricing input changed, recomputes the fee.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_START_ADDRESS:
                    //起始点
                    startServiceAddress = SelectAddressActivity.getExtra(data);
                    setServicePointText(startServiceAddress, txtStartAddress);
                    break;
                case REQUEST_END_ADDRESS:
                    //结束点
                    endServiceAddress = SelectAddressActivity.getExtra(data);
                    setServicePointText(endServiceAddress, txtEndAddress);
                    break;
                case REQUEST_START_ADDRESS_MAP:
                    //起始点=自定义地址
                    startLocationAddress = DragMapActivity.getData(data);
                    faHuoParamBean.setConsigner_latitude(String.valueOf(startLocationAddress.getLatitude()));
                    faHuoParamBean.setConsigner_longitude(String.valueOf(startLocationAddress.getLongitude()));
                    setLocationPointText(startLocationAddress, txtStartAddress);
                    break;
                case REQUEST_END_ADDRESS_MAP:
                    //结束点=自定义地址
                        endLocationAddress = DragMapActivity.getData(data);
                        faHuoParamBean.setConsignee_latitude(String.valueOf(endLocationAddress.getLatitude()));
                        faHuoParamBean.setConsignee_longitude(String.valueOf(endLocationAddress.getLongitude()));
                        setLocationPointText(endLocationAddress, txtEndAddress);
                        break;
                    case REQUEST_START_ADDRESS_MAN:
                        //起始,联系人
                        ShouhuoAddress item1 = (ShouhuoAddress) data.getSerializableExtra("item");
                        Double longitude3 = Double.valueOf(item1.getLongitude());
                        Double latitude3 = Double.valueOf(item1.getLatitude());
                        faHuoParamBean.setConsigner_latitude(String.valueOf(latitude3));
                        faHuoParamBean.setConsigner_longitude(String.valueOf(longitude3));
                        // Person, phone, area and address are each set twice; the later calls,
                        // using connect_person and address_info alone, hold the values that
                        // remain.
                        faHuoParamBean.setConsigner_person(item1.getAddress_name());
                        faHuoParamBean.setConsigner_tel(item1.getConnect_phone());
                        faHuoParamBean.setConsigner_area(item1.getArea_id());
                        faHuoParamBean.setConsigner_address(item1.getArea_full_name() + item1.getAddress_info());
                        faHuoParamBean.setConsigner_address_detail(item1.getArea_full_name() + item1.getAddress_info());
                        faHuoParamBean.setConsigner_city(item1.getArea_full_name());
                        faHuoParamBean.setConsigner_floor_info(item1.getFloor_info());
                        txtStartAddress.setText(item1.getAddress_info());
                        faHuoParamBean.setConsigner_person(item1.getConnect_person());
                        faHuoParamBean.setConsigner_tel(item1.getConnect_phone());
                        faHuoParamBean.setConsigner_area(item1.getArea_id());
                        faHuoParamBean.setConsigner_address(item1.getAddress_info());
                        // Recalculates now that the consigner coordinates are in the bean.
                        calculateFreightFee();
                        break;
                    case REQUEST_END_ADDRESS_MAN:
                        //结束,联系人
                        ShouhuoAddress item2 = (ShouhuoAddress) data.getSerializableExtra("item");
                        Double longitude4 = Double.valueOf(item2.getLongitude());
                        Double latitude4 = Double.valueOf(item2.getLatitude());
                        faHuoParamBean.setConsignee_latitude(String.valueOf(latitude4));
                        faHuoParamBean.setConsignee_longitude(String.valueOf(longitude4));
                        faHuoParamBean.setConsignee_person(item2.getAddress_name());
                        faHuoParamBean.setConsignee_tel(item2.getConnect_phone());
                        faHuoParamBean.setConsignee_area(item2.getArea_id());
                        faHuoParamBean.setConsignee_address(item2.getArea_full_name() + item2.getAddress_info());
                        faHuoParamBean.setConsignee_address_detail(item2.getArea_full_name() + item2.getAddress_info());
                        faHuoParamBean.setConsignee_city(item2.getArea_full_name());
                        faHuoParamBean.setConsignee_floor_info(item2.getFloor_info());
                        txtEndAddress.setText(item2.getAddress_info());
                        faHuoParamBean.setConsignee_person(item2.getConnect_person());
                        faHuoParamBean.setConsignee_tel(item2.getConnect_phone());
                        faHuoParamBean.setConsignee_area(item2.getArea_id());
                        faHuoParamBean.setConsignee_address(item2.getAddress_info());
                        // Recalculates now that the consignee coordinates are in the bean.
                        calculateFreightFee();
                        break;
                    // Result of GoodsActivity, opened from onClick with request code 103.
                    case 103:
                        //货物信息
                        rlHuowuxinxi.setVisibility(View.VISIBLE);
                        String huowu_name = data.getStringExtra("name");
                        goodsInfo.setText(huowu_name);
                        String goods_num = data.getStringExtra("num");
                        String weight1 = data.getStringExtra("weight");
                        weight.setText(weight1);
                        String volume = data.getStringExtra("size");
                        size.setText(volume);
                        String number1 = data.getStringExtra("number");
                        number.setText(number1);
                        String goods_type_id = data.getStringExtra("goods_type_id");
                        String report_cost = data.getStringExtra("report_cost");
                        reportCost.setText(report_cost);
                        faHuoParamBean.setGoods_num(goods_num);
                        faHuoParamBean.setGoods_name(huowu_name);
                        faHuoParamBean.setGoods_qty(number1);
                        faHuoParamBean.setGoods_weight(weight1);
                        faHuoParamBean.setGoods_volume(volume);
                        faHuoParamBean.setFee_type("1");
                        faHuoParamBean.setReport_cost(report_cost);

                        // Only 零担 pricing uses weight and volume, so only that mode needs a new
                        // fee here.
                        if (freightModeItem.equals("2")) {
                            //零担
                            calculateFreightFee();
                        }
                        // A declared cost asks the server for insurance, and the answer is shown
                        // by calculateTotalFee(CommonRet). report_cost must be non-null, because
                        // equals is called on it.
                        if (!report_cost.equals("")) {
                            //保险费用
                            huodaojiaSrv.calculateTotalFee("", "0", report_cost);

                        }
                        break;
                }

        }
    }

    //保险费
    public void calculateTotalFee(CommonRet<Map<String, Object>> data) {
        // Shows the insurance_money value from the returned map; inflateData later reads it back
        // from this label and uses "0" when it is empty.
        if (data != null && data.success) {
            String insurance_money = data.data.get("insurance_money").toString();
            insuranceMoney.setText(insurance_money);

        } else if (data != null) {
            ToastUtils.s(data.text);
        }
    }

    /**
     * Forward-geocodes a city and address when at least one of them is non-empty. type 0 updates
     * endLocationAddress and any other value updates startLocationAddress, so the matching field
     * must already be non-null; the fee is then recalculated.
     */
    private void deGeoCoder(final String city, final String address, final int type) {
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(address)) {
            OnGetGeoCoderResultListener geocodeListener = new OnGetGeoCoderResultListener() {
                //地理正编码查询
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    //对查询结果进行处理
                    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        //未搜索到结果
                        ToastUtils.s("抱歉，无法检索到结果");
                        return;
                    }
                    // Only the LocationAddress fields change here; the coordinates in
                    // faHuoParamBean that calculateFreightFee reads in distance mode are left as
                    // they were.
                    LatLng location = geoCodeResult.getLocation();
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
                    calculateFreightFee();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult geoCodeResult) {
                    //地理反编码查询
                    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        //未搜索到结果

                        return;
                    }
                    // Same update as the forward callback, using the location from the reverse
                    // result.
                    LatLng location = geoCodeResult.getLocation();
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
                    calculateFreightFee();

                }
            };
            //正向地理编码查询
            geoCoder.setOnGetGeoCodeResultListener(geocodeListener);
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        }
    }


    /**
     * 计算运费
     */
    private void calculateFreightFee() {
        // Entry point for every fee recalculation. 零担 without weight and volume clears the price
        // and stops. Distance mode needs both coordinate pairs; it clears moneyAmount and starts
        // an asynchronous driving search whose listener sends the fee request. Service-point mode
        // needs both service addresses and requests the fee directly with their ids. Missing
        // endpoints return silently and leave moneyAmount unchanged.
        if (freightModeItem.equals("2")) {
            //零担
            String goods_weight = faHuoParamBean.getGoods_weight() == null ? "" : faHuoParamBean.getGoods_weight();
            String goods_volume = faHuoParamBean.getGoods_volume() == null ? "" : faHuoParamBean.getGoods_volume();
            if (goods_weight.equals("") || goods_volume.equals("")) {
                moneyAmount = null;
                ToastUtils.s("零担需输入货物体积与重量!");
                return;
            }
        }
        //车型选择
        int currentItem = viewPager.getCurrentItem();

        // The vehicle comes from viewPagerAdapter, which exists only after getCarType has built
        // the pager.
        if (currentItem >= 0 && viewPagerAdapter != null) {
            VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
            String need_vehicle_type = selectData.getId();
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            String price_type;
            if (checkedRadioButtonId == R.id.cbDistance) {
                price_type = "1";
            } else {
                price_type = "2";
            }
            String start_town = "";
            String end_town = "";
            if (checkedRadioButtonId == R.id.cbDistance) {
                String consigner_latitude = faHuoParamBean.getConsigner_latitude() == null ? "" : faHuoParamBean.getConsigner_latitude();
                String consigner_longitude = faHuoParamBean.getConsigner_longitude() == null ? "" : faHuoParamBean.getConsigner_longitude();
                if (consigner_latitude.equals("") || consigner_longitude.equals("")) {
                    return;
                }
                String consignee_latitude = faHuoParamBean.getConsignee_latitude() == null ? "" : faHuoParamBean.getConsignee_latitude();
                String consignee_longitude = faHuoParamBean.getConsignee_longitude() == null ? "" : faHuoParamBean.getConsignee_longitude();
                if (consignee_latitude.equals("") || consignee_longitude.equals("")) {
                    return;
                }
                // Clearing the price before the search means an order cannot be placed with the
                // old fee while the route is pending.
                moneyAmount = null;
                showLoadingDialog("正在计算路线距离", true, true);
                // Coordinates are parsed back from the strings stored in faHuoParamBean.
                LatLng origin = new LatLng(Double.valueOf(consigner_latitude), Double.valueOf(consigner_longitude));
                LatLng destination = new LatLng(Double.valueOf(consignee_latitude), Double.valueOf(consignee_longitude));
                //起点坐标
                PlanNode locationStart = PlanNode.withLocation(origin);
                //终点坐标
                PlanNode locationEnd = PlanNode.withLocation(destination);
                routePlanSearch.drivingSearch(
                        new DrivingRoutePlanOption()
                                .from(locationStart)
                                .to(locationEnd)
                );
            } else {
                if (startServiceAddress == null || endServiceAddress == null) {
                    return;
                }
                // Service-point fees send an empty line_km and use the two service ids as towns.
                moneyAmount = null;
                start_town = startServiceAddress.getServiceId();
                end_town = endServiceAddress.getServiceId();
                if (freightModeItem.equals("1")) {
                    huodaojiaSrv.calculateFreightFee(price_type, need_vehicle_type, "", start_town, end_town, userLevelId, freightModeItem,"","");
                }else if (freightModeItem.equals("2")) {
                    //零担
                    String goods_weight = faHuoParamBean.getGoods_weight() == null ? "" : faHuoParamBean.getGoods_weight();
                    String goods_volume = faHuoParamBean.getGoods_volume() == null ? "" : faHuoParamBean.getGoods_volume();
                    if (!goods_weight.equals("") && !goods_volume.equals("")) {
                        huodaojiaSrv.calculateFreightFee(price_type, need_vehicle_type, "", start_town, end_town, userLevelId, freightModeItem,goods_weight,goods_volume);
                    } else {
                        moneyAmount = null;
                        ToastUtils.s("零担需输入货物体积与重量!");
                    }
                }
            }
        }
    }


    public void calculateFreightFee(CommonRet<Double> dou) {
        // A successful result becomes the price and is shown as the estimate. A failed result
        // leaves moneyAmount null, because every requester cleared it beforehand, so ordering
        // stays blocked.
        if (dou != null && dou.success) {
            moneyAmount = dou.data;
            txtAmountPrices.setText(Html.fromHtml(String.format("<small>预估价:<font color='red'>%s</font>元</small>", moneyAmount)));
        }

    }

    /**
     * 设置点
     */
    private void setServicePointText(SelectAddressActivity.ServiceAddress serviceAddress, TextView startAddress) {
        // A null address changes nothing and triggers no calculation.
        if (serviceAddress != null) {
            startAddress.setText(serviceAddress.getDetailAddress() + " " + serviceAddress.getServiceName());
            //计算运费
            calculateFreightFee();
        }
    }

    /**
     * 设置点=自定义地址和参数
     */
    private void setLocationPointText(DragMapActivity.LocationAddress serviceAddress, TextView startAddress) {
        // Like setServicePointText, but shows only the LocationAddress text.
        if (serviceAddress != null) {
            startAddress.setText(serviceAddress.getAddress());
            //计算运费
            calculateFreightFee();
        }
    }

    /**
     * 设置起始地址
     */
    private void setContactAddress(String contactAddress, TextView txtAddress) {
        // Shows a contact address and recomputes the fee with whatever is already in
        // faHuoParamBean.
        txtAddress.setText(contactAddress);
        //计算运费
        calculateFreightFee();
    }

    @OnClick({R.id.rlAddTypeRightClick, R.id.rlAddTypeLeftClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * 获取车辆类型成功
     */
    public void getCarType(CommonRet<VehicleType> ret) {
        // Closes the dialog opened in onCreate and, on success, builds the vehicle pager;
        // otherwise the pager keeps no adapter.
        closeLoading();
        if (ret != null && ret.success) {
            VehicleType data = ret.data;
            List<VehicleType.Vehicle> vehicleTypes = data.getVehicleTypes();
            setViewPagerWithData(vehicleTypes);
        }
    }

    private void setViewPagerWithData(List<VehicleType.Vehicle> vehicleTypes) {
        // The adapter is kept in a field because calculateFreightFee, toSendGoodsActivity and
        // onClick read the selected vehicle from it.
        viewPager.setAdapter(viewPagerAdapter = new ViewPagerAdapter(vehicleTypes));
        //切换监听
        listenTabChange();
        // Five or more types get scrollable tabs and fewer get fixed ones, so four types share the
        // width. setupWithViewPager labels the tabs from getPageTitle.
        if (vehicleTypes.size() >= 5) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tab.setTabMode(TabLayout.MODE_FIXED);
        }
        tab.setupWithViewPager(viewPager);
    }

    /**
     * 监听滑动界面,选择车型后计算费用
     */
    private void listenTabChange() {
        // Only onPageSelected acts: picking a new vehicle type changes need_vehicle_type and
        // therefore the fee.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //选择车型->计算费用,不做其它事情
                calculateFreightFee();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows one image per vehicle type and supplies its name as the tab title; getSelectData maps
     * the pager's current item to the vehicle whose id is sent as need_vehicle_type.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<VehicleType.Vehicle> types = new ArrayList<>();

        public ViewPagerAdapter(List<VehicleType.Vehicle> types) {
            // The given list replaces the empty default and is kept as is.
            this.types = types;
        }

        public List<VehicleType.Vehicle> getTypes() {
            return types;
        }

        VehicleType.Vehicle getSelectData(int pos) {
            // pos must be a valid index; callers pass viewPager.getCurrentItem.
            return types.get(pos);
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that Glide loads from the server path, caching every
            // form on disk and showing it without animation.
            ImageView img = new ImageView(HuoDaoJiaActivity.this);
            String path = types.get(position).getImg_path();
            Glide.with(HuoDaoJiaActivity.this)
                    .load("http://203.0.113.10/" + path)
                    .asBitmap()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(img);
            // The view is both added to the container and returned as the page key, which is why
            // isViewFromObject compares by identity.
            container.addView(img);
            return img;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // This older overload forwards to the ViewGroup version.
            return instantiateItem((ViewGroup) container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return types.get(position).getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the route search, geocoder and map view created in onCreate.
        super.onDestroy();
        //释放路线检索模块
        routePlanSearch.destroy();//路线规划
        geoCoder.destroy();//地址、经纬度相互查询
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's own lifecycle follows the activity's resume and pause.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * 绘制路线规划得到的结果
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        /**
         * When true, the start and end markers use the app's own icons; otherwise both getters
         * return null.
         */
        boolean useDefaultIcon;//使用默认图标

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            // Passes the outer map field, not the baiduMap argument; onGetDrivingRouteResult
            // passes map itself, so they are the same object there.
            super(map);//地图赋值
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            //起点图标
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.qi);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            //终点图标
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
            }
            return null;
        }
    }

    @OnClick({R.id.rl_goods_info, R.id.txtAmountPrices})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_goods_info:
                //货物信息
                Intent intent2 = new Intent(this, GoodsActivity.class);
                GoodsInfolist bean = new GoodsInfolist();
                if (!TextUtils.isEmpty(goodsInfo.getText().toString())) {
                    bean.setGoods_name(goodsInfo.getText().toString());
                    bean.setGoods_volume(size.getText().toString());
                    bean.setGoods_weight(weight.getText().toString());
                    bean.setGoods_qty(number.getText().toString());
                    bean.setReport_cost(reportCost.getText().toString());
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
            case R.id.txtAmountPrices:
                if (line_km == null) {
                    ToastUtils.s("请选择发货地址及收货地址");
                    return;
                }
                String username = SPUtils.getString(this, "USERNAME");
                String password = SPUtils.getString(this, "PASSWORD");
                String approveState = SPUtils.getString(this, "APPROVE_STATE");
                String user_defined_price = SPUtils.getString(this, "user_defined_price");
                // Without stored credentials, LoginActivity is opened with the car flag.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                    return;
                }
                // A user_defined_price of "1" lets the user type a price instead of seeing the
                // server breakdown.
                if (user_defined_price.equals("1")) {
                    showDefinedPrice(moneyAmount);
                } else {
                    int currentItem = viewPager.getCurrentItem();

                    if (currentItem >= 0) {
                        VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
                        String need_vehicle_type = selectData.getId();
                        // Weight and volume come from the on-screen labels, which are empty until
                        // goods are chosen.
                        String goods_weight = weight.getText().toString().trim();
                        String goods_volume = size.getText().toString().trim();
                        huodaojiaSrv.getPriceSetting(need_vehicle_type, line_km, userLevelId, freightModeItem, goods_weight, goods_volume);
                    }
                }
                break;
        }
    }

    /**
     * Pre-fills the current price when one is known. OK parses the entry into moneyAmount and
     * updates the estimate label; an empty entry shows a toast and keeps the dialog open. The
     * dialog shows the inner defined_price view, not the inflated root.
     */
    public void showDefinedPrice(Double moneyAmount1) {
        View inflate = getLayoutInflater().inflate(R.layout.user_defined_price, null);
        View dialogView = inflate.findViewById(R.id.defined_price);
        final EditText price = (EditText) inflate.findViewById(R.id.price);
        Button cancel = (Button) inflate.findViewById(R.id.cancel);
        Button ok = (Button) inflate.findViewById(R.id.ok);
        if (moneyAmount1 != null) {
            price.setText(moneyAmount1.toString());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price1 = price.getText().toString();
                if (TextUtils.isEmpty(price1)) {
                    ToastUtils.s("价格不能为空");
                } else {
                    try {
                        moneyAmount = Double.valueOf(price1);
                    } catch (NumberFormatException e) {
                        ToastUtils.s("请输入正确的价格");
                        return;
                    }
                    txtAmountPrices.setText(Html.fromHtml(String.format("<small>预估价:<font color='red'>%s</font>元</small>", price1)));
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void getPriceSetting(CommonRet<PriceSettingBean> data) {
        // Shows the breakdown on success, otherwise the server's message.
        if (data != null && data.success) {
            showPriceSetting(data.data);
        } else if (data != null) {
            ToastUtils.s(data.text);
        }
    }

    private void showPriceSetting(PriceSettingBean data) {
        // Read-only dialog of the price rules for this user level and vehicle. The distance shown
        // is the local line_km, and the other values come from PriceSettingBean.
        View inflate = getLayoutInflater().inflate(R.layout.act_price_setting, null);
        View dialogView = inflate.findViewById(R.id.price_setting);
        TextView userLevel = (TextView) inflate.findViewById(R.id.user_level);
        TextView vehicle_type = (TextView) inflate.findViewById(R.id.vehicle_type);
        TextView start_price = (TextView) inflate.findViewById(R.id.start_price);
        TextView start_mile = (TextView) inflate.findViewById(R.id.start_mile);
        TextView next_price = (TextView) inflate.findViewById(R.id.next_price);
        TextView next_mile = (TextView) inflate.findViewById(R.id.next_mile);
        TextView distance = (TextView) inflate.findViewById(R.id.distance);
        TextView order_amount = (TextView) inflate.findViewById(R.id.order_amount);
        userLevel.setText(data.getUser_level_name());
        vehicle_type.setText(data.getVehicle_type_name());
        start_price.setText(data.getStart_price());
        start_mile.setText(data.getStart_mile());
        next_price.setText(data.getNext_price());
        next_mile.setText(data.getNext_mile());
        distance.setText(line_km);
        order_amount.setText(data.getOrder_amount());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
