/*
 * Shows the shipper's saved addresses for one address kind and lets the user add, edit and delete
 * them, or, in pick mode, choose one. onCreate reads the kind, the pick flag and an alternate
 * request kind from the intent, then wires the header and list and requests page 1. Every load
 * goes through loadData, which asks shouhuoNet for addresses by the stored shipper id. List
 * replies are handled in address() and delete replies in delete(). The list reloads from page 1
 * after a delete, after pull-to-refresh and each time the screen restarts, so addresses added or
 * edited in NewAddressActivity show up on return.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.ShouhuoAddressListAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.ShouHuoAddressDelete;
import goods.daolema.cn.daolema.net.ShouhuoAddressNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 收货地址
 */
@InjectLayout(R.layout.activity_shouhuo_address)
public class ShouSendGoodsActivity extends BaseActivity implements ShouhuoAddressListAdapter.ItemNotifyListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;//新建
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * 2-发货地址  3-签收地址  1收货  获取标题，调取接口 -- 后台需要的类型
     */
    private String type;
    /**
     * 是否要数据回显
     */
    private boolean isDataEcho;
    /**
     * 数据回显时请求使用的 type
     */
    private String isDataEchoNo;
    @InjectSrv(ShouhuoAddressNet.class)
    private ShouhuoAddressNet shouhuoNet;
    private ShouhuoAddressListAdapter mAdapter;
    private String shipperId;

    /**
     * Makes sure an empty list jumps to NewAddressActivity only once per screen instance; later
     * empty results just show the empty list.
     */
    private Boolean firstShow = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 2-发货地址  3-签收地址  1收货
        type = getIntent().getStringExtra("type");
        // Without this extra isDataEcho is false, and the screen acts as a plain manager where
        // tapping a row returns nothing.
        isDataEcho = getIntent().getBooleanExtra("isDataEcho", false);
        isDataEchoNo = getIntent().getStringExtra("isDataEchoNo");
        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Calling equals on the literal avoids a null dereference when the extra is missing; any
        // value other than "1", "2" or "3" leaves the header text unchanged.
        if ("1".equals(type)) {
            headerText.setText("收货地址");
        } else if ("2".equals(type)) {
            headerText.setText("发货地址");
        } else if ("3".equals(type)) {
            headerText.setText("签收地址");
        }
    }

    @InjectSrv(ShouHuoAddressDelete.class)
    private ShouHuoAddressDelete deleteSrv;

    private void initView() {
        // The shipper id is read once here through SPUtils, and every later request reuses it.
        shipperId = SPUtils.getString(this, "SHIPPERID");
        refreshLayout.setup(list);
        ColorDrawable dividerDrawable = new ColorDrawable(Color.parseColor("#ededed"));
        list.setDivider(dividerDrawable);
        // The 15 dp gap is converted to pixels for the screen density, e.g. 30 px at density 2.0.
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // Load-more and pull-to-refresh both go through loadData, so every reload is one
                // request with the same shipper id and type.
                loadData(currenPage);
            }
        });

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {

                loadData(1);
            }
        });
        refreshLayout.configInitPageNum(1);

        // The adapter is built with the pick flag and the address kind, and the null check keeps
        // an existing adapter.
        if (mAdapter == null) {
            mAdapter = new ShouhuoAddressListAdapter(this, isDataEcho, type);
        }
        mAdapter.setOnItemNotifyListener(this);
        list.setAdapter(mAdapter);

        // In pick mode tapping a row returns it to the caller; in both modes the header's right
        // button opens NewAddressActivity with the current type.
        if (isDataEcho) {
            headerRightText.setText("新建");
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ShouhuoAddress shouhuoAddress = (ShouhuoAddress) mAdapter.getItem(position);

                    // Reusing the launching intent as the result gives the caller its own extras
                    // back, plus the chosen address under "item".
                    Intent intent = getIntent();
                    intent.putExtra("item", shouhuoAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            headerRightText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShouSendGoodsActivity.this, NewAddressActivity.class);
                    intent.putExtra("addressIdType", type);
                    startActivity(intent);
                }
            });
        } else {
            headerRightText.setText("新建");
            headerRightText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShouSendGoodsActivity.this, NewAddressActivity.class);
                    intent.putExtra("addressIdType", type);
                    startActivity(intent);
                }
            });
        }
    }


    private void loadData(int pageNo) {
        // In pick mode the request uses isDataEchoNo instead of type, so the list can be of a
        // different kind than the title shows, e.g. type "3" with isDataEchoNo "1".
        shouhuoNet.address(shipperId, isDataEcho ? isDataEchoNo : type);
    }

    /**
     * A null or unsuccessful reply skips the update, but the last line still stops the refresh
     * spinner.
     */
    public void address(CommonRet<List<ShouhuoAddress>> ret) {
        if (ret != null && ret.success) {
            // The refreshing state is set just before setDataSource reads isRefreshing(), so the
            // data is always passed with that flag true.
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            // On the first successful result with no addresses, the user is prompted and sent to
            // create one; firstShow is cleared before starting the screen.
            if (mAdapter.isEmpty() && firstShow) {
                ToastUtils.s("请先添加常用地址");
                Intent intent = new Intent(ShouSendGoodsActivity.this, NewAddressActivity.class);
                intent.putExtra("addressIdType", type);
                firstShow = false;
                startActivity(intent);
            }
            // A load-more pass is always closed with the no-more-data message right after the data
            // is applied.
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(false, "没有更多数据");
            }
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEdit(ShouhuoAddress bean) {
        Intent intent = new Intent(this, NewAddressActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("bean", bean);
        intent.putExtras(mBundle);
        intent.putExtra("editType", type);
        intent.putExtra("isEdit", true);
        startActivity(intent);
    }

    @Override
    public void onDelete(final ShouhuoAddress bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteSrv.delete(bean.getId());
            }
        });
        builder.show();
    }

    /**
     * On success the server's text is shown and page 1 is reloaded; a failed or null reply changes
     * nothing and shows no message.
     */
    public void delete(DeleteFaHuoAddress ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s(ret.getText());
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
}
