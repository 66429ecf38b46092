/*
 * Form for creating a new shipping address: the user picks a region through the area selector,
 * then enters name, phone, detailed address, a unit and a default flag. Save checks the phone
 * pattern and that the four text fields are filled, then sends an add request with type "2" behind
 * a loading dialog. add() closes the dialog and closes the screen only when the server reports
 * success.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.AddAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AddFahuoAddressNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class NewSendGoodsAddress extends BaseActivity implements View.OnClickListener {
    private TextView title,header_right;
    private EditText et_name,et_phone,et_address,et_unit;
    private String name,phone,address,addressDetail,unit;
    private TextView address1,head_right;
    private String status;
    private CheckBox check_box;
    private String all_address;
    /**
     * Stays empty until the area selector returns, and is updated together with the region text
     * shown in address1.
     */
    private String areaId="";
    private String areaName="";
    @InjectSrv(AddFahuoAddressNet.class)
    private AddFahuoAddressNet sendStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sendaddress);
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        head_right= (TextView) findViewById(R.id.header_right_text);
        head_right.setText("保存");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        title= (TextView) findViewById(R.id.header_text);
        title.setText("新建发货地址");
        RelativeLayout address_max= (RelativeLayout) findViewById(R.id.address_max);
        address_max.setOnClickListener(this);
        address1= (TextView) findViewById(R.id.address);
        et_name= (EditText) findViewById(R.id.et_name) ;
        et_phone= (EditText)findViewById(R.id.et_phone) ;
        et_address= (EditText)findViewById(R.id.et_address) ;
        et_unit= (EditText)findViewById(R.id.et_unit) ;
        et_name.getText().toString().trim();
        check_box=(CheckBox)findViewById(R.id.check_box) ;
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.header_left_image:
               finish();
               break;
           case R.id.address_max:
               // Request code 1500 ties the selector's result to onActivityResult, which reads the
               // "data" and "data_id" extras.
               AreaSelectorDialog.show(this, 1500, areaId, areaName, "0");
               break;
           case R.id.header_right_text1:
               loadData();
               break;
       }
    }

    /**
     * 新建地址接口
     */
    public void loadData() {
        name =et_name.getText().toString().trim();
        unit =et_unit.getText().toString().trim();
        address =address1.getText().toString().trim();
        phone =et_phone.getText().toString().trim();
        boolean result= check_box.isChecked();
        addressDetail=et_address.getText().toString().trim();
        String ShipperId= SPUtils.getString(this,"SHIPPERID");
        // The phone must be 11 digits beginning with 13x, 15x except 154, 16x, 17x, 18x, 19x, 145 or 147.
        // For example, "15912345678" passes and "15412345678" fails.
        if (!TextUtils.isEmpty(phone)&& phone.matches(SpConstant.isMobileNum)){
            // Name, detailed address, unit and region text must all be non-empty before anything
            // is sent.
            if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(addressDetail)&&!TextUtils.isEmpty(unit)&&!TextUtils.isEmpty(address)){
                // add() closes this dialog whatever the outcome.
                showLoadingDialog("正在创建。。。", true, true);
                // The unit text goes where NewGoodsPersonActivitty passes the name. The checkbox
                // becomes "1" when checked and "0" otherwise, and the trailing floor value is an
                // empty string.
                sendStr.add("",
                        ShipperId,
                        "2",
                        unit,
                        "1",
                        "1",
                        areaId,
                        addressDetail,
                        name,
                        phone,
                        "1",
                        result?"1":"0",
                        "");
            }else{
                Toast.makeText(this, "亲，不能为空哦。。。", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            ToastUtils.s("手机号不能为空或不合法，请重试！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous region and areaId unchanged.
        if (requestCode == 1500){
            if (resultCode==RESULT_OK){
                areaName=data.getStringExtra("data");
                address1.setText(areaName);
                areaId=data.getStringExtra("data_id");

            }
        }
    }

    /**
     * Closes the loading dialog first. On success it shows the server's text and closes the
     * screen. On failure it shows the text and keeps the form open, and a null response only
     * dismisses the loader.
     */
    public void add(AddAddress ret) {
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
            finish();
        } else if (ret != null) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
