/*
 * Sets up the recharge-record screen: a header whose back button closes the activity, with the
 * right header action hidden, and the list styled with a thin grey divider. Both setup steps run
 * once from onCreate after the layout is set.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.actbase.BaseActivity;

public class RechargeRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_activity);
        initTitle();
        initView();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.header_text)).setText("充值记录");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        ListView lv = findViewById(android.R.id.list);
        // dip2px converts 1 dp to pixels for the device density, so the divider keeps the same
        // physical thickness across screens.
        lv.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        lv.setDivider(new ColorDrawable(Color.parseColor("#e1e1e1")));
    }
}
