/*
 * Shows a header-only screen: initView sets the header title, hides the right-side header area and
 * makes the left header view close the activity.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import goods.daolema.cn.daolema.Activity.adapter.SendGoodsAddressAdapter;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class PersonsInfoActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv;
    private SendGoodsAddressAdapter mAdapter;
    private ExSwipeRefreshLayout refreshLayout;
    private TextView head_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods_person_datail);
        initView();

    }

    private void initView() {

        // The lookups work only after setContentView, because findViewById searches the layout
        // that has been set.
        findViewById(R.id.header_left_image).setOnClickListener(this);
        head_text = (TextView) findViewById(R.id.header_text);
        head_text.setText("发货人信息");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the header back view is handled; any other click falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }

    }
}
