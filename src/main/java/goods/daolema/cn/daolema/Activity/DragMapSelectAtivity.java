/*
 * Lets the user pick a location by dragging a map under a fixed marker and returns that place's
 * address, coordinates, province, city and district to the caller. onCreate works out a starting
 * coordinate, initView gets the map and waits for it to load, then initMapView centres it and
 * listens for drags. Each finished drag reads the coordinate under the marker's tip and
 * reverse-geocodes it into address1, which is shown on screen. A keyword search runs a nearby POI
 * search, sends the hits to a list screen, and takes the choice back in onActivityResult. Saving
 * puts the current fields into the result Intent, and getData reads them back.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.zalbefen.utils.StringUtils;

import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_drag_map_select_ativity)
public class DragMapSelectAtivity extends BaseActivity {

    private BitmapDescriptor bd;
    private LocationClient mLocationClient;
    private BaiduMap map;
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;

    @BindView(R.id.mapDW)
    ImageView mapDW;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.drag_mapView)
    TextureMapView dragMapView;
    /**
     * Screen pixel under the marker's tip, in the map view's coordinates. It stays null until the
     * post in onCreate has run, and drags that finish before then are ignored.
     */
    private Point mapDwPoint;

    /**
     * The current chosen coordinate, changed by drags, geocoding and search results. It is the
     * centre of the nearby search and is returned on save.
     */
    private double latitude;
    private double longitude;
    private String address;
    private double dragLatitude;
    private double dragLongitude;
    private String defaultCityName;
    /**
     * Address text paired with the default city name when geocoding a starting point because no
     * coordinates were passed in.
     */
    private static String defaultCityAddress = "人民政府";
    @BindView(R.id.visiable_address)
    TextView visiableAddress;
    /**
     * Address text that saving returns. Saving is refused while it is empty, so the user has to
     * drag the map or pick a search result first.
     */
    String address1;
    private String city;
    EditText map_search;
    TextView map_search_btn;
    /**
     * Starting centre, built in initView from the coordinates known at that time. deGeoCoder
     * replaces it if its geocode succeeds.
     */
    private LatLng latLng;

    private String province;
    private String district;
    private boolean keepPicked;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定控件
        ButterKnife.bind(this);
        //获取地址编码的对象
        geoCoder = GeoCoder.newInstance();
        //获取经纬度地址
        double lat = SPUtils.getDouble(this, "LATITUDE");
        double lng = SPUtils.getDouble(this, "longitude");
        // Coordinates passed in the Intent take priority; the stored ones are only the fallback
        // when an extra is missing.
        longitude = this.getIntent().getDoubleExtra("longitude", lng);
        latitude = this.getIntent().getDoubleExtra("latitude", lat);
        //获取地址
        defaultCityName = this.getIntent().getStringExtra("defaultCityName") == null ? "" : this.getIntent().getStringExtra("defaultCityName");
        // Geocodes the city only when both values equal the stored fallbacks and a city name was
        // given. The name is cut at the first occurrence of the marker text, so for example "XYZ"
        // followed by the marker and more text becomes "XYZ".
        if (longitude == lng && latitude == lat && !defaultCityName.equals("")) {
            int find = defaultCityName.indexOf("市辖区");
            if (find >= 0) {
                defaultCityName = defaultCityName.substring(0, find);
            }
            deGeoCoder(defaultCityName, defaultCityAddress);
        }
        String addr = this.getIntent().getStringExtra("address");
        //初始化数据
        initView();
        //初始化POI
        initPoi();

        //显示地址
        visiableAddress.setText(addr);
        // The map view has to get its onCreate call for its own lifecycle. initView has already
        // fetched the map from it, so map is not null here.
        dragMapView.onCreate(this, savedInstanceState);
        map.clear();
        //设置覆盖物的坐标
        mapDW.post(new Runnable() {
            @Override
            public void run() {
                // Lifts the marker by half its height so its bottom tip, not its centre, rests on
                // the view's laid-out centre.
                mapDW.setTranslationY(-(mapDW.getHeight() >> 1));
                //计算覆盖物中心点
                int mapCenterX = mapDW.getLeft() + mapDW.getWidth() / 2;
                // getBottom ignores translation, so subtracting half the height gives the tip's
                // visible y. For example, with a height of 60 and a bottom of 500, the image moves
                // up 30 and the point's y is 470.
                int mapBottomY = mapDW.getBottom() - mapDW.getHeight() / 2;
                mapDwPoint = new Point(mapCenterX, mapBottomY);
            }
        });
    }

    /**
     * One PoiSearch is used for all keyword searches and is destroyed in onDestroy. Its results go
     * to poiSearchListener.
     */
    private void initPoi() {
        //使用POI搜索
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
    }

    /**
     * Sets the header texts, binds the search box and button by hand, and switches all map
     * gestures on. Centring the map is left to initMapView, which runs only after the map reports
     * it has loaded.
     */
    private void initView() {

        headerText.setText("定位");
        headerRightText.setText("保存");
        map = dragMapView.getMap();

        dragMapView.destroyDrawingCache();

        map_search = (EditText) findViewById(R.id.map_search);
        map_search_btn = (TextView) findViewById(R.id.map_search_btn);
        map.setMyLocationEnabled(false);
        latLng = new LatLng(latitude, longitude);

        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);   // 设置为普通地图
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(false);        // 关闭全部手势
        uiSettings.setOverlookingGesturesEnabled(false);// 关闭 俯视
        uiSettings.setRotateGesturesEnabled(false);     // 关闭 旋转手势
        uiSettings.setZoomGesturesEnabled(false);       // 关闭 缩放手势
        uiSettings.setScrollGesturesEnabled(false);     // 关闭 拖动手势
        uiSettings.setOverlookingGesturesEnabled(true);// 打开 俯视
        uiSettings.setRotateGesturesEnabled(true);      // 打开 旋转手势
        uiSettings.setZoomGesturesEnabled(true);        // 打开 缩放手势
        uiSettings.setScrollGesturesEnabled(true);      // 打开 拖动手势
        uiSettings.setAllGesturesEnabled(true);         // 打开全部手势
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initMapView();    //地图加载完在做这件事
            }
        });
        map.setMyLocationEnabled(true);
    }

    /**
     * Runs once the map has loaded. It registers the drag listener and then centres on latLng at
     * zoom 15.
     */
    private void initMapView() {
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // Clears overlays as soon as any movement starts, so markers drawn on the map do
                // not stay behind during a drag.
                map.clear();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                map.clear();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Turns the marker's screen point into a map coordinate with the current
                // projection. It makes that the chosen location and starts a reverse geocode to
                // fill in address1. The move to a place picked from the search list keeps that
                // place's coordinates and address text, and only its region is looked up.
                if (mapDwPoint != null) {
                    LatLng latLng = map.getProjection().fromScreenLocation(mapDwPoint);
                    dragLatitude = latLng.latitude;
                    dragLongitude = latLng.longitude;
                    if (!TextUtils.isEmpty(dragLatitude + "")
                            && !TextUtils.isEmpty(dragLongitude + "")) {
                        if (!keepPicked) {
                            latitude = dragLatitude;
                            longitude = dragLongitude;
                        }
                        LatLngToAddress(latitude, longitude);
                    }
                }
            }
        });
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15);
        map.setMapStatus(mapStatusUpdate);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with both address and city is geocoded within that city and the map moves to
        // the match. Otherwise the map goes back to the starting centre latLng.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            address1 = data.getStringExtra("address");
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(address1) && !TextUtils.isEmpty(city)) {
                visiableAddress.setText(address1); //显示选中的地址
                // A separate GeoCoder from the field, so this lookup does not replace onListener
                // on the shared instance.
                final GeoCoder geoCoder = GeoCoder.newInstance(); //根据获取到的地址编码对象获取地址信息

                geoCoder.geocode(new GeoCodeOption().address(address1).city(city));

                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() { //地址编码监听

                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        geoCoder.destroy();
                        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                            double latitude = geoCodeResult.getLocation().latitude;
                            DragMapSelectAtivity.this.latitude = latitude;
                            double longitude = geoCodeResult.getLocation().longitude;
                            DragMapSelectAtivity.this.longitude = longitude;

                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f);// 设置地图中心为检索到的经纬度坐标
                            map.setMapStatus(mapStatusUpdate);
                        } else {
                            ToastUtils.s("没有找到检索结果");
                        }


                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                    }
                });


            } else {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f);
                map.setMapStatus(mapStatusUpdate);
            }
        }
        // The list screen returns its choice under the ADDRESS_* keys. A coordinate missing from
        // the result defaults to 0.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            address1 = data.getStringExtra(ADDRESS_DATA);
            if (!StringUtils.isEmpty(address1)) {
                latitude = data.getDoubleExtra(ADDRESS_LAT, 0);
                longitude = data.getDoubleExtra(ADDRESS_LNG, 0);
                keepPicked = true;
                LatLng latLng = new LatLng(latitude, longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f);
                map.setMapStatus(mapStatusUpdate);
                visiableAddress.setText(address1);
            }
        }
    }

    /**
     * Serialises the POI list to JSON and starts the list screen with request code 102. The reply
     * arrives in onActivityResult.
     */
    private void showSelectAddresssListAct(List<PoiInfo> allPois) {
        Intent newIntent = new Intent(this, SelectAddresssListAct.class);
        Gson gson = new Gson();
        String proJson = gson.toJson(allPois);
        newIntent.putExtra("proJson", proJson);
        startActivityForResult(newIntent, 102);
    }


    //经纬度转化为地址
    private void LatLngToAddress(double latitude, double longitude) {

        //设置监听事件
        geoCoder.setOnGetGeoCodeResultListener(onListener);
        //定义对象
        ReverseGeoCodeOption rco = new ReverseGeoCodeOption();
        //要查询的经纬度
        LatLng my_ll = new LatLng(latitude, longitude);
        rco.location(my_ll);
        //查找
        geoCoder.reverseGeoCode(rco);

    }

    //经纬度的监听事件
    OnGetGeoCoderResultListener onListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        //详点经纬度坐标的地理编码。
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Stores province, city and district for the save result, even when the address text
            // comes from a POI.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                //result.getPoiList()获取详点地点附近的POI（建筑名称）
                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district = result.getAddressDetail().district;
                if (keepPicked) {
                    keepPicked = false;
                    return;
                }

                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    // Prefers the first nearby POI's address followed by its name, and falls back
                    // to the geocoder's formatted address.
                    PoiInfo poiInfo = (PoiInfo) result.getPoiList().get(0);
                    address1 = poiInfo.address + poiInfo.name;
                } else {
                    address1 = result.getAddress();
                }
                // Removes the province, city and district names from the text. For example, with
                // province "P", city "C" and district "D", "PCD Road 1" becomes " Road 1" after
                // the replaces.
                address1 = address1.replace(province, "");
                address1 = address1.replace(city, "");
                address1 = address1.replace(district, "");
                visiableAddress.setText(address1);
            } else {
                keepPicked = false;
                ToastUtils.s("没有找到检索结果");
            }

        }
    };
    //地点监听事件
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or RESULT_NOT_FOUND shows a toast. Any other error, or an empty list,
            // does nothing at all.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtils.s("没有找到检索结果");
                return;
            }

            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    showSelectAddresssListAct(poiResult.getAllPoi());
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Extra keys the POI list screen uses to return its choice under request 102.
     */
    public final static String ADDRESS_DATA = "address_data";
    public final static String ADDRESS_LAT = "address_lat";
    public final static String ADDRESS_LNG = "address_lng";

    @OnClick({R.id.header_left_image, R.id.header_right_text1, R.id.mapDW,R.id.map_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.mapDW:
            // Tapping the marker saves in the same way as the header save button. Both write into
            // the Intent that started this screen and return it as the result.
            case R.id.header_right_text1:
                Intent intent = getIntent();
                if (!TextUtils.isEmpty(address1)) {
                    intent.putExtra("address", address1);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("city", city);
                    intent.putExtra("province", province);
                    intent.putExtra("district", district);
                    setResult(RESULT_OK, intent);
                    DragMapSelectAtivity.this.finish();
                } else {
                    ToastUtils.s("请移动地图定位");
                }
                break;
            case R.id.map_search_btn:
                // Blank input stops here with a toast. Otherwise page 0 of a nearby search around
                // the current coordinate starts.
                String mapstr = map_search.getText().toString().trim();
                if (mapstr.equals("")){
                    ToastUtils.s("请输入要查询的地址");
                    return;
                }
                nearbySearch(0,mapstr);

                break;
        }
    }

    /**
     * City-wide keyword search, 50 results per page. Results go to poiSearchListener like the
     * other searches.
     */
    private void citySearch(int mPage, String city, String keyName) {
        PoiCitySearchOption pcso = new PoiCitySearchOption();
        pcso.city(city);
        pcso.keyword(keyName);
        pcso.pageCapacity(50);// 每页50条记录
        pcso.pageNum(mPage);
        poiSearch.searchInCity(pcso);
    }

    /**
     * Searches a box of ±0.01 latitude and ±0.012 longitude around the current point. For example,
     * at (30.0, 120.0) the box runs from (29.99, 119.988) to (30.01, 120.012).
     */
    private void boundSearch(int mPage, String keyName) {

        PoiBoundSearchOption pbso = new PoiBoundSearchOption();
        LatLng southwest = new LatLng(latitude - 0.01, longitude - 0.012);// 矩形区域的西南角
        LatLng northeast = new LatLng(latitude + 0.01, longitude + 0.012);// 东北角
        LatLngBounds bounds = new LatLngBounds.Builder().include(southwest)
                .include(northeast).build();
        pbso.bound(bounds);
        pbso.keyword(keyName);
        pbso.pageCapacity(50);// 每页50条记录
        pbso.pageNum(mPage);
        poiSearch.searchInBound(pbso);

    }

    /**
     * Searches within a radius of 1000 around the current coordinate, 50 results per page,
     * starting at page mPage.
     */
    private void nearbySearch(int mPage, String keyName) {

        PoiNearbySearchOption pnso = new PoiNearbySearchOption();
        pnso.location(new LatLng(latitude, longitude));
        pnso.keyword(keyName);
        pnso.radius(1000);
        pnso.pageNum(mPage);
        pnso.pageCapacity(50);// 每页50条记录
        poiSearch.searchNearby(pnso);
    }

    /**
     * Reads back the extras that onClick writes on save, for the caller's onActivityResult. A
     * missing coordinate becomes 0 and a missing string becomes null.
     */
    public static LocationAddress getData(Intent data) {
        LocationAddress address = new LocationAddress();
        address.setCity(data.getStringExtra("city"));
        address.setProvince(data.getStringExtra("province"));
        address.setDistrict(data.getStringExtra("district"));
        address.setAddress(data.getStringExtra("address"));
        address.setLatitude(data.getDoubleExtra("latitude", 0));
        address.setLongitude(data.getDoubleExtra("longitude", 0));
        return address;
    }

    /**
     * Plain holder for the saved place, filled only by getData.
     */
    public static class LocationAddress {
        private String province;
        private String city;
        private String district;
        private String address;
        private double latitude;
        private double longitude;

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

    //地图生命周期（下面的也是）
    @Override
    protected void onPause() {
        super.onPause();
        // The map view does not follow the activity lifecycle by itself, so pause, resume and
        // state saving are passed on to it.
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
        //框架销毁
        dragMapView.onDestroy();
        geoCoder.destroy();
        // Releases the shared search objects. The GeoCoder instances made in onActivityResult and
        // deGeoCoder release themselves when their result arrives.
        poiSearch.destroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dragMapView.onSaveInstanceState(outState);
    }

    //根据地址获取经纬度
    private void deGeoCoder(String city, String address) {
        if (!TextUtils.isEmpty(city)) {
            final GeoCoder geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener geocode = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    geoCoder.destroy();
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        ToastUtils.s("抱歉，无法检索到结果");
                        return;
                    } else {
                        latitude = result.getLocation().latitude;
                        longitude = result.getLocation().longitude;
                        latLng = new LatLng(latitude, longitude);
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f);
                        map.setMapStatus(mapStatusUpdate);
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        return;
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(geocode);
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        }
    }
}
