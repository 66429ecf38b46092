/*
 * Shows the logged-in shipper's profile as read-only text. onCreate inflates the layout, and
 * initView caches the text views and then calls isLogin. isLogin sends the stored shipper id to
 * the injected MyInfo service, and the reply comes to info, which fills the cached views. The
 * request is made only after every view has been looked up, so a reply never meets an unset field.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.MyInfo;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Injected, not assigned in this class; isLogin dereferences it without a check, so it must be
     * set by the time initView runs.
     */
    @InjectSrv(MyInfo.class)

    private MyInfo myInfo;
    private TextView title;
    private TextView shipper_name;
    private TextView shipper_sex;
    private TextView shipper_phoneNumber;
    private TextView shipper_company_name;
    private TextView shipper_company_area;
    private TextView shipper_company_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        initView();
    }
    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("个人信息");
        shipper_name = (TextView) findViewById(R.id.shipper_name);
        shipper_sex = (TextView) findViewById(R.id.shipper_sex);
        shipper_phoneNumber = (TextView) findViewById(R.id.shipper_phoneNumber);
        shipper_company_name = (TextView) findViewById(R.id.shipper_company_name);
        shipper_company_area = (TextView) findViewById(R.id.shipper_company_area);
        shipper_company_detail = (TextView) findViewById(R.id.shipper_company_detail);
        isLogin();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
    public void isLogin() {
        // Reads the id saved under SHIPPERID and passes it on without any check.
        String shipperId = SPUtils.getString(this, "SHIPPERID");
       myInfo.info(shipperId);
    }
    /**
     * Nothing in this class calls this; it takes the reply to the request sent in isLogin. A null
     * or unsuccessful reply leaves every view as the layout set it.
     */
    public void info(CommonRet<MyInfos> ret) {
        if (ret != null && ret.success) {
            shipper_name.setText(ret.data.getReal_name());
            // Only the string "1" shows 男士; any other value, including null, shows 女士. Comparing
            // from the literal means a null sex value cannot cause a dereference error.
            if ("1".equals(ret.data.getShipper_sex()))
            {
                shipper_sex.setText("男士");
            }else{
                shipper_sex.setText("女士");
            }
            shipper_phoneNumber.setText(ret.data.getTell_phone());
            shipper_company_name.setText(ret.data.getCompany_name());
            shipper_company_area.setText(ret.data.getArea_full_name());
            shipper_company_detail.setText(ret.data.getCompany_address());
        }
    }
}
