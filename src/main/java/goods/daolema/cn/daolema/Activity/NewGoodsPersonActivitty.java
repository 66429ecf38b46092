/*
 * Collects a shipper's contact details (name, phone, region, detailed address, floor and map
 * coordinates) and returns them to the launching screen as a result. When re-editing, the fields
 * are prefilled from the launching intent's extras. Four sub-screens feed the form through
 * onActivityResult: the area selector (1500), the map picker (REQUEST_ADDRESS_MAP), the saved
 * address list (1) and the system contact picker (200, after a permission check). On save, the
 * input is validated and the result intent is built. If a username and password are stored and the
 * data was not taken from the saved list, the address is first sent to the server, and add()
 * finishes the screen on success.
 */
package goods.daolema.cn.daolema.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import goods.daolema.cn.daolema.Constant.SpConstant;
import goods.daolema.cn.daolema.Bean.AddAddress;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.net.AddFahuoAddressNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class NewGoodsPersonActivitty extends BaseActivity implements View.OnClickListener {
    private TextView title,right;
    private EditText et_name,et_phone;
    private TextView et_address,address;
    /**
     * Region id that is sent and returned. onCreate replaces it with the areaId extra, which is
     * null when the caller gives none. The area selector or a chosen saved address can replace it
     * again later.
     */
    private String areaId="";
    private  String areaName="";
    /**
     * Only a staging copy of the saved address's area id before it is copied into areaId.
     */
    private String areaId1;
    /**
     * Result intent built on save. add() returns it, so add() relies on the save branch having set
     * it before SaveAddress is called.
     */
    private Intent intentsave;
    private EditText floorInfo;
    private String againArea;//重新编辑时地址
    private String againName;
    private String againPhone;//重新编辑时电话
    private String againInfo;//重新编辑时地址详情
    private String againFloorInfo;
    /**
     * A value of 0.0 means no position is known. The map launch passes coordinates only when both
     * are non-zero, and the save returns 0.0 unless the map or a saved address supplied a
     * position.
     */
    private double longitude=0.0;
    private double latitude=0.0;
    /**
     * Request code for the map picker, matched in onActivityResult.
     */
    public final static int REQUEST_ADDRESS_MAP = 0x000FF2;
    private DragMapSelectAtivity.LocationAddress locationAddress;
    @InjectSrv(AddFahuoAddressNet.class)
    private AddFahuoAddressNet sendStr;
    /**
     * When this is 1, save skips the server call and returns the form directly. Only a
     * saved-address result sets it, and nothing here resets it, so later edits on the same screen
     * are not sent to the server either.
     */
    private int fromSavedAddress=0;//如果有调用收货地址列表时 它就会变成1

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendgoods_person_info);
        // Missing extras come back as null, which the TextViews below show as empty text, so a
        // fresh entry starts blank.
        Intent intent=getIntent();
        againName = intent.getStringExtra("againName");
        againPhone = intent.getStringExtra("againPhone");
        againArea = intent.getStringExtra("againArea");
        againInfo = intent.getStringExtra("againInfo");
        areaId=intent.getStringExtra("areaId");
        againFloorInfo = intent.getStringExtra("againFloorInfo");
        // With no extra, the coordinates stay 0.0, which the map launch treats as no known
        // position.
        longitude=intent.getDoubleExtra("longitude",0.0);
        latitude=intent.getDoubleExtra("latitude",0.0);
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title= (TextView) findViewById(R.id.header_text);
        title.setText("发货人信息");
        right= (TextView) findViewById(R.id.header_right_text);
        right.setText("保存");
        // The save action listens on header_right_text1, while header_right_text only shows the
        // label.
        findViewById(R.id.header_right_text1).setOnClickListener(this);

        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setText(againName);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_phone.setText(againPhone);
        address = (TextView) findViewById(R.id.address);
        address.setText(againArea);
        et_address= (TextView) findViewById(R.id.et_address);
        et_address.setText(againInfo);
        floorInfo= (EditText) findViewById(R.id.floor_info);
        floorInfo.setText(againFloorInfo);

        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.btn_person).setOnClickListener(this);
        findViewById(R.id.address_map1).setOnClickListener(this);
        findViewById(R.id.et_address).setOnClickListener(this);
        findViewById(R.id.rel_address).setOnClickListener(this);
        findViewById(R.id.phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.ll_address:
                // Request code 1500 is matched in onActivityResult, where the chosen region name
                // and id are read from the "data" and "data_id" extras.
                AreaSelectorDialog.show(this, 1500, areaId, address.getText().toString(), "0");
                break;
            case R.id.address_map1:
            case R.id.rel_address:
            case R.id.et_address:
                // Spaces are stripped from the region text before it is sent as defaultCityName,
                // so "广东省 深圳市" becomes "广东省深圳市".
                String add=address.getText().toString().replaceAll(" ","");
                Intent it = new Intent(this, DragMapSelectAtivity.class);
                // Both coordinates must be non-zero, so a point lying exactly on the equator or
                // the prime meridian is treated as unset.
                if (longitude!=0.0&&latitude!=0.0){
                    it.putExtra("longitude",longitude);
                    it.putExtra("latitude",latitude);
                    it.putExtra("address",et_address.getText().toString());
                }

                it.putExtra("defaultCityName", add);//城市名称
                startActivityForResult(it, REQUEST_ADDRESS_MAP);
                break;
            case R.id.btn_person:
                    // Opens the saved address list with type "2". The chosen entry comes back
                    // under request code 1 as the serializable "item" extra.
                    Intent intent=new Intent(this,ShouSendGoodsActivity.class);
                    intent.putExtra("isDataEcho",true);
                    intent.putExtra("isDataEchoNo","2");
                    intent.putExtra("type","2");
                    startActivityForResult(intent,1);

                break;
            case R.id.header_right_text1:
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String address_info = et_address.getText().toString().trim();
                String address1=address.getText().toString().trim();
                String floor_info = floorInfo.getText().toString().trim();
                // The phone must be 11 digits whose first three match 13x, 15x except 154, 16x,
                // 17x, 18x, 19x, 145 or 147. For example, "13812345678" passes, while "15412345678" and the
                // 10-digit "1381234567" fail.
                if (!TextUtils.isEmpty(phone)&& phone.matches(SpConstant.isMobileNum)){
                    // Name, region text and detailed address are required. The floor is optional
                    // and may be returned empty.
                    if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(address1)&&!TextUtils.isEmpty(address_info)){
                        intentsave=new Intent();
                        // getIntent() replaces the new Intent, so the extras are written onto the
                        // launching intent. Whatever extras it already carried, such as againName,
                        // are returned along with them.
                        intentsave=getIntent();
                        intentsave.putExtra("name",name);
                        intentsave.putExtra("areaId",areaId);
                        intentsave.putExtra("phone",phone);
                        intentsave.putExtra("address1",address1);
                        intentsave.putExtra("address_info",address_info);
                        intentsave.putExtra("floor_info",floor_info);
                        intentsave.putExtra("latitude",latitude);
                        intentsave.putExtra("longitude",longitude);


                        String username= SPUtils.getString(NewGoodsPersonActivitty.this,"USERNAME");
                        String password= SPUtils.getString(NewGoodsPersonActivitty.this,"PASSWORD");
                        // With stored credentials and a hand-entered address, the screen stays
                        // open until the server answers through add(). In every other case it
                        // returns the result at once.
                        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
                            if(fromSavedAddress==0){
                                // The coordinates are passed as text, so an unknown position is
                                // sent as "0.0".
                                SaveAddress(name,areaId,phone,address_info,floor_info,String.valueOf(latitude),String.valueOf(longitude));
                            }
                            else{
                                ToastUtils.s("成功");
                                setResult(RESULT_OK,intentsave);
                                finish();
                            }
                        }
                        else {
                            ToastUtils.s("成功");
                            setResult(RESULT_OK,intentsave);
                            finish();

                        }
                    }else{
                        Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    ToastUtils.s("手机号不能为空或不合法，请重试！");
                }
                break;
            case R.id.phone:
                // All three permissions must be granted. If any is missing, they are requested
                // with code 100 and the method returns; onRequestPermissionsResult then opens the
                // picker.
                boolean isAllGranted = checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,Manifest.permission.GET_ACCOUNTS
                        }
                );
                if (!isAllGranted) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,Manifest.permission.GET_ACCOUNTS
                            },
                            100
                    );
                    return;
                }else {
                    if (checkPermissionAllGranted(
                            new String[]{
                                    Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,Manifest.permission.GET_ACCOUNTS
                            }
                    )) {
                        Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        // The picked contact comes back under request code 200 and is handled in
                        // onActivityResult.
                        startActivityForResult(intent1,200);
                    }
                }

                break;
        }
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled here. Any other request code shows the toast asking the user to
        // enable the contacts permission.
        if (requestCode == 100) {
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了
                if (checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,Manifest.permission.GET_ACCOUNTS
                        }
                )) {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent1,200);
                }
            } else {
                // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                openAppDetails();
            }
        }else{
            Toast.makeText(NewGoodsPersonActivitty.this,"请开启读取通讯录权限后再试",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Explains why the permission is needed and offers a button that opens this package's system
     * settings page. The negative button only dismisses the dialog.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("备份通讯录需要访问 “通讯录” 和 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The settings screen opens in its own task and is kept out of history and
                // recents, so returning leads back to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                NewGoodsPersonActivitty.this.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
    /**
     * 添加地址
     */
    private void SaveAddress(String name, String areaId, String phone, String address_info, String floor_info, String latitude, String longitude) {
        String ShipperId= SPUtils.getString(this,"SHIPPERID");
        sendStr.add(null,ShipperId,"2",
                name,
                longitude,
                latitude,
                areaId,
                address_info,
                name,
                phone,
                "0",
                "0",
                floor_info);
    }
    /**
     * Handles the save response. On success it shows the server's text, returns intentsave and
     * closes. On a null or failed response it shows a failure toast and leaves the form open for
     * another try.
     */
    public void add(AddAddress ret) {
        if (ret != null && ret.isSuccess()) {
           ToastUtils.s(ret.getText());
            setResult(RESULT_OK,intentsave);
            finish();
        } else {
            ToastUtils.s("保存失败！");
            if (ret != null) {
                ret.getText();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area selector's result replaces both the displayed region name and areaId. A
        // cancelled selection changes nothing.
        if (requestCode == 1500){
            if (resultCode==RESULT_OK){
                areaName=data.getStringExtra("data");
                address.setText(areaName);
                areaId=data.getStringExtra("data_id");

            }
        }
        if (requestCode==1 && resultCode==RESULT_OK){
            // The saved list must return a non-null "item", and its longitude and latitude strings
            // must be numeric, because Double.valueOf parses them.
            ShouhuoAddress item =(ShouhuoAddress) data.getSerializableExtra("item");
            areaId1=item.getArea_id();
            areaId=areaId1;
            et_name.setText(item.getConnect_person());
            et_phone.setText(item.getConnect_phone());
            address.setText(item.getArea_full_name());
            et_address.setText(item.getAddress_info());
            // A null floor becomes an empty string, so the field is cleared rather than keeping
            // its old text.
            floorInfo.setText(item.getFloor_info()==null?"":item.getFloor_info());
            longitude=Double.valueOf(item.getLongitude());
            latitude=Double.valueOf(item.getLatitude());
            // Marks the form as taken from an existing address, so save returns it without a
            // second server add.
            fromSavedAddress=1;
        }
        // Replaces only the detailed address and coordinates. The region text from the selector is
        // kept.
        if (requestCode == REQUEST_ADDRESS_MAP && resultCode == Activity.RESULT_OK) {
            locationAddress = DragMapSelectAtivity.getData(data);
            et_address.setText(locationAddress.getAddress());
            longitude=locationAddress.getLongitude();
            latitude=locationAddress.getLatitude();
        }
        // Handled whatever the resultCode is. Backing out of the picker delivers null data, which
        // shows the "choose a contact" toast instead of querying.
        if (requestCode == 200) {
            ContentResolver reContentResolverol = getContentResolver();
            if (null!=data){//如果data为空，就不能getData。不然程序崩溃。
                Uri contactData = data.getData();
                // 为了获取用户选择联系人的信息，使用ManagedQuery （）方法查询这个contacts并返回一个cursor
                @SuppressWarnings("deprecation")
                Cursor cursor = managedQuery(contactData, null, null, null,
                        null);
                // The contact URI points to a single contact, so the first row holds its display
                // name and _ID.
                cursor.moveToFirst();
                // 检索列名的索引
                String username = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));// 获取联系人名称
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));// 获取 contactid
                // Phone numbers live in a separate table, so they are looked up by the contact's
                // id.
                Cursor phone = reContentResolverol.query(Phone.CONTENT_URI,
                        null,
                        Phone.CONTACT_ID + " = ?",
                        new String[]{contactId},
                        null);
                // Each number of the contact overwrites the fields and shows a toast until a
                // mobile number is found, which is kept.
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone
                            .getColumnIndex(Phone.NUMBER)).replaceAll("[^0-9]", "");
                    if (usernumber.length() > 11 && (usernumber.startsWith("86") || usernumber.startsWith("0086"))) {
                        usernumber = usernumber.substring(usernumber.length() - 11);
                    }
                    int type = phone.getInt(phone.getColumnIndex(Phone.TYPE));
                    Toast.makeText(NewGoodsPersonActivitty.this, usernumber+username,Toast.LENGTH_LONG).show();
                    et_name.setText(username.trim());
                    // Only digits are kept, and a leading country code is dropped, so a number
                    // stored as "138 1234 5678" is filled as "13812345678".
                    et_phone.setText(usernumber.trim());
                    if (type == Phone.TYPE_MOBILE) {
                        break;
                    }

                }
                phone.close();
            }else{
                Toast.makeText(NewGoodsPersonActivitty.this, "请选择联系人",Toast.LENGTH_SHORT).show();
            }

        }
    }
}
