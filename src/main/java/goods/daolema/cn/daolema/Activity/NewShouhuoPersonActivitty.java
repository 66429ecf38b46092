/*
 * Collects a consignee's name, phone, area, street address, floor and coordinates, prefilled from
 * the launching intent's extras, and returns them to the caller as the result intent. Sub-screens
 * fill parts of the form through onActivityResult: the area picker (request 1500), a saved-address
 * list (request 1), the drag-map picker (REQUEST_ADDRESS_MAP) and the system contact picker
 * (request 200, opened only once three contacts permissions are granted). On save, the fields are
 * validated, and then either the result is returned at once or, for a logged-in user with freshly
 * typed data, the address is sent through AddFahuoAddressNet and add() finishes on a successful
 * AddAddress reply. Coordinates, areaId and fromExistingAddress are shared state that the
 * callbacks update and the save path reads.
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
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.AddAddress;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AddFahuoAddressNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class NewShouhuoPersonActivitty extends BaseActivity implements View.OnClickListener {
    private TextView address1;

    private TextView title;
    private TextView right;

    /**
     * Starts as an empty string, but onCreate overwrites it with the "areaId" extra, which is null
     * when the caller sends none; the area picker or a saved address can replace it later, and the
     * save path passes it on unchanged.
     */
    private String areaId = "";
    private String areaName = "";

    private TextView et_name;
    private TextView et_phone, et_address;
    private EditText floorInfo;
    /**
     * Holds the last drag-map result; only its address text and coordinates are copied into the
     * form.
     */
    private DragMapSelectAtivity.LocationAddress locationAddress;
    @InjectSrv(AddFahuoAddressNet.class)
    private AddFahuoAddressNet sendStr;
    /**
     * Built in the save path and reused by add(), so the server callback returns exactly the
     * extras that passed validation.
     */
    private Intent intentsave;

    private String againName, againPhone, againArea, againInfo, againFloorInfo, area_id1;
    /**
     * 0.0 marks an unknown coordinate; with no "longitude"/"latitude" extras both stay 0.0 and the
     * map opens with only a default city name.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;

    @BindView(R.id.phone)
    LinearLayout phone;
    // 1 once an existing address was picked, which then is not saved again
    private int fromExistingAddress = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.setContentView(R.layout.shouhuoperson);
        ButterKnife.bind(this);
        // Any absent againX extra gives null, which setText shows as empty text.
        Intent intent = getIntent();
        againName = intent.getStringExtra("againName");
        againPhone = intent.getStringExtra("againPhone");
        againArea = intent.getStringExtra("againArea");
        againInfo = intent.getStringExtra("againInfo");
        areaId = intent.getStringExtra("areaId");
        againFloorInfo = intent.getStringExtra("againFloorInfo");
        longitude = intent.getDoubleExtra("longitude", 0.0);
        latitude = intent.getDoubleExtra("latitude", 0.0);
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) this.findViewById(R.id.header_text);
        title.setText("收货人信息");
        right = (TextView) this.findViewById(R.id.header_right_text);
        right.setText("保存");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        findViewById(R.id.choose_btn).setOnClickListener(this);

        et_name = (TextView) this.findViewById(R.id.et_name);
        et_name.setText(againName);
        et_phone = (TextView) this.findViewById(R.id.et_phone);
        et_phone.setText(againPhone);
        et_address = (TextView) this.findViewById(R.id.et_address);
        et_address.setText(againInfo);
        floorInfo = (EditText) findViewById(R.id.floor_info);
        floorInfo.setText(againFloorInfo);
        address1 = (TextView) this.findViewById(R.id.address);
        address1.setText(againArea);

        findViewById(R.id.ll_address).setOnClickListener(this);

        findViewById(R.id.address_map2).setOnClickListener(this);
        findViewById(R.id.et_address).setOnClickListener(this);
        findViewById(R.id.address_detail_relative).setOnClickListener(this);
        // The phone row is also bound through ButterKnife; clicking it starts the contact-picking
        // path.
        findViewById(R.id.phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_address:
            case R.id.address_detail_relative:
            case R.id.address_map2:
                // Spaces are stripped from the area text, so "A B" becomes "AB" before it is sent
                // as defaultCityName.
                String add = address1.getText().toString().replaceAll(" ", "");
                Intent it = new Intent(this, DragMapSelectAtivity.class);
                // Both values must be non-zero for the current point and address to be sent; with
                // latitude 22.5 and longitude 0.0 the map gets only the city name.
                if (longitude != 0.0 && latitude != 0.0) {
                    it.putExtra("longitude", longitude);
                    it.putExtra("latitude", latitude);
                    it.putExtra("address", et_address.getText().toString());
                }
                it.putExtra("defaultCityName", add);
                // The picked location comes back in the REQUEST_ADDRESS_MAP branch of
                // onActivityResult.
                startActivityForResult(it, REQUEST_ADDRESS_MAP);
                break;
            case R.id.phone:
                // If any of the three permissions is missing they are requested with code 100 and
                // onRequestPermissionsResult resumes the pick; the else-if repeats the same check,
                // which holds whenever it is reached, so the picker opens with request code 200.
                boolean isAllGranted = checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS
                        }
                );
                if (!isAllGranted) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.GET_ACCOUNTS
                            },
                            100
                    );
                    return;
                } else if (checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS
                        })) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 200);
                }
                break;
            case R.id.ll_address:
                // Request code 1500 matches the branch in onActivityResult that reads "data" and
                // "data_id"; the current areaId and area text are passed in as the preselection.
                AreaSelectorDialog.show(this, 1500, areaId, address1.getText().toString(), "0");
                break;
            case R.id.choose_btn:
                // Opens the saved-address list; its result, request code 1, refills every field
                // and sets fromExistingAddress.
                Intent intent1 = new Intent(this, ShouSendGoodsActivity.class);
                intent1.putExtra("isDataEcho", true);
                intent1.putExtra("isDataEchoNo", "1");
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, 1);
                break;
            case R.id.header_left_image: // 返回
                finish();
                break;
            case R.id.header_right_text1: // 保存
                // Checks run in order: phone first, then name, street address and area text must
                // be non-empty after trimming, so whitespace-only input counts as empty;
                // floor_info may be empty.
                String address_info = et_address.getText().toString().trim();
                String address12 = address1.getText().toString().trim();
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String floor_info = floorInfo.getText().toString().trim();
                // The number must be exactly 11 digits. The first three must be one of the listed
                // prefixes, such as 13x or 15x except 154, 16x, 17x, 18x, 19x, 145 or 147. Any other input
                // stops the save here.
                if (!TextUtils.isEmpty(phone) && phone.matches(SpConstant.isMobileNum)) {

                } else {
                    ToastUtils.s("手机号不能为空或不合法，请重试！");
                    return;
                }

                if (!TextUtils.isEmpty(name)
                        && !TextUtils.isEmpty(address_info) && !TextUtils
                        .isEmpty(address12)) {
                    intentsave = new Intent();
                    // The result is the launching intent itself, so it still carries the caller's
                    // againX extras, while same-named keys such as areaId, latitude and longitude
                    // are overwritten with the new values.
                    intentsave = getIntent();
                    intentsave.putExtra("name", name);
                    intentsave.putExtra("areaId", areaId);
                    intentsave.putExtra("phone", phone);
                    intentsave.putExtra("address1", address12);
                    intentsave.putExtra("address_info", address_info);
                    intentsave.putExtra("floor_info", floor_info);
                    intentsave.putExtra("latitude", latitude);
                    intentsave.putExtra("longitude", longitude);
                    // With either stored credential missing, the result is returned locally with
                    // no network call; with both present, only typed-in data goes to SaveAddress,
                    // and the screen then stays open until add() is called.
                    String username = SPUtils.getString(this, "USERNAME");
                    String password = SPUtils.getString(this, "PASSWORD");
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                        ToastUtils.s("成功");
                        setResult(RESULT_OK, intentsave);
                        finish();
                    } else {
                        if (fromExistingAddress == 0) {
                            SaveAddress(name, areaId, phone, address_info, floor_info, String.valueOf(latitude), String.valueOf(longitude));
                        } else {
                            ToastUtils.s("成功");
                            setResult(RESULT_OK, intentsave);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(NewShouhuoPersonActivitty.this, "你输入的有误。。",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 检测权限是否已全部授权
     *
     * @param permissions 需要检测的权限列表
     * @return true 全部授权。 false 有某个权限没有被授权
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager
                    .PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request made in onClick; 0 is PackageManager.PERMISSION_GRANTED, so
        // any other value marks a denial.
        if (requestCode == 100) {
            boolean isAllGranted = true;
            for (int grant : grantResults) {
                if (grant != 0) {
                    isAllGranted = false;
                    break;
                }
            }
            // An empty grantResults array leaves isAllGranted true, but the recheck below then
            // fails unless the permissions really are held, so the picker does not open.
            if (isAllGranted) {
                // 权限被授予之后的操作
                if (checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS
                        })) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 200);
                }
            } else {
                // Any denial leads to the dialog that offers the system settings page.
                openAppDetails();

            }
        } else {
            // Every request code other than 100 ends here with a toast.
            Toast.makeText(this, "请开启读取通讯录权限后再试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void openAppDetails() {
        // The positive button opens this app's details page, addressed as "package:" plus the
        // package name, in a new task that leaves no history and no recents entry; the negative
        // button only dismisses.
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

    /**
     * Coordinates arrive as strings from String.valueOf, e.g. 22.54 becomes "22.54" and an unset
     * 0.0 becomes "0.0".
     */
    private void SaveAddress(String name, String areaId, String phone, String address_info, String floor_info, String latitude, String longitude) {
        // Longitude is passed before latitude, the reverse of this method's parameter order, and
        // name is passed twice; the shipper id is read from SharedPreferences at call time.
        sendStr.add("", SPUtils.getString(this, "SHIPPERID"), "1", name, longitude, latitude, areaId, address_info, name, phone,
                "0",
                "0", floor_info
        );
    }

    /**
     * On a null or unsuccessful reply only a failure toast appears and the form stays open, so the
     * user can press save again; on success the server's text is shown and intentsave is returned.
     */
    public void add(AddAddress ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s(ret.getText());
            setResult(RESULT_OK, intentsave);
            finish();


        } else {
            ToastUtils.s("保存失败！");
        }
    }

    /**
     * Request code for the drag-map screen; it only needs to differ from 1, 200 and 1500, which
     * the other branches use.
     */
    public static final int REQUEST_ADDRESS_MAP = 4082;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch tests its own request code, so only one of them runs for a given result.
        if (requestCode == 1500 && resultCode == RESULT_OK) {
            areaName = data.getStringExtra("data");
            address1.setText(areaName);
            areaId = data.getStringExtra("data_id");
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The picked item's coordinate strings go through Double.valueOf, e.g. "113.95"
            // becomes 113.95; a null string throws NullPointerException and a non-numeric one
            // throws NumberFormatException.
            ShouhuoAddress item = (ShouhuoAddress) data.getSerializableExtra("item");
            area_id1 = item.getArea_id();

            areaId = area_id1;
            // 姓名和电话
            et_name.setText(item.getConnect_person());
            et_phone.setText(item.getConnect_phone());
            address1.setText(item.getArea_full_name());
            et_address.setText(item.getAddress_info());
            // A null floor value is shown as an empty field.
            floorInfo.setText(item.getFloor_info() == null ? "" : item.getFloor_info());
            longitude = Double.valueOf(item.getLongitude());
            latitude = Double.valueOf(item.getLatitude());
            // Nothing in this class resets the flag, so once an address is picked it stays 1 for
            // the rest of this screen's life, even if the fields are edited afterwards.
            fromExistingAddress = 1;
        }

        if (requestCode == REQUEST_ADDRESS_MAP && resultCode == RESULT_OK) {
            // Only the street address and coordinates change here; the area text and areaId keep
            // their current values.
            locationAddress = DragMapSelectAtivity.getData(data);
            et_address.setText(locationAddress.getAddress());
            longitude = locationAddress.getLongitude();
            latitude = locationAddress.getLatitude();
        }
        // This branch runs whatever the result code is; a null data intent only shows the prompt
        // to choose a contact.
        if (requestCode == 200) {

            ContentResolver contentResolver = getContentResolver();

            //获取来自手机通讯数据的电话号码信息

            if (data != null) {
                Uri contactData = data.getData();
                // Phone.DISPLAY_NAME and Phone._ID name the same columns as in the contacts table,
                // so the first row gives the name and the contact id used to filter the phone rows
                // below.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                //使cursor移到第一行，并获取联系人的姓名和ID
                cursor.moveToFirst();
                String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                Cursor c = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                        null, null);
                // A contact can have several phone numbers. Each one overwrites the fields until a
                // mobile number is found, which is kept. Only digits are kept, and a leading
                // country code is dropped.
                while (c.moveToNext()) {
                    String usernumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^0-9]", "");
                    // For example "+86 139 0000 0000" becomes the 13 digits "8613900000000", which
                    // starts with 86, and the last 11 digits "13900000000" are kept; numbers of 11
                    // digits or fewer are left as they are.
                    if (usernumber.length() > 11 && (usernumber.startsWith("86") || usernumber.startsWith("0086"))) {
                        usernumber = usernumber.substring(usernumber.length() - 11);
                    }
                    int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    // One toast is shown for each phone row examined, so a contact with several
                    // numbers shows several toasts.
                    Toast.makeText(this, usernumber + username, Toast.LENGTH_LONG).show();
                    et_name.setText(username.trim());
                    et_phone.setText(usernumber.trim());
                    if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                        break;
                    }
                }
                c.close();
            } else {
                Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
