/*
 * Transfer-in screen. Fields are bound by ButterKnife, the header is relabelled and its right-side
 * block hidden. Tapping inCome sends the id extra and the typed amount to ZhaunruNet. The reply
 * reaches zhuanru, which shows the returned text as a toast only on success.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.ZhaunruNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.zhuanru)
public class ZhaunRuActivity extends BaseActivity {

  @BindView(R.id.header_left_image)
  LinearLayout headerLeftImage;
  @BindView(R.id.header_text)
  TextView headerText;
  @BindView(R.id.header_right_text)
  TextView headerRightText;
  @BindView(R.id.header_right_text1)
  LinearLayout headerRightText1;
  @BindView(R.id.income_money)
  EditText incomeMoney;
  @BindView(R.id.inCome)
  TextView inCome;

  @InjectSrv(ZhaunruNet.class)
  private ZhaunruNet zhuanruSrv;

  private String id;
  private String money;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        // Every @BindView id must exist in the current content view, or the bind throws.
        ButterKnife.bind(this);
        initView();
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
  }

    private void initView() {
        headerText.setText("转入");
        headerRightText1.setVisibility(View.GONE);
    }

  @OnClick({R.id.header_left_image, R.id.inCome})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.header_left_image:
                this.finish();
                break;
      case R.id.inCome:
                // The amount text is sent unchanged, so an empty field sends an empty string; id
                // is null if the extra was absent.
                zhuanruSrv.zhuanru(id,incomeMoney.getText().toString());
        break;
    }
  }

  public void zhuanru(CarRenzhengBean ret) {
    // A null or failed reply shows nothing to the user.
    if (ret!=null && ret.isSuccess()) {
            ToastUtils.s(ret.getText());
    }
  }
}
