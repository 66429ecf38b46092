/*
 * Lets the user pick one address from a list of Baidu map points passed in as JSON under proJson.
 * Every load, whether the first one, a refresh or a load-more, parses the same string again and
 * puts the whole list in the adapter. A row tap returns the address text, latitude and longitude
 * in the launching intent with RESULT_OK. The header back button returns RESULT_CANCELED.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import goods.daolema.cn.daolema.Activity.adapter.SelectAddressAdapter;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.activity_select_addresss_list)
public class SelectAddresssListAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    private SelectAddressAdapter mAdapter;
    EmptyViewUtils em;
    /**
     * Set once in onCreate and never changed, so repeated loads always see the same list.
     */
    private String proJson;//地址列表的json
    /**
     * Result keys: ADDRESS_DATA holds the address text, and ADDRESS_LAT and ADDRESS_LNG hold the
     * point's latitude and longitude as doubles.
     */
    public static final String ADDRESS_DATA = "address_data";
    public static final String ADDRESS_LAT = "address_lat";
    public static final String ADDRESS_LNG = "address_lng";

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        ButterKnife.bind(this);
        proJson = getIntent().getStringExtra("proJson");
        initView();
        loadData();
    }

    private void initView() {
        headerText.setText("地址选择");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        refreshLayout.setup(list);
        // Created before loadData runs, since loadData shows or hides it.
        em = new EmptyViewUtils(this);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {

            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int currentPage) {
                loadData();
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout exSwipeRefreshLayout) {
                loadData();
            }
        });
        refreshLayout.configInitPageNum(1);
        // Page size 50 is the number the load-more check below divides by.
        refreshLayout.configInitPageSize(50);
        if (mAdapter == null) {
            mAdapter = new SelectAddressAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo item = (PoiInfo) parent.getItemAtPosition(position);
                Intent intent = getIntent();
                // The address and the name are joined with no separator between them.
                intent.putExtra(ADDRESS_DATA, item.address + item.name);
                intent.putExtra(ADDRESS_LAT, item.location.latitude);
                intent.putExtra(ADDRESS_LNG, item.location.longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        Gson gson = new Gson();
        // A string that is not a JSON list of points makes fromJson throw. A missing extra gives
        // null here, and the code skips to the empty check.
        List<PoiInfo> ret = gson.fromJson(proJson, new TypeToken<List<PoiInfo>>() {
        }.getType());
        if (ret != null) {
            int itemCount = mAdapter.getCount();
            // The string holds the full list, so every load replaces the rows.
            mAdapter.setDataSource(ret, true);
            if (refreshLayout.isLoadMore()) {
                // Because the same list is set again, a load-more never changes the count, so
                // itemCount equals the new count and the result is always false. For 12 points,
                // the count is 12 before and 12 after, so no more data is reported.
                refreshLayout.setLoadResult(itemCount == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0 ? false : true, "没有更多数据");
            }
        }
        // Also reached when ret is null, so a missing list shows 无选择地址.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("无选择地址");
            em.show();
        } else {
            em.hide();
        }

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Only the header back view is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.header_left_image:
                Intent data = getIntent();
                setResult(RESULT_CANCELED, data);
                finish();
                break;

        }
    }

}
