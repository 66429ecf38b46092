/*
 * Lets the user pick a location by dragging a Baidu map under a fixed pin icon, then returns the
 * chosen address and coordinates to the caller. The start point comes from intent extras, with
 * coordinates saved in shared preferences as the fallback, and the map centers there once it has
 * loaded. Each time a drag ends, the screen point under the pin tip becomes a coordinate, which is
 * reverse-geocoded; the shortened address is shown and kept in address1. A result from request 101
 * can instead supply an address and city, which are forward-geocoded to move the map. Saving puts
 * these values into the incoming intent as the result, and getData reads them back into a
 * LocationAddress.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.drag_map_activity)
public class DragMapActivity extends BaseActivity {

    @BindView(R.id.drag_mapView)
    TextureMapView dragMapView;
    @BindView(R.id.mapDW)
    ImageView mapDW;
    private BaiduMap map;
    private LocationClient mLocationClient;

    /**
     * Screen pixel of the pin's tip in map view coordinates. It is null until the post in onCreate
     * runs after layout, and drag results are ignored while it is null.
     */
    private Point mapDwPoint;
    private double dragLatitude, dragLongitude;
    /**
     * Coordinate returned on save. It starts from the intent or preferences and is replaced after
     * each finished drag or successful forward geocode.
     */
    private double longitude, latitude;
    /**
     * Initial center only. It is never updated later, so the picker fallback in onActivityResult
     * returns the map to the starting point.
     */
    private LatLng latLng;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.visiable_address)
    TextView visiableAddress;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    private String address, city, province, district;
    private BitmapDescriptor bd;
    /**
     * Shared reverse-geocoding instance used by LatLngToAddress and released in onDestroy.
     */
    private GeoCoder geoCoder;
    /**
     * Address text returned on save, where an empty value blocks saving. It is set by the
     * reverse-geocode listener and by a picker result, not by the address extra shown at start.
     */
    String address1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which reads headerText and dragMapView.
        ButterKnife.bind(this);
        geoCoder = GeoCoder.newInstance();
        double latitude1 = SPUtils.getDouble(this, "LATITUDE");
        double longitude1 = SPUtils.getDouble(this, "longitude");
        // Intent extras win; the stored preference values are used only as the default when an
        // extra is absent.
        longitude = getIntent().getDoubleExtra("longitude", longitude1);
        latitude = getIntent().getDoubleExtra("latitude", latitude1);
        String address11 = getIntent().getStringExtra("address");
        // initView assigns map, so the map.clear call below depends on this call running first.
        initView();
        visiableAddress.setText(address11);
        dragMapView.onCreate(this, savedInstanceState);
        map.clear();
        // Posting delays the measurement until after layout, when getWidth and getHeight are no
        // longer zero.
        mapDW.post(new Runnable() {
            @Override
            public void run() {
                // Shifting the icon up by half its height puts its drawn bottom edge at its layout
                // center, and the point computed below is that center, so the pin's tip marks the
                // looked-up spot. Example: top 460 and bottom 540 give height 80, the icon is
                // drawn from 420 to 500, and y = 540 - 40 = 500.
                mapDW.setTranslationY(-(mapDW.getHeight() >> 1));
                int x = mapDW.getLeft() + mapDW.getWidth() / 2;
                int y = mapDW.getBottom() - mapDW.getHeight() / 2;
                mapDwPoint = new Point(x, y);
            }
        });
    }

    private void initView() {
        headerText.setText("定位");
        headerRightText.setText("保存");
        map = dragMapView.getMap();
        dragMapView.destroyDrawingCache();
        map.setMyLocationEnabled(false);
        latLng = new LatLng(latitude, longitude);

        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(false);                    // 禁止所有手势
        uiSettings.setOverlookingGesturesEnabled(false);            // 禁止倾斜手势
        uiSettings.setRotateGesturesEnabled(false);                // 禁止旋转手势
        uiSettings.setZoomGesturesEnabled(false);                    // 禁止缩放手势
        uiSettings.setScrollGesturesEnabled(false);                    // 禁止滚动手势

        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        // Listener setup and centering wait until the map has loaded; drags made before then
        // report nothing.
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initMapView();
            }
        });
        map.setMyLocationEnabled(true);
    }

    private void initMapView() {
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Clearing at the start of every move removes any overlays while the user drags.
                map.clear();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                map.clear();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (mapDwPoint != null) {
                    // Converts the pin tip's screen point into the coordinate under it at the
                    // map's final position.
                    LatLng centerLatLng = map.getProjection().fromScreenLocation(mapDwPoint);
                    dragLatitude = centerLatLng.latitude;
                    dragLongitude = centerLatLng.longitude;

                    if (TextUtils.isEmpty(dragLatitude + "") || TextUtils.isEmpty(dragLongitude + "")) {
                    } else {
                        // The dragged position becomes the saved coordinate right away, while its
                        // address arrives later through onListener.
                        latitude = dragLatitude;
                        longitude = dragLongitude;
                        LatLngToAddress(latitude, longitude);
                    }
                }
            }
        });
        // Zoom level 15 centered on the starting coordinate; the picker fallback and geocode
        // results use the same zoom.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 15);
        map.setMapStatus(status);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 101 is handled here; any other result goes only to
        // the superclass.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            address1 = data.getStringExtra("address");
            String city = data.getStringExtra("city");
            // Without both an address and a city there is nothing to geocode, so the map returns
            // to the initial center.
            if (TextUtils.isEmpty(address1) || TextUtils.isEmpty(city)) {
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 15);
                map.setMapStatus(status);
            } else {
                // Because address1 is set from the picker here, saving is allowed even before any
                // drag.
                visiableAddress.setText(address1);
                // This uses a separate local GeoCoder, so forward geocoding leaves the
                // reverse-geocode listener on the field untouched. This instance is destroyed
                // once its result arrives.
                final GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.geocode(new GeoCodeOption().address(address1).city(city));
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        // Destroyed at the first callback, whether or not the lookup succeeded.
                        geoCoder.destroy();
                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                            //详细地址没有检索到
                            ToastUtils.s("没有找到检索结果");
                        } else { //具体位置的经纬度
                            double latitude1 = result.getLocation().latitude;
                            // The geocoded point becomes both the saved coordinate and the new map
                            // center.
                            latitude = latitude1;
                            double longitude1 = result.getLocation().longitude;
                            longitude = longitude1;
                            LatLng point1 = new LatLng(latitude1, longitude1);
                            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(point1, 15);
                            map.setMapStatus(status);
                        }
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    }
                });
            }
        }
    }

    /**
     * 通过经纬度获取地址
     *
     * @param latitude
     * @param longitude
     */
    private void LatLngToAddress(final double latitude, final double longitude) {
        // The listener is set on the shared instance before each request is sent; the parameters
        // shadow the fields of the same name.
        geoCoder.setOnGetGeoCodeResultListener(onListener);
        ReverseGeoCodeOption code = new ReverseGeoCodeOption();
        code.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(code);
    }

    OnGetGeoCoderResultListener onListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed result only shows a toast and leaves address1 and the region fields
            // unchanged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //没找到检索结果
                ToastUtils.s("没有找到检索结果");
            } else {
                //获取具体位置
                if ((result.getPoiList() != null) && (result.getPoiList().size() > 0)) {
                    // The first nearby POI gives a more specific label, its address followed by
                    // its name, than the formatted address used when the list is empty.
                    PoiInfo info = result.getPoiList().get(0);
                    address1 = info.address + info.name;
                } else {
                    address1 = result.getAddress();
                }
                // The region parts are stored separately so that save can return them alongside
                // the address.
                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district = result.getAddressDetail().district;
                // Province, city and district are removed wherever they occur, in that order. With
                // province "P", city "C" and district "D", "PCD 5 Main St" becomes " 5 Main St".
                address1 = address1.replace(province, "");
                address1 = address1.replace(city, "");
                address1 = address1.replace(district, "");
                visiableAddress.setText(address1);
            }
        }
    };

    /**
     * The pin icon and the save button share one action.
     */
    @OnClick({R.id.header_left_image, R.id.header_right_text1, R.id.mapDW})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                // Back returns RESULT_CANCELED with no data.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.mapDW:
            case R.id.header_right_text1:
                // The incoming intent is reused as the result, so its address, latitude and
                // longitude extras are overwritten with the chosen values.
                Intent activity = getIntent();
                if (!TextUtils.isEmpty(address1)) {
                    activity.putExtra("address", address1);
                    activity.putExtra("latitude", latitude);
                    activity.putExtra("longitude", longitude);
                    activity.putExtra("city", city);
                    activity.putExtra("province", province);
                    activity.putExtra("district", district);
                    // -1 is the value of RESULT_OK.
                    setResult(-1, activity);
                    finish();
                } else {
                    ToastUtils.s("请移动地图定位");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plain holder for the values that onClick puts into the result intent.
     */
    public static class LocationAddress {
        private String province, district, city, address;
        private double latitude, longitude;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Reads the extras under the same keys onClick writes. A missing coordinate becomes 0 and a
     * missing string becomes null.
     */
    public static LocationAddress getData(Intent intent) {
        LocationAddress address = new LocationAddress();
        address.setCity(intent.getStringExtra("city"));
        address.setProvince(intent.getStringExtra("province"));
        address.setDistrict(intent.getStringExtra("district"));
        address.setAddress(intent.getStringExtra("address"));
        address.setLatitude(intent.getDoubleExtra("latitude", 0));
        address.setLongitude(intent.getDoubleExtra("longitude", 0));
        return address;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view must receive the activity's pause, resume, save-state and destroy calls to
        // manage its own resources.
        dragMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dragMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the field GeoCoder and the map view.
        geoCoder.destroy();
        dragMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dragMapView.onSaveInstanceState(outState);
    }
}
