/*
 * Shows an editable form for one goods entry and either hands the entered values back to the
 * caller or sends them to the goods service. onCreate reads the intent extras flag, bean and
 * choose, fills the form from bean when flag is 2 or 3, and sets which buttons show. onClick
 * handles the back button, the common-goods dialog, the goods picker and save; the picker and the
 * dialog answer through onActivityResult with request codes 1 and 100. On save, choose decides
 * between returning the form values as the RESULT_OK data and calling goodsAdd on the GoodsNet
 * field.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import goods.daolema.cn.daolema.Bean.GoodsAddBean;
import goods.daolema.cn.daolema.Bean.GoodsInfolist;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.GoodsNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class GoodsActivity extends BaseActivity implements View.OnClickListener {
    private TextView head_right;
    private EditText goods_name, goods_unit, goods_number, goods_weight, goods_size, report_cost;
    /**
     * Trimmed copies of the form text, read again on every save before they are checked or sent.
     */
    private String name, unit, number, weight, size;
    private String goods_qty;
    private String goods_volume;
    /**
     * id is taken from bean in onCreate for flags 2 and 3, and loadData uses it to choose between
     * its two service calls.
     */
    private String id, shipper_id, goods_num, fee_type;
    private TextView title;
    private Button btn_goods;
    private String goods_name1;
    private String goods_unit1;
    private String goods_weight1;
    private Button btn_save;
    /**
     * Read from the choose extra: true shows the cost row and makes save return the values to the
     * caller, false makes save call the service.
     */
    private boolean choose;
    private LinearLayout lv_report_cost;
    @InjectSrv(GoodsNet.class)
    private GoodsNet goodsStr;
    private AppCompatButton btnCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        // flag sets the mode: 2 and 3 prefill from bean, 1 and 2 hide the picker button, and any
        // other value, null included, shows both the picker and save.
        String flag = getIntent().getStringExtra("flag");
        GoodsInfolist bean = (GoodsInfolist) getIntent().getSerializableExtra("bean");

        choose = getIntent().getBooleanExtra("choose",false);
        // The views must be looked up first, because the prefill below writes into them.
        initView();
        // bean is read only in this branch, so the caller must supply it when flag is 2 or 3.
        if ("2".equals(flag) || "3".equals(flag)) {
            id = bean.getId();
            goods_name.setText(bean.getGoods_name());
            goods_unit.setText(bean.getGoods_unit());
            goods_weight.setText(bean.getGoods_weight());
            goods_number.setText(bean.getGoods_qty());
            goods_size.setText(bean.getGoods_volume());
            report_cost.setText(bean.getReport_cost());
        }
        if ("1".equals(flag) || "2".equals(flag)) {
            btn_goods.setVisibility(View.GONE);
        } else {
            btn_goods.setVisibility(View.VISIBLE);
            btn_save.setVisibility(View.VISIBLE);
        }
        // The cost row is made visible only here, and only the choose path reads report_cost back.
        if (choose) {
            lv_report_cost.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);

        title = (TextView) findViewById(R.id.header_text);
        title.setText("货物信息");
        head_right = (TextView) findViewById(R.id.header_right_text);
        head_right.setText("");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        goods_name = (EditText) findViewById(R.id.goods_name);
        goods_unit = (EditText) findViewById(R.id.goods_unit);
        goods_number = (EditText) findViewById(R.id.goods_number);
        goods_weight = (EditText) findViewById(R.id.goods_weight);
        goods_size = (EditText) findViewById(R.id.goods_size);
        btn_goods = (Button) findViewById(R.id.btn_goods);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_goods.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btnCommon = (AppCompatButton) findViewById(R.id.btn_common);
        btnCommon.setOnClickListener(this);
        lv_report_cost = (LinearLayout) findViewById(R.id.lv_report_cost);
        report_cost = (EditText) findViewById(R.id.report_cost);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_common:
                // 100 is the request code that onActivityResult matches to take the common goods
                // name.
                CommonGoodsDialog.show(this, 100);
                break;
            case R.id.btn_goods:
                Intent intent = new Intent(this, ChooseGoodsActivity.class);
                // Request code 1 is matched in onActivityResult, which copies the picked item into
                // the form.
                intent.putExtra("isOk", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_save:
                // choose does not change between these two checks, so exactly one of the branches
                // runs.
                if (!choose) {
                    loadData();
                }

                if (choose) {
                    name = goods_name.getText().toString().trim();
                    unit = goods_unit.getText().toString().trim();
                    number = goods_number.getText().toString().trim();
                    weight = goods_weight.getText().toString().trim();
                    size = goods_size.getText().toString().trim();
                    String reportCost = report_cost.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(this, "货物信息名称不能为空。", Toast.LENGTH_SHORT).show();
                        // break leaves the switch before finish, so the form stays open for the
                        // name to be entered.
                        break;
                    }
                    // A blank cost is returned as "0"; the other values are passed exactly as
                    // typed, even when empty.
                    if (reportCost.equals("")) {
                        reportCost = "0";
                    }
                    // The launching intent is reused as the result, so its original extras go back
                    // together with the new ones.
                    Intent intent1 = getIntent();
                    intent1.putExtra("name", name);
                    intent1.putExtra("unit", unit);
                    intent1.putExtra("number", number);
                    intent1.putExtra("weight", weight);
                    intent1.putExtra("size", size);
                    intent1.putExtra("num", goods_num);
                    intent1.putExtra("report_cost", reportCost);
                    this.setResult(RESULT_OK, intent1);
                    finish();
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 添加货物
     */
    private void loadData() {
        name = goods_name.getText().toString().trim();
        unit = goods_unit.getText().toString().trim();
        number = goods_number.getText().toString().trim();
        weight = goods_weight.getText().toString().trim();
        size = goods_size.getText().toString().trim();
        // An empty name only shows a toast, and no service call is made.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "货物信息名称不能为空。", Toast.LENGTH_SHORT).show();
        } else {
            String shipperId = SPUtils.getString(this, "SHIPPERID");
            // Without an id, a new entry is sent with a null id, the shipper id stored under
            // SHIPPERID and fixed literals as the third and last arguments; with an id, the same
            // values go with it.
            if (TextUtils.isEmpty(id)) {
                goodsStr.goodsAdd(null, shipperId, "121", name, unit, number, weight, size, "1");
            } else {
                goodsStr.goodsAdd(id, shipperId, "121", name, unit, number, weight, size, "1");
            }


        }
    }

    public void goodsAdd(GoodsAddBean ret) {
        if (ret != null && ret.isSuccess()) {
            finish();
        } else {
            Toast.makeText(this, "保存失败，请重试。", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 carries a GoodsInfolist under item, which overwrites five fields; report_cost
        // is left as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            GoodsInfolist item = (GoodsInfolist) data.getSerializableExtra("item");
            goods_name.setText(item.getGoods_name());
            goods_weight.setText(item.getGoods_weight());
            goods_size.setText(item.getGoods_volume());
            goods_number.setText(item.getGoods_qty());
            goods_unit.setText(item.getGoods_unit());
        }

        // Request 100 replaces only the name and leaves the other fields untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String commonGoods = data.getStringExtra("common_goods");
            goods_name.setText(commonGoods);
        }
    }

}
