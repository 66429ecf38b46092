/*
 * Creates a new address record or edits an existing one, as one of three kinds chosen by the codes
 * "1", "2" and "3" from the intent. The form takes a contact name and phone, which can also be
 * filled from a picked contact once permissions are granted. It also takes a company name, a
 * floor, an area from AreaSelectorDialog, and a detail text with coordinates from a map picker,
 * and each picker writes its result back through onActivityResult. SaveAddress checks the form and
 * hands every value to the injected AddFahuoAddressNet. add(AddAddress) then closes the screen on
 * success or shows the returned text. The geocode listener, address2Latude and the countdown timer
 * offer a second way to send the record and a resend countdown for a verification code.
 */
package goods.daolema.cn.daolema.Activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalbefen.utils.StringUtils;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.AddAddress;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.QianshouYanzhengmaBean;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AddFahuoAddressNet;
import goods.daolema.cn.daolema.net.QianShouYanzhengmaNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_new_address)
public class NewAddressActivity extends BaseActivity {
    /**
     * Request code for the map picker. onActivityResult matches it to take the coordinates and
     * detail text, while the area dialog and contact picker use the literal codes 1500 and 200.
     */
    public static final int REQUEST_ADDRESS_MAP = 4082;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.address_left)
    TextView addressLeft;
    @BindView(R.id.address_username_left)
    TextView addressUsernameLeft;
    @BindView(R.id.address_username)
    EditText addressUsername;
    @BindView(R.id.address_phoneNum)
    EditText addressPhoneNum;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.address_company_name)
    EditText addressCompanyName;
    @BindView(R.id.floor_info)
    EditText floorInfo;
    @BindView(R.id.address_yanzhengma)
    EditText addressYanzhengma;
    @BindView(R.id.address_fasong)
    TextView addressFasong;
    @BindView(R.id.view_yanzhengma)
    View viewYanzhengma;
    @BindView(R.id.ll_yanzhengma)
    LinearLayout llYanzhengma;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Injected by the framework's InjectSrv annotation. Both SaveAddress and the geocode listener
     * send the record through its add call.
     */
    @InjectSrv(AddFahuoAddressNet.class)
    private AddFahuoAddressNet sendStr;
    @InjectSrv(QianShouYanzhengmaNet.class)
    private QianShouYanzhengmaNet net;
    /**
     * The record being edited, read from the "bean" extra. It must be non-null whenever isEdit is
     * true, because IsEdit and the edit branches read it without a check.
     */
    private ShouhuoAddress bean;
    /**
     * SaveAddress fills these from the form just before sending, so the geocode listener reuses
     * the same values. vali_code is set only by yanzhengma.
     */
    private String addressIdType, addressdetail, shipperId, username, phonenum, companyName,vali_code;
    private boolean isEdit;
    private String editType;
    private DragMapActivity.LocationAddress locationAddress;
    /**
     * Display text of the chosen area. Empty means no area has been chosen, and SaveAddress
     * refuses to send in that case; edit mode seeds it from the bean.
     */
    private String addressArea1 = "";
    /**
     * Stays null until an area is picked. Edit mode then falls back to the bean's area id, while
     * create mode sends this value as it stands.
     */
    private String addressAreaId = null;

    /**
     * Sent as the record id only by the create branches. The edit branches send bean.getId()
     * instead.
     */
    String addressId = null;
    /**
     * Set to "1" or "0" from the checkbox at save time.
     */
    String is_defaults = "0";
    /**
     * Both coordinates stay 0.0 until the map picker returns or the edited bean has stored values.
     * They are sent through String.valueOf, so an unset coordinate goes out as "0.0".
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * A new GeoCoder is created on each address2Latude call.
     */
    private GeoCoder mSeatch;
    /**
     * The geocode callback reads the field values captured by the last SaveAddress call.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        //地理编码
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // On failure only a toast is shown and nothing is sent. On success the returned
            // coordinates overwrite the fields before the same add call that SaveAddress makes.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.s("没有检索到结果，请检查输入的地址是否有误！");
                //详细地址解析失败
            } else {
                //获取经纬度
                latitude = result.getLocation().latitude;
                longitude = result.getLocation().longitude;
                // The floor is read from the view when the callback runs, not when the save was
                // made.
                String floor_info = floorInfo.getText().toString().trim();
                if (isEdit) {
                    sendStr.add(bean.getId(), shipperId, editType,companyName,
                            String.valueOf(longitude), String.valueOf(latitude),
                            addressAreaId == null ? bean.getArea_id() : addressAreaId,
                            addressdetail, username, phonenum, "0", is_defaults,floor_info);
                } else {
                    sendStr.add(addressId, shipperId, addressIdType,companyName,
                            String.valueOf(longitude), String.valueOf(latitude), addressAreaId,
                            addressdetail, username, phonenum, "0", is_defaults,floor_info);
                }
            }
        }

        //实现反Geo搜索结果的回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {  //没有检测到结果
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initTitle, which writes to them.
        ButterKnife.bind(this);
        // addressIdType picks the labels for a new address, and editType picks the header for an
        // edit.
        addressIdType = getIntent().getStringExtra("addressIdType");
        // Read from shared preferences under "SHIPPERID" and sent with every save.
        shipperId = SPUtils.getString(this, "SHIPPERID");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        editType = getIntent().getStringExtra("editType");
        bean = (ShouhuoAddress) getIntent().getSerializableExtra("bean");
        initTitle();
    }

    private void initTitle() {
        // IsEdit runs first, so if addressIdType is also set, the branches below overwrite the
        // header it chose.
        if (isEdit) {
            IsEdit();
        }
        if ("1".equals(addressIdType)) {
            addressLeft.setText("收货地址");
            addressUsernameLeft.setText("收货人");
            headerText.setText("新建收货地址");
        } else if ("2".equals(addressIdType)) {
            addressLeft.setText("发货地址");
            addressUsernameLeft.setText("发货人");
            headerText.setText("新建发货地址");
        } else if("3".equals(addressIdType)){
            headerText.setText("新建签收地址");
            viewYanzhengma.setVisibility(View.VISIBLE);
            llYanzhengma.setVisibility(View.VISIBLE);
        }

        // The header save text is hidden here, so saving goes through submit_btn or
        // header_right_text1.
        headerRightText.setText("保存");
        headerRightText.setVisibility(View.GONE);
    }

    //验证码
    public void yanzhengma(CommonRet<QianshouYanzhengmaBean> ret) {
        // The code is stored only on success, and any earlier value is kept otherwise.
        if(ret != null && ret.success){
            vali_code =  ret.data.getVali_code();
        }

    }

    /**
     * Copies the bean into the form and picks the header and contact label from editType.
     */
    private void IsEdit() {
        if ("1".equals(editType)) {
            headerText.setText("编辑收货地址");
            addressUsernameLeft.setText("收货人");
        }
        if ("2".equals(editType)) {
            headerText.setText("编辑发货地址");
            addressUsernameLeft.setText("发货人");
        }
        if ("3".equals(editType)) {
            headerText.setText("编辑签收地址");
        }
        addressCompanyName.setText(bean.getAddress_name());
        addressUsername.setText(bean.getConnect_person());
        addressPhoneNum.setText(bean.getConnect_phone());
        addressArea.setText(bean.getArea_full_name());
        addressDetail.setText(bean.getAddress_info());
        // This local shadows the field and only sets the checkbox; the field itself is set from
        // the checkbox at save time.
        String is_defaults = bean.getIs_defaults();
        floorInfo.setText(bean.getFloor_info() == null? "":bean.getFloor_info());
        // Coordinates are parsed only when non-empty and otherwise stay 0.0. Double.valueOf throws
        // NumberFormatException on non-numeric text.
        if (!StringUtils.isEmpty(bean.getLatitude())) {
            latitude = Double.valueOf(bean.getLatitude());
        }
        if (!StringUtils.isEmpty(bean.getLongitude())) {
            longitude = Double.valueOf(bean.getLongitude());
        }
        if ("1".equals(is_defaults)) {
            checkBox.setChecked(true);
            checkBox.setTextColor(getResources().getColor(R.color.top_header));
        } else {
            checkBox.setChecked(false);
            checkBox.setTextColor(getResources().getColor(R.color.black_text));
        }
        addressId = "1";
        headerRightText.setText("保存");
        // Seeding the area text lets validation pass without picking the area again.
        addressArea1 = bean.getArea_full_name();
    }

    @OnClick({R.id.phone,R.id.ll_address, R.id.address_detail_relative, R.id.address_map, R.id.address_detail, R.id.submit_btn, R.id.header_left_image, R.id.header_right_text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // If all three permissions are already held, the contact picker opens with code
                // 200. Otherwise they are requested with code 100, and onRequestPermissionsResult
                // continues from there.
                boolean isAllGranted = checkPermissionAllGranted(
                        new String[]{
                                // 参数是一个数组列表
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS,
                        }
                );
                if (!isAllGranted) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    // 参数是一个数组列表
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.GET_ACCOUNTS,
                                    // 自定义的code
                            }, 100);
                }else{
                    if (checkPermissionAllGranted(
                            new String[]{
                                    // 参数是一个数组列表
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.GET_ACCOUNTS,
                            })) {
                        startActivityForResult(new Intent(
                                        Intent.ACTION_PICK,
                                        ContactsContract.Contacts.CONTENT_URI),
                                200);
                    }
                }
                break;
            case R.id.ll_address:
                String areaId;
                // The area id is taken first from a newly picked area, then from the bean, then
                // falls back to "". The dialog returns with code 1500.
                if(bean != null ){
                    areaId = addressAreaId == null? bean.getArea_id():addressAreaId;
                }else{
                    areaId = addressAreaId == null? "":addressAreaId;
                }
                AreaSelectorDialog.show(this,1500,areaId,addressArea1,"0");
                break;
            case R.id.address_detail_relative:
            case R.id.address_detail:
            case R.id.address_map:
                // Spaces are stripped, so "A B C" is passed as the default city "ABC".
                String add = addressArea.getText().toString().replaceAll(" ", "");
                Intent it = new Intent(NewAddressActivity.this, DragMapSelectAtivity.class);
                // Only edit mode passes the current coordinates and detail text, so the picker can
                // start there. Create mode passes just the city name.
                if(isEdit) {
                    it.putExtra("longitude", longitude);
                    it.putExtra("latitude", latitude);
                    it.putExtra("address", addressDetail.getText().toString());
                }
                it.putExtra("defaultCityName", add);
                startActivityForResult(it, REQUEST_ADDRESS_MAP);
                break;
            case R.id.submit_btn:
                SaveAddress();
                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                SaveAddress();
                break;
        }
    }

    /**
     * Returns false at the first permission not granted, and true for an empty array.
     */
    private boolean checkPermissionAllGranted( String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, leaves isAllGranted true. The
        // checkSelfPermission re-check below keeps the picker from opening in that case.
        if(requestCode == 100){
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了，则打开联系人选择
                if (checkPermissionAllGranted(
                        new String[]{
                                // 参数是一个数组列表
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS,
                        })) {
                    startActivityForResult(new Intent(
                                    Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI),
                            200);
                }
            } else {
                // 弹出对话框告诉用户需要权限的原因， 并引导用户去应用权限管理中手动打开权限按钮
                openAppDetails();
            }
        }else{
            // Any request code other than 100 only shows this toast.
            Toast.makeText(this, "请开启读取通讯录权限后再试", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        // The positive button opens this package's app-details settings in a separate task that
        // stays out of history and recents. The negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("备份通讯录需要访问 “通讯录” 和 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
    private void SaveAddress() {

        // The values are stored in fields rather than locals, so the geocode listener can send the
        // same ones.
        companyName = addressCompanyName.getText().toString().trim();
        username = addressUsername.getText().toString().trim();
        phonenum = addressPhoneNum.getText().toString().trim();
        addressdetail = addressDetail.getText().toString().trim();
        // Checks run in order and the first failure shows its toast; nothing is sent unless every
        // check passes. The phone must match the SpConstant.isMobileNum pattern.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.s("名称不能为空哦！");
        } else if (TextUtils.isEmpty(phonenum) || !phonenum.matches(SpConstant.isMobileNum)) {
            ToastUtils.s("手机号不能为空或不合法，请重试！");
        } else if (TextUtils.isEmpty(addressArea1)) {
            ToastUtils.s("地址区域不能为空哦！");
        } else if (TextUtils.isEmpty(addressdetail)) {
            ToastUtils.s("详细地址不能为空哦！");
        } else {
            // The default flag follows the checkbox as it is at save time.
            if (checkBox.isChecked()) {
                is_defaults = "1";
            } else {
                is_defaults = "0";
            }
            String floor_info = floorInfo.getText().toString().trim();
            if (isEdit) {
                // In edit mode the existing record id and editType are sent. The area id falls
                // back to the bean's when no new area was picked.
                sendStr.add(bean.getId(), shipperId, editType,companyName,
                        String.valueOf(longitude), String.valueOf(latitude),
                        addressAreaId == null ? bean.getArea_id() : addressAreaId,
                        addressdetail, username, phonenum, "0", is_defaults,floor_info);
            } else {
                sendStr.add(addressId, shipperId, addressIdType,companyName,
                        String.valueOf(longitude), String.valueOf(latitude), addressAreaId,
                        addressdetail, username, phonenum, "0", is_defaults,floor_info);
            }
        }
    }

    /**
     * Closes the screen on success and shows the returned text on failure. A null ret does
     * nothing.
     */
    public void add(AddAddress ret) {
        if (ret != null && ret.isSuccess()) {
            finish();
        } else if (ret != null) {
            //发送不成功的情况
            ToastUtils.s(ret.getText());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area dialog returns the display text under "data" and the id under "data_id".
        if (requestCode == 1500 && resultCode == RESULT_OK) {
            addressArea1 = data.getStringExtra("data");
            addressArea.setText(addressArea1);
            addressAreaId = data.getStringExtra("data_id");
        }

        if (requestCode == REQUEST_ADDRESS_MAP && resultCode == RESULT_OK) {
            // The picked coordinates replace any earlier ones, so the next save sends them.
            locationAddress = DragMapActivity.getData(data);
            longitude = locationAddress.getLongitude();
            latitude = locationAddress.getLatitude();
            addressDetail.setText(locationAddress.getAddress());

        }


        // Only the request code is checked. A cancelled picker gives null data, which leads to the
        // toast below.
        if (requestCode == 200) {
            ContentResolver reContentResolverol = getContentResolver();
            // 获取联系人信息
            if (data != null) {
                Uri contactData = data.getData();
                // managedQuery leaves the cursor to the activity to manage, so only the phone
                // cursor is closed here.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                // 获取联系人的Display_name
                String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 获取联系人的id
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                // 根据联系人的Id，查询出其所有的Phone Number，构造Phone的Uri
                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,//从这个表里查询
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + contactId, null, null);

                while (phone.moveToNext()) {
                    // 获取联系人的电话号码
                    String usernumber = phone.
                            getString(phone
                                    .getColumnIndex(ContactsContract.
                                            CommonDataKinds.Phone.NUMBER)).replaceAll("[^0-9]", "");
                    // For example, "+86 138-0000-0000" becomes "8613800000000", which has 13
                    // digits and starts with "86", so the last 11 digits, "13800000000", are kept.
                    // Numbers of 11 digits or fewer are kept as they are.
                    if (usernumber.length() > 11 && (usernumber.startsWith("86") || usernumber.startsWith("0086"))) {
                        usernumber = usernumber.substring(usernumber.length() - 11);
                    }
                    // The type is read so the loop can stop at a mobile number.
                    int type = phone.getInt(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    // Each phone row overwrites both fields until a mobile number is found, which
                    // is kept. Only digits are kept and a leading country code is dropped, so the
                    // number can pass the mobile-number pattern checked on save.
                    addressUsername.setText(username.replaceAll(" ",""));
                    addressPhoneNum.setText(usernumber);
                    if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                        break;
                    }
                }
                phone.close();
            } else {
                Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The city and detail text are geocoded asynchronously. The result reaches listener, which
     * sends the record with the coordinates it found.
     */
    private void address2Latude(String addressArea, String addressDetail) {
        mSeatch = GeoCoder.newInstance();
        //设置地址转换坐标的监听事件
        mSeatch.setOnGetGeoCodeResultListener(listener);
        mSeatch.geocode(new GeoCodeOption()
                .city(addressArea)
                .address(addressDetail));  //详细地址
    }
    /**
     * Counts down 59000 ms in 1000 ms ticks, disabling the send view on every tick. When it
     * finishes, the view shows the resend text and is enabled again.
     */
    CountDownTimer timer = new CountDownTimer(59000, 1000) {
        //倒计时59秒，每隔1000ms(1s)执行一次onTick()
        @Override
        public void onTick(long millisUntilFinished) {
            addressFasong.setEnabled(false);    //使用这个方法设置是否启用该控件
            // The seconds shown are rounded up, so 58400 ms becomes ceil(58.4) = 59 and shows
            // "59s".
            addressFasong.setText((int)Math.ceil(millisUntilFinished / 1000.0) + "s");
        }

        @Override
        public void onFinish() {
            addressFasong.setText("重发");
            addressFasong.setEnabled(true);
        }

    };
}
