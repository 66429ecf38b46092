/*
 * Collects a rating for an order and submits it through PingjiaNet. onCreate reads the order id,
 * binds the six radio buttons with ButterKnife and finds the rating bar and comment box by id.
 * Tapping the submit button reads the star rating, the comment and three yes/no choices and sends
 * them. save handles the reply, closing the screen on success and toasting the server's text
 * otherwise.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Bean.EditpswBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.PingjiaNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class Pingjia extends BaseActivity implements View.OnClickListener{
    private RatingBar ra;
    private EditText pinglun;
    private TextView title;
    private float rating;
    @InjectSrv(PingjiaNet.class) private PingjiaNet SaveSrv;
    private String orderId;
    @BindView(R.id.box_service_1)
    RadioButton boxService1;
    @BindView(R.id.box_service_0)
    RadioButton boxService0;
    @BindView(R.id.box_schedule_1)
    RadioButton boxSchedule1;
    @BindView(R.id.box_schedule_0)
    RadioButton boxSchedule0;
    @BindView(R.id.box_goods_1)
    RadioButton boxGoods1;
    @BindView(R.id.box_goods_0)
    RadioButton boxGoods0;
    private String driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pingjia);
        // Taken as-is, so it is null when the extra is missing and is sent that way.
        orderId = getIntent().getStringExtra("orderId");
        // bind must follow setContentView so the radio button ids can be found.
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("评价");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        ra = (RatingBar) findViewById(R.id.ra);
        pinglun = (EditText) findViewById(R.id.pinglun);
        findViewById(R.id.btn_pingjia).setOnClickListener(this);
        ra.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ra:
                rating = ra.getRating();
                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.btn_pingjia:

                // Each flag starts at "0" and becomes "1" only when its matching "_1" radio button
                // is checked. For example, with only the service button checked, the flags are
                // "1", "0", "0".
                String service_manner = "0";
                String on_schedule = "0";
                String goods_situation = "0";
                if (boxService1.isChecked() ){
                    service_manner = "1";
                }
                if ( boxSchedule1.isChecked() ){
                    on_schedule = "1";
                }
                if ( boxGoods1.isChecked() ){
                    goods_situation = "1";
                }
                // The rating is sent as a float string, so 3.5 stars becomes "3.5".
                SaveSrv.save(orderId, ra.getRating()+"", pinglun.getText().toString(), "2",
                        service_manner, on_schedule, goods_situation);

                break;
            default:
                break;
        }
    }
    /**
     * Mirrors PingjiaNet.save. A null reply does nothing, leaving the screen open with no message.
     */
    public void save(EditpswBean ret)
    {
        if(ret != null && ret.isSuccess())
        {
            ToastUtils.s("评价完成");
            finish();
        }
        else if(ret != null)
        {
            ToastUtils.s(ret.getText());
        }
    }

}
