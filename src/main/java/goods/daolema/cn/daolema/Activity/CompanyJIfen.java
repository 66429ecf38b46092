/*
 * Shows a company's points screen: once views are bound, the title and header link are set and two
 * requests go out through the injected services (the point totals for the stored shipper id, and
 * the list of point settings); public methods named like those requests take their results. The
 * totals result fills three labels and stores integration_id, which every screen opened from here
 * (detail list, record screen, transfer-in screen from a list row) receives as an extra. Until a
 * successful totals result arrives, integration_id stays null and is passed on as null.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.JIfenSettingBean;
import goods.daolema.cn.daolema.Bean.UserJifenBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.JIfenSettingAdapter;
import goods.daolema.cn.daolema.net.JIfenToSettingNet;
import goods.daolema.cn.daolema.net.UserJifenNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.company_jifen)
public class CompanyJIfen extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.white_jifen)
    TextView whiteJifen;
    @BindView(R.id.red_jifen)
    TextView redJifen;
    @BindView(R.id.rl_jifen_record)
    RelativeLayout rlJifenRecord;
    @BindView(R.id.blue_jifen)
    TextView blueJifen;
    @BindView(R.id.listView)
    ListView list;
    @InjectSrv(UserJifenNet.class)
    private UserJifenNet userJifenNet;
    @InjectSrv(JIfenToSettingNet.class)
    private JIfenToSettingNet jIfenToSettingNet;
    private JIfenSettingAdapter jIfenSettingAdapter;
    //积分Id
    private String integration_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle, since initTitle and initView write to the bound
        // header, label and list views.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        headerText.setText("企业积分");
        initView();
    }

    private void initView() {
        // Shipper id saved earlier under "SHIPPERID" in shared preferences; it is the only
        // argument of the totals request.
        String shipperid = SPUtils.getString(CompanyJIfen.this, "SHIPPERID");
        // The adapter is created once and reused; the settings result later fills it through
        // setDataSource.
        if (jIfenSettingAdapter == null) {
            jIfenSettingAdapter = new JIfenSettingAdapter(this);
        }
        headerRightText.setText("积分明细");
        // The right header area opens the points detail list, carrying whatever integration_id
        // holds at click time.
        headerRightText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(CompanyJIfen.this , JIfenDetailList.class);
                i.putExtra("integration_id",integration_id);
                startActivity(i);
            }
        });
        userJifenNet.userJIfen(shipperid);
        jIfenToSettingNet.jifenSetting();
        // A light grey divider one density-independent pixel high; dip2px converts that 1 to
        // pixels for the current screen density.
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(BMapManager.getContext(), 1));
        list.setAdapter(jIfenSettingAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter's data, so each row hands its own setting
                // bean (as a Serializable) plus integration_id to the transfer-in screen.
                JIfenSettingBean jIfenSettingBean = (JIfenSettingBean) jIfenSettingAdapter.getItem(position);

                Intent intent = new Intent(CompanyJIfen.this, JifenZhuanRu.class);
                Bundle b = new Bundle();
                b.putSerializable("bean", jIfenSettingBean);
                intent.putExtras(b);
                intent.putExtra("integration_id", integration_id);
                startActivity(intent);
            }
        });
    }

    //我的积分
    public void userJIfen(CommonRet<UserJifenBean> ret) {
        // A null or unsuccessful result leaves the labels and integration_id unchanged and shows
        // no message.
        if (ret != null) {
            if (ret.success) {
                UserJifenBean j = ret.data;
                // Each total falls back to 0 when empty or null; for example a white score of
                // "150" shows the white label followed by 150, while "" shows it followed by 0.
                if (TextUtils.isEmpty(j.getWhite_score())){
                    whiteJifen.setText("白积分总额：0");
                }else {
                    whiteJifen.setText("白积分总额：" + j.getWhite_score());
                }
                if (TextUtils.isEmpty(j.getRed_score())){
                    redJifen.setText("红积分总额：0");
                }else {
                    redJifen.setText("红积分总额：" + j.getRed_score());
                }
                if (TextUtils.isEmpty(j.getBlue_score())){
                    blueJifen.setText("蓝积分总额：0");

                }else {
                    blueJifen.setText("蓝积分总额：" + j.getBlue_score());
                }
                integration_id = j.getId();
            }
        }

    }
    //积分设置
    public void  jifenSetting(CommonRet<List<JIfenSettingBean>> ret){
        // Any null or failed result shows a failure toast and keeps the list's current rows.
        if (ret != null && ret.success) {
            jIfenSettingAdapter.setDataSource(ret.data);
        }else {
            ToastUtils.s("获取失败。。。");
        }
    }

    @OnClick({R.id.header_left_image, R.id.rl_jifen_record})
    public void onClick(View view) {
        // The back arrow closes the screen; the record row opens the record screen with
        // integration_id.
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.rl_jifen_record:
                Intent i = new Intent(CompanyJIfen.this , JIfenToRecord.class);
                i.putExtra("integration_id",integration_id);
                startActivity(i);
                break;

        }
    }
}
