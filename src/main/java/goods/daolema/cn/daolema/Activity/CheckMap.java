/*
 * Shows one order on a map. It fetches the order's detail by the orderId extra, prints the sender
 * and receiver addresses, then asks the route search for a driving route between their coordinates
 * and draws the first route with its length in kilometres. The order detail arrives in queryInfo,
 * which starts the search, and the answer arrives in the listener's onGetDrivingRouteResult, so
 * the map, the text views and routePlanSearch must exist before queryInfo runs. queryTrace draws a
 * red polyline through trace points. The map view is forwarded create, resume, pause, save and
 * destroy, and the search objects are released in onDestroy.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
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

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderDetailBean;
import goods.daolema.cn.daolema.Bean.TraceQueryBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.DriverOrderDetailNet;
import goods.daolema.cn.daolema.net.TraceQueryNet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class CheckMap extends BaseActivity implements View.OnClickListener {

    private TextureMapView mapView;
    private BaiduMap map;
    private String bean;
    private RoutePlanSearch routePlanSearch;
    private PlanNode start;
    private DrivingRouteLine route;
    private GeoCoder geoCoder;
    private String driver_id;
    private int distance;
    private LatLng latLng;
    private LatLng latLng1;
    private TextView line_km;
    private TextView start1;
    private TextView end1;
    private TextView title;
    private String consigner_area_name;
    private String consigner_address;
    private String consignee_area_name;
    private String consignee_address;
    private Intent intent;
    private LatLng location,location1;
    private OnGetGeoCoderResultListener listener1;
    private String orderId;
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet querySrv;
    @InjectSrv(TraceQueryNet.class)
    private TraceQueryNet traceSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_map);
        // orderId comes from the launching intent; if the extra is absent it stays null and is
        // passed to the detail query as is.
        orderId = getIntent().getStringExtra("orderId");
        // Both search clients are created before initView, because initView starts the order query
        // whose handling uses routePlanSearch.
        geoCoder=GeoCoder.newInstance();
        routePlanSearch = RoutePlanSearch.newInstance();
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = ((TextView) findViewById(R.id.header_text));
        title.setText("地图服务");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        line_km = ((TextView) findViewById(R.id.line_km));
        mapView = ((TextureMapView) findViewById(R.id.mmap));
        // The map view needs the saved state and its own lifecycle calls; onResume, onPause,
        // onSaveInstanceState and onDestroy forward to it below.
        mapView.onCreate(this,savedInstanceState);
        mapView.destroyDrawingCache();
        map = mapView.getMap();
        start1 = (TextView) findViewById(R.id.start);
        end1 = (TextView) findViewById(R.id.end);
        // Starts the order-detail request; the route is planned only after queryInfo gets a
        // successful answer.
        querySrv.queryInfo(orderId);
    }

    /**
     * Does nothing when the result is null or unsuccessful, so in that case the loading dialog is
     * never shown and no route is searched.
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret){
        if (ret!=null&&ret.success){
            OrderDetailBean data = ret.data;
            driver_id = data.getDriver_id();
            // Each address line joins province, city, district, street address and floor info with
            // no separators; a null part prints as the text null through string concatenation.
            start1.setText(""+data.getConsigner_area_pro()+data.getConsigner_area_city()+data.getConsigner_area_distric()+data.getConsigner_address()+data.getConsigner_floor_info());
            end1.setText(""+data.getConsignee_area_pro()+data.getConsignee_area_city()+data.getConsignee_area_distric()+data.getConsignee_address()+data.getConsignee_floor_info());
            // The dialog stays up until onGetDrivingRouteResult calls closeLoading.
            showLoadingDialog("正在进行路线规划", true, true);
            // The listener is set before the search starts, so the driving answer has a receiver.
            routePlanSearch.setOnGetRoutePlanResultListener(listener);
            // Coordinates arrive as strings; Double.parseDouble throws NumberFormatException on
            // non-numeric text and NullPointerException on null, which would end this method
            // before the search.
            latLng = new LatLng(Double.parseDouble(data.getConsigner_latitude()), Double.parseDouble(data.getConsigner_longitude()));
            latLng1 = new LatLng(Double.parseDouble(data.getConsignee_latitude()), Double.parseDouble(data.getConsignee_longitude()));
            // Plans a driving route from the sender's point to the receiver's point; the answer
            // goes to listener.
            routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(PlanNode.withLocation(latLng)).to(PlanNode.withLocation(latLng1)));
        }
    }

    /**
     * Draws the trace only when the result succeeded and its status is "0"; another status, or a
     * failed result that still carries data, shows the data's message as a toast.
     */
    public void queryTrace(CommonRet<TraceQueryBean> ret){
        if (ret!=null&&ret.success){
            TraceQueryBean data = ret.data;
            if (!TextUtils.isEmpty(data.getStatus()+"")) {
                if (TextUtils.equals("0",data.getStatus())){
                    List<TraceQueryBean.PointsBean> points1 = data.getPoints();
                    // A 1x1 bitmap filled with the red_text colour is the one texture used for the
                    // whole line.
                    Bitmap texture = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    texture.eraseColor(getResources().getColor(R.color.red_text));
                    BitmapDescriptor bt = BitmapDescriptorFactory.fromBitmap(texture);
                    List<BitmapDescriptor> customList = new ArrayList<BitmapDescriptor>();
                    customList.add(bt);
                    List<LatLng> points = new ArrayList<LatLng>();
                    List<Integer> index = new ArrayList<Integer>();
                    for (TraceQueryBean.PointsBean pointsBean : points1) {
                        // Index 0 is used as longitude and index 1 as latitude, the reverse of
                        // LatLng's argument order.
                        Double[] location = pointsBean.getLocation();
                        Double longtitude = location[0];
                        Double latitude = location[1];
                        LatLng latLng = new LatLng(latitude, longtitude);
                        points.add(latLng);
                        // Every point gets texture index 0, the single entry in customList.
                        index.add(0);
                    }
                    PolylineOptions ooPolyline = new PolylineOptions().width(15)
                            .color(0xAAFF0000).points(points).customTextureList(customList)
                            .textureIndex(index);
                    // Added on top of anything already drawn; this method clears no earlier
                    // overlay.
                    map.addOverlay(ooPolyline);
                }else {
                    ToastUtils.s(data.getMessage());
                }
            }
        }else if (ret!=null&&ret.data!=null) {
            ToastUtils.s(ret.data.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    // 驾车路线规划结果
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetBikingRouteResult(BikingRouteResult arg0) {
        }

        // closeLoading runs first, so the dialog closes on every outcome, error or not.
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            closeLoading();
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.s("抱歉，未找到结果");
                return;
            }
            // 找到结果
            if (result.getRouteLines().size() > 0) {
                // Only the first route line is drawn; any others are ignored.
                route = result.getRouteLines().get(0);
                DrivingRouteOverlay routeOverlay = new MyDrivingRouteOverlay(map);
                // The overlay also receives marker clicks on the map.
                map.setOnMarkerClickListener(routeOverlay);
                CheckMap.this.routeOverlay = routeOverlay;
                routeOverlay.setData(route);
                routeOverlay.addToMap();
                // Moves the camera so the whole route fits on screen.
                routeOverlay.zoomToSpan();
                // getDistance is in metres; it is divided by 1000 and shown with at most two
                // decimals, e.g. 123456 becomes 123.456 and shows as 123.46 km, with separators
                // from the default locale.
                distance = route.getDistance();
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                if (!TextUtils.isEmpty(distance+"")){
                    double newDistance = distance / (double) 1000;
                    line_km.setText("预计里程："+ nf.format(newDistance)+"公里");
                }
            } else {
                ToastUtils.s("抱歉，未找到结果");
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult arg0) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult arg0) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult arg0) {

        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult arg0) {
        }

    };

    /**
     * Releases the route search, geocoder and map view after the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        routePlanSearch.destroy();
        geoCoder.destroy();
        mapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Last driving overlay drawn; null until a route is found.
     */
    OverlayManager routeOverlay = null;
    /**
     * Driving overlay whose start and end markers come from the qi and zhong mipmaps when
     * useDefaultIcon is true; while it keeps its default false, both getters return null.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        boolean useDefaultIcon;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.qi);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
            }
            return null;
        }
    }

}
