/*
 * Lets the user choose a service area inside a city and returns it to the caller. The button opens
 * CitySelectorDialog with REQUEST_CITY. onActivityResult keeps the city text and id and asks
 * huoDaoJiaNet for that city's areas, and getServiceArea hands the returned areas to the list.
 * Tapping an area packs its name and id, together with the stored city text and id, into a
 * ServiceAddress, returns it with RESULT_OK and closes. Callers read the result back with
 * getExtra.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ServiceArea;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.helper.TitleBarHelper;
import goods.daolema.cn.daolema.net.HuoDaoJiaNet;

import java.io.Serializable;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_select_address)
public class SelectAddressActivity extends BaseActivity {
    /**
     * 服务地址信息的键
     */
    public static final String TAG_SERVICE_BEAN = "TAG_SREVICE_BEAN";

    /**
     * Request code given to CitySelectorDialog.show and matched again in onActivityResult.
     */
    public static final int REQUEST_CITY = 100;
    @BindView(R.id.btnSelectAddress)
    TextView btnSelectAddress;
    @InjectSrv(HuoDaoJiaNet.class)
    private HuoDaoJiaNet huoDaoJiaNet;

    @BindView(R.id.listView)
    ListView listView;

    private ServiceAdapter mAdapter;

    /**
     * detailsAddress and areaId are filled together from the city result and copied into every
     * ServiceAddress built from a row tap. Both are null until a city result arrives.
     */
    private String detailsAddress;
    private String areaId;//详细地址的id

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        ButterKnife.bind(this);

        TitleBarHelper.buildTitle(this, "选择服务区域", true);
        // Set first so that finishing without a row tap reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        initListView();

    }

    private void initListView() {

        listView.setAdapter(mAdapter = new ServiceAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setServiceResult(position);
            }
        });
    }

    /**
     * 跳转结果
     */
    private void setServiceResult(int position)
    {
        ServiceArea.Area item = mAdapter.getItem(position);
        // Reuses the launching intent as the result, so the caller's own extras come back
        // alongside the chosen address.
        Intent data = getIntent();
        data.putExtra(TAG_SERVICE_BEAN, new ServiceAddress(item.getArea_name(), item.getId(),detailsAddress, areaId));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     *取得ServiceAddress
     */
    public static ServiceAddress getExtra(Intent intent) {
        // Returns null when the intent holds no ServiceAddress under TAG_SERVICE_BEAN.
        return (ServiceAddress) intent.getSerializableExtra(TAG_SERVICE_BEAN);
    }

    @OnClick(R.id.btnSelectAddress)
    public void onBtnSelectAddress(View v) {
        CitySelectorDialog.show(this, REQUEST_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current city text, id and list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CITY://选择了城市
                    // The city dialog returns its text under data and its id under data_id. The id
                    // is what the area request uses.
                    detailsAddress = data.getStringExtra("data");
                    btnSelectAddress.setText(detailsAddress);
                    areaId = data.getStringExtra("data_id");
                    //加载县区
                    loadServiceAddressArea();
                    break;
            }
        }
    }

    /**
     * 加载服务地址
     */
    private void loadServiceAddressArea() {
        // Requests the areas that belong to the chosen city id.
        huoDaoJiaNet.getServiceArea(areaId, "");
    }

    public void getServiceArea(CommonRet<ServiceArea> ret) {
        // On failure nothing is touched and the list keeps the areas shown before. On success the
        // new areas go to the adapter through setSelectArea.
        if (ret != null && ret.success) {
            final List<ServiceArea.Area> serviceAreas = ret.data.getServiceAreas();
            //加载选择框
            setSelectArea(serviceAreas);
        }
    }

    /**
     * 设置选择服务区域
     */
    private void setSelectArea(List<ServiceArea.Area> serviceAreas) {

        mAdapter.setDataSource(serviceAreas);

    }

    /**
     * Shows one row per area with its area_name, using the textview layout and its R.id.text view.
     */
    public static class ServiceAdapter extends LBaseAdapter<ServiceArea.Area, ServiceAdapter.ServiceViewHolder> {

        public ServiceAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public void bindViewHolder(ServiceViewHolder serviceViewHolder, ServiceArea.Area area, int position) {
            TextView txt = serviceViewHolder.get(R.id.text);
            txt.setText(area.getArea_name());
        }

        @Override
        protected ServiceViewHolder createViewHolder(ViewGroup viewGroup, int position) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.textview, viewGroup, false);
            ServiceViewHolder viewHolder = new ServiceViewHolder(inflate);
            return viewHolder;
        }

        static class ServiceViewHolder extends ViewHolder {

            public ServiceViewHolder(View convertView) {
                super(convertView);
            }
        }
    }

    /**
     * 服务地址信息
     */
    public static class ServiceAddress implements Serializable {

        public ServiceAddress(String serviceName, String serviceId, String detailAddress, String areaId) {
            this.serviceName = serviceName;
            this.serviceId = serviceId;
            this.detailAddress = detailAddress;
            this.areaId = areaId;
        }

        public String serviceName;

        public String serviceId;

        public String detailAddress;

        public String areaId;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }

}
