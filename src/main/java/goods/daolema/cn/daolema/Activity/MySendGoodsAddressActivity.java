/*
 * Lists the shipper's saved shipping addresses in a pull-to-refresh list and lets the user add,
 * edit or delete them. When it is started with the boolean extra "isOk", it works as a picker
 * instead: tapping a row hands that address back to the caller. Requests go through the injected
 * services. The address list reply is handled in address() and the delete reply in delete().
 * loadData() runs on create, on every resume, on pull, and after each edit or delete, so the list
 * is fetched again whenever it may be stale.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.SendGoodsAddressAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;
import goods.daolema.cn.daolema.Bean.SendAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.SendAddressDelete;
import goods.daolema.cn.daolema.net.SendGoodsAddress;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MySendGoodsAddressActivity extends BaseActivity implements SendGoodsAddressAdapter.ItemNotifyListener ,View.OnClickListener{
    private ListView listView;

    private SendGoodsAddressAdapter mAdapter;
    private ExSwipeRefreshLayout refreshLayout;
    private TextView head_right;
    /**
     * Picking mode, taken from the launch intent: it hides the header's 新建 text, is passed to the
     * adapter, and makes row taps return the tapped address.
     */
    private boolean isOk;
    private RelativeLayout rl_sendaddress;
    private TextView title;
    @InjectSrv(SendAddressDelete.class)
    private SendAddressDelete deleteStr;

    @InjectSrv(SendGoodsAddress.class)
    private SendGoodsAddress sendstr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahuo_address);
        // Read before initVIew(), because the view setup branches on this flag.
        isOk=getIntent().getBooleanExtra("isOk",false);
        initVIew();
        loadData();
    }

    private void initVIew() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title=(TextView) findViewById(R.id.header_text);
        title.setText("发货地址");
        head_right=(TextView)findViewById(R.id.header_right_text);
        if(isOk){
            head_right.setVisibility(View.GONE);
        }
        head_right.setText("新建");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        listView = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // The refresh layout is tied to the list here, before the refresh listener is attached
        // below.
        refreshLayout.setup(listView);
        listView.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        listView.setDividerHeight(ImageUtils.dip2px(getApplicationContext(),15));
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData();
            }
        });

        // The null check keeps any adapter that already exists instead of replacing it.
        if (mAdapter == null) {
            mAdapter = new SendGoodsAddressAdapter(this ,isOk);
        }

        listView.setAdapter(mAdapter);
        if (isOk){
            // In picking mode, the tapped SendAddress goes into the launching intent under "item",
            // the result is set to RESULT_OK and the screen closes, so the caller reads the
            // address in its onActivityResult.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SendAddress item = (SendAddress) mAdapter.getItem(position);
                    final Intent intent = getIntent();
                    intent.putExtra("item",item);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }

        mAdapter.setOnItemNotifyListener(this);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the spinner on and asks for this shipper's addresses, using the id saved under
     * "SHIPPERID" and the fixed argument "2". The spinner is turned off again in address().
     */
    private void loadData() {
        refreshLayout.setRefreshing(true);
        final String shipperId = SPUtils.getString(this,"SHIPPERID");
        sendstr.address(shipperId,"2");
    }
    @Override
    public void onEdit(SendAddress bean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        Intent intent = new Intent(this,EditSendAddressActivtity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        loadData();

    }


    @Override
    public void onDelete(final SendAddress bean) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog("正在删除。。。",true,true);
                deleteStr.delete(bean.getId());
            }
        });
        builder.show();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                 finish();
                break;
            case R.id.header_right_text1:
                // The new-address screen returns no result. The list is refreshed by onResume when
                // it closes.
                startActivity(new Intent(this, NewSendGoodsAddress.class));
                break;
            default:
                break;
        }
    }

    /**
     * On a successful reply, the adapter's data is replaced. The refreshing flag is set just
     * before, so setDataSource always receives true. A pending load-more is then ended with a "no
     * more data" message. The spinner is cleared in every case, including a null or failed reply.
     */
    public void address(CommonRet<List<SendAddress>> ret) {

        if (ret != null && ret.success) {
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(false, "没有更多数据");
            }
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * The loading dialog is closed whatever the outcome. The server's text is shown only on
     * success.
     */
    public void delete( DeleteFaHuoAddress ret) {
        closeLoading();
        if (ret!= null && ret.isSuccess()) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
            loadData();
        }

    }
    @Override
    protected void onResume() {
        // Runs on every return to the foreground, and also right after onCreate, so a fresh launch
        // requests the list twice.
        super.onResume();
        loadData();
    }

}
