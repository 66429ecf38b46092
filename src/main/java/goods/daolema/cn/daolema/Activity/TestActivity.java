/*
 * Runs a shipper verification form: name, sex, ID number, personal or company type, area, and four
 * photos (portrait, ID front, ID back, licence). On start it reads the stored approval state. When
 * the state is "1" it refills the form from a JSON draft kept in SPUtils under "my_infos".
 * Otherwise it asks the MyInfo service for the record and fills the form in info(). Picked photos
 * are compressed into imageCache slots 0 to 3, which conmit() sends through Approve together with
 * the text fields. approve() stores the returned state, and onDestroy saves the form as a draft
 * while the state is "1".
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import goods.daolema.cn.daolema.widget.ExLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Listens for clicks on every tappable view in the form; the handlers info and approve take the
 * replies of the service calls with the same names.
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife; it is hidden while the type is personal ("1") and shown for company
     * ("2"), like License below.
     */
    @BindView(R.id.company_name)
    LinearLayout companyName;
    @BindView(R.id.License)
    LinearLayout License;
    /**
     * The radio button last found checked; both radio group listeners overwrite it and then read
     * its label.
     */
    private RadioButton id;
    //货主id
    private String shipperId;
    //地址id
    private String areaId = "";
    //地区名称
    private String areaName = "";
    private TextView real_address;
    private ImageView real_img;
    private ImageView card_img, card_img2, renzheng_address_img, licence_img;
    /**
     * Shared scratch value for both radio group listeners, holding the id of the currently checked
     * button.
     */
    private int radioButtonId;
    private Button my_commit1;

    private EditText real_name;
    private EditText real_card;
    private EditText real_company;
    private EditText real_company_address;
    private ExLinearLayout innerContainer;
    private RadioButton shipperClass1;
    private RadioButton shipperClass2;
    /**
     * Sent as the shipper class on submit: "1" means personal and "2" means company, as set by the
     * listener and the loaders.
     */
    private String shipperClassV = "";
    private Intent intent;
    private String name;
    private TextView title;
    /**
     * path1 to path4 are one-element lists for portrait, ID front, ID back and licence. Each holds
     * the picked file path or the draft value and stays null until one exists. onDestroy reads
     * element 0 of each to build the draft.
     */
    private List<String> path1;
    private List<String> path2;
    private List<String> path3;
    private List<String> path4;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        //初始化页面
        initView();
    }

    private void initView() {

        // The shipper id from preferences; loadData queries with it, and conmit refuses to submit
        // when it is empty.
        shipperId = SPUtils.getString(this, "SHIPPERID");

        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("货主认证");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);

        real_name = (EditText) findViewById(R.id.real_name);
        real_img = (ImageView) findViewById(R.id.real_img);
        real_img.setOnClickListener(this);
        real_card = (EditText) findViewById(R.id.real_card);
        card_img = (ImageView) findViewById(R.id.card_img);
        card_img.setOnClickListener(this);
        card_img2 = (ImageView) findViewById(R.id.card_img2);
        card_img2.setOnClickListener(this);
        innerContainer = (ExLinearLayout) findViewById(R.id.innerContainer);
        real_company = (EditText) findViewById(R.id.real_company);
        real_address = (TextView) findViewById(R.id.real_address);
        real_address.setOnClickListener(this);
        real_company_address = (EditText) findViewById(R.id.real_company_address);
        findViewById(R.id.renzheng_address_img).setOnClickListener(this);
        licence_img = (ImageView) findViewById(R.id.licence_img);
        licence_img.setOnClickListener(this);
        my_commit1 = (Button) findViewById(R.id.my_commit);
        my_commit1.setOnClickListener(this);

        // men, women and rp are declared further down; they are only looked up here, so the sex
        // listener below and both loaders depend on this step.
        men = (RadioButton) findViewById(R.id.men);
        women = (RadioButton) findViewById(R.id.women);
        rp = (RadioGroup) findViewById(R.id.rp);
        if (rp != null) {
            rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Sets sex to "0" when the checked label is 女士 and to "1" for anything else.
                    // For example, tapping the women button sends "0", and the men button sends
                    // "1".
                    radioButtonId = group.getCheckedRadioButtonId();
                    id = (RadioButton) findViewById(radioButtonId);

                    if ("女士".equals(id.getText())) {
                        sex = "0";
                    } else {
                        sex = "1";
                    }
                }
            });
        }
        shipperClass1 = (RadioButton) findViewById(R.id.shipper_class1);
        shipperClass2 = (RadioButton) findViewById(R.id.shipper_class2);
        //默认为个人（"1"个人；"2"企业）
        shipperClassV = "1";
        if (shipperClassV.equals("1")){
            companyName.setVisibility(View.GONE);
            License.setVisibility(View.GONE);
        }
        shipperClass = (RadioGroup) findViewById(R.id.shipper_class);
        if (shipperClass != null) {
            shipperClass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    radioButtonId = group.getCheckedRadioButtonId();
                    id = (RadioButton) findViewById(radioButtonId);

                    // A label matching neither 企业 nor 个人 leaves shipperClassV and the company rows
                    // as they were.
                    if ("企业".equals(id.getText())) {
                        shipperClassV = "2";
                        companyName.setVisibility(View.VISIBLE);
                        License.setVisibility(View.VISIBLE);
                    } else if ("个人".equals(id.getText())) {
                        shipperClassV = "1";
                        companyName.setVisibility(View.GONE);
                        License.setVisibility(View.GONE);
                    }
                }
            });
        }

        // State "1" restores the local draft with no network call; any other state loads the
        // record from the server.
        if (SPUtils.getString(this, "APPROVE_STATE").equals("1")){
            loadSpMyinfos();
        }else {
            loadData();
        }

    }

    /**
     * Restores the form from the saved draft. Each non-empty photo value is shown as stored, with
     * no host prefix, and is also put into the matching pathN list so that the next onDestroy
     * keeps it.
     */
    private void loadSpMyinfos() {
        String myInfos = SPUtils.getString(this, "my_infos");
        // An empty draft string means nothing was saved, so only the personal default is applied.
        if (!myInfos.equals("")){

            Gson json = new Gson();
            MyInfos data = json.fromJson(myInfos, new TypeToken<MyInfos>() {}.getType());


            real_name.setText(data.getReal_name());
            // Checking a button fires the rp listener, which sets sex again from the label. So a
            // stored "1" ends as "1" and any other value ends as "0".
            if ("1".equals(data.getShipper_sex())) {
                men.setChecked(true);
            } else {
                women.setChecked(true);
            }
            // Any class other than "1", including null, selects company and shows the company name
            // and licence rows.
            if ("1".equals(data.getShipper_class())) {
                shipperClass1.setChecked(true);
                companyName.setVisibility(View.GONE);
                License.setVisibility(View.GONE);
            } else {
                shipperClass2.setChecked(true);
                companyName.setVisibility(View.VISIBLE);
                License.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(data.getReal_pic())) {

                Glide.with(this)
                        .load(data.getReal_pic())
                        .dontTransform()
                        .dontAnimate()
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(real_img);

                path1 = new ArrayList<>();
                path1.add(data.getReal_pic());
            }

            real_card.setText(data.getId_card());
            if (!StringUtils.isEmpty(data.getId_card_front())) {

                Glide.with(this)
                        .load(data.getId_card_front())
                        .error(R.mipmap.img)
                        .dontTransform()
                        .dontAnimate()
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(card_img);

                path2 = new ArrayList<>();
                path2.add(data.getId_card_front());
            }
            if (!StringUtils.isEmpty(data.getId_card_reverse())) {

                Glide.with(this)
                        .load(data.getId_card_reverse())
                        .error(R.mipmap.img)
                        .dontTransform()
                        .dontAnimate()
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(card_img2);
                path3 = new ArrayList<>();
                path3.add(data.getId_card_reverse());
            }
            real_company.setText(data.getCompany_name());
            real_address.setText(data.getArea_full_name());
            // Keeps the saved area id, so a resubmission carries the area without reopening the
            // area dialog.
            areaId = data.getArea_id();
            real_company_address.setText(data.getCompany_address());
            if (!StringUtils.isEmpty(data.getCompany_license_pic())) {

                Glide.with(this)
                        .load(data.getCompany_license_pic())
                        .error(R.mipmap.img)
                        .dontTransform()
                        .dontAnimate()
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(licence_img);

                path4 = new ArrayList<>();
                path4.add(data.getCompany_license_pic());
            }
        }else{

        //页面加载时，先将状态设置为个人
            shipperClass1.setChecked(true);
            companyName.setVisibility(View.GONE);
            License.setVisibility(View.GONE);
        }

    }

    /**
     * Filled through the InjectSrv annotation; loadData calls info on it, and the reply arrives in
     * the info handler below.
     */
    @InjectSrv(MyInfo.class)
    private MyInfo querySrv;
    @InjectSrv(Approve.class)
    private Approve approveStr;

    /**
     * The last record received from the server, as set by info().
     */
    private MyInfos data;

    private void loadData() {
        // The loading dialog opened here is closed at the start of info().
        showLoadingDialog("正在加载", true, true);
        querySrv.info(shipperId);
    }

    /**
     * On a failed or null reply it closes the dialog, shows the reply text when there is one, and
     * leaves the form untouched. On success it fills every field. Photo names are loaded as imgUrl
     * + "/" + name, so "a.jpg" becomes imgUrl followed by "/a.jpg". Unlike the draft loader, it
     * leaves path1 to path4 unset.
     */
    public void info(CommonRet<MyInfos> ret) {
        closeLoading();

        if (ret == null || !ret.success) {
            if (ret != null) {
                Toast.makeText(this, ret.text, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        data = ret.data;

        real_name.setText(data.getReal_name());
        areaId = ret.data.getArea_id();

        // The base that server photo names are joined to.
        String imgUrl = "http://203.0.113.10";
        if ("1".equals(data.getShipper_sex())) {
            men.setChecked(true);
        } else {
            women.setChecked(true);
        }
        if ("1".equals(data.getShipper_class())) {
            shipperClass1.setChecked(true);
            companyName.setVisibility(View.GONE);
            License.setVisibility(View.GONE);
        } else {
            shipperClass2.setChecked(true);
            companyName.setVisibility(View.VISIBLE);
            License.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(data.getReal_pic())) {

            Glide.with(this)
                    .load(imgUrl + "/" + data.getReal_pic())
                    .dontTransform()
                    .dontAnimate()
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .centerCrop()
                    .into(real_img);
        }
        real_card.setText(data.getId_card());
        if (!StringUtils.isEmpty(data.getId_card_front())) {

            Glide.with(this)
                    .load(imgUrl + "/" + data.getId_card_front())
                    .error(R.mipmap.img)
                    .dontTransform()
                    .dontAnimate()
                    .placeholder(R.mipmap.jz)
                    .centerCrop()
                    .into(card_img);
        }
        if (!StringUtils.isEmpty(data.getId_card_reverse())) {

            Glide.with(this)
                    .load(imgUrl + "/" + data.getId_card_reverse())
                    .error(R.mipmap.img)
                    .dontTransform()
                    .dontAnimate()
                    .placeholder(R.mipmap.jz)
                    .centerCrop()
                    .into(card_img2);
        }
        real_company.setText(data.getCompany_name());
        real_address.setText(data.getArea_full_name());
        real_company_address.setText(data.getCompany_address());
        if (!StringUtils.isEmpty(data.getCompany_license_pic())) {

            Glide.with(this)
                    .load(imgUrl + "/" + data.getCompany_license_pic())
                    .error(R.mipmap.img)
                    .dontTransform()
                    .dontAnimate()
                    .placeholder(R.mipmap.jz)
                    .centerCrop()
                    .into(licence_img);
        }
        // States "1" and "4" keep the form editable with the submit button visible. Any other
        // state blocks touches in innerContainer and hides the submit button, making the form
        // read-only.
        if ("1".equals(data.getApprove_state()) || "4".equals(data.getApprove_state())) {
            my_commit1.setVisibility(View.VISIBLE);
        } else {
            innerContainer.canTouch(false);
            my_commit1.setVisibility(View.GONE);
        }

    }

    private RadioButton men;
    private RadioButton women;
    private String sex = "1";
    private RadioGroup rp;
    private boolean canTouch = true;
    private RadioGroup shipperClass;

    /**
     * Each photo view opens MultiImageSelectorActivity for a single picture with the camera
     * allowed. It uses its own request code so that onActivityResult can tell which slot the
     * result fills.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.header_left_image:
                finish();
                break;
            case R.id.real_img:

                Intent intent4 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent4.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent4.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent4.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent4, REQUEST_IMAGE4);

                break;
            case R.id.card_img:

                Intent intent2 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent2.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent2, REQUEST_IMAGE2);

                break;
            case R.id.card_img2:

                Intent intent3 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent3.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent3.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent3.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent3, REQUEST_IMAGE3);

                break;
            case R.id.renzheng_address_img:
            case R.id.real_address:
                //地区
                AreaSelectorDialog.show(TestActivity.this, 1500, areaId, areaName, "0");
                break;
            case R.id.licence_img:
                Intent intent5 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent5.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent5.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent5.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent5, REQUEST_IMAGE5);

                break;
            // Submitting only calls conmit, which validates the form before anything is sent.
            case R.id.my_commit:
                //提交服务器
                conmit();
                break;
            default:
                break;
        }
    }

    /**
     * Request codes tie each picker result to a slot: 121 is the portrait (slot 0), 119 the ID
     * front (slot 1), 120 the ID back (slot 2) and 122 the licence (slot 3). They must stay
     * distinct from each other and from 1500.
     */
    public static final int REQUEST_IMAGE4 = 121;
    public static final int REQUEST_IMAGE2 = 119;
    public static final int REQUEST_IMAGE3 = 120;
    public static final int REQUEST_IMAGE5 = 122;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE4) {
            if (resultCode == RESULT_OK) {
                path1 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // The picker was asked for one image, so the loop normally runs once. If several
                // paths came back, the last compression to finish would own the slot.
                for (int i=0;i<path1.size();i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path1.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(real_img);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Slot 0 is sent by conmit as the portrait. It stays null
                                    // until this callback runs.
                                    imageCache[0] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(real_img);
                                }
                            });
                }
            }
        } else if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {
                path2 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);

                for (int i=0;i<path2.size();i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path2.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(card_img);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Slot 1 is sent as the ID card front.
                                    imageCache[1] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(card_img);
                                }
                            });
                }
            }
        } else if (requestCode == REQUEST_IMAGE3) {
            if (resultCode == RESULT_OK) {
                path3 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);

                for (int i=0;i<path3.size();i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path3.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(card_img2);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Slot 2 is sent as the ID card back.
                                    imageCache[2] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(card_img2);
                                }
                            });
                }

            }
        } else if (requestCode == REQUEST_IMAGE5) {
            if (resultCode == RESULT_OK) {
                path4 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                for (int i=0;i<path4.size();i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path4.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(licence_img);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Slot 3 is sent last in the approve call, as the licence
                                    // picture.
                                    imageCache[3] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(licence_img);
                                }
                            });
                }
            }
        } else if (requestCode == 1500) {
            //地区返回
            if (resultCode == RESULT_OK) {
                // The area picker returns the display name under "data" and the id under
                // "data_id"; both are kept for the next dialog and for submit.
                areaName = data.getStringExtra("data");
                real_address.setText(areaName);
                areaId = data.getStringExtra("data_id");
            }
        }
    }

    private String string;
    /**
     * Checks in order: ID number, name and shipperId must be non-empty, then an area must be
     * shown, then IdcardValidator must accept the number. Only after all three pass does it show
     * the dialog and call approve. Company fields and any null imageCache slots are sent as they
     * are, even for a personal shipper.
     */
    private void conmit() {

        name = real_name.getText().toString().trim();
        String card = real_card.getText().toString().trim();
        String company_name = real_company.getText().toString().trim();
        String company_address = real_address.getText().toString().trim();
        String company_detail_address = real_company_address.getText().toString().trim();

        //判空
        if (TextUtils.isEmpty(card) || TextUtils.isEmpty(name) || TextUtils.isEmpty(shipperId)) {
            Toast.makeText(this, "不能为空哦。。", Toast.LENGTH_SHORT).show();
        } else if(real_address.getText().toString().trim().equals("")){

            ToastUtils.s("请选择所在地区");
        }
        else {

            //身份证合法性判断
            IdcardValidator iv = new IdcardValidator();
            boolean v = iv.isValidatedAllIdcard(card);
            if (!v) {

                ToastUtils.s("身份证号码不正确");
                return;
            }

            // The dialog opened here is closed by approve() when the reply arrives.
            showLoadingDialog("正在提交，请稍后...",true,true);
            // Arguments are positional: id, name, sex, card number, class, then photo slots 0 to
            // 2, then company name, area id, detail address, and finally slot 3.
            approveStr.approve(shipperId,
                    name,
                    sex,
                    card,
                    shipperClassV,
                    imageCache[0],
                    imageCache[1],
                    imageCache[2],
                    company_name,
                    areaId,
                    company_detail_address,
                    imageCache[3]);
        }
    }
    /**
     * Four photo slots (portrait, ID front, ID back, licence); each stays null until its
     * compression finishes.
     */
    private byte[][] imageCache = new byte[4][];

    /**
     * On a null or failed reply it closes the dialog, shows a short message, and the user stays on the form. On
     * success it stores the returned approval state and the submitted name, empties the draft, and
     * finishes the activity.
     */
    public void approve(Rove ret) {

        closeLoading();
        if (ret == null || !ret.isSuccess()) {
            ToastUtils.s("提交失败，请重试");
            return;
        }
        SPUtils.put(this, "APPROVE_STATE", ret.getApprove_state());
        SPUtils.put(this, "REAL_NAME", name);
        // finish() leads to onDestroy, so if the returned state is "1", onDestroy writes a fresh
        // draft right after this clears it.
        SPUtils.put(this, "my_infos", "");
        finish();
    }
