/*
 * Lists the shipper's drivers page by page and lets the user delete a driver, mark one as default,
 * or add one by phone number through MyDriverDialog. When the activity is started with the
 * "isdriver" extra, tapping a row returns that driver to the caller. Requests go through
 * ShouhuoAddressNet. Each response is handled by the public method with the same name as its
 * request. After a successful delete, default change or add, page 1 is reloaded. MyDriverAdapter
 * reports edit, delete and default taps back here through ItemNotifyListener.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.MyDriverAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;
import goods.daolema.cn.daolema.Bean.MineDriver;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.EmptyViewUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.ShouhuoAddressNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyDriverActivity extends BaseActivity implements MyDriverAdapter.ItemNotifyListener {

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
    private EmptyViewUtils em;
    private MyDriverAdapter mAdapter;
    private String shipperId;
    /**
     * True only when the launching intent carries "isdriver" set to true; it turns on the
     * pick-and-return row click.
     */
    private Boolean ISdriver;
    @InjectSrv(ShouhuoAddressNet.class)
    private ShouhuoAddressNet shouhuoNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_driver);
        // Binding must happen before initTitle and initView, since both use the bound header and
        // list views.
        ButterKnife.bind(this);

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
        headerText.setText("我的司机");

    }

    private void initView() {
        em = new EmptyViewUtils(this);
        ISdriver = getIntent().getBooleanExtra("isdriver", false);
        shipperId = SPUtils.getString(this, "SHIPPERID");
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Starts page numbering at 1, the same page that loadData(1) requests on refresh.
        refreshLayout.configInitPageNum(1);


        if (mAdapter == null) {
            mAdapter = new MyDriverAdapter(this);

        }
        mAdapter.setOnItemNotifyListener(this);
        list.setAdapter(mAdapter);
        headerRightText.setText("添加");
        headerRightText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 must match the check in onActivityResult, which picks up the
                // phone number and type from the dialog.
                MyDriverDialog.show(MyDriverActivity.this,100);
            }
        });

        // Row clicks are wired only in picking mode; otherwise rows react only through the
        // adapter's callbacks.
        if (ISdriver){
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MineDriver item = (MineDriver) mAdapter.getItem(position);
                    // The launching intent is reused as the result, with the chosen driver's
                    // fields added as extras.
                    Intent intent = getIntent();
                    intent.putExtra("name",item.getDriver_name());
                    intent.putExtra("phone",item.getDriver_phone());
                    intent.putExtra("carnum",item.getVehicle_num());
                    intent.putExtra("driver_id",item.getDriver_id());
                    // A work_state of "1" maps to the on-duty label; any other value maps to the
                    // off-duty label.
                    intent.putExtra("driver_state",item.getWork_state().equals("1")?"上班中":"下班中");
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void loadData(int pageNo) {
        // A reload of page 1 resets the layout's page counter, so the next load-more continues
        // from page 2.
        if (pageNo == 1) refreshLayout.configInitPageNum(1);

        // The page size is sent as the string "10"; listMineDriver's more-pages test assumes the
        // same 10.
        shouhuoNet.listMineDriver(shipperId,pageNo+"","10");
    }

    public void listMineDriver(CommonRet<List<MineDriver>> ret) {

        if (ret != null && ret.success) {
            // The second argument is true when the layout's current page is 1, so a first-page
            // load is told apart from an appended page.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            // A full page of 10 drivers keeps load-more enabled. A page of 7, or a null list, ends
            // paging.
            if (refreshLayout.isLoadMore())
                refreshLayout.setLoadResult(ret.data != null && ret.data.size() >= 10,
                        "没有更多数据");
        }
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        } else em.hide();
        refreshLayout.setRefreshing(false);


    }


    @Override
    public void onEdit(MineDriver bean) {
        ToastUtils.s("你好");

    }

    @Override
    public void onDelete(final MineDriver bean) {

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
                // The delete request is sent only after the user confirms; the result is handled
                // by deleteMineDriver.
                shouhuoNet.deleteMineDriver(bean.getId());
            }
        });
        builder.show();

    }

    public void deleteMineDriver(DeleteFaHuoAddress ret) {
        // On failure the server's text is shown; a null response is ignored without a message.
        if (ret != null && ret.isSuccess()) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }

    @Override
    public void checkSelector(MineDriver bean) {
        String defaults = bean.getIs_defaults();
        final String id = bean.getId();
        // A request is sent only when the driver is not already the default, which is marked by
        // "1".
        if (!"1".equals(defaults)) {
            shouhuoNet.setDefaultDriver(shipperId,id);
        }else if ("1".equals(defaults)){
            ToastUtils.s("已经是默认司机");
        }
    }

    public void setDefaultDriver(DeleteFaHuoAddress ret) {
        // A failed or null response shows nothing and leaves the list as it is.
        if (ret != null && ret.isSuccess())
        {
            ToastUtils.s("默认司机成功");
            refreshLayout.setRefreshing(true);
            loadData(1);
        }

    }

    public void saveDriverByphone(DeleteFaHuoAddress ret) {
        if (ret != null && ret.isSuccess()) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog returns "phone" and a "type" of "1" or "0"; without RESULT_OK, for example
        // after cancel, nothing is saved.
        if (requestCode == 100 && resultCode == RESULT_OK){
            String phone = data.getStringExtra("phone");
            String type = data.getStringExtra("type");
           shouhuoNet.saveDriverByphone(shipperId,phone,type);
        }
    }
}
