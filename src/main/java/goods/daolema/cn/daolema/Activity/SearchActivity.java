/*
 * Collects order search filters and hands them to AllOrder. initView fills the inputs from the
 * extras this screen was started with; the date fields open a picker, reset empties every input,
 * and search builds an intent to AllOrder with the current values and flag ONE, then closes this
 * page. query(CommonRet) handles a list of OrderOneBean by opening AllOrder the same way when the
 * list is not empty.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.OrderOneBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.CommonUtil;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.OrderNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.search_activity)
public class SearchActivity extends BaseActivity {

    public static final int ONE = 1;
    public static final int TWO = 2;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.order_no)
    EditText orderNo;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.start_address)
    EditText startAddress;
    @BindView(R.id.end_address)
    EditText endAddress;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @InjectSrv(OrderNet.class)
    private OrderNet orderSrv;
    private String order_no;
    private String goods_name;
    private String start_address;
    private String end_address;
    private String shipperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Reads the SHIPPERID value that RegisterActivity stores after a successful sign-up.
        shipperId = SPUtils.getString(this, "SHIPPERID");
        headerText.setText("搜索");
        headerRightText1.setVisibility(View.GONE);
        // Each extra passes through CommonUtil.CS before reaching the inputs; the keys are the
        // same ones toSearch puts on its intent.
        order_no = CommonUtil.CS(getIntent().getStringExtra("order_no"));
        goods_name = CommonUtil.CS(getIntent().getStringExtra("goods_name"));
        start_address = CommonUtil.CS(getIntent().getStringExtra("start_address"));
        end_address = CommonUtil.CS(getIntent().getStringExtra("end_address"));
        String start_date = CommonUtil.CS(getIntent().getStringExtra("start_date"));
        String end_date = CommonUtil.CS(getIntent().getStringExtra("end_date"));
        orderNo.setText(order_no);
        goodsName.setText(goods_name);
        startAddress.setText(start_address);
        endAddress.setText(end_address);
        startDate.setText(start_date);
        endDate.setText(end_date);
    }


    @OnClick({R.id.start_date, R.id.end_date, R.id.reset_tv, R.id.search_tv,R.id.header_left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                // Each date field passes its own TextView to CommonUtil.showDatePicker together
                // with a fresh StringBuilder.
                CommonUtil.showDatePicker(this, new StringBuilder(), startDate);
                break;
            case R.id.end_date:
                CommonUtil.showDatePicker(this, new StringBuilder(), endDate);
                break;
            case R.id.reset_tv:
                // Reset only empties the inputs; it starts no search, and the order_no and other
                // fields keep their old values until toSearch reads the inputs again.
                orderNo.setText("");
                goodsName.setText("");
                startAddress.setText("");
                endAddress.setText("");
                startDate.setText("");
                endDate.setText("");
                break;
            case R.id.search_tv:
                toSearch();
                break;
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    private void toSearch() {
        order_no = orderNo.getText().toString();
        goods_name = goodsName.getText().toString();
        start_address = startAddress.getText().toString();
        end_address = endAddress.getText().toString();
        // Dates are trimmed and sent as they are, so an empty date goes out as an empty string,
        // while the four text filters below become null when empty; a blank goods name, for
        // example, is sent as a null goods_name extra.
        String start_date = startDate.getText().toString().trim();
        String end_date = endDate.getText().toString().trim();

        if (TextUtils.isEmpty(order_no)) order_no = null;
        if (TextUtils.isEmpty(goods_name)) goods_name = null;
        if (TextUtils.isEmpty(start_address)) start_address = null;
        if (TextUtils.isEmpty(end_address)) end_address = null;

        Intent intent = new Intent(SearchActivity.this, AllOrder.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("start_address", start_address);
        intent.putExtra("end_address", end_address);
        intent.putExtra("goods_name", goods_name);
        intent.putExtra("flag", ONE);
        intent.putExtra("start_date", start_date);
        intent.putExtra("end_date", end_date);
        startActivity(intent);
        // Finishing here means going back from AllOrder does not return to this search page.
        finish();
    }

    public void query(CommonRet<List<OrderOneBean>> ret) {
        if (ret != null && ret.success) {
            List<OrderOneBean> data = ret.data;
            // An empty list only shows a toast and keeps the page open; a non-empty one opens
            // AllOrder with the four text filters but without the date extras.
            if (data.size() == 0) {
                ToastUtils.s("没有搜索到结果");
            } else {
                Intent intent = new Intent(SearchActivity.this, AllOrder.class);
                intent.putExtra("order_no", order_no);
                intent.putExtra("start_address", start_address);
                intent.putExtra("end_address", end_address);
                intent.putExtra("goods_name", goods_name);
                intent.putExtra("flag", ONE);
                startActivity(intent);
                finish();
            }
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
}
