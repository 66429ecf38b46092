/*
 * Collects bank card details and submits them through an injected save service, then reacts to the
 * reply. onCreate loads the layout and calls initTitle before initView; the order matters because
 * initTitle finds the checkbox that initView then gives a click listener. A click on
 * header_right_text1 runs commitData, which needs all five text fields filled before calling the
 * service, and save takes a CarRenzhengBean reply, closing the screen only on success.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.SavebankCardNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class AddBankCard extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private TextView header_right_text;
    private String driverId;
    /**
     * Assigned through the InjectSrv annotation; this class never sets it.
     */
    @InjectSrv(SavebankCardNet.class)
    private SavebankCardNet commitSrv;
    private TextView bank_name;
    private TextView bank_number;
    private TextView bank_phone;
    private TextView bank_username;
    private TextView bank_type;
    private CheckBox check_isDefulat;
    /**
     * Holds "1" when the checkbox is ticked and "0" otherwise; null until the first checkbox click
     * or commit.
     */
    private String is_defulat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank_card);
        initTitle();
        initView();
    }

    private void initTitle() {
        check_isDefulat= (CheckBox) findViewById(R.id.check_isDefulat);
        // Read once here and sent as the second save argument.
        driverId = SPUtils.getString(AddBankCard.this, "SHIPPERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("添加银行卡");
        header_right_text = (TextView) findViewById(R.id.header_right_text);
        header_right_text.setText("保存");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
    }

    private void initView() {
        bank_name = (TextView) findViewById(R.id.bank_name);
        bank_number = (TextView) findViewById(R.id.bank_number);
        bank_phone = (TextView) findViewById(R.id.bank_phone);
        bank_username = (TextView) findViewById(R.id.bank_username);
        bank_type = (TextView) findViewById(R.id.bank_type);
        check_isDefulat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_isDefulat:
                // commitData recomputes this same value before saving, so the saved flag follows
                // the box even without this handler.
                if (check_isDefulat.isChecked()){
                    is_defulat = "1";
                }else {
                    is_defulat = "0";
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
              commitData();
                break;
        }
    }

    private void commitData() {
        String name = bank_name.getText().toString();
        String number = bank_number.getText().toString();
        String phone = bank_phone.getText().toString();
        String username = bank_username.getText().toString();
        String type = bank_type.getText().toString();
        // The non-short-circuit & tests all five fields, but the outcome matches &&: any empty
        // field shows the toast and nothing is sent.
        if (!TextUtils.isEmpty(name)&!TextUtils.isEmpty(type)&!TextUtils.isEmpty(number)&!TextUtils.isEmpty(phone)
                &!TextUtils.isEmpty(username)){
            is_defulat = check_isDefulat.isChecked() ? "1" : "0";
            // Argument order differs from the field order: card number first, then the driver id,
            // a fixed "1", username, phone and bank name.
            commitSrv.save(number, driverId,"1",username,phone,name,null,is_defulat);
        }else {
            ToastUtils.s("不能为空");
        }
    }

    public void save(CarRenzhengBean ret){
       // A null reply counts as failure.
       if (ret!=null&&ret.isSuccess()){
           ToastUtils.s("添加成功");
           finish();
       }else {
           ToastUtils.s("添加失败");
       }
    }
}
