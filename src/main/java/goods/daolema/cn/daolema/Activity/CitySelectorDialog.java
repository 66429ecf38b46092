/*
 * Shows a bottom-anchored picker where three linked wheels choose a province, a city and a
 * district, and returns the joined names plus the district id as the activity result. The area
 * tree comes either from a JSON copy cached through SPUtils, applied on the first window focus, or
 * from an IPublicArea request made in onCreate when no cache exists. Both paths go through
 * loadAllAreas. The wheel listeners replace the shared adapter fields, so each lower wheel lists
 * the children of the item selected above it. isAreaLoaded and isLoadWithCache decide whether the
 * cache is applied and whether a response is written back.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.gson.reflect.TypeToken;
import com.zalbefen.utils.GsonUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.PublicArea;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.AbstractWheelTextAdapter;
import goods.daolema.cn.daolema.net.IPublicArea;
import goods.daolema.cn.daolema.net.OnWheelChangedListener;
import goods.daolema.cn.daolema.net.OnWheelClickedListener;
import goods.daolema.cn.daolema.net.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 区域选择对话框
 */
@InjectLayout(R.layout.activity_select_city)
public class CitySelectorDialog extends BaseActivity {

    /**
     * The whole successful response is stored under this key as JSON. An empty string means there
     * is no cache.
     */
    private static final String CITY_CACHE_KEY="CITY_CACHE_KEY";

    /**
     * The default province and city are matched by exact equals against getArea_name in
     * loadAllAreas.
     */
    private static final String defaultProvince = "浙江省";//默认省份
    private static final String defaultCity = "温州市";//默认地区
    /**
     * Index of defaultCity among the default province's children, found in loadAllAreas. Later
     * province scrolls reuse it for whatever province is chosen, and fall back to 0 when that
     * province has fewer cities.
     */
    private int defaultCityIndex=0;
    /**
     * When true, loadAllAreas does not write the response back to the cache.
     */
    private boolean isLoadWithCache=false;//是否通过缓存加载
    /**
     * Set only after a successful response is applied. It stops onWindowFocusChanged from
     * reapplying the cache on later focus gains.
     */
    private boolean isAreaLoaded=false;
	/**
	 * Stored as each wheel's tag so the shared listeners can tell which wheel fired.
	 */
	private static final int PROVINCE = 0;
	private static final int CITY = 1;
	private static final int BLOCK = 2;
    /**
     * Result extra keys: DATA holds "province city district" and DATA_ID holds the district's id.
     */
    public static final String DATA="data";
    public static final String DATA_ID="data_id";

	WheelView province;
	WheelView city;
	WheelView town;
    ProgressBar progressBar;
    private boolean isScrolling = false;

    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;
	// Adapters
    private CityAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityAdapter blockAdapter;