@Override
    protected void onDestroy(){

        super.onDestroy();
        if (SPUtils.getString(this, "APPROVE_STATE").equals("1")) {
            MyInfos info = new MyInfos();
            info.setShipper_sex(sex);
            info.setReal_name(real_name.getText().toString());
            info.setShipper_class(shipperClassV);
            info.setReal_pic(path1 == null ? "" :path1.get(0));
            info.setId_card(real_card.getText().toString());
            info.setId_card_front(path2 == null ? "" : path2.get(0));
            info.setId_card_reverse(path3 == null ? "" :path3.get(0));
            info.setCompany_name(real_company.getText().toString());
            info.setArea_full_name(real_address.getText().toString());
            info.setArea_id(areaId);
            info.setCompany_address(real_company_address.getText().toString());
            info.setCompany_license_pic(path4 == null ? "" :path4.get(0));

            String myInfos = SPUtils.getString(this, "my_infos");
            // Merges with the previous draft: a photo left empty keeps the saved value. For
            // example, with no portrait picked and a saved "x.jpg", the draft keeps "x.jpg".
            if (!myInfos.equals("")) {
                Gson json = new Gson();
                MyInfos data = json.fromJson(myInfos, new TypeToken<MyInfos>() {}.getType());

                //图片为空时沿用已保存的
                if (info.getReal_pic().equals("")) {

                    info.setReal_pic(data.getReal_pic() == null ? "" : data.getReal_pic());
                }

                if (info.getId_card_front().equals("")) {

                    info.setId_card_front(data.getId_card_front() == null ? "" : data.getId_card_front());
                }
                if (info.getId_card_reverse().equals("")) {

                    info.setId_card_reverse(data.getId_card_reverse() == null ? "" : data.getId_card_reverse());
                }
                if (info.getCompany_license_pic().equals("")) {

                    info.setCompany_license_pic(data.getCompany_license_pic() == null ? "" : data.getCompany_license_pic());
                }
            }
            // Writes the merged draft, which loadSpMyinfos reads on the next start.
            SPUtils.putJson(this, "my_infos", info);
        }

    }
}
