/*
 * Shows either the logged-in shipper's own profile or a carrier's details in one layout, chosen by
 * the "type" extra. onCreate reads the extras and calls initData, which hides the header's right
 * area and sends one request: type "1" asks the shipper service about the stored shipper id, and
 * any other type asks the detail service about the carrier id plus that shipper id. Public methods
 * named like the requests take the results and fill the name, phone, rating, address and counts.
 * Tapping the collect icon sends a collect request whose result switches the icon between two
 * images, and tapping the phone number asks for confirmation before dialing.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import goods.daolema.cn.daolema.Bean.CysCollectNet;
import goods.daolema.cn.daolema.Bean.CysDetailCollectNet;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.Bean.ShipperInfoBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.CysDetailNet;
import goods.daolema.cn.daolema.net.ShipperNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 承运商详情
 */
@InjectLayout(R.layout.cys_detail)
public class CysDetails extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.credit_score)
    RatingBar creditScore;
    @BindView(R.id.collect_count)
    TextView collectCount;
    @BindView(R.id.total_deal_count)
    TextView totalDealDount;
    @BindView(R.id.cys_img)
    ImageView cysImg;
    @BindView(R.id.cys_name)
    TextView cysName;
    @BindView(R.id.cys_phone)
    TextView cysPhone;
    @BindView(R.id.cys_collect_img)
    ImageView cysCollectImg;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.cys_webview)
    WebView cysWebview;
    @InjectSrv(CysDetailNet.class)
    private CysDetailNet detailSrv;
    @InjectSrv(CysCollectNet.class)
    private CysCollectNet collectSrv;
    @InjectSrv(ShipperNet.class)
    private ShipperNet shipperNetsrv;
    /**
     * Carrier id from the "id" extra; it is sent with both the detail and the collect requests.
     */
    private String id;//承运商Id
    /**
     * The "type" extra: "1" selects own-profile mode, "2" shows the deal count in carrier mode,
     * and any other value hides it; carrier mode shows the collect icon state.
     */
    private String type;
    private String shipperId;
    private String care_id;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // All extras are read before initData because it branches on type and sends id.
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("text");
        type = getIntent().getStringExtra("type");
        name=getIntent().getStringExtra("name");
        initData(type, title);
    }

    private void initData(String type, String title) {
        headerRightText1.setVisibility(View.GONE);
        shipperId = SPUtils.getString(CysDetails.this, "SHIPPERID");
        // In own-profile mode the collect icon and collect count are hidden and the title comes
        // from the "text" extra; otherwise the fixed carrier-details title is used.
        if ("1".equals(type)) {
            cysCollectImg.setVisibility(View.GONE);
            collectCount.setVisibility(View.GONE);
            headerText.setText(title);
            shipperNetsrv.shipperInfo(shipperId);
        } else {
            collectCount.setVisibility(View.VISIBLE);
            headerText.setText("承运商详情");
            detailSrv.detaileinfos(id, shipperId);
        }
    }

    @OnClick({R.id.cys_collect_img, R.id.header_left_image, R.id.cys_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.cys_phone:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定拨打电话？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials at once without opening the dialer, which Android
                        // allows only when the app holds the CALL_PHONE permission; the dialog
                        // above is the user's only chance to cancel.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // The number is read from the label when the user confirms, so it is
                        // whatever the last detail or shipper result put there.
                        Uri data = Uri.parse("tel:" + cysPhone.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });


                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.cys_collect_img:
                // The loading dialog opened here is closed first thing in isCollect.
                showLoadingDialog("正在加载中", true, true);
                collectSrv.isCollect(id, shipperId);
                break;

        }
    }
    //收藏承运商
    public void isCollect(CommonRet<CysDetailCollectNet> ret) {
        // closeLoading runs for every result, so a null or failed response still dismisses the
        // spinner but leaves the icon as it was.
        closeLoading();
        if (ret!=null){
            if (ret.success){
               CysDetailCollectNet cysDetailCollectNet=ret.data;
                String care_id = cysDetailCollectNet.getCare_id();
                // A non-empty care_id in the reply shows the shi image; an empty one shows the
                // kong image.
                if (!TextUtils.isEmpty(care_id)) {
                    Glide
                            .with(CysDetails.this)
                            .load(R.mipmap.shi)
                            .error(R.mipmap.img)
                            .placeholder(R.mipmap.jz)
                            .dontAnimate()
                            .dontTransform()
                            .into(cysCollectImg);
                }else {
                    Glide
                            .with(this)
                            .load(R.mipmap.kong)
                            .centerCrop()
                            .error(R.mipmap.img)
                            .placeholder(R.mipmap.jz)
                            .dontAnimate()
                            .dontTransform()
                            .into(cysCollectImg);
                }
            }
        }


    }
    //查询货主信息
    public void shipperInfo(CommonRet<ShipperInfoBean> ret) {
        if (ret!=null){
            if (ret.success){
                ShipperInfoBean shipperInfoBean=ret.data;
                cysName.setText(shipperInfoBean.getCompany_name());
                // An empty order count shows a bare 0, while a value such as "5" gets the 次
                // suffix, giving 5次.
                if (TextUtils.isEmpty(shipperInfoBean.getOrder_count())){
                    totalDealDount.setText("0");
                }else {
                    totalDealDount.setText(shipperInfoBean.getOrder_count() + "次");
                }
                // The reputation score string is parsed as a float and set as the bar's rating;
                // for example "4" sets a rating of 4.
                creditScore.setRating(Float.parseFloat(shipperInfoBean.getReputation_score()));
                companyName.setText(shipperInfoBean.getReal_name());
                cysPhone.setText(shipperInfoBean.getTell_phone());
                // Area and street address are joined with no separator; area "X" and address "Y"
                // give "XY".
                companyAddress.setText(shipperInfoBean.getArea_full_name()+shipperInfoBean.getCompany_address());
            }
        }
    }
    //承运商详情
    public void detaileinfos(CommonRet<MyInfos> ret) {
        if (ret!=null && ret.success){
            MyInfos myInfos=ret.data;

            // The logo path from the reply is appended to a fixed server base and loaded with a
            // loading placeholder and an error image.
            Glide.with(this).load("http://203.0.113.1/" + myInfos.getLogo_pic()).
                    dontTransform().dontAnimate().error(R.mipmap.img).placeholder(R.mipmap.jz).
                    fitCenter().into(cysImg);

            //信誉积分
            String reputation_score = myInfos.getReputation_score();
            creditScore.setRating(Float.parseFloat(reputation_score));
            companyName.setText(myInfos.getReal_name());
            cysName.setText(myInfos.getCompany_name());
            cysPhone.setText(myInfos.getTell_phone());
            // These four checks run in order and later ones overwrite earlier ones. Tracing them:
            // both empty gives "", only the area empty gives the street address, only the address
            // empty gives the area, and both present gives the area followed by the address.
            if(TextUtils.isEmpty(myInfos.getArea_full_name())&&TextUtils.isEmpty(myInfos.getCompany_address())){
                companyAddress.setText("");
            }
            if (TextUtils.isEmpty(myInfos.getArea_full_name())){
                companyAddress.setText(myInfos.getCompany_address());
            }
            if (TextUtils.isEmpty(myInfos.getCompany_address())){
                companyAddress.setText(myInfos.getArea_full_name());
            }
            if (!TextUtils.isEmpty(myInfos.getArea_full_name())&&!TextUtils.isEmpty(myInfos.getCompany_address())){
                companyAddress.setText(myInfos.getArea_full_name() + myInfos.getCompany_address());
            }
            // Type "2" shows the deal count with the 次 suffix. Any other carrier mode hides the
            // count. Both set the collect icon from care_id: empty gives the kong image, otherwise
            // the shi image, the same pairing isCollect uses.
            if ("2".equals(type)) {
                totalDealDount.setVisibility(View.VISIBLE);
                totalDealDount.setText(myInfos.getOrder_count() + "次");
            } else {
                totalDealDount.setVisibility(View.GONE);
            }
                if (TextUtils.isEmpty(myInfos.getCare_id())) {
                    Glide
                            .with(this)
                            .load(R.mipmap.kong)
                            .dontAnimate()
                            .dontTransform()
                            .error(R.mipmap.img)
                            .placeholder(R.mipmap.jz)
                            .fitCenter()
                            .into(cysCollectImg);
                } else {
                    Glide.with(this)
                            .load(R.mipmap.shi)
                            .dontAnimate()
                            .dontTransform()
                            .error(R.mipmap.img)
                            .placeholder(R.mipmap.jz)
                            .fitCenter()
                            .into(cysCollectImg);
                }
        }
    }
}
