/*
 * Shows a feedback screen with a text box, a submit button and a back arrow in the header.
 * onCreate sets the layout, then initTitle wires the header and calls initView, which finds the
 * input views. On submit the trimmed text and a stored shipper id go to the injected
 * UserTicklingNet service. The service's answer comes back through commitInfos, which either
 * closes the screen or shows the server's message.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.UserTicklingBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.UserTicklingNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 用户反馈界面
 */
public class UserTicklingActivity extends BaseActivity implements View.OnClickListener {
    private EditText usertickling_et;
    private Button commit_btn;
    @InjectSrv(UserTicklingNet.class)
    private UserTicklingNet userSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usertickling);
        initTitle();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("用户反馈");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // initView runs from inside initTitle, so both happen once, in this order, during
        // onCreate.
        initView();
    }

    private void initView() {
        usertickling_et = (EditText) findViewById(R.id.usertickling_et);
        commit_btn = (Button) findViewById(R.id.commit_btn);
        commit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.commit_btn:
                // Trimming means input made only of spaces counts as empty and is rejected below.
                String content = usertickling_et.getText().toString().trim();
                // The id comes from stored preferences under the key "SHIPPERID" and is passed on
                // as read, with no check here.
                String ShipperId = SPUtils.getString(this, "SHIPPERID");
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("请输入反馈信息");
                    return;
                }
                userSrv.commitInfos(content,ShipperId);

                break;
            default:
                break;
        }
    }

    /**
     * Callback for the commit request. On success it toasts and closes the screen; on failure it
     * shows the text from the result. A null result does nothing, so the user stays on the form.
     */
    public void commitInfos(UserTicklingBean ret) {
        if(null!=ret&&ret.isSuccess()){
            ToastUtils.s("提交成功");
            finish();
        }else if(null!=ret){
            ToastUtils.s(ret.getText());
        }
    }
}
