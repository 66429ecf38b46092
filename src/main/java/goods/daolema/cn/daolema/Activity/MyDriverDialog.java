/*
 * A small centered window that asks for a driver's phone number and offers a checkbox. confirm
 * checks the number and, if it is valid, returns it with a type of "1" when the box is checked or
 * "0" when it is not, as RESULT_OK, and closes. cancel closes without setting a result. show
 * starts the dialog for a result, so the caller gets the data in onActivityResult with the request
 * code it passed.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(value = R.layout.activity_my_driver_dialog)
public class MyDriverDialog extends BaseActivity {
    @BindView(R.id.checkNormal)
    CheckBox checkNormal;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * Holds the last text read from the phone field; confirm reads the field again, so the value
     * taken at creation is not the one returned.
     */
    private String phones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are set before binding so the activity opens at the fixed size.
        initWindowAttr();
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {
         phones = phone.getText().toString();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    private void initWindowAttr() {
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // The window is 1000 pixels wide whatever the screen size, its height wraps its content,
        // and it is centered. The decor padding is cleared so the content fills that width.
        lp.width = 1000;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }

    /**
     * checkNormal is bound here but has no case in the switch, so tapping it only toggles the box.
     */
    @OnClick({R.id.confirm, R.id.cancle,R.id.checkNormal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:

                phones = phone.getText().toString().trim();
                // Accepts 11 digits only, with fixed mobile prefixes: 13x, 15x without 4, 16x,
                // 17x, 18x, 19x, 145 or 147.
                boolean phoneb = phones.length() == 11 && phones.matches(SpConstant.isMobileNum);
                if (!phoneb) {
                    ToastUtils.s("请输入正确的手机号");
                }else {
                    // The result intent reuses the launching intent; only the type value differs
                    // between the two branches.
                    if (checkNormal.isChecked()){
                        Intent intent = getIntent();
                        intent.putExtra("type", "1");
                        intent.putExtra("phone", phones);
                        setResult(RESULT_OK, intent);
                    }else {
                        Intent intent = getIntent();
                        intent.putExtra("type", "0");
                        intent.putExtra("phone", phones);
                        setResult(RESULT_OK, intent);
                    }
                    finish();

                }

                break;
            case R.id.cancle:
                finish();
                break;

        }
    }

    /**
     * The requestCode is passed back unchanged to from.onActivityResult; MyDriverActivity uses
     * 100.
     */
    public static void show(Activity from, int requestCode) {
        Intent it = new Intent(from, MyDriverDialog.class);
        from.startActivityForResult(it, requestCode);
    }
}
