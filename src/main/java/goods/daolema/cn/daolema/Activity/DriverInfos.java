/*
 * Shows one driver's details. onCreate binds the views, reads the driver id from the launching
 * intent's "id" extra and passes it to driverNetSrv.driverInfo. The public
 * driverInfo(CommonRet<DriverBean>) method, which has the same name, fills the name, phone,
 * address, licence image, rating and deal count, but only when the response reports success.
 * Tapping the phone field asks for confirmation and then calls whatever text that field holds, so
 * it has a number only after a successful response has filled it. The header's left area closes
 * the screen.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DriverBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.DriverNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.driver_info)
public class DriverInfos extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.cys_img)
    ImageView cysImg;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.credit_score)
    RatingBar creditScore;
    @BindView(R.id.total_deal_count)
    TextView totalDealCount;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.driver_address)
    TextView driverAddress;
    @BindView(R.id.cys_webview)
    WebView cysWebview;

    /**
     * Nothing in this class assigns this field, yet initView calls it, so the injection must
     * already be done by the time onCreate reaches initView.
     */
    @InjectSrv(DriverNet.class)
    private DriverNet driverNetSrv;
    /**
     * Taken as-is from the "id" extra and forwarded without any check.
     */
    private String driverId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the bound headerText and headerRightText1.
        ButterKnife.bind(this);
        driverId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        headerText.setText("司机详情");
        // Hides the header's right-hand action, which this screen does not use.
        headerRightText1.setVisibility(View.GONE);
        driverNetSrv.driverInfo(driverId);
    }

    /**
     * One handler serves both ids and tells them apart by view id.
     */
    @OnClick({R.id.header_left_image, R.id.driver_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                this.finish();
                break;
            case R.id.driver_phone:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定拨打电话？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // The number is the phone field's current text: a shown 12345 becomes
                        // tel:12345. ACTION_CALL places the call directly instead of opening the
                        // dialer.
                        Uri data = Uri.parse("tel:"+driverPhone.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog, so no intent is built.
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * A null or unsuccessful response is ignored, and every view keeps its layout default.
     */
    public void driverInfo(CommonRet<DriverBean> ret) {
        if (ret != null && ret.success) {
            DriverBean data = ret.data;
            //设置文字内容
            driverName.setText(data.getDriver_name());
            driverPhone.setText(data.getDriver_urgent_phone());
            // The area name and the address detail are joined with no separator between them.
            driverAddress.setText(data.getArea_full_name() + data.getAddress_info());
            //加载图片
            Glide.with(this).load("http://203.0.113.10/" + data.getDriving_licence_front())
                    .dontAnimate().dontTransform()
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .fitCenter().into(cysImg);
            //设置RatingBar
            String reputation_score = data.getReputation_score();
            // The score string is parsed as a float, so "4.5" sets a rating of 4.5, which the bar
            // then shows according to its own step size.
            creditScore.setRating(Float.parseFloat(reputation_score));
            //成交次数
            totalDealCount.setText(data.getOrder_count() + "次");
        }
    }
}
