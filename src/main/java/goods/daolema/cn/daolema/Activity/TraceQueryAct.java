/*
 * On create, the activity binds its header and map view, hides the right header area and makes the
 * back area finish the screen. It then opens a loading dialog and asks the injected TraceQueryNet
 * service for the order's track. queryTrace closes the dialog and either shows a toast or redraws
 * the map from the returned points. The remaining lifecycle methods pass resume, pause and destroy
 * on to the map view.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import butterknife.BindView;
import butterknife.ButterKnife;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.TraceQueryBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.TUtils.trace.BitmapUtil;
import goods.daolema.cn.daolema.net.TraceQueryNet;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 订单轨迹: draws the recorded track of the order given in the "orderId" extra, with a start
 * marker on its first point and an end marker on its latest one.
 */
public class TraceQueryAct extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.track_query_mapView)
    MapView trackQueryMapView;
    /**
     * Not set anywhere in this class; the InjectSrv annotation names the service type that fills
     * it.
     */
    @InjectSrv(TraceQueryNet.class)
    private TraceQueryNet traceSrv;
    private BaiduMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_query);
        ButterKnife.bind(this);
        headerText.setText("订单轨迹");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        map = trackQueryMapView.getMap();
        // The start and end icons are static fields on BitmapUtil, so they are created once and
        // reused by later instances of this screen.
        if (BitmapUtil.bmStart == null) {
            BitmapUtil.init();
        }
        showLoadingDialog("正在加载", true, true);
        // The order id comes from the "orderId" intent extra. The loading dialog opened above
        // stays up until queryTrace calls closeLoading.
        traceSrv.queryTrace(getIntent().getStringExtra("orderId"));
    }

    /**
     * Status "0" carries the points, each location being [longitude, latitude]; any other status
     * shows the server's message.
     */
    public void queryTrace(CommonRet<TraceQueryBean> ret) {
        closeLoading();
        if (ret == null || !ret.success || ret.data == null) {
            ToastUtils.s("获取轨迹失败");
            return;
        }
        if (!"0".equals(ret.data.getStatus())) {
            ToastUtils.s(ret.data.getMessage());
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (ret.data.getPoints() != null) {
            for (TraceQueryBean.PointsBean point : ret.data.getPoints()) {
                Double[] location = point.getLocation();
                // LatLng takes latitude first, so the pair is swapped: a location of [116.4, 39.9]
                // becomes LatLng(39.9, 116.4).
                points.add(new LatLng(location[1], location[0]));
            }
        }
        // With no points the method returns before clearing, so whatever the map already showed
        // stays on it.
        if (points.isEmpty()) {
            ToastUtils.s("暂无轨迹信息");
            return;
        }
        LatLng last = points.get(points.size() - 1);
        // Clearing first removes the line and markers from any earlier reply, so a repeated query
        // does not stack overlays.
        map.clear();
        // A polyline needs at least two points. A single point is shown by the two markers alone,
        // both on the same spot.
        if (points.size() > 1) {
            map.addOverlay(new PolylineOptions().width(10).color(0xAAFF0000).points(points));
        }
        map.addOverlay(new MarkerOptions().position(points.get(0)).icon(BitmapUtil.bmStart));
        map.addOverlay(new MarkerOptions().position(last).icon(BitmapUtil.bmEnd));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(last, 15));
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackQueryMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        trackQueryMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        trackQueryMapView.onDestroy();
        super.onDestroy();
    }
}
