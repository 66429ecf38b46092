/*
 * Lets the user change their password. loadData reads the old, new and confirmation fields and
 * checks them. It then sends the stored USERNAME along with MD5 digests of the old and new
 * passwords to editSrv.editPsw. The public editPsw(EditpswBean) method, which has the same name,
 * saves the new digest under PASSWORD and closes the screen on success; otherwise it shows the
 * response text.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import goods.daolema.cn.daolema.Bean.EditpswBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.EditPsw;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class EditPswActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private Button btn;
    private EditText et_psw;
    private EditText et_new_psw;
    private EditText et_sure_new_psw;
    @InjectSrv(EditPsw.class)
    private EditPsw editSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_psw);
        initView();
    }


    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("修改密码");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_new_psw = (EditText) findViewById(R.id.et_new_psw);
        et_sure_new_psw = (EditText) findViewById(R.id.et_sure_new_psw);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.btn:
                loadData();
                break;
        }
    }

    private void loadData() {
        String old_psw = et_psw.getText().toString().trim();
        // The digests are computed before validation, but they leave this method only if every
        // check passes.
        String md51 = Md5.encode(old_psw);

        String newPsw = et_new_psw.getText().toString().trim();
        String md52 = Md5.encode(newPsw);

        String sure = et_sure_new_psw.getText().toString().trim();
        Md5.encode(sure);

        // Rejects the input when any field is blank after trimming, when the new entry and the
        // confirmation differ, or when the new password equals the old one. For example, old "abc"
        // with new "abc" fails even if the confirmation matches.
        if (TextUtils.isEmpty(old_psw) || TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(sure)
                || !newPsw.equals(sure) || old_psw.equals(newPsw)) {
            Toast.makeText(this, "你输入的有误", Toast.LENGTH_SHORT).show();
        } else {
            // The account identifier comes from preferences, not from this form.
            String regis_phone = SPUtils.getString(this, "USERNAME");
            editSrv.editPsw(regis_phone, md51, md52);
        }
    }

    public void editPsw(EditpswBean ret) {
        if (ret != null && ret.isSuccess()) {
            // The stored digest is recomputed from the field's current text instead of being
            // reused from loadData.
            SPUtils.put(this, "PASSWORD", Md5.encode(et_new_psw.getText().toString().trim()));
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
            finish();

        } else if (ret != null) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
        }
    }

}
