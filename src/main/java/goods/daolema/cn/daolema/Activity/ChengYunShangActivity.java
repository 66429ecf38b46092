/*
 * Lists carriers for the current shipper in a paged, pull-to-refresh list and returns the tapped
 * one to the caller. The shipper id is read from SPUtils in initView; loadData sends keyword,
 * shipper id, a fixed "0", page size and page number to chengSrv, and allinfo merges the answer
 * into the adapter and tells the refresh layout whether more pages may exist. A keyboard search, a
 * pull-down and onCreate each load page 1, while load-more requests the page the layout passes in.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.ChengYunShangAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.AllCYsNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class ChengYunShangActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private ListView lv;
    private boolean isOk;
    private EmptyViewUtils emptyViewUtils;
    private ExSwipeRefreshLayout refreshLayout;
    private ChengYunShangAdapter mAdapter;
    @InjectSrv(AllCYsNet.class)
    private AllCYsNet chengSrv;
    private String keyword;
    private String shipperId;
    private TextView title;
    private TextView header_right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_carrier);
        // initView must run before loadData, which reads refreshLayout and shipperId, both set
        // there.
        initView();
        loadData(1);
    }

    private void initView() {
        shipperId = SPUtils.getString(this, "SHIPPERID");

        et_search = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = ((TextView) findViewById(R.id.header_text));
        title.setText("承运商信息");
        header_right_text = (TextView) findViewById(R.id.header_right_text);
        header_right_text.setText("保存");
        header_right_text.setOnClickListener(this);

        lv = (ListView) findViewById(android.R.id.list);

        refreshLayout = ((ExSwipeRefreshLayout) findViewById(R.id.refreshLayout));
        refreshLayout.setup(lv);
        emptyViewUtils = new EmptyViewUtils(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the IME search action or an Enter key; event can be null, so it is
                // checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    handled = true;
                    // The keyword stays in the field, so later refreshes and load-more pages reuse
                    // it; it is null until the first search.
                    keyword = et_search.getText().toString();
                    loadData(1);
                }
                return handled;
            }
        });

        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));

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

        if (mAdapter == null) {
            mAdapter = new ChengYunShangAdapter(this);
        }
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen carrier is put on the launching intent as "item" and returned with
                // RESULT_OK.
                MyInfos item = (MyInfos) mAdapter.getItem(position);
                Intent intent = getIntent();
                intent.putExtra("item", item);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    private void loadData(int pageNo){
        // Page 1 reconfigures the layout's starting page number before the request, so a new
        // search or pull starts from the first page.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);
        chengSrv.allinfo(keyword, shipperId, "0", refreshLayout.getPageSize(), pageNo);
    }

    /**
     * count is taken before the merge so the growth can be measured; setDataSource gets true only
     * when the layout is on page 1.
     */
    public void allinfo(CommonRet<List<MyInfos>> ret){
        if (ret!=null&&ret.success){
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow()==1);
            // More data is reported only when the list grew and its size is a multiple of the page
            // size: with page size 10, going from 10 to 20 items reports more, while 10 to 15 (15
            // % 10 = 5) or 10 to 10 reports no more with the no-more-data text.
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(
                        !(count == mAdapter.getCount()
                                || (mAdapter.getCount() % refreshLayout.getPageSize()) != 0)
                        , "没有更多数据");
            }
        }
        // The empty view is updated even after a failed request, so a failed first load shows the
        // empty image and text.
        if (mAdapter.isEmpty()){
            emptyViewUtils.setEmptyImg(R.mipmap.gz);
            emptyViewUtils.setEmptyText("您没有相关信息");
            emptyViewUtils.show();
        }else {
            emptyViewUtils.hide();
        }
        // Refreshing is stopped on every outcome.
        refreshLayout.setRefreshing(false);
    }
}
