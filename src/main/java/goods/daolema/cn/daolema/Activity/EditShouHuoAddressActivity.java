/*
 * Edits an existing receiving address that arrives as the Serializable "bean" extra. initView
 * pre-fills the area, detail, contact, phone, unit and default checkbox from that bean. Tapping
 * the address field opens AreaSelectorDialog with request code 1500, and onActivityResult stores
 * the chosen area name and id. Save runs saveAddress, which needs four non-empty fields and an
 * 11-character phone. If the bean has an id, it sends the form through the injected add service.
 * The public add(AddAddress) method, which has the same name, closes the screen on a successful
 * response.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import goods.daolema.cn.daolema.Bean.AddAddress;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AddShouHuoAddressNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class EditShouHuoAddressActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private EditText address;
    private EditText et_name;
    private EditText et_phone;
    private String name;
    private String phone;
    private EditText et_unit;
    private String unit;
    private EditText et_address;
    /**
     * Starts as the bean's area id and is replaced by the selector's result. This is the area
     * value that gets submitted.
     */
    private String areaId = "";
    private String areaName = "";
    private String addressDetail;
    private TextView header_right;
    private CheckBox check_box;
    private ShouhuoAddress bean;
    private String is_defaults;
    private String status;
    private String sText;
    private String old_name;
    private String old_phone;
    private String old_address;
    private String old_company;
    private String old_status;
    private String old_areaId;
    private String all_address;
    private String old_allAddress;
    /**
     * The injected service's add request has the same name as the add(AddAddress) response handler
     * in this class.
     */
    @InjectSrv(AddShouHuoAddressNet.class)
    private AddShouHuoAddressNet add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shouhuo_address);
        // The extras and the "bean" entry are used unchecked, so the launching code must supply a
        // ShouhuoAddress.
        bean = (ShouhuoAddress) getIntent().getExtras().getSerializable("bean");
        areaId = bean.getArea_id();
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("编辑收货地址");
        header_right = (TextView) findViewById(R.id.header_right_text);
        header_right.setText("保存");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        findViewById(R.id.address_max).setOnClickListener(this);
        check_box = (CheckBox) findViewById(R.id.check_box);

        address = (EditText) findViewById(R.id.address);
        address.setText(bean.getArea_full_name());

        et_address = (EditText) findViewById(R.id.et_address);
        et_address.setText(bean.getAddress_info());

        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setText(bean.getConnect_person());

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_phone.setText(bean.getConnect_phone());

        et_unit = (EditText) findViewById(R.id.et_unit);
        et_unit.setText(bean.getAddress_name());

        is_defaults = bean.getIs_defaults();
        String equals = "1";
        // Only "1" checks the box and only "0" unchecks it. Any other value keeps the layout
        // default.
        if(is_defaults.equals(equals)){
            check_box.setChecked(true);
        }else if(is_defaults.equals("0")){
            check_box.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.address_max:
                // The request code 1500 is matched again in onActivityResult. The current area id
                // and the displayed text let the selector start from the present choice.
                AreaSelectorDialog.show(this, 1500, areaId, address.getText().toString(), "0");
                break;
            case R.id.header_right_text1:
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        name = et_name.getText().toString().trim();
        unit = et_unit.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        addressDetail = et_address.getText().toString().trim();
        boolean isCheck = check_box.isChecked();
        // The shipper id is read from preferences at save time.
        String ShipperId = SPUtils.getString(this, "SHIPPERID");
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(addressDetail)
                || TextUtils.isEmpty(unit)) {
            Toast.makeText(this, "亲，不能为空哦。。。", Toast.LENGTH_SHORT).show();
        } else {
            // Only the length is checked, so any trimmed phone other than exactly 11 characters is
            // stopped here. For example, 10 or 12 digits both show this toast.
            if (phone.length() != 11) {
                ToastUtils.s("手机号不足11位");
            } else {
                String id = bean.getId();
                // If the bean has no id, nothing is sent and no message appears.
                if (!TextUtils.isEmpty(id)) {
                    // The third argument is "1", where the sending-address edit screen passes "2".
                    // The last argument turns the checkbox into "1" or "0".
                    add.add(id, ShipperId, "1", unit, "1", "1", areaId, addressDetail, name, phone, "1", isCheck ? "1" : "0");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, or a cancelled selector, keeps the previous area text and id.
        if (requestCode == 1500 && resultCode == RESULT_OK) {
            areaName = data.getStringExtra("data");
            address.setText(areaName);
            areaId = data.getStringExtra("data_id");
        }
    }

    public void add(AddAddress ret) {
        // A failed or null response leaves the form open and shows nothing.
        if (ret != null && ret.isSuccess()) {
            finish();
        }
    }

}
