/*
 * Shows the details of one point transfer record passed as a serializable extra. onCreate binds
 * the views with ButterKnife, reads the record and then calls initView. initView fills each text
 * view from the record's getters and wires the back button.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Bean.Jifen_record;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.jifentodetail)
public class JIfenToDetail extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    /**
     * Set in onCreate before initView, which reads it for almost every field.
     */
    private Jifen_record bean;
    @BindView(R.id.tojifentext)
    TextView tojifentext;
    @BindView(R.id.from2to)
    TextView from2to;
    @BindView(R.id.jifenstatus)
    TextView jifenstatus;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.tostate)
    TextView tostate;
    @BindView(R.id.no_cause)
    TextView noCause;
    @BindView(R.id.refuse_cause)
    TextView refuseCause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Reads the record stored under the key bean, which must be a Jifen_record.
        bean = (Jifen_record) getIntent().getExtras().getSerializable("bean");

        // Both the binding and bean must be ready before initView runs.
        initView();
    }

    private void initView() {


        headerText.setText("积分转入记录详情");
        headerRightText1.setVisibility(View.GONE);
        tojifentext.setText(bean.getApply_type_text());
        // Shows the score range as from -> to; for example, 100 and 200 give "100 -> 200".
        from2to.setText(bean.getApply_score_from()+" -> "+bean.getApply_score_to());
        jifenstatus.setText(bean.getApply_state_text());
        orderNo.setText(bean.getApply_num());
        createTime.setText(bean.getCreate_date());
        // A missing check date leaves the field blank, while the missing reasons below fall back
        // to the text 无.
        if (TextUtils.isEmpty(bean.getCheck_date())){
            checkTime.setText("");

        }else {

            checkTime.setText(bean.getCheck_date());
        }
        if (TextUtils.isEmpty(bean.getApply_reason())){

            tostate.setText("无");
        }else {

            tostate.setText(bean.getApply_reason());
        }
        if (TextUtils.isEmpty(bean.getRefuse_reason())){
            refuseCause.setText("无");

        }else {
            refuseCause.setText(bean.getRefuse_reason());
        }


        // The back arrow only closes this screen.
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
