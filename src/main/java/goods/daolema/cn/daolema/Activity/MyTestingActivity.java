/*
 * Real-name verification screen for a shipper. It loads the current profile, shows the name, ID
 * number, sex, shipper class and three photos, lets the user replace the photos, and submits the
 * result. onCreate requests the profile, and the reply fills the views in info(). Each photo tap
 * opens the image selector with its own request code. onActivityResult compresses the chosen file
 * and stores the bytes in one slot of imageCache. Submitting checks the name and ID number, then
 * sends the fields and the cached bytes. approve() then either moves on to company approval or
 * closes the screen.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbefen.utils.StringUtils;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.Bean.Rove;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.CompressImageUtils;
import goods.daolema.cn.daolema.TUtils.IdcardValidator;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.Approve;
import goods.daolema.cn.daolema.net.MyInfo;

import java.io.File;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 我的实名认证
 */
public class MyTestingActivity extends BaseActivity implements View.OnClickListener {
    private EditText real_name;
    private ImageView real_img;
    private EditText real_card;
    private ImageView card_img;
    private ImageView card_img2;
    /**
     * Read again from preferences in initView() and used as the shipper id when submitting.
     */
    private String shipperId;
    @InjectSrv(MyInfo.class)
    private MyInfo querySrv;
    @InjectSrv(Approve.class)
    private Approve submitSrv;
    /**
     * Last profile received in info().
     */
    private MyInfos data;
    /**
     * Request code for the portrait photo picked through changeImage(). REQUEST_IMAGE2 and
     * REQUEST_IMAGE3 below are the codes for the two ID card images. The three values differ, so
     * onActivityResult can tell the results apart.
     */
    public static final int REQUEST_IMAGE1 = 0x6e;
    private String areaId;
    private EditText real_address;
    private EditText real_company;
    private EditText real_company_address;
    private ImageView licence_img;
    private ImageView renzheng_address_img;
    public static final int REQUEST_IMAGE2 = 0x77;
    public static final int REQUEST_IMAGE3 = 0x78;
    /**
     * Paths returned by the selector for slots 0, 1 and 2 respectively.
     */
    private List<String> path1;
    private List<String> path2;
    private List<String> path3;
    private TextView title;
    private Intent intent;
    private RadioButton id;
    private RadioGroup rp;
    private RadioButton men;
    private RadioButton women;
    /**
     * Shared by both radio-group listeners, which each read the group's checked id into it.
     */
    private int radioButtonId;
    /**
     * Set to "0" or "1" only by the rp listener. It stays null until info() or the user checks a
     * button in that group.
     */
    private String sex;
    private RadioButton shipperClass1;
    /**
     * "2" when the 企业 button is checked and "1" for 个人. approve() uses this value to choose the
     * next screen.
     */
    private String shipperClassV = "";
    private RadioButton shipperClass2;
    private RadioGroup shipperClass;
    private Button my_commit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_testing);
        intent = getIntent();
        final String shipperId = SPUtils.getString(this, "SHIPPERID");
        // info() writes into views bound by initView(), so its reply must not be handled before
        // initView() has run.
        querySrv.info(shipperId);
        initView();
    }

    private void initView() {
        shipperId = SPUtils.getString(this, "SHIPPERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("个人认证");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        real_name = (EditText) findViewById(R.id.real_name);
        real_img = (ImageView) findViewById(R.id.real_img);
        real_img.setOnClickListener(this);
        real_card = (EditText) findViewById(R.id.real_card);
        card_img = (ImageView) findViewById(R.id.card_img);
        card_img.setOnClickListener(this);
        card_img2 = (ImageView) findViewById(R.id.card_img2);
        card_img2.setOnClickListener(this);
        findViewById(R.id.next_footer).setOnClickListener(this);
        men = (RadioButton) findViewById(R.id.men);
        women = (RadioButton) findViewById(R.id.women);
        rp = (RadioGroup) findViewById(R.id.rp);
        if (null != rp) {
            rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The label text of the checked button decides the value. A button whose text
                    // matches neither label leaves sex unchanged.
                    radioButtonId = group.getCheckedRadioButtonId();
                    id = (RadioButton) findViewById(radioButtonId);
                    if ("女士".equals(id.getText())) {
                        sex = "0";
                    } else if ("男士".equals(id.getText())) {
                        sex = "1";
                    }
                }
            });
        }
        shipperClass1 = (RadioButton) findViewById(R.id.shipper_class1);
        shipperClass2 = (RadioButton) findViewById(R.id.shipper_class2);
        // Default shipper class before any listener fires, so a submit with no group change counts
        // as "1".
        shipperClassV = "1";
        shipperClass = (RadioGroup) findViewById(R.id.shipper_class);
        if (null != shipperClass) {
            shipperClass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    radioButtonId = group.getCheckedRadioButtonId();
                    id = (RadioButton) findViewById(radioButtonId);
                    if ("企业".equals(id.getText())) {
                        shipperClassV = "2";
                        // the commit button is never bound here, so guard against it
                        if (my_commit != null) {
                            my_commit.setText("下一步");
                        }
                    } else if ("个人".equals(id.getText())) {
                        shipperClassV = "1";
                        if (my_commit != null) {
                            my_commit.setText("确定");
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills the form from a successful reply and leaves it untouched on a null or failed one. The
     * setChecked calls fire the group listeners when the state changes, and those listeners set
     * sex and shipperClassV. For example, a shipper_class of "2" checks shipperClass2, and its
     * listener sets "2" if that button's label is 企业. Any value other than "1" checks women or
     * shipperClass2. Each image loads only when its relative path is non-empty, and is fetched
     * from the base address joined to the path with "/".
     */
    public void info(CommonRet<MyInfos> ret) {
        if (ret != null && ret.success) {
            data = ret.data;
            real_name.setText(data.getReal_name());
            areaId = ret.data.getArea_id();
            final String url = "http://203.0.113.10";
            if ("1".equals(data.getShipper_sex())) {
                men.setChecked(true);
            } else {
                women.setChecked(true);
            }
            if ("1".equals(data.getShipper_class())) {
                shipperClass1.setChecked(true);
            } else {
                shipperClass2.setChecked(true);
            }

            if (!StringUtils.isEmpty(data.getReal_pic())) {
                Glide.with(this).load(url + "/" + data.getReal_pic()).error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(real_img);
            }
            real_card.setText(data.getId_card());
            if (!StringUtils.isEmpty(data.getId_card_front())) {
                Glide.with(this).load(url + "/" + data.getId_card_front()).error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(card_img);
            }
            if (!StringUtils.isEmpty(data.getId_card_reverse())) {
                Glide.with(this).load(url + "/" + data.getId_card_reverse()).error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(card_img2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.real_img:
                changeImage();
                break;
            case R.id.card_img:
                // Both ID card slots open the selector for a single image with the camera offered
                // and select_count_mode 1. The portrait slot uses mode 0 through changeImage().
                Intent intent2 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent2.putExtra("show_camera", true);
                intent2.putExtra("max_select_count", 1);
                intent2.putExtra("select_count_mode", 1);
                startActivityForResult(intent2, REQUEST_IMAGE2);
                break;
            case R.id.card_img2:
                Intent intent3 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent3.putExtra("show_camera", true);
                intent3.putExtra("max_select_count", 1);
                intent3.putExtra("select_count_mode", 1);
                startActivityForResult(intent3, REQUEST_IMAGE3);
                break;
            case R.id.next_footer:
                // Submitting requires a trimmed name and ID number that are both non-empty, and an
                // ID number that IdcardValidator accepts. Each failure shows a toast and stops
                // there.
                final String name = real_name.getText().toString().trim();
                final String id_card = real_card.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id_card)) {
                    ToastUtils.s("不能为空");
                    return;
                }

                IdcardValidator iv = new IdcardValidator();
                boolean valid = iv.isValidatedAllIdcard(id_card);
                if (!valid) {
                    ToastUtils.s("身份证号码不正确");
                    return;
                }
                // The photos are not checked. A slot the user never filled during this visit is
                // sent as null, since array entries start as null. The last four arguments are
                // always null here.
                submitSrv.approve(shipperId, name, sex, id_card, shipperClassV, imageCache[0], imageCache[1], imageCache[2], null, null, null, null);
                break;
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * On success, shipper class "2" moves on to CompanyApprove, and any other class shows a
     * success toast. The screen closes in both cases. A null or failed reply only shows 认证失败 and
     * keeps the screen open.
     */
    public void approve(Rove ret) {
        if (ret != null && ret.isSuccess()) {
            if (shipperClassV.equals("2")) {
                startActivity(new Intent(this, CompanyApprove.class));
                finish();
            } else {
                ToastUtils.s("个人认证成功");
                finish();
            }
        } else {
            ToastUtils.s("认证失败");
        }
    }

    private void changeImage() {
        // Portrait picker, limited to one image and offering the camera. Its result comes back
        // under REQUEST_IMAGE1.
        Intent intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_IMAGE1);
    }

    /**
     * Index 0 holds the portrait (real_img), 1 the card front (card_img) and 2 the card reverse
     * (card_img2). It is filled only by onActivityResult and read only when submitting.
     */
    private byte[][] imageCache = new byte[3][];

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three branches follow the same steps for their own slot. They read the
        // "select_result" path list, compress each file and show the loading placeholder when the
        // compression is subscribed. Each emitted byte array is stored in the slot and displayed.
        // Results other than RESULT_OK change nothing. Because each emission overwrites the slot,
        // if several paths came back the last one emitted would be the one submitted.
        if (requestCode == REQUEST_IMAGE1) {
            if (resultCode == RESULT_OK) {
                path1 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path1.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path1.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(real_img);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[0] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz)
                                            .dontAnimate().dontTransform().centerCrop().into(real_img);
                                }
                            });
                }
            }
        } else if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {
                path2 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path2.size(); i++) {
                    // Same steps as the portrait branch, writing to slot 1 and card_img.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path2.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(card_img);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[1] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz)
                                            .dontAnimate().dontTransform().centerCrop().into(card_img);
                                }
                            });
                }
            }
        } else if (requestCode == REQUEST_IMAGE3) {
            if (resultCode == RESULT_OK) {
                path3 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path3.size(); i++) {
                    // Same steps again, writing to slot 2 and card_img2.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path3.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(card_img2);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[2] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz)
                                            .dontAnimate().dontTransform().centerCrop().into(card_img2);
                                }
                            });
                }
            }
        }
    }
}
