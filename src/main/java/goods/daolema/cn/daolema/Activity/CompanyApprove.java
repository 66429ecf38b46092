/*
 * Collects a company's name, area, detailed address and business licence photo, and submits them
 * through the Approve service as a company approval. The area comes from AreaSelectorDialog under
 * request code 1500, and the photo from MultiImageSelectorActivity under REQUEST_IMAGE. Both
 * results return through onActivityResult, which fills areaId, areaName and imageCache. conmit
 * checks the text fields and shipperId before calling approveStr.approve, and approve handles the
 * reply by storing the state and moving on to MainActivity on success.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.Rove;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.CompressImageUtils;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.Approve;

import java.io.File;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class CompanyApprove extends BaseActivity implements View.OnClickListener {
    private String id_card;
    private TextView title;
    private EditText real_company;//公司名称
    private TextView real_address;//公司所在地区
    private EditText real_company_address;//公司详细地址
    private ImageView  licence_img;//营业执照
    private  String sex;
    private String name;
    /**
     * Passed to AreaSelectorDialog so it can show the current choice, and replaced by the values
     * it returns.
     */
    private String areaId="";
    private String areaName="";
    /**
     * Read from SPUtils under "SHIPPERID". conmit refuses to submit when it is empty.
     */
    private String shipperId;
    /**
     * A single slot holding the compressed licence image bytes. It stays null until a photo is
     * compressed and is sent as-is.
     */
    private byte[][] imageCache = new byte[1][];
    private List<String> path4;
    @InjectSrv(Approve.class)
    private Approve approveStr;
private String real_company_address1;
    /**
     * Request code for the photo picker. The area picker uses the literal 1500, which onClick and
     * onActivityResult must keep in step.
     */
    public static final int REQUEST_IMAGE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_approve);
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("公司认证");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        real_company = (EditText) findViewById(R.id.real_company);
        real_address = (TextView) findViewById(R.id.real_address);
        real_company_address = (EditText) findViewById(R.id.real_company_address);
        findViewById(R.id.renzheng_address_img).setOnClickListener(this);
        findViewById(R.id.real_address).setOnClickListener(this);
        licence_img = (ImageView) findViewById(R.id.licence_img);
        licence_img.setOnClickListener(this);

        findViewById(R.id.my_commit).setOnClickListener(this);
        shipperId = SPUtils.getString(CompanyApprove.this, "SHIPPERID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.renzheng_address_img:
            case R.id.real_address:
                AreaSelectorDialog.show(this,1500,areaId,areaName,"0");
                break;
            case R.id.licence_img:
                Intent intent2 = new Intent(this.getApplicationContext(), MultiImageSelectorActivity.class);
                // whether show camera
                intent2.putExtra("show_camera", true);
                // max select image amount
                intent2.putExtra("max_select_count", 1);
                // select mode
                intent2.putExtra("select_count_mode", 1);
                startActivityForResult(intent2, REQUEST_IMAGE);
                break;

            case R.id.my_commit:
                conmit();
                break;

            case R.id.header_left_image:
                finish();
                break;

        }
    }

    /**
     * Requires non-empty company name, area text, detail address and shipperId. The image is not
     * checked.
     */
    private void conmit() {
        String company_name = real_company.getText().toString().trim();

        String company_address = real_address.getText().toString().trim();
        String company_detail_address = real_company_address.getText().toString().trim();

        if (!TextUtils.isEmpty(company_name)&&!TextUtils.isEmpty(company_address)
                &&!TextUtils.isEmpty(company_detail_address)&&!TextUtils.isEmpty(shipperId)
                ) {
            // "2" (company) and the nulls are positional values for Approve.approve. Only the company
            // fields, areaId and the image are filled.
            approveStr.approve(shipperId, null, null, null, "2", null, null, null, company_name, areaId, company_detail_address, imageCache[0]);
        } else {
            Toast.makeText(CompanyApprove.this, "不能为空哦。。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loop runs once per returned path. Each compressed result overwrites imageCache[0],
        // so the last one to finish is what gets submitted.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            path4 = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path4.size(); i++) {
                // Subscription and delivery are both on the main thread. doOnSubscribe shows a
                // placeholder image before compression starts.
                CompressImageUtils.compressImage(getApplicationContext(), new File(path4.get(i)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                //压缩开始前先显示占位图
                                Glide.with(getApplicationContext()).load(R.mipmap.jz).into(licence_img);
                            }
                        }).subscribe(new Action1<byte[]>() {
                    @Override
                    public void call(byte[] bytes) {
                        // Kept for conmit, then shown cropped to the image view.
                        imageCache[0] = bytes;
                        Glide.with(getApplicationContext())
                                .load(bytes)
                                .error(R.mipmap.img)
                                .placeholder(R.mipmap.jz)
                                .dontAnimate()//不使用淡入淡出
                                .dontTransform()//不做变形处理，源图。
                                .centerCrop()
                                .into(licence_img);
                    }
                });
            }
        }
        // Reads the "data" and "data_id" extras, shows the name, and saves both in SPUtils under
        // the keys "areaNmae" and "AREAID" exactly as written.
        if (requestCode == 1500 && resultCode == RESULT_OK) {
            areaName = data.getStringExtra("data");
            real_address.setText(areaName);
            real_address.setTextColor(getResources().getColor(R.color.black_text));
            areaId = data.getStringExtra("data_id");
            SPUtils.put(getApplicationContext(),"areaNmae",areaName);
            SPUtils.put(getApplicationContext(), "AREAID", areaId);
        }
    }

    /**
     * On success, stores the returned approval state under "APPROVE_STATE", opens MainActivity,
     * shows the state and closes this screen. On failure, it only shows the state, and a null
     * reply is ignored.
     */
    public void approve(Rove ret) {
        if (ret != null && ret.isSuccess()) {
            SPUtils.put(this, "APPROVE_STATE", ret.getApprove_state());
            startActivity(new Intent(this, MainActivity.class));
            Toast.makeText(this, ret.getApprove_state(), Toast.LENGTH_SHORT).show();
            finish();
        } else if (ret != null) {
            Toast.makeText(this, ret.getApprove_state(), Toast.LENGTH_SHORT).show();
        }
    }
}
