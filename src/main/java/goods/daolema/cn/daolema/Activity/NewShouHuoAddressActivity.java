/*
 * Form for creating a new receiving address: the user picks a region with the area selector and
 * fills in name, phone, detailed address, unit and a default flag. Save validates the phone and
 * the required fields, then sends an add request with type "1" through the injected service; a
 * successful reply closes the screen.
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

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.AddAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AddShouHuoAddressNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class NewShouHuoAddressActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, header_right;
    private EditText et_name, et_phone, et_address, et_unit;
    private String name, phone, address, addressDetail, unit;
    private TextView address1, head_right;
    private String status;
    private CheckBox check_box;
    private String all_address;
    /**
     * Empty until the area selector answers with code 1500, then kept in step with the region text
     * in address1.
     */
    private String areaId = "";
    private String areaName = "";
    private String et_name1;
    @InjectSrv(AddShouHuoAddressNet.class)
    private AddShouHuoAddressNet addStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shouhuo_address);
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("新建收货地址");
        head_right = (TextView) findViewById(R.id.header_right_text);
        head_right.setText("保存");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        findViewById(R.id.address_max).setOnClickListener(this);
        address1 = (TextView) findViewById(R.id.address);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_address = (EditText) findViewById(R.id.et_address);
        et_unit = (EditText) findViewById(R.id.et_unit);
        et_name1 = et_name.getText().toString().trim();
        check_box = (CheckBox) findViewById(R.id.check_box);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                lodaData();
                break;
            case R.id.address_max:
                AreaSelectorDialog.show(NewShouHuoAddressActivity.this,1500,areaId,areaName,"0");
                break;
        }
    }
        //onActivityResult接受地址查询返回页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only an OK result from the selector replaces the region name and areaId.
            if (requestCode == 1500){
                if (resultCode==RESULT_OK){
                    areaName=data.getStringExtra("data");
                    address1.setText(areaName);
                    areaId=data.getStringExtra("data_id");

                }
            }
    }

    /**
     * Reads all inputs, requires an 11-digit number matching 13x, 15x except 154, 16x, 17x, 18x, 19x,
     * 145 or 147 together with non-empty name, detail, unit and region, and only then sends the request.
     */
    private void lodaData() {
        name = et_name.getText().toString().trim();
        unit = et_unit.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        address = address1.getText().toString().trim();
        boolean result = check_box.isChecked();
        addressDetail = et_address.getText().toString().trim();
        String ShipperId = SPUtils.getString(NewShouHuoAddressActivity.this, "SHIPPERID");
        if (!TextUtils.isEmpty(phone) && phone.matches(SpConstant.isMobileNum)) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(addressDetail) && !TextUtils.isEmpty(unit) && !TextUtils.isEmpty(address)) {
                // Type "1" here compares with "2" on the shipping address screens. This call takes
                // twelve arguments, with no trailing floor value, and the checkbox is mapped to
                // "1" or "0".
                addStr.add("",
                        ShipperId,
                        "1",
                        unit,
                        "1",
                        "1",
                        areaId,
                        addressDetail,
                        name,
                        phone,
                        "1",
                        result ? "1" : "0");
            } else {
                Toast.makeText(NewShouHuoAddressActivity.this, "亲，不能为空哦。。。", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            ToastUtils.s("手机号不能为空或不合法，请重试！");
        }
    }


    /**
     * Reports the server's text for a success or a failure; a success closes the screen. A null
     * response is ignored.
     */
    public void add(AddAddress ret) {
        if (ret != null && ret.isSuccess()) {
            Toast.makeText(NewShouHuoAddressActivity.this, ret.getText(), Toast.LENGTH_SHORT).show();
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }
}
