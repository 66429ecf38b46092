/*
 * Shows the shipper's saved goods and lets the user add, edit, delete or, in picking mode, choose
 * one. The boolean extra isOk selects picking mode: it hides header_right_text, is passed to the
 * adapter and enables item clicks that return the goods to the caller. The whole list comes from
 * one chooseSrv.list request keyed by the shipper id. The adapter reports edit and delete through
 * ItemNotifyListener; new and edited entries open GoodsActivity, and a deletion reloads the list
 * once deleteSrv answers. onResume reloads as well, so changes made in GoodsActivity show on
 * return.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.ChooseGoodsAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.GoodsDeleteBean;
import goods.daolema.cn.daolema.Bean.GoodsInfolist;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.ChooseGoodsNet;
import goods.daolema.cn.daolema.net.GoodsDeleteNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class ChooseGoodsActivity
        extends BaseActivity
        implements View.OnClickListener, ChooseGoodsAdapter.ItemNotifyListener {
    private ListView lv;
    private ChooseGoodsAdapter mAdapter;
    private ExSwipeRefreshLayout refreshLayout;
    private EmptyViewUtils em;
    private boolean isOk;
    @InjectSrv(ChooseGoodsNet.class)
    private ChooseGoodsNet chooseSrv;
    @InjectSrv(GoodsDeleteNet.class)
    private GoodsDeleteNet deleteSrv;
    private Bundle bundle;
    private TextView title;
    private TextView right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_goods_info);
        // Defaults to false, the mode without item selection.
        isOk = getIntent().getBooleanExtra("isOk", false);
        initView();
        loadData();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = ((TextView) findViewById(R.id.header_text));
        title.setText("常用货物");
        right = ((TextView) findViewById(R.id.header_right_text));
        if (isOk){
            right.setVisibility(View.GONE);
        }
        right.setText("新建");

        findViewById(R.id.header_right_text1).setOnClickListener(this);
        lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = ((ExSwipeRefreshLayout) findViewById(R.id.refreshLayout));
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData();
            }
        });
        if (mAdapter == null) {
            mAdapter = new ChooseGoodsAdapter(this, isOk);
        }
        lv.setAdapter(mAdapter);

        // Item clicks are wired only in picking mode; otherwise tapping a row returns nothing.
        if (isOk){
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GoodsInfolist item = (GoodsInfolist) mAdapter.getItem(position);
                    Intent intent = getIntent();
                    intent.putExtra("item", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        em = new EmptyViewUtils(this);
        // Registers this activity for the adapter's onEdit and onDelete calls.
        mAdapter.setOnItemNotifyListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                Intent intent = new Intent(this, GoodsActivity.class);
                // Flag "1" is sent with no bean, while onEdit sends "2" together with the bean.
                intent.putExtra("flag","1");
                startActivity(intent);
                break;
        }
    }

    private void loadData() {
        // The spinner stays on until list() turns it off.
        refreshLayout.setRefreshing(true);
        String shipperId = SPUtils.getString(this, "SHIPPERID");
        // The request carries only the shipper id and no page number, so the full list comes back
        // at once.
        chooseSrv.list(shipperId);
    }

    public void list(CommonRet<List<GoodsInfolist>> ret) {
        if (ret != null && ret.success) {
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(ret.data);
            // With no paging, a load-more always ends with the no-more-data text.
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(false, "没有更多数据");
            }
        }
        // The empty view is updated even after a failed request, so a failed first load shows the
        // empty image and text.
        if (mAdapter.getCount() == 0) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您没有相关信息");
            em.show();
        }else {
            em.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEdit(GoodsInfolist bean) {
        Intent intent = new Intent(this, GoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        intent.putExtras(bundle);
        intent.putExtra("flag","2");
        startActivity(intent);
    }

    @Override
    public void onDelete(GoodsInfolist bean) {
        // Only starts the deletion; delete() receives the answer and reloads.
        deleteSrv.delete(bean.getId());
    }

    /**
     * onResume also runs right after onCreate, so the list is requested twice on first start, and
     * again each time the user comes back from GoodsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Reloads whether or not the deletion succeeded; only a successful answer shows its text as a
     * toast.
     */
    public void delete(GoodsDeleteBean ret){
        if (ret!=null&&ret.isSuccess()){
            Toast.makeText(this,ret.getText(),Toast.LENGTH_SHORT).show();
        }
        loadData();
    }
}
