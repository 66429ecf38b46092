/*
 * Builds a shipper's home screen that gathers vehicle type, start and end points, goods and order
 * time into one FaHuoParamBean draft. Points are map coordinates under distance pricing, or
 * service points under point pricing. Changes of address, vehicle page, pricing radio or
 * freight-mode spinner trigger calculateFreightFee. Once enough is known, it clears moneyAmount
 * and either runs a Baidu driving-route search, whose listener derives line_km and requests a fee,
 * or requests the fee for the two service points directly. The fee reply sets moneyAmount, which
 * toSendGoodsActivity requires before it hands the draft to SendGoodsNewActivity.
 */
package goods.daolema.cn.daolema.Fragment;

import android.app.Activity;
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
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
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
import goods.daolema.cn.daolema.Activity.DragMapSelectAtivity;
import goods.daolema.cn.daolema.Activity.GoodsActivity;
import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.SelectAddressActivity;
import goods.daolema.cn.daolema.Activity.SendGoodsNewActivity;
import goods.daolema.cn.daolema.Activity.ShouSendGoodsActivity;
import goods.daolema.cn.daolema.Activity.TestActivity;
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
import goods.daolema.cn.daolema.net.HuoDaoJiaNet;
import goods.daolema.cn.daolema.net.OrderFormNet;
import goods.daolema.cn.daolema.net.ShowUploadInfoNet;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/**
 * The public methods that take a CommonRet (query, getCarType, calculateFreightFee,
 * calculateTotalFee, getPriceSetting) share their names with requests sent through the injected
 * services, and each one applies a reply's data to the views and to the draft fields below.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.viewPagerCarType)
    ViewPager viewPager;
    @BindView(R.id.txtEndAddress)
    TextView txtEndAddress;
    @BindView(R.id.txtStartAddress)
    TextView txtStartAddress;
    @BindView(R.id.txtAmountPrices)
    TextView txtAmountPrices;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.cbDistance)
    RadioButton cbDistance;
    @BindView(R.id.cbPoint)
    RadioButton cbPoint;
    @BindView(R.id.txtDistance)
    TextView txtDistance;
    /**
     * Keeps the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * The checked id picks the pricing mode everywhere in this class: R.id.cbDistance means
     * distance pricing (price_type "1"), and any other id means service-point pricing (price_type
     * "2"). Both radio buttons are hidden in onViewCreated, so the user cannot switch modes
     * through them.
     */
    @BindView(R.id.cbSendType)
    RadioGroup radioGroup;
    /**
     * Coordinates and text for the end point under distance pricing, filled from the
     * DragMapActivity result.
     */
    private DragMapActivity.LocationAddress endLocationAddress;
    private SelectAddressActivity.ServiceAddress endServiceAddress;

    /**
     * Start point returned by DragMapSelectAtivity on the not-logged-in path. Its end-point
     * counterpart is locationAddress_s.
     */
    private DragMapSelectAtivity.LocationAddress locationAddress;
    private DragMapActivity.LocationAddress startLocationAddress;
    private SelectAddressActivity.ServiceAddress startServiceAddress;

    /**
     * Each of these permission request codes is handled in onRequestPermissionsResult, and every
     * one of them leads to the same action there.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int BAIDU_ACCESS_COARSE_LOCATION = 101;
    private static final int BAIDU_ACCESS_FINE_LOCATION = 102;
    private static final int BAIDU_READ_EXTERNAL_STORAGE = 103;
    private static final int BAIDU_WRITE_EXTERNAL_STORAGE = 104;

    /**
     * Request codes for startActivityForResult. Each one has its own case in onActivityResult,
     * which decides how the returned Intent is read.
     */
    public static final int REQUEST_START_ADDRESS = 241;
    public static final int REQUEST_END_ADDRESS = 242;
    private static final int REQUEST_START_ADDRESS_MAP = 4081;
    private static final int REQUEST_ADDRESS_SS = 4083;
    private static final int REQUEST_ADDRESS_SSS = 4000;
    public static final int REQUEST_END_ADDRESS_MAP = 4082;
    private static final int REQUEST_START_ADDRESS_MAN = 65521;
    private static final int REQUEST_END_ADDRESS_MAN = 65522;

    /**
     * Under distance pricing, the location button opens the map picker and the other button opens
     * the contact-address path. Under point pricing, both buttons open the service-point list.
     */
    @OnClick({R.id.btnStartAddress_location, R.id.btnStartAddress_netgrid})
    public void onBtnStartAddress(View view) {
        if (radioGroup.getCheckedRadioButtonId() == R.id.cbDistance) {
            if (view.getId() == R.id.btnStartAddress_location) {
                distanceCalc(REQUEST_START_ADDRESS_MAP);//起始地点距离计算
            } else {
                chooseContactMan(REQUEST_START_ADDRESS_MAN);
            }
        } else {
            netgridCalc(REQUEST_START_ADDRESS);
        }
    }

    /**
     * Opens DragMapActivity for a map point. The request code decides whether onActivityResult
     * stores the result as the consigner (start) side or the consignee (end) side.
     */
    private void distanceCalc(int reqestCode) {
        Intent it = new Intent(getActivity(), DragMapActivity.class);
        startActivityForResult(it, reqestCode);
    }

    /**
     * Same routing as onBtnStartAddress, but with the end-side request codes. That way, results
     * land in the consignee fields and in txtEndAddress.
     */
    @OnClick({R.id.btnEndAddress_location, R.id.btnEndAddress_netgrid})
    public void onBtnEndAddress(View view) {
        if (radioGroup.getCheckedRadioButtonId() == R.id.cbDistance) {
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
     * 选择联系人
     */
    private void chooseContactMan(int reqeustCode) {
        // A user with no cached login picks a point on DragMapSelectAtivity, which is pre-filled
        // with any coordinates already in the draft. A logged-in user picks a saved address in
        // ShouSendGoodsActivity, and the echo extras are "2" for the start side and "1" for the
        // end side.
        switch (reqeustCode) {
            case REQUEST_START_ADDRESS_MAN:
                // Uses the username and password cached once in initView, not re-read from
                // SPUtils, so a login made after the view was created does not change this choice.
                if (TextUtils.isEmpty(username)||TextUtils.isEmpty(password)){
                    Intent it=new Intent(getActivity(), DragMapSelectAtivity.class);
                    if (!TextUtils.isEmpty(faHuoParamBean.getConsigner_person())){
                        // replaceAll treats the city as a regular expression and removes every
                        // match. For example, "CityA Road 5" with city "CityA" becomes " Road 5".
                        // The address extra is added only when a consigner person is already set.
                        it.putExtra("address",faHuoParamBean.getConsigner_address().replaceAll(faHuoParamBean.getConsigner_city(),""));
                    }
                    // Coordinates are stored as strings in the draft. A null string or an empty
                    // string means the point is not set, and only a set value is passed on as a
                    // double extra.
                    String latitude = faHuoParamBean.getConsigner_latitude();
                    if (latitude == null) {
                        latitude = "";
                    }
                    if (!latitude.equals("")) {
                        it.putExtra("latitude", Double.valueOf(latitude));
                    }
                    String longitude = faHuoParamBean.getConsigner_longitude();
                    if (longitude == null) {
                        longitude = "";
                    }
                    if (!longitude.equals("")) {
                        it.putExtra("longitude", Double.valueOf(longitude));
                    }
                    // Returns through REQUEST_ADDRESS_SS. onActivityResult then writes the
                    // consigner coordinates and recomputes the fee.
                    startActivityForResult(it,REQUEST_ADDRESS_SS);
                }else {
                    // Returns through REQUEST_START_ADDRESS_MAN with a ShouhuoAddress under the
                    // "item" extra.
                    Intent intent = new Intent(getActivity(), ShouSendGoodsActivity.class);
                    intent.putExtra("isDataEcho", true);
                    intent.putExtra("isDataEchoNo", "2");
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, REQUEST_START_ADDRESS_MAN);
                }
                break;
            case REQUEST_END_ADDRESS_MAN:
                // Mirror of the start case for the consignee fields. It returns through
                // REQUEST_ADDRESS_SSS or REQUEST_END_ADDRESS_MAN.
                if (TextUtils.isEmpty(username)||TextUtils.isEmpty(password)){
                    Intent it=new Intent(getActivity(), DragMapSelectAtivity.class);
                    if (!TextUtils.isEmpty(faHuoParamBean.getConsignee_person())){
                        it.putExtra("address",faHuoParamBean.getConsignee_address().replaceAll(faHuoParamBean.getConsignee_city(),""));
                    }
                    String latitude = faHuoParamBean.getConsignee_latitude();
                    if (latitude == null) {
                        latitude = "";
                    }
                    if (!latitude.equals("")) {
                        it.putExtra("latitude", Double.valueOf(latitude));
                    }
                    String longitude = faHuoParamBean.getConsignee_longitude();
                    if (longitude == null) {
                        longitude = "";
                    }
                    if (!longitude.equals("")) {
                        it.putExtra("longitude", Double.valueOf(longitude));
                    }
                    startActivityForResult(it,REQUEST_ADDRESS_SSS);
                }else {
                    Intent intent = new Intent(getActivity(), ShouSendGoodsActivity.class);
                    intent.putExtra("isDataEcho", true);
                    intent.putExtra("isDataEchoNo", "1");
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, REQUEST_END_ADDRESS_MAN);
                }
                break;
        }
    }

    /**
     * Opens SelectAddressActivity. Its ServiceAddress result supplies the town ids that point
     * pricing sends.
     */
    private void netgridCalc(int requestEndAddress) {
        Intent it = new Intent(getActivity(), SelectAddressActivity.class);
        startActivityForResult(it, requestEndAddress);
    }

    /**
     * Orders for the current moment. It first checks login, then the approval state, and only then
     * goes to toSendGoodsActivity.
     */
    @OnClick(R.id.btnSendNow)
    public void setOnNow(View view) {
        // Unlike the cached username and password fields, these values are read fresh from SPUtils
        // on every tap.
        String username = SPUtils.getString(getActivity(), "USERNAME");
        String password = SPUtils.getString(getActivity(), "PASSWORD");
        String approve_state = SPUtils.getString(getActivity(), "APPROVE_STATE");
        if (TextUtils.isEmpty(username)||TextUtils.isEmpty(password)){//先判断登录如果为空则跳转登录
            ToastUtils.s("请先登录");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("car", true);
            startActivity(intent);
        } else {
            // Approval states "1" and "4" send the user to TestActivity, and "2" only shows a wait
            // message. Any other value, including an empty one, lets the order proceed.
            if ("1".equals(approve_state)||"4".equals(approve_state)) {
                ToastUtils.s("您的帐号尚未认证，无法下单，请前去认证");
                startActivity(new Intent(getActivity(), TestActivity.class));
            } else if ("2".equals(approve_state)) {
                ToastUtils.s("您的帐号正在认证中，需等待认证通过后才能正常下单");
            } else {
                // The pattern "yyyy-MM-dd HH:mm" matches the text that the date and time pickers
                // build. For example, a tap at 14:07 gives "...-.. 14:07" with today's date.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date = format.format(new Date());
                toSendGoodsActivity(date);
            }
        }
    }

    /**
     * Ordering for a chosen time skips the login and approval checks made in setOnNow, and goes to
     * toSendGoodsActivity once both pickers are confirmed.
     */
    @OnClick(R.id.btnOrderTime)
    public void setOnOrderTime(View view) {
        // The same builder collects the date and then the time across two dialogs. If the date is
        // rejected, the time dialog is not shown and nothing else happens.
        StringBuilder sb = new StringBuilder();
        showDatePicker(sb);
    }

    /**
     * Validates the draft in a fixed order and stops at the first gap, showing a toast: vehicle
     * adapter, then both points for the current mode, then the goods name, then weight and volume
     * for freight mode "2", then a computed price. Only after all checks pass does it fill and
     * send the draft.
     */
    private void toSendGoodsActivity(String time) {
        int currentItem = viewPager.getCurrentItem();
        // getCurrentItem is not negative for a pager. The real gate is the adapter, which stays
        // null until getCarType has delivered the vehicle types.
        if (currentItem < 0 || viewPagerAdapter == null) {
            ToastUtils.l("请选择车型");
            return;
        }
        VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
        String need_vehicle_type = selectData.getId();
        String startTown = "";//出发镇
        String endTown = "";//到达镇
        //1.判断信息完善
        if (radioGroup.getCheckedRadioButtonId() == R.id.cbDistance) {//里程计价
            String latitude = faHuoParamBean.getConsigner_latitude();
            if (latitude == null) {
                latitude = "";
            }
            String longitude = faHuoParamBean.getConsigner_longitude();
            if (longitude == null) {
                longitude = "";
            }
            if (latitude.equals("") || longitude.equals("")) {
                ToastUtils.s("请选择起始地点");
                return;
            }
            latitude = faHuoParamBean.getConsignee_latitude();
            if (latitude == null) {
                latitude = "";
            }
            longitude = faHuoParamBean.getConsignee_longitude();
            if (longitude == null) {
                longitude = "";
            }
            if (latitude.equals("") || longitude.equals("")) {
                ToastUtils.s("请选择结束地点");
                return;
            }
            if (TextUtils.isEmpty(line_km)) {
                ToastUtils.s("正在计算距离,请稍后");
                return;
            }
        } else {
            // Point pricing needs both service points, and their service ids become the start and
            // end towns. Under distance pricing the towns stay empty.
            if (startServiceAddress == null) {
                ToastUtils.s("请选择起始地址");
                return;
            }
            if (endServiceAddress == null) {
                ToastUtils.s("请选择结束地址");
                return;
            }
            startTown = startServiceAddress.getServiceId();
            endTown = endServiceAddress.getServiceId();
        }
        // Only the goods name is checked here. It is set from the goods screen result (request
        // 103).
        if (faHuoParamBean.getGoods_name() == null) {
            ToastUtils.s("请选择货物信息");
            return;
        }

        // Freight mode "2" also needs weight and volume. Clearing moneyAmount here means a price
        // quoted before those were missing cannot be submitted.
        if (freightModeItem.equals("2")) {
            String weight = faHuoParamBean.getGoods_weight();
            if (weight == null) {
                weight = "";
            }
            String size = faHuoParamBean.getGoods_volume();
            if (size == null) {
                size = "";
            }
            if (weight.equals("") || size.equals("")) {
                moneyAmount = null;
                ToastUtils.s("零担需输入货物体积与重量!");
                return;
            }
        }
        //运费未算出时不能下单
        if (moneyAmount == null) {
            // When a custom price is enabled, the amount comes from showDefinedPrice instead of
            // the server. The toast then asks the user to enter it rather than to wait.
            if (SPUtils.getString(getActivity(), "user_defined_price").equals("1")) {//自定义价格
                ToastUtils.l("请自定义价格");
            } else
                ToastUtils.l("请等待计算运费");
            return;
        }

        // The draft is filled before the Intent is built, so the Serializable extra carries the
        // time, vehicle, route and price chosen here.
        inflateData(time, need_vehicle_type, startTown, endTown);
        Intent it = new Intent(getActivity(), SendGoodsNewActivity.class);
        it.putExtra("bean", faHuoParamBean);
        it.putExtra("type", "pageone");
        getActivity().startActivity(it);
    }

    /**
     * Copies the current screen state into the draft, including the "yyyy-MM-dd HH:mm" time,
     * pricing mode, km, price, shipper id, spinner keys, declared value and insurance.
     * order_status is set to "1".
     */
    private void inflateData(String time, String need_vehicle_type, String startTown, String endTown) {
        String price_type;
        String shipper_id;
        if (radioGroup.getCheckedRadioButtonId() == R.id.cbDistance) {
            price_type = "1";
        } else
            price_type = "2";
        shipper_id = SPUtils.getString(getActivity(), "SHIPPERID");
        faHuoParamBean.setReceive_date(time);
        faHuoParamBean.setNeed_vehicle_type(need_vehicle_type);
        faHuoParamBean.setStart_town(startTown);
        faHuoParamBean.setEnd_town(endTown);
        faHuoParamBean.setLine_km(line_km);
        // moneyAmount is known to be non-null at this point, so a price of 150.0 is stored as
        // "150.0".
        faHuoParamBean.setOrder_money(String.valueOf(moneyAmount));
        faHuoParamBean.setOrder_status("1");
        faHuoParamBean.setPrice_type(price_type);
        faHuoParamBean.setShipper_id(shipper_id);
        faHuoParamBean.setNeed_vehicle_style(vehicleStyleItem);
        faHuoParamBean.setFreight_mode(freightModeItem);
        faHuoParamBean.setReport_cost(reportCost.getText().toString().trim());
        // An empty insurance field is stored as "0", while any other text is stored trimmed as it
        // stands.
        faHuoParamBean.setInsurance_money(insuranceMoney.getText().toString().trim().equals("")?"0":insuranceMoney.getText().toString().trim());
    }

    /**
     * The dialog opens at the date held in c, which is captured when the fragment is created, not
     * when the button is tapped.
     */
    private void showDatePicker(final StringBuilder txt) {
        Dialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day are replaced. The hour and minute stay at the moment of
                // creation, which is not before now, so today passes and only earlier days fail.
                Calendar now = Calendar.getInstance();
                Calendar m = Calendar.getInstance();
                m.set(Calendar.YEAR, year);
                m.set(Calendar.MONTH, monthOfYear);
                m.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (m.before(now)) {//时间选择在现在之前
                    Toast.makeText(getActivity(), "不能选择过去的时间", Toast.LENGTH_LONG).show();
                } else {
                    txt.append(new SimpleDateFormat("yyyy-MM-dd").format(m.getTime()));
                    showTimePicker(txt);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) {
            // onStop is overridden with an empty body, so the base dialog's stop handling does not
            // run when this dialog stops.
            @Override
            protected void onStop() {
            }
        };
        dialog.show();
    }

    /**
     * Receives a builder that already holds "yyyy-MM-dd". The dialog starts at c's hour and
     * minute, in 24-hour mode (the final true argument).
     */
    private void showTimePicker(final StringBuilder txt) {
        Dialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute are zero-padded, so 9:05 is appended as "09:05". The resulting
                // text is "yyyy-MM-dd HH:mm", like the format of "send now".
                txt.append(" " + String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                toSendGoodsActivity(txt.toString());
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true) {
            // As in the date dialog, the stop handling of the base dialog is replaced with an
            // empty body.
            @Override
            protected void onStop() {
            }
        };
        dialog.show();
    }

    /**
     * Dispatches every picker result by its request code. Most cases update the draft and the
     * address text, then call calculateFreightFee so that the price follows the new input.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity context = getActivity();
        // Results that were not RESULT_OK, or that carry no Intent, are ignored, so the previous
        // selections and price stay as they were.
        if (resultCode == context.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    // A service-point result is shown and priced through setServicePointText. The
                    // draft's coordinate fields are left untouched.
                    case REQUEST_START_ADDRESS://网点
                        startServiceAddress = SelectAddressActivity.getExtra(data);
                        setServicePointText(startServiceAddress, txtStartAddress);
                        break;
                    case REQUEST_END_ADDRESS:
                        endServiceAddress = SelectAddressActivity.getExtra(data);
                        setServicePointText(endServiceAddress, txtEndAddress);
                        break;
                    // The map pick's coordinates are written into the draft as strings. These are
                    // the values that the distance checks and the route search read.
                    case REQUEST_START_ADDRESS_MAP://地图定位起始地址
                        startLocationAddress = DragMapActivity.getData(data);
                        faHuoParamBean.setConsigner_latitude(String.valueOf(startLocationAddress.getLatitude()));
                        faHuoParamBean.setConsigner_longitude(String.valueOf(startLocationAddress.getLongitude()));
                        setLocationPointText(startLocationAddress, txtStartAddress);
                        break;
                    case REQUEST_END_ADDRESS_MAP: //地图定位结束地址
                        endLocationAddress = DragMapActivity.getData(data);
                        faHuoParamBean.setConsignee_latitude(String.valueOf(endLocationAddress.getLatitude()));
                        faHuoParamBean.setConsignee_longitude(String.valueOf(endLocationAddress.getLongitude()));
                        setLocationPointText(endLocationAddress, txtEndAddress);
                        break;
                    // Person, phone, area and address are each set twice, and the second call
                    // wins. Person ends as connect_person and consigner_address as address_info
                    // alone, while address_detail and city keep area_full_name. Non-numeric
                    // coordinates would make Double.valueOf throw.
                    case REQUEST_START_ADDRESS_MAN:
                        ShouhuoAddress item = (ShouhuoAddress) data.getSerializableExtra("item");
                        Double longitude = Double.valueOf(item.getLongitude());
                        Double latitude = Double.valueOf(item.getLatitude());
                        faHuoParamBean.setConsigner_latitude(String.valueOf(latitude));
                        faHuoParamBean.setConsigner_longitude(String.valueOf(longitude));
                        faHuoParamBean.setConsigner_person(item.getAddress_name());
                        faHuoParamBean.setConsigner_tel(item.getConnect_phone());
                        faHuoParamBean.setConsigner_area(item.getArea_id());
                        faHuoParamBean.setConsigner_address(item.getArea_full_name() + item.getAddress_info());
                        faHuoParamBean.setConsigner_address_detail(item.getArea_full_name() + item.getAddress_info());
                        faHuoParamBean.setConsigner_city(item.getArea_full_name());
                        faHuoParamBean.setConsigner_floor_info(item.getFloor_info());
                        txtStartAddress.setText(item.getAddress_info());
                        faHuoParamBean.setConsigner_person(item.getConnect_person());
                        faHuoParamBean.setConsigner_tel(item.getConnect_phone());
                        faHuoParamBean.setConsigner_area(item.getArea_id());
                        faHuoParamBean.setConsigner_address(item.getAddress_info());
                        calculateFreightFee();
                        break;
                    // Same as the start case for the consignee fields. This includes the double
                    // assignment, so consignee_address ends as address_info only.
                    case REQUEST_END_ADDRESS_MAN:
                        ShouhuoAddress item1 = (ShouhuoAddress) data.getSerializableExtra("item");
                        Double longitude1 = Double.valueOf(item1.getLongitude());
                        Double latitude1 = Double.valueOf(item1.getLatitude());
                        faHuoParamBean.setConsignee_latitude(String.valueOf(latitude1));
                        faHuoParamBean.setConsignee_longitude(String.valueOf(longitude1));
                        faHuoParamBean.setConsignee_person(item1.getAddress_name());
                        faHuoParamBean.setConsignee_tel(item1.getConnect_phone());
                        faHuoParamBean.setConsignee_area(item1.getArea_id());
                        faHuoParamBean.setConsignee_address(item1.getArea_full_name() + item1.getAddress_info());
                        faHuoParamBean.setConsignee_address_detail(item1.getArea_full_name() + item1.getAddress_info());
                        faHuoParamBean.setConsignee_city(item1.getArea_full_name());
                        faHuoParamBean.setConsignee_floor_info(item1.getFloor_info());
                        txtEndAddress.setText(item1.getAddress_info());

                        faHuoParamBean.setConsignee_person(item1.getConnect_person());
                        faHuoParamBean.setConsignee_tel(item1.getConnect_phone());
                        faHuoParamBean.setConsignee_area(item1.getArea_id());
                        faHuoParamBean.setConsignee_address(item1.getAddress_info());
                        calculateFreightFee();
                        break;
                    // A point picked on DragMapSelectAtivity replaces only the start coordinates
                    // and the start text. Contact and city fields in the draft stay as they were.
                    case REQUEST_ADDRESS_SS:
                        locationAddress = DragMapSelectAtivity.getData(data);
                        txtStartAddress.setText(locationAddress.getAddress());
                        faHuoParamBean.setConsigner_latitude(String.valueOf(locationAddress.getLatitude()));
                        faHuoParamBean.setConsigner_longitude(String.valueOf(locationAddress.getLongitude()));
                        calculateFreightFee();
                        break;
                    case REQUEST_ADDRESS_SSS:
                        locationAddress_s = DragMapSelectAtivity.getData(data);
                        txtEndAddress.setText(locationAddress_s.getAddress());
                        faHuoParamBean.setConsignee_latitude(String.valueOf(locationAddress_s.getLatitude()));
                        faHuoParamBean.setConsignee_longitude(String.valueOf(locationAddress_s.getLongitude()));
                        calculateFreightFee();
                        break;
                    // Result of the goods screen opened from onClick with code 103. It fills the
                    // goods views and the draft, and sets fee_type to "1".
                    case 103://选择货物信息
                        rlHuowuxinxi.setVisibility(View.VISIBLE);
                        String huowu_name = data.getStringExtra("name");
                        goodsInfo.setText(huowu_name);
                        String goods_num = data.getStringExtra("num");
                        String weight1 = data.getStringExtra("weight");
                        weight.setText(weight1);
                        String size1 = data.getStringExtra("size");
                        size.setText(size1);
                        String number1 = data.getStringExtra("number");
                        number.setText(number1);
                        String goods_type_id = data.getStringExtra("goods_type_id");
                        String report_cost=data.getStringExtra("report_cost") == null ? "" : data.getStringExtra("report_cost");
                        reportCost.setText(report_cost);

                        faHuoParamBean.setGoods_num(goods_num);
                        faHuoParamBean.setGoods_name(huowu_name);
                        faHuoParamBean.setGoods_qty(number1);
                        faHuoParamBean.setGoods_weight(weight1);
                        faHuoParamBean.setGoods_volume(size1);
                        faHuoParamBean.setFee_type("1");
                        faHuoParamBean.setReport_cost(report_cost);
                        // Only freight mode "2" prices by weight and volume, so other modes keep
                        // their current quote.
                        if (freightModeItem.equals("2"))
                        calculateFreightFee();//重新计算运费
                        // A non-empty declared value triggers a total-fee request, and
                        // calculateTotalFee then writes the insurance amount into insuranceMoney.
                        if (!report_cost.equals(""))
                            huodaojiaSrv.calculateTotalFee("","0",report_cost);
                        break;
                }
            }
        }
    }
    /**
     * The route length in km as text, set only when the route listener sends a fee request. It
     * stays null under point pricing, which makes the price label ask for addresses.
     */
    private String line_km;//计算好的路程数
    /**
     * Length in metres of the first driving route from the last search.
     */
    private int distance;
    /**
     * Item keys from the two spinners. They are "" until the spinner reports a selection, and
     * freight mode "1" and "2" choose which fee request is sent.
     */
    private String vehicleStyleItem="";
    private String freightModeItem="";
    private DragMapSelectAtivity.LocationAddress locationAddress_s;
    /**
     * The order draft shared by every callback in this class. It is filled step by step and handed
     * whole to SendGoodsNewActivity.
     */
    private FaHuoParamBean faHuoParamBean = new FaHuoParamBean();
    /**
     * Captured once with the fragment, and used as the initial value of both pickers.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * The current price. null means not yet known or invalidated, and every recalculation resets
     * it to null before asking again.
     */
    private Double moneyAmount = null;
    private GeoCoder geoCoder;

    /**
     * Handles the total-fee reply. On success, it shows the "insurance_money" entry of the reply's
     * map. On failure, it shows the server text. A null reply is ignored.
     */
    public void calculateTotalFee(CommonRet<Map<String, Object>> ret){
        if (ret!=null&&ret.success){
            String insurance_money = ret.data.get("insurance_money").toString();
            insuranceMoney.setText(insurance_money);
        }else if (ret!=null){
            ToastUtils.s(ret.text);
        }

    }

    /**
     * Geocodes a city and address, then stores the location into the end point when type is 0, or
     * into the start point otherwise, and reprices. The target LocationAddress object must already
     * exist.
     */
    private void deGeoCoder(final String city, final String address, final int type) {//地理编码
        // Geocoding is skipped only when both city and address are empty. One non-empty value is
        // enough to send the request.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(address)) {
        } else {
            OnGetGeoCoderResultListener geocodeListener = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        ToastUtils.s("抱歉，无法检索到结果");
                    } else {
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
                        calculateFreightFee();
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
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
                        calculateFreightFee();
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(geocodeListener);
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        }
    }

    /**
     * Decides what the price depends on and starts the matching request. It returns quietly when
     * the vehicle list or either point is missing, so the last quote stays as it was in those
     * cases.
     */
    private void calculateFreightFee() {
        // For freight mode "2", a missing weight or volume clears the price and stops at once,
        // before the route or fee request.
        if (freightModeItem.equals("2")){
            String weight = faHuoParamBean.getGoods_weight();
            if (weight==null){
                weight="";
            }
            String size = faHuoParamBean.getGoods_volume();
            if (size==null){
                size="";
            }
            if (weight.equals("")||size.equals("")) {
                moneyAmount = null;
                ToastUtils.s("零担需输入货物体积与重量!");
                return;
            }
        }
        // No fee can be asked before getCarType has created the adapter, because the request needs
        // the selected vehicle id.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < 0 || viewPagerAdapter == null) {
            return;
        }
        VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
        String need_vehicle_type = selectData.getId();//车型ID
        String price_type;
        String start_town = "";
        String end_town = "";
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.cbDistance) {
            price_type = "1";//里程计价的价格
        } else {
            price_type = "2";//网点计价的价格
        }
        if (checkedRadioButtonId == R.id.cbDistance) {//里程计价
            String latitude = faHuoParamBean.getConsigner_latitude();
            if (latitude == null) {
                latitude = "";
            }
            String longitude = faHuoParamBean.getConsigner_longitude();
            if (longitude == null) {
                longitude = "";
            }
            if (latitude.equals("") || longitude.equals(""))
                return;
            String latitude1 = faHuoParamBean.getConsignee_latitude();
            if (latitude1 == null) {
                latitude1 = "";
            }
            String longitude1 = faHuoParamBean.getConsignee_longitude();
            if (longitude1 == null) {
                longitude1 = "";
            }
            if (latitude1.equals("") || longitude1.equals(""))
                return;
            // The price is cleared before the asynchronous search starts, so toSendGoodsActivity
            // waits for the new route-based quote rather than reusing an old one.
            moneyAmount = null;
            showLoadingDialog("正在计算路线距离", true, true);
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            LatLng latLng1 = new LatLng(Double.valueOf(latitude1), Double.valueOf(longitude1));
            // Coordinates are parsed from the draft's strings. The result arrives in
            // listener.onGetDrivingRouteResult, which sends the fee request with the route length.
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                    .from(PlanNode.withLocation(latLng))
                    .to(PlanNode.withLocation(latLng1)));
        } else {//网点计价
            // Point pricing sends the two service ids as start_town and end_town, and an empty km
            // value.
            if (startServiceAddress == null || endServiceAddress == null) {
                return;
            }
            moneyAmount = null;
            start_town = startServiceAddress.getServiceId();
            end_town = endServiceAddress.getServiceId();
            // Freight mode "1" sends empty weight and volume. Mode "2" repeats the weight and
            // volume check before sending them. Any other key, including the initial "", sends
            // nothing, and the price then stays null.
            if (freightModeItem.equals("1"))
                huodaojiaSrv.calculateFreightFee(price_type, need_vehicle_type, "", start_town, end_town,userLevelId,freightModeItem,"","");
            else if (freightModeItem.equals("2")){
                String weight = faHuoParamBean.getGoods_weight();
                if (weight==null){
                    weight="";
                }
                String size = faHuoParamBean.getGoods_volume();
                if (size==null){
                    size="";
                }
                if (weight.equals("")||size.equals("")) {
                    moneyAmount = null;
                    ToastUtils.s("零担需输入货物体积与重量!");
                    return;
                }
                huodaojiaSrv.calculateFreightFee(price_type, need_vehicle_type, "", start_town, end_town,userLevelId,freightModeItem,weight,size);
            }
        }
    }

    /**
     * Handles the fee reply. Only a successful reply sets moneyAmount and the label, so a failure
     * leaves the price null after a recalculation.
     */
    public void calculateFreightFee(CommonRet<Double> ret) {
        if (ret != null && ret.success) {
            moneyAmount = ret.data;
            // The Double is formatted with %s, so 150.0 shows as "150.0" inside the red price
            // text.
            txtAmountPrices.setText(Html.fromHtml(String.format("<small>预估价:<font color='red'>%s</font>元</small>", moneyAmount)));
        }
    }

    /**
     * The label shows the detail address, a space, then the service name. A null result leaves the
     * label as it was and does not reprice.
     */
    private void setServicePointText(SelectAddressActivity.ServiceAddress serviceAddress, TextView startAddress) {
        if (serviceAddress != null) {
            startAddress.setText(serviceAddress.getDetailAddress() + " " + serviceAddress.getServiceName());
            calculateFreightFee();
        }
    }

    /**
     * Shows a map-picked address and reprices. A null result is ignored.
     */
    private void setLocationPointText(DragMapActivity.LocationAddress serviceAddress, TextView startAddress) {
        if (serviceAddress != null) {
            startAddress.setText(serviceAddress.getAddress());
            calculateFreightFee();
        }
    }

    private void setContactAddress(String address, TextView txtAddress) {
        txtAddress.setText(address);
        calculateFreightFee();
    }

    private View homeView;

    /**
     * Inflates the layout and sets up the hidden location map. It then injects the services,
     * starts location updates every minute and requests the order-form dictionaries. Views are
     * bound last, before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.fragment_home, null);
        initView();//初始化百度地图
        // Fills the @InjectSrv fields. It runs before loadData, which calls formSrv.
        InjectSrvProcessor.process(this);
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
        initLocation();    //初始化定位扫描时间，定位方式等属性
        mLocationClient.start(); //启动定位
        loadData();
        unbinder = ButterKnife.bind(this, homeView);
        return homeView;
    }

    @InjectSrv(OrderFormNet.class)
    private OrderFormNet formSrv;
    @InjectSrv(ShowUploadInfoNet.class)
    private ShowUploadInfoNet infoSrv;
    private void loadData() {
        formSrv.query();
    }
    /**
     * Handles the order-form reply by filling the vehicle-style and freight-mode spinners from its
     * dictionary lists.
     */
    public void query(CommonRet<OrderFormBean> ret){
        if (ret!=null&&ret.success){
            final CommonDicAdapter adapter1 = new CommonDicAdapter(getActivity(), ret.data.getVehicle_style());
            spinner1.setAdapter(adapter1);
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean item = (DicBean) adapter1.getItem(spinner1.getSelectedItemPosition());
                    // The selected vehicle style is only stored here. It reaches the draft through
                    // inflateData, without a new fee request.
                    vehicleStyleItem = item.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            final CommonDicAdapter adapter2 = new CommonDicAdapter(getActivity(), ret.data.getFreightMode());
            spinner_freight_mode.setAdapter(adapter2);
            spinner_freight_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DicBean item = (DicBean) adapter2.getItem(spinner_freight_mode.getSelectedItemPosition());
                    // The freight mode changes what the fee is based on, so each selection
                    // reprices.
                    freightModeItem = item.getItemKey();
                    calculateFreightFee();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void lazyinitData() {

    }

    /**
     * Runs after onCreateView. It asks for the vehicle types and wires the pricing radio, and
     * creates the geocoder and route search that calculateFreightFee and deGeoCoder use. It also
     * caches the user level id, which is sent with every fee request.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, homeView);
        showLoadingDialog("正在加载货车类型...", true, true);
        // Both pricing radios are hidden, so the mode stays at whatever the layout checks.
        cbPoint.setVisibility(View.GONE);
        cbDistance.setVisibility(View.GONE);
        // The reply arrives in getCarType(CommonRet), which closes the loading dialog opened just
        // above.
        huodaojiaSrv.getCarType();
        initCheckedChange();
        initGeoCoder();
        initMap(savedInstanceState);
        userLevelId = SPUtils.getString(getActivity(), "user_level_id");
    }

    private String userLevelId;
    private MapView mapView1;
    private BaiduMap map1;

    /**
     * Sets up the location map (zoom 15, own location on) and then hides it. The header title is
     * set to 首页, and the login fields are cached for chooseContactMan.
     */
    private void initView() {
        mapView1 = (MapView) homeView.findViewById(R.id.mapView);
        map1 = mapView1.getMap();
        map1.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
        map1.setMyLocationEnabled(true);
        map1.setMapType(BaiduMap.MAP_TYPE_NORMAL); // 普通视图
        homeView.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        title = (TextView) homeView.findViewById(R.id.header_text);
        title.setText("首页");
        homeView.findViewById(R.id.header_right_text).setVisibility(View.GONE);
        mapView1.setVisibility(View.GONE);//隐藏百度地图
        username = SPUtils.getString(getActivity(), "USERNAME");
        password = SPUtils.getString(getActivity(), "PASSWORD");
    }

    private String password;
    private String username;

    private LocationClient mLocationClient;
    private LocationClientOption option;
    private TextView title;
    private Toast mToast;

    /**
     * Configures the Baidu location client: high accuracy, bd09ll coordinates, address and POI
     * details, GPS and simulated GPS allowed.
     */
    private void initLocation() {
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//定位模式：高精度
        option.setCoorType("bd09ll");//返回坐标类型
        // 1000 * 60 ms gives one location request per minute.
        option.setScanSpan(1000 * 60);//发起请求时间间隔,ms为单位
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.disableCache(false);
        option.setEnableSimulateGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 定位接口处理权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every listed request code re-applies initLocation, and grantResults is not read. Other
        // codes only reach the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                initLocation();
                break;
            case BAIDU_ACCESS_COARSE_LOCATION:
                initLocation();
                break;
            case BAIDU_ACCESS_FINE_LOCATION:
                initLocation();
                break;
            case BAIDU_READ_EXTERNAL_STORAGE:
                initLocation();
                break;
            case BAIDU_WRITE_EXTERNAL_STORAGE:
                initLocation();
                break;
        }
    }
    private RoutePlanSearch routePlanSearch;
    private TextureMapView mapView;
    private BaiduMap map;

    /**
     * Creates the route search and the visible TextureMapView that shows the route. The map must
     * get onCreate with the saved state before getMap is used.
     */
    private void initMap(Bundle bundle) {
        routePlanSearch = RoutePlanSearch.newInstance();
        mapView = (TextureMapView) homeView.findViewById(R.id.mmap);
        mapView.onCreate(getActivity(), bundle);
        mapView.destroyDrawingCache();
        map = mapView.getMap();
        // Driving-route results from calculateFreightFee come back to the listener field defined
        // below.
        routePlanSearch.setOnGetRoutePlanResultListener(listener);
    }
    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
    }
    /**
     * Switching the pricing mode reprices at once, because the mode changes both the required
     * inputs and price_type.
     */
    private void initCheckedChange() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                calculateFreightFee();
            }
        });
    }

    @InjectSrv(HuoDaoJiaNet.class)
    private HuoDaoJiaNet huodaojiaSrv;

    OverlayManager routeOverlay = null;
    /**
     * Handles the vehicle-type reply. The loading dialog is closed first, even when the reply
     * failed or was null, so it is not left showing.
     */
    public void getCarType(CommonRet<VehicleType> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            VehicleType data = ret.data;
            List<VehicleType.Vehicle> vehicleTypes = data.getVehicleTypes();
            setViewPagerWithData(vehicleTypes);
        }
    }
    /**
     * Storing the adapter in the field is what lets pricing and ordering proceed. Before this,
     * they stop at the null-adapter check.
     */
    private void setViewPagerWithData(List<VehicleType.Vehicle> vehicleTypes) {
        viewPager.setAdapter(viewPagerAdapter = new ViewPagerAdapter(vehicleTypes));
        listenTabChange();
        // With 5 or more vehicle types the tabs scroll. With fewer, they share the width in fixed
        // mode.
        if (vehicleTypes.size() >= 5) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tab.setTabMode(TabLayout.MODE_FIXED);
        }
        // Tab titles come from the adapter's getPageTitle, which is the vehicle name.
        tab.setupWithViewPager(viewPager);
    }

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Each page change selects another vehicle type, so the price is recalculated for it.
     */
    private void listenTabChange() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                calculateFreightFee();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both map views follow the fragment's lifecycle here, as in onPause and onDestroyView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView1.onResume();
        mapView.onResume();
    }

    /**
     * Of all route types, only the driving result is handled. The other callbacks are empty,
     * because calculateFreightFee only starts driving searches.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

        }

        // Turns the first driving route into a drawn overlay, a distance and time line, and a fee
        // request. The loading dialog is closed first so it goes away on any outcome.
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            closeLoading();
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.s("抱歉，未找到结果");
                return;
            }
            if (result.getRouteLines().size() > 0) {
                route = result.getRouteLines().get(0);
                // The old overlay is removed before the new one is added, so only the latest route
                // is on the map.
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(map);
                map.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(route);
                overlay.addToMap();
                overlay.zoomToSpan();
                // getDistance is in metres. For example, 12345 becomes 12.345 km below, shown as
                // "12.345公里" and stored as line_km "12.345".
                distance = route.getDistance();
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                int currentItem = viewPager.getCurrentItem();
                if (currentItem >= 0) {
                    VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
                    String need_vehicle_type = selectData.getId();//车型ID
                    String price_type;
                    if (radioGroup.getCheckedRadioButtonId() == R.id.cbDistance) {
                        price_type = "1";
                    } else
                        price_type = "2";
                    if (!TextUtils.isEmpty(distance + "") ) {
                        // The travel days come from CommonUtil with the stored VEHICLE_SPEED
                        // value.
                        double distance_km= distance / 1000.0;
                        String string = SPUtils.getString(getActivity(), "VEHICLE_SPEED");
                        String time = CommonUtil.cacuTransTime(distance_km, string);
                        txtDistance.setText(Html.fromHtml(String.format("<small>%s公里, 预计到达时间:%s天</small>", distance_km, time)));

                    // line_km is assigned inside the argument list, so it is set only when a
                    // request is actually sent. That happens for mode "1", and for mode "2" once
                    // weight and volume are present.
                    if (freightModeItem.equals("1"))
                            huodaojiaSrv.calculateFreightFee(price_type,need_vehicle_type,line_km = String.valueOf(distance_km), "", "",userLevelId,freightModeItem,"","");
                     else if (freightModeItem.equals("2")){
                        String weight = faHuoParamBean.getGoods_weight();
                        if (weight==null){
                            weight="";
                        }
                        String size = faHuoParamBean.getGoods_volume();
                        if (size==null){
                            size="";
                        }
                        if (weight.equals("")||size.equals("")) {
                            moneyAmount = null;
                            ToastUtils.s("零担需输入货物体积与重量!");
                            return;
                        }
                        huodaojiaSrv.calculateFreightFee(price_type,need_vehicle_type,line_km = String.valueOf(distance_km), "", "",userLevelId,freightModeItem,weight,size);
                    }
                    }
                }

            } else {
                ToastUtils.s("抱歉，未找到结果");
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }
    };
    private DrivingRouteLine route;
    @Override
    public void onPause() {
        super.onPause();
        mapView1.onPause();
        mapView.onPause();
    }
    /**
     * Stops location updates, releases the route search and the geocoder, destroys both maps and
     * undoes the ButterKnife binding. The fields stay set, but they must not be used after this
     * point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView1.onDestroy();
        mLocationClient.stop();
        //释放检索实例
        routePlanSearch.destroy();
        geoCoder.destroy();
        mapView.onDestroy();
        unbinder.unbind();

    }
    /**
     * Draws a driving route on the fragment's map. Start and end markers come from the qi and
     * zhong mipmaps when useDefaultIcon is true. Otherwise the methods return null.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        boolean useDefaultIcon;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return useDefaultIcon ? BitmapDescriptorFactory.fromResource(R.mipmap.qi) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return useDefaultIcon ? BitmapDescriptorFactory.fromResource(R.mipmap.zhong) : null;
        }

    }
    /**
     * On each location fix, it centres the hidden location map on the fix and stores the
     * coordinates. The stored keys are "LATITUDE" and lower-case "longitude", exactly as written.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            MyLocationData locData = new MyLocationData.Builder()//
                    .accuracy(500)//
                    .direction(100).latitude(bdLocation.getLatitude())//
                    .longitude(bdLocation.getLongitude()).build();
            map1.setMyLocationData(locData);
            LatLng p = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(p);
            map1.animateMapStatus(u);
            SPUtils.put(getActivity(),"LATITUDE",bdLocation.getLatitude());
            SPUtils.put(getActivity(),"longitude",bdLocation.getLongitude());
        }
    }
    /**
     * ViewPager车型adapter
     */
    class ViewPagerAdapter extends PagerAdapter {
        /**
         * The list passed in replaces this initial empty list. Page count, titles and images all
         * come from it.
         */
        private List<VehicleType.Vehicle> types = new ArrayList<>();

        public ViewPagerAdapter(List<VehicleType.Vehicle> types) {
            this.types = types;
        }

        public List<VehicleType.Vehicle> getTypes() {
            return types;
        }

        /**
         * Maps the pager's current item to a vehicle. An index outside the list throws.
         */
        VehicleType.Vehicle getSelectData(int pos) {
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

        /**
         * Each page is a new ImageView, filled asynchronously by Glide from a base URL plus the
         * vehicle's img_path, with all cache levels used.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(getActivity());
            String path = types.get(position).getImg_path();
            //往图片的前面拼接赋值
            Glide.with(getActivity()).load("http://203.0.113.10/"+path).asBitmap()
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(img);
            container.addView(img);
            return img;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            return instantiateItem((ViewGroup) container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position).getName();
        }

        /**
         * POSITION_NONE makes the pager rebuild every page when the data set changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Removes the page's ImageView, which is the same object that instantiateItem returned as
         * the page key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.report_cost)
    TextView reportCost;
    @BindView(R.id.report_cost_title)
    TextView reportCostTitle;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.insurance_money_title)
    TextView insuranceMoneyTitle;
    @BindView(R.id.insurance_money)
    TextView insuranceMoney;
    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.rl_huowuxinxi)
    RelativeLayout rlHuowuxinxi;
    @BindView(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner_freight_mode)
    Spinner spinner_freight_mode;

    /**
     * The goods row opens the goods screen for request 103. The price label either shows the
     * custom-price editor or requests the server's price breakdown.
     */
    @OnClick({R.id.txtAmountPrices, R.id.rl_goods_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_goods_info:
                Intent intent2 = new Intent(getActivity(), GoodsActivity.class);
                GoodsInfolist bean = new GoodsInfolist();
                // When goods are already shown, the current values are sent back with flag "3" so
                // the screen can show them. Otherwise flag "4" is sent with no bean.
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
                // Needs a line_km, which exists only after a route-based fee request. Under point
                // pricing, this branch therefore always asks for addresses.
                if (line_km == null) {
                    ToastUtils.s("请选择发货地址及收货地址");
                    return;
                }
                String username = SPUtils.getString(getActivity(), "USERNAME");
                String password = SPUtils.getString(getActivity(), "PASSWORD");
                String approve_state = SPUtils.getString(getActivity(), "APPROVE_STATE");
                String user_defined_price = SPUtils.getString(getActivity(), "user_defined_price");
                if (TextUtils.isEmpty(username)||TextUtils.isEmpty(password)){//先判断登录如果为空则跳转登录
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                    return;
                }
                // A stored value of "1" lets the user type the price. Otherwise the server's price
                // breakdown is requested for the current vehicle, km, level, mode, weight and
                // size.
                if (user_defined_price.equals("1")) {//自定义价格
                    showDefinedPrice(moneyAmount);
                } else {
                    int currentItem = viewPager.getCurrentItem();//获取车型的变换
                    if (currentItem < 0) {
                        return;
                    }
                    VehicleType.Vehicle selectData = viewPagerAdapter.getSelectData(currentItem);
                    String need_vehicle_type = selectData.getId();//车型ID
                    String weight = this.weight.getText().toString().trim();
                    String size = this.size.getText().toString().trim();
                    // The reply arrives in getPriceSetting(CommonRet), which shows the breakdown
                    // dialog.
                    huodaojiaSrv.getPriceSetting(need_vehicle_type,line_km,userLevelId,freightModeItem,weight,size);
                }
                break;
        }
    }
    /**
     * Inflates the price editor and uses its defined_price child as the dialog body. The editor is
     * pre-filled with the current price when there is one.
     */
    public void showDefinedPrice(Double moneyAmount1) {
        //获取布局文件，并转换成View对象
        View inflate = getLayoutInflater(getArguments()).inflate(R.layout.user_defined_price, null);
        final View dialogView = inflate.findViewById(R.id.defined_price);
        final EditText price = (EditText) inflate.findViewById(R.id.price);
        Button cancel = (Button) inflate.findViewById(R.id.cancel);
        Button ok = (Button) inflate.findViewById(R.id.ok);
        if (moneyAmount1 != null) {
            price.setText(moneyAmount1.toString());
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price1 = price.getText().toString();
                if (TextUtils.isEmpty(price1)) {
                    ToastUtils.s("价格不能为空");
                    return;
                }
                // Input that does not parse keeps the dialog open and leaves the previous
                // moneyAmount. Input such as "12.5" sets it to 12.5.
                try {
                    moneyAmount = Double.valueOf(price1);
                } catch (NumberFormatException e) {
                    ToastUtils.s("请输入正确的价格");
                    return;
                }
                // The label shows the typed text, not the parsed Double, so "12.50" stays "12.50".
                txtAmountPrices.setText(Html.fromHtml(String.format("<small>预估价:<font color='red'>%s</font>元</small>", price1)));
                dialog.dismiss();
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

    /**
     * Handles the price-breakdown reply. On success it shows the dialog, on failure it shows the
     * server text, and a null reply is ignored.
     */
    public void getPriceSetting(CommonRet<PriceSettingBean> ret){
        if (ret!=null&&ret.success){
            showPriceSetting(ret.data);
        }else if (ret!=null){
            ToastUtils.s(ret.text);
        }
    }
    /**
     * Shows a read-only dialog with the server's level, vehicle, start and next price steps and
     * the order amount.
     */
    private void showPriceSetting(PriceSettingBean data) {
        //获取布局文件，并转换成View对象
        View inflate = getLayoutInflater(getArguments()).inflate(R.layout.act_price_setting, null);
        final View dialogView = inflate.findViewById(R.id.price_setting);
        TextView userLevel = (TextView) inflate.findViewById(R.id.user_level);
        TextView vehicle_type= (TextView) inflate.findViewById(R.id.vehicle_type);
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
        // The distance shown is the local line_km, not a value from the reply.
        distance.setText(line_km);
        order_amount.setText(data.getOrder_amount());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