    /**
     * Reads the current item of each wheel from its adapter. Before any data arrives, each adapter
     * holds one blank placeholder, so the text is only the two separating spaces.
     */
    public void onBtnOK(View view){
        if (cityAdapter!=null&&provinceAdapter!=null&&blockAdapter!=null){
            StringBuilder sb = new StringBuilder();
            sb.append(provinceAdapter.getItemText(province.getCurrentItem())).append(" ").append(cityAdapter.getItemText(city.getCurrentItem())
            ).append(" ").append(blockAdapter.getItemText(town.getCurrentItem()));
            // The launching intent is reused as the result carrier.
            Intent response = getIntent();
            response.putExtra(DATA, sb.toString());
            response.putExtra(DATA_ID, blockAdapter.getItemID(town.getCurrentItem()));
            setResult(Activity.RESULT_OK,response);
        }else{
            Intent response = getIntent();
            setResult(Activity.RESULT_CANCELED,response);
        }
        finish();
        // Slide-out exit that pairs with the slide-in started by show.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
    public void onBtnCancel(View view){
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
    /**
     * The caller receives DATA and DATA_ID in onActivityResult under requestCode when OK is
     * pressed.
     */
    public static void show(Activity from,int requestCode){
        Intent it=new Intent(from, CitySelectorDialog.class);
        from.startActivityForResult(it,requestCode);
        from.overridePendingTransition(R.anim.slide_in_from_bottom,0);
    }
    /**
     * The result goes to the fragment, while the enter animation is set on its host activity.
     */
    public static void show(Fragment from,int requestCode){
        Intent it=new Intent(from.getActivity(), CitySelectorDialog.class);
        from.startActivityForResult(it,requestCode);
        from.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom,0);
    }

    /**
     * Receives the area tree whether it was parsed from the cache or passed in by a caller. It
     * hides the progress bar in every case, including failure.
     */
    public void loadAllAreas(CommonRet<List<PublicArea>> msg){
        progressBar.setVisibility(View.GONE);
        if (msg!=null&&msg.success){
            isAreaLoaded=true;
            // cityAdapter is not replaced here. Only the province and district adapters are
            // rebuilt, for the default province and city.
            provinceAdapter=new CityAdapter(this,msg.data);
            province.setViewAdapter(provinceAdapter);
            // If the default province is absent, the province wheel keeps its position and the
            // district wheel keeps its old adapter.
            for (int i = 0; i <msg.data.size() ; i++) {
                if (msg.data.get(i).getArea_name().equals(defaultProvince)){
                    province.setCurrentItem(i,true);
                    for (int j = 0; j <msg.data.get(i).getChildren_list().size() ; j++) {
                        if (msg.data.get(i).getChildren_list().get(j).getArea_name().equals(defaultCity)){
                            defaultCityIndex=j;
                            blockAdapter=new CityAdapter(this,msg.data.get(i).getChildren_list().get(j).getChildren_list());
                            town.setViewAdapter(blockAdapter);
                            break;
                        }
                    }
                    break;
                }
            }

            // Only responses that did not come from the cache are stored, so a cached copy is
            // never rewritten with itself.
            if (!isLoadWithCache){
                SPUtils.putJson(this, CITY_CACHE_KEY, msg);
            }
        }else{
			// A null or failed response erases the cache, so a bad cached copy is not parsed again
			// next time.
			clearCache();
		}
    }
	private void clearCache() {
		isLoadWithCache=false;
		// An empty string is what the TextUtils.isEmpty checks treat as "no cache".
		SPUtils.put(this, CITY_CACHE_KEY, "");
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Fires every time the window gains focus, not only once. The cache is applied only while
		// no area data has been loaded yet.
		if (hasFocus&&!isAreaLoaded){
			// For example, on the first focus with a cached string, isLoadWithCache becomes true
			// and loadAllAreas runs. If that succeeds, isAreaLoaded turns true and later focus
			// gains do nothing.
			String string = SPUtils.getString(this, CITY_CACHE_KEY);
			if (!TextUtils.isEmpty(string)){
				isLoadWithCache=true;
				// The anonymous TypeToken keeps the generic type CommonRet<List<PublicArea>> so
				// Gson can build the nested list.
				CommonRet<List<PublicArea>> msg = GsonUtils.fromJson(string, new TypeToken<CommonRet<List<PublicArea>>>(){}.getType());
				loadAllAreas(msg);
			}
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preset so that leaving by the back key reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        initWindowAttr();
        initWheelViews();

		// With a cache present, no request is sent and the data is applied on window focus.
		// Otherwise the request is sent and the progress bar stays until loadAllAreas runs.
		String string = SPUtils.getString(this, CITY_CACHE_KEY);
		if (TextUtils.isEmpty(string)){
			isLoadWithCache=false;
			publicAreaSrv.loadAllAreas();
		}
    }

    /**
     * Each wheel starts with a one-item placeholder adapter. Its tag must be set before listeners
     * run, because they cast getTag to Integer.
     */
    private void initWheelViews() {
        province = (WheelView) findViewById(R.id.province);
        city = (WheelView) findViewById(R.id.city);
        town = (WheelView) findViewById(R.id.town);
        progressBar= (ProgressBar) findViewById(R.id.progressbar);
		province.setVisibleItems(5);
		city.setVisibleItems(5);
		town.setVisibleItems(5);
        provinceAdapter=new CityAdapter(this);
        cityAdapter=new CityAdapter(this);
        blockAdapter=new CityAdapter(this);
        province.setTag(PROVINCE);
        initWheelView(province,provinceAdapter);
        city.setTag(CITY);
        initWheelView(city,cityAdapter);
        town.setTag(BLOCK);
        initWheelView(town,blockAdapter);

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnOK(v);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnCancel(v);
            }
        });
    }

    /**
     * Full width, content height, pinned to the bottom, with decor padding removed so the sheet
     * touches the screen edges.
     */
    private void initWindowAttr(){
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }
    /**
     * Gives all three wheels the same look and the same listeners. Behaviour is told apart by the
     * wheel's tag.
     */
    private void initWheelView(WheelView cities,CityAdapter adapter){
        cities.setWheelBackground(R.drawable.wheel_bg_holo);
        cities.setWheelForeground(R.drawable.wheel_val_holo);
        cities.setShadowColor(0xF4F4F4, 0xF4F4F4, 0xF4F4F4);
        cities.setViewAdapter(adapter);
        cities.setCurrentItem(0);
        cities.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                isScrolling=true;
            }

            // When scrolling stops, the child wheel is rebuilt from the final item. Province
            // resets city to defaultCityIndex (or 0 if out of range) and rebuilds town. City
            // resets town to 0.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                int item = wheel.getCurrentItem();
                isScrolling=false;
                int tag = (Integer) wheel.getTag();
                if (tag==PROVINCE){
                    cityAdapter=new CityAdapter(CitySelectorDialog.this,provinceAdapter.getObject(item).getChildren_list());
                    city.setViewAdapter(cityAdapter);
                    int cityIndex = defaultCityIndex < cityAdapter.getItemsCount() ? defaultCityIndex : 0;
                    city.setCurrentItem(cityIndex, true);
                    // The district list is built from cityIndex, the city just chosen, and the
                    // district wheel is reset to its first entry.
                    blockAdapter=new CityAdapter(CitySelectorDialog.this,cityAdapter.getObject(cityIndex).getChildren_list());
                    town.setViewAdapter(blockAdapter);
                    town.setCurrentItem(0, true);
                }
                if (tag==CITY){
                    blockAdapter=new CityAdapter(CitySelectorDialog.this,cityAdapter.getObject(item).getChildren_list());
                    town.setViewAdapter(blockAdapter);
                    town.setCurrentItem(0, true);
                }
            }
        });
        // Runs on each item change, before scrolling ends. A province change rebuilds only the
        // city list here, while the district list is rebuilt when scrolling finishes.
        cities.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int tag = (Integer) wheel.getTag();
                if (tag==PROVINCE){
                    cityAdapter=new CityAdapter(CitySelectorDialog.this,provinceAdapter.getObject(newValue).getChildren_list());
                    city.setViewAdapter(cityAdapter);
                }
                if (tag==CITY){
                    blockAdapter=new CityAdapter(CitySelectorDialog.this,cityAdapter.getObject(newValue).getChildren_list());
                    town.setViewAdapter(blockAdapter);
                }
            }
        });
        // Tapping a row scrolls the wheel to that row with animation.
        cities.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, true);
            }
        });
    }

    /**
	 * 功能：地址适配器
     */
    private class CityAdapter extends AbstractWheelTextAdapter{
        /**
         * Each adapter owns its own list copy, so replacing an adapter never changes another
         * wheel's data.
         */
        List<PublicArea> datas=new ArrayList<>();

        /**
         * One blank entry lets the wheel draw and lets getObject(0) and getItemText(0) succeed
         * before any data arrives.
         */
        protected CityAdapter(Context context) {
            super(context, R.layout.city_holo_layout, R.id.city_name);
            PublicArea value = new PublicArea();
            value.setArea_name("");
            datas.add(value);
        }

        /**
         * datas must be non-null, because ArrayList.addAll throws on null. An empty list gives an
         * adapter with zero items.
         */
        protected CityAdapter(Context context, List<PublicArea> datas) {
            super(context, R.layout.city_holo_layout, R.id.city_name);
            this.datas.addAll(datas);
        }
        /**
         * pos must lie within 0 to getItemsCount()-1.
         */
        public PublicArea getObject(int pos){
            return datas.get(pos);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }
        /**
         * Returns the id of the entry at pos. onBtnOK uses it for the district id.
         */
        public String getItemID(int pos){
            return datas.get(pos).getId();
        }

        @Override
        public int getItemsCount() {
            return datas.size();
        }
        @Override
        protected CharSequence getItemText(int index) {
            return datas.get(index).getArea_name();
        }
    }
}
