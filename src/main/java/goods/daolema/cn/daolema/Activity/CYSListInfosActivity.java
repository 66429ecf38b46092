/*
 * Searchable, paged list of carriers with pull-to-refresh and load-more. Every load reads the
 * shipper id from preferences, then requests one page with the current search text; the result
 * arrives in allinfo, which replaces or appends rows, decides whether more pages exist and toggles
 * the empty view. Tapping a row opens CysDetails, while the adapter's item callback asks the
 * service whether that carrier is collected. isCollect then updates the row's checked state.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.CysCollectNet;
import goods.daolema.cn.daolema.Bean.CysDetailCollectNet;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.CysAdapter;
import goods.daolema.cn.daolema.net.AllCYsNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 承运商列表
 */
public class CYSListInfosActivity extends BaseActivity implements CysAdapter.ItemClick {

    /**
     * Stays null until the first search action, so the initial loads request without a search
     * term.
     */
    String searchText;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.et_cys)
    EditText etCys;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    @InjectSrv(AllCYsNet.class)
    private AllCYsNet allCYsNetSrv;

    @InjectSrv(CysCollectNet.class)
    private CysCollectNet collectSrv;  // 判断承运商是否收藏
    /**
     * Filled by loadData; onResume loads before any row can be tapped, so onClick(MyInfos)
     * normally finds it set.
     */
    private String shipperId;
    private CysAdapter cysAdapter;
    private EmptyViewUtils em;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cys_list);
        ButterKnife.bind(this);
        initData();
        // The dialog opened here is closed by allinfo or isCollect when a result arrives.
        showLoadingDialog("正在加载", true, false);

    }

    private void initData() {
        em = new EmptyViewUtils(CYSListInfosActivity.this);
        headerText.setText("承运商列表");
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));// 设置下划线颜色
        list.setDividerHeight(ImageUtils.dip2px(CYSListInfosActivity.this, 1));// 设置下划线高度
        // The page counter starts at 1; loadData resets it whenever page 1 is requested again.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }

        });
        // init adpater
        if (cysAdapter == null) {
            cysAdapter = new CysAdapter(CYSListInfosActivity.this);//承运商列表适配器
        }
        etCys.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and a hardware Enter key start a fresh search
                // from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchText = etCys.getText().toString();
                    loadData(1);
                    return true;
                }
                return false;
            }
        });
        list.setAdapter(cysAdapter);//设置适配器
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                MyInfos bean = (MyInfos) parent.getItemAtPosition(position);
                Intent intent = new Intent(CYSListInfosActivity.this, CysDetails.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        cysAdapter.setItemClick(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from the details screen refreshes the list.
        loadData(1);
    }


    private void loadData(int pageNo) {
        shipperId = SPUtils.getString(CYSListInfosActivity.this, "SHIPPERID");
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        // The page size comes from the refresh layout, so the load-more check in allinfo uses the
        // same size.
        allCYsNetSrv.allinfo(searchText, shipperId, "1", refreshLayout.getPageSize(), pageNo);
    }

    public void allinfo(CommonRet<List<MyInfos>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            int oldCount = cysAdapter.getCount();
            // The second argument is true only for page 1, telling the adapter to start a new list
            // rather than add to it.
            cysAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More pages are reported only if rows were added and the total is a full multiple
                // of the page size. With size 10 and 20 rows before, 30 rows means more; 25 or 20
                // rows means no more data.
                refreshLayout.setLoadResult(oldCount == cysAdapter.getCount() || cysAdapter.getCount() % refreshLayout.getPageSize() != 0 ? false : true, "没有更多数据");
            }
        }
        // The empty view is checked even after a failed request, so an empty adapter always shows
        // the placeholder.
        if (cysAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的订单");
            em.show();
        } else {
            em.hide();
        }
        // Stops the pull-to-refresh spinner whether or not the request succeeded.
        refreshLayout.setRefreshing(false);

    }


    @OnClick({R.id.header_left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    /**
     * Adapter callback for a row action, separate from the row tap that opens the details screen.
     */
    @Override
    public void onClick(MyInfos bean) {
        collectSrv.isCollect(bean.getId(), shipperId);
    }

    public void isCollect(CommonRet<CysDetailCollectNet> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            // A non-empty care id gives false to bindChecked, an empty one gives true, along with
            // the carrier id the result refers to.
            if (!TextUtils.isEmpty(ret.data.getCare_id())) {
                cysAdapter.bindChecked(ret.data.getCarrier_id(), ret.data.getCare_id(), false);
            } else {
                cysAdapter.bindChecked(ret.data.getCarrier_id(), ret.data.getCare_id(), true);
            }

        }
    }
}
