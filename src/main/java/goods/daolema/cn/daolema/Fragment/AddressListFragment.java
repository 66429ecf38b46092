/*
 * Lists one kind of address, chosen by the "type" argument ("2" sending, "1" receiving), for the
 * shipper whose id is read through SPUtils. Every reload goes through loadData, which asks the
 * injected ShouhuoAddressNet for that shipper's addresses of this type. address(...) takes a list
 * result, fills the adapter and stops the spinner, and delete(...) takes a deletion result and
 * reloads. The adapter calls back into onEdit and onDelete. isCreate stops onResume,
 * setUserVisibleHint and onHiddenChanged from reloading before init has set up the views.
 */
package goods.daolema.cn.daolema.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.Activity.adapter.ShouhuoAddressListAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.ShouHuoAddressDelete;
import goods.daolema.cn.daolema.net.ShouhuoAddressNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class AddressListFragment extends BaseFragment implements ShouhuoAddressListAdapter.ItemNotifyListener {


    ListView list;
    ExSwipeRefreshLayout refreshLayout;

    /**
     * Stays false until onViewCreated finishes; a pager can call setUserVisibleHint before the
     * view exists, and at that point refreshLayout would still be null.
     */
    private boolean isCreate = false;
    private String shipperId;
    private String type;
    private View view;

    private ShouhuoAddressListAdapter mAdapter;
    private Integer pos;

    /**
     * Set to false in onViewCreated and handed to the adapter constructor in init.
     */
    private boolean isDataEcho;
    @InjectSrv(ShouhuoAddressNet.class)
    private ShouhuoAddressNet shouhuoNet;

    @InjectSrv(ShouHuoAddressDelete.class)
    private ShouHuoAddressDelete deleteSrv;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_address_list_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills the @InjectSrv fields; this must run before init, whose loadData call uses
        // shouhuoNet.
        InjectSrvProcessor.process(this);
        isDataEcho = false;
        // pos falls back to 0 if missing; getArguments must be non-null here, which holds for
        // fragments built by AddressListAct, since it always sets a bundle.
        pos = getArguments().getInt("pos", 0);
        type = getArguments().getString("type");//2发货地址；1收货地址
        init(view);
        // Set last, so the resume and visibility hooks only reload once refreshLayout and the
        // services exist.
        isCreate = true;
    }

    @Override
    public void lazyinitData() {
    }

    private void init(View view) {
        list = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        shipperId = SPUtils.getString(getActivity(), SpConstant.ShipperId);
        //设置list分隔线
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getActivity().getApplicationContext(), 15));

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
        refreshLayout.configInitPageNum(1);

        // The fragment instance keeps mAdapter across view recreation, so only the listener and
        // the list binding are redone.
        if (mAdapter == null) {
            mAdapter = new ShouhuoAddressListAdapter(getContext(), isDataEcho, type);
        }
        mAdapter.setOnItemNotifyListener(this);
        list.setAdapter(mAdapter);
        loadData(1);
    }

    private void loadData(int pageNo) {
        // Sends the shipper id read in init together with this fragment's type.
        shouhuoNet.address( shipperId,type);
    }

    public void address(CommonRet<List<ShouhuoAddress>> ret) {
        if (ret != null&&ret.success) {
            // Refreshing is switched on just before setDataSource, so the adapter is handed true
            // here.
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More loading is allowed only when the server count differs from the number shown
                // and the number shown is a whole multiple of the page size; for example, count 12
                // with 10 shown and page size 10 gives true, while 7 shown gives false.
                refreshLayout.setLoadResult(ret.count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // This also runs when ret is null or unsuccessful, so the spinner stops in every case.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEdit(ShouhuoAddress bean) {
        Intent intent = new Intent(getActivity(),NewAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        intent.putExtras(bundle);
        // Passed under the key "editType", not "addressIdType", which is the key AddressListAct
        // uses when creating an address.
        intent.putExtra("editType",type);
        intent.putExtra("isEdit",true);
        startActivity(intent);

    }

    @Override
    public void onDelete(final ShouhuoAddress bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否删除？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Only the id is sent; the list is reloaded once delete(...) receives a successful
                // result.
                deleteSrv.delete(bean.getId());
            }
        });
        builder.show();
    }

    public void delete(DeleteFaHuoAddress ret){
        if (ret != null&&ret.isSuccess()) {
            ToastUtils.s("删除");
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so changes made in NewAddressActivity appear in
        // the list.
        if(isCreate){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this as the user switches tabs; the isCreate check skips any call that
        // arrives before the view exists.
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when a hidden fragment is shown again, again only after init has run.
        if(!hidden&&isCreate){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }
}
