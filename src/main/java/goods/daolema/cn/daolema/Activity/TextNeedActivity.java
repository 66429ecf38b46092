/*
 * Shows a single notice screen. After ButterKnife binds the header and text views in onCreate,
 * initView hides the right header action, sets the title and asks NeedKnowNet for the
 * "qualificationCertificate" text. knowConfig(NeedKnowBean) takes the reply and fills the text
 * view, and the back button closes the screen.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Bean.NeedKnowBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.NeedKnowNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.need_text)
public class TextNeedActivity extends BaseActivity{

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.text)
    TextView text;

    @InjectSrv(NeedKnowNet.class)
    private NeedKnowNet needKnowNet;

    @Override
    protected void onCreate(Bundle
                                    savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView reads headerRightText1 and
        // headerText.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerRightText1.setVisibility(View.GONE);
        headerText.setText("资格认证须知");
        needKnowNet.knowConfig("qualificationCertificate");
    }


    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }

    public void knowConfig(NeedKnowBean ret) {
        // A null or failed reply changes nothing, so the text view stays as laid out. A successful
        // reply with empty text hides the view instead.
        if (ret != null && ret.isSuccess()) {
            if (!TextUtils.isEmpty(ret.getText())) {
                text.setText(ret.getText());
            }else {
                text.setVisibility(View.GONE);
            }
        }
    }


}
