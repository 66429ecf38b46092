/*
 * Shows one shipper order's details. onCreate reads the order id from the launching intent, binds
 * the views and asks detailSrv for the order, and orderInfo fills in the prices, goods, contacts,
 * history dates and a set of action buttons from the returned bean. Each button carries a code
 * that routes its click either to a dialog that sends a cancel or confirm request, or to the map,
 * tracking, rating and party-detail screens. The confirm, isok and isCancle handlers and onRestart
 * all call initData again, so the page reloads after each successful action and whenever the user
 * returns to it.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.BtnFlowLayoutBean;
import goods.daolema.cn.daolema.Bean.CarRenzhengBean;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ShipperOrderDetailBean;
import goods.daolema.cn.daolema.Bean.SuccessBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;
import goods.daolema.cn.daolema.adapter.BtnFlowLayoutAdapter;
import goods.daolema.cn.daolema.net.CofirmTradeNet;
import goods.daolema.cn.daolema.net.OrderCancleNet;
import goods.daolema.cn.daolema.net.OrderConfirmNet;
import goods.daolema.cn.daolema.net.OrderSend;
import goods.daolema.cn.daolema.net.ShipperOrderDetailNet;

import java.util.ArrayList;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.FlowLayout;

public class OrderDetail extends BaseActivity implements View.OnClickListener{

	private RelativeLayout platform_payment_type_text,payment_method_text;//平台结算
	/**
	 * Hidden in orderInfo when the order has no money-method text, and shown with that text
	 * otherwise.
	 */
	private TextView payMoney_type;
	
	private TextView title;
	private RelativeLayout rl_huozhu; 
	private LinearLayout ll_chengyunshang,ll_driver;
	private TextView pay_style,special_need; 
	
	//历史的时间
	private LinearLayout ll_create_date,ll_fabu_date,ll_jiedan_date,ll_qianshou_date,
					ll_wancheng_date,ll_quhuo_date;
	private TextView tv_date,tv_fabu_date,tv_jiedan_date,tv_qianshou_date,
							tv_wancheng_date,tv_quhuo_date;
	
	private TextView vehicle_style,remark; //车辆类型,备注
	
	private TextView pay_type; 
	
	private TextView fabu_leixing,yunshu_fangshi,xuqiu_chechang,yunshu_chexing;
	
	private TextView tv_huozhu,tv_huozhu_call;
	
	private TextView tv_order_status,	tv_orderNo,tv_start,	tv_end,
					 tv_order_cailiao; 
	
	private ScrollView sc;
	
	//价格信息
	private TextView tv_order_money,tv_total_money,tv_report_cost	,tv_insurance_money;
	
	//货物信息
	private TextView tv_order_weight,	tv_order_volumn,	tv_order_number;
	
	//联系人信息
	private RelativeLayout rl_driver,rl_sendCall,rl_getCall;
	private TextView tv_order_send_name,	tv_order_send_phone,	tv_order_get_name,
					 tv_order_get_phone,	tv_order_driver,	tv_order_driver_phone,
					 tv_order_business;
	/**
	 * Taken from the launching intent's "orderId" extra and sent unchanged on every initData call,
	 * so it is null when the extra is missing.
	 */
	private String orderId;
	private RelativeLayout order_detail_rl;
	
	private RelativeLayout rl_btn,rl_btn1,rl_btn2;
	private Button btn_map,btn_see;
	
	//flowlayout 
	BtnFlowLayoutAdapter btn;
	/**
	 * Holds the action buttons. The adapter btn above it is created on the first successful result
	 * and refilled from list on every later refresh.
	 */
	private FlowLayout btnFlowLayout; 
	/**
	 * Copied from the latest successful detail result and read by the shipper and carrier row
	 * clicks. They stay null until the first load succeeds.
	 */
	private String shipper_name,carrier_id,id;
	private View jiedan_line;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// Must be read before initData runs at the end of onCreate, since that request sends this
		// id.
		orderId = getIntent().getStringExtra("orderId");
		//标题栏
		initTitle(); 
		//初始化布局
		initView(); 
		//初始化数据
		initData(); 
	}
	private void initTitle() {					
		// The back arrow goes through onClick, whose header_left_image case finishes the activity.
		findViewById(R.id.header_left_image).setOnClickListener(this); 
		title = (TextView) findViewById(R.id.header_text);	
		title.setText("订单详情");
		findViewById(R.id.header_right_text1).setVisibility(View.GONE);
	}
	//初始化界面
	private void initView() { 
		sc = (ScrollView) findViewById(R.id.sc);
		
		tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
		order_detail_rl = (RelativeLayout) findViewById(R.id.order_detail_rl);
		tv_order_status = (TextView) findViewById(R.id.tv_order_status); 
		tv_start = (TextView) findViewById(R.id.tv_start); 
		tv_end = (TextView) findViewById(R.id.tv_end);
		//动态添加按钮的布局
		btnFlowLayout = (FlowLayout) findViewById(R.id.btnFlowLayout);
		tv_order_cailiao = (TextView) findViewById(R.id.tv_order_cailiao);
		//价格信息
		tv_order_money = (TextView) findViewById(R.id.tv_order_money);
		tv_total_money = (TextView) findViewById(R.id.tv_total_money);
		tv_report_cost = (TextView) findViewById(R.id.tv_report_cost);
		tv_insurance_money = (TextView) findViewById(R.id.tv_insurance_money);
		//货物信息
		tv_order_weight = (TextView) findViewById(R.id.tv_order_weight);
		tv_order_volumn = (TextView) findViewById(R.id.tv_order_volumn);
		tv_order_number = (TextView) findViewById(R.id.tv_order_number);
		//联系人信息
		rl_driver= (RelativeLayout) findViewById(R.id.rl_driver);
		payment_method_text = (RelativeLayout) findViewById(R.id.payment_method_text);
		platform_payment_type_text = (RelativeLayout) findViewById(R.id.platform_payment_type_text);//平台结算
		payMoney_type = (TextView) findViewById(R.id.payMoney_type);
		rl_sendCall = (RelativeLayout) findViewById(R.id.rl_sendCall);
		rl_sendCall.setOnClickListener(this);
		rl_getCall = (RelativeLayout) findViewById(R.id.rl_getCall);
		rl_getCall.setOnClickListener(this);
		tv_order_send_name = (TextView) findViewById(R.id.tv_order_send_name);
		tv_order_send_phone = (TextView) findViewById(R.id.tv_order_send_phone);
		tv_order_send_phone.setOnClickListener(this);//点击拨打电话
		tv_order_get_name = (TextView) findViewById(R.id.tv_order_get_name);
		tv_order_get_phone = (TextView) findViewById(R.id.tv_order_get_phone);
		tv_order_get_phone.setOnClickListener(this);//点击拨打电话
		tv_order_driver = (TextView) findViewById(R.id.tv_order_driver);
		tv_order_driver_phone = (TextView) findViewById(R.id.tv_order_driver_phone);
		tv_order_driver_phone.setOnClickListener(this);//点击拨打电话
		tv_order_business = (TextView) findViewById(R.id.tv_order_business);

        rl_huozhu = (RelativeLayout) findViewById(R.id.rl_huozhu); //货主
        // The click opens CysDetails with carrier_id, type "1" and shipper_name, all read from the
        // fields at tap time.
        rl_huozhu.setOnClickListener(this);//点击查看货主详情
		ll_driver = (LinearLayout) findViewById(R.id.ll_driver);
		ll_chengyunshang = (LinearLayout) findViewById(R.id.ll_chengyunshang);
        pay_style = (TextView) findViewById(R.id.pay_style); //支付方式
		special_need = (TextView) findViewById(R.id.special_need); //特殊需求

		ll_create_date = (LinearLayout) findViewById(R.id.ll_create_date);
		tv_date = (TextView) findViewById(R.id.tv_date);

		ll_fabu_date = (LinearLayout) findViewById(R.id.ll_fabu_date);
		tv_fabu_date = (TextView) findViewById(R.id.tv_fabu_date);

		ll_jiedan_date = (LinearLayout) findViewById(R.id.ll_jiedan_date);
		tv_jiedan_date = (TextView) findViewById(R.id.tv_jiedan_date);

		ll_qianshou_date = (LinearLayout) findViewById(R.id.ll_qianshou_date);
		tv_qianshou_date = (TextView) findViewById(R.id.tv_qianshou_date);

		ll_wancheng_date = (LinearLayout) findViewById(R.id.ll_wancheng_date);
		tv_wancheng_date = (TextView) findViewById(R.id.tv_wancheng_date);

		remark = (TextView) findViewById(R.id.remark);
		fabu_leixing = (TextView) findViewById(R.id.fabu_leixing);
		yunshu_fangshi = (TextView) findViewById(R.id.yunshu_fangshi);
		xuqiu_chechang = (TextView) findViewById(R.id.xuqiu_chechang);
		yunshu_chexing = (TextView) findViewById(R.id.yunshu_chexing);
		//货主信息
		tv_huozhu = (TextView) findViewById(R.id.tv_huozhu);
		tv_huozhu_call = (TextView) findViewById(R.id.tv_huozhu_call); 
		tv_huozhu_call.setOnClickListener(this);

		pay_type = (TextView) findViewById(R.id.pay_type);
		
		ll_quhuo_date = (LinearLayout) findViewById(R.id.ll_quhuo_date);
		tv_quhuo_date = (TextView) findViewById(R.id.tv_quhuo_date);
		
		vehicle_style = (TextView) findViewById(R.id.vehicle_style);	
		
		jiedan_line =  findViewById(R.id.jiedan_line);
		
	}
	@Override
	public void onClick(View v) { 
		// Dispatches by view id. Every phone case goes through callPhone's confirmation dialog
		// rather than dialing straight away.
		switch (v.getId()) {  
		case R.id.rl_huozhu:
		{
			Intent intent = new Intent(this, CysDetails.class);
			intent.putExtra("id", carrier_id);
			intent.putExtra("text", "货主详情"); 
			intent.putExtra("type", "1");  
			intent.putExtra("name", shipper_name);
			startActivity(intent);	
		}
		break;
		case R.id.tv_huozhu_call:
		{ 
			callPhone(tv_huozhu_call);
		}
		break;
		case R.id.tv_order_send_phone:
		{ 
			callPhone(tv_order_send_phone);
		}
		break;
		case R.id.tv_order_get_phone:
		{ 
			callPhone(tv_order_get_phone);
		}
		break;
		case R.id.tv_order_driver_phone:
		{
			callPhone(tv_order_driver_phone);
		}
		break;
		case R.id.header_left_image:
		{
			finish(); 
		}
			break; 
		default:
			break;
		}		
	}
	private AlertDialog.Builder builder;
	/**
	 * Shows a yes/no dialog. Only the positive button starts an ACTION_CALL intent, whose tel: URI
	 * is built from the view's text at the moment of the tap, so the number shown then is the one
	 * dialed. Returns the view it was given. The builder field is replaced on each call.
	 */
	private TextView callPhone(final TextView textView) {  
		 builder = new AlertDialog.Builder(this); 
		builder.setTitle("提示");
		builder.setMessage("确定拨打电话？");

		// 添加选择按钮并注册监听
		builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) { 
						Intent intent2 = new Intent();
						intent2.setAction("android.intent.action.CALL");  
						Uri uri2 = Uri.parse("tel:"+textView.getText().toString()); 
						intent2.setData(uri2); 
						startActivity(intent2);
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() { 
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// 显示对话框
		builder.show();
		return textView;
	}
	//初始化数据
	private void initData() {
		// The only place the detail is requested. It runs on create, after each successful action
		// and on restart, and every time the page is redrawn in orderInfo.
		detailSrv.orderInfo(orderId);
	}
	@InjectSrv(ShipperOrderDetailNet.class)
	private ShipperOrderDetailNet detailSrv;
	
	/**
	 * 订单详情回调
	 * @param ret
	 */
	public void orderInfo(CommonRet<ShipperOrderDetailBean> ret) { 
		// A null result or success=false shows order_detail_rl, hides the scroll view and returns
		// before touching anything else. Fields such as carrier_id and the button list keep their
		// earlier values.
		if (ret == null || !ret.success) {
			order_detail_rl.setVisibility(View.VISIBLE);
			sc.setVisibility(View.GONE);
			return;
		} 
		// Declared final because the driver row listener, the flow-button listener and the cancel
		// and confirm dialogs all capture this bean.
		final ShipperOrderDetailBean data = ret.data; 
		shipper_name = data.getShipper_name();
		carrier_id = data.getCarrier_id();  
		id = data.getId();
		
		if(TextUtils.isEmpty(data.getMoney_menthod_text())){
			payMoney_type.setVisibility(View.GONE);
		}else{
			payMoney_type.setVisibility(View.VISIBLE);
			payMoney_type.setText(data.getMoney_menthod_text());
		}
		 
		tv_orderNo.setText(data.getOrder_no());
		tv_date.setText(data.getCreate_date());
		tv_order_status.setText(data.getOrder_status_text());
		// The start and end addresses join province, city, district, street and floor with no
		// separator between the parts.
		tv_start.setText(data.getConsigner_area_pro()+data.getConsigner_area_city()
		+ data.getConsigner_area_distric() + data.getConsigner_address() + data.getConsigner_floor_info()); 
		tv_end.setText(data.getConsignee_area_pro()+data.getConsignee_area_city()
		+ data.getConsignee_area_distric() + data.getConsignee_address() + data.getConsignee_floor_info());
		tv_order_cailiao.setText(data.getGoods_name());
		
		//价格信息
		if(TextUtils.isEmpty(data.getPay_money())){
			// Each price row falls back to 0 when its field is null or empty. For example, a
			// pay_money of "120" shows 运输金额:120元, while an empty value shows 运输金额:0元.
			tv_order_money.setText("运输金额:0元"); 
		}else{
			tv_order_money.setText("运输金额:"+data.getPay_money()+"元"); 
		}
		if(TextUtils.isEmpty(data.getTotal_money())){
			tv_total_money.setText("总金额:0元");
		}else{
			tv_total_money.setText("总金额:"+data.getTotal_money()+"元");
		}
		if(TextUtils.isEmpty(data.getReport_cost())){
			tv_report_cost.setText("申报价值:0元");
		}else{
			tv_report_cost.setText("申报价值:"+data.getReport_cost()+"元");
		} 
		if(TextUtils.isEmpty(data.getInsurance_money())){
			tv_insurance_money.setText("保险金额:0元");
		}else{
			tv_insurance_money.setText("保险金额:"+data.getInsurance_money()+"元"); 
		}

		//货物信息
		tv_order_weight.setText(data.getGoods_weight_actual()+"吨");
		// Unlike the price rows, the goods rows append their units with no empty check.
		tv_order_volumn.setText(data.getGoods_volume_actual()+"m³");
		tv_order_number.setText("共"+data.getGoods_qty_actual()+"件");
		//联系人信息 
		tv_order_send_name.setText(data.getConsigner_person());
		tv_order_send_phone.setText(data.getConsigner_tel());
		tv_order_get_name.setText(data.getConsignee_person());
		tv_order_get_phone.setText(data.getConsignee_tel());
		
		pay_style.setText(data.getPay_style_text()); 
		special_need.setText(data.getSpecial_need_text());
		tv_huozhu.setText(data.getShipper_name());
		tv_huozhu_call.setText(data.getShipper_tell_phone());

		// TextUtils.isEmpty treats null as empty, so both a missing and a blank remark show 无备注.
		if(TextUtils.isEmpty(data.getRemark())){
			remark.setText("无备注");
		}else{
			remark.setText(data.getRemark());
		}
		
		
		//车辆类型
		if(!TextUtils.isEmpty(data.getNeed_vehicle_style_text())){ //如果不为空的话
			// Set only when non-empty, so an empty value leaves whatever text the view already
			// had.
			vehicle_style.setText(data.getNeed_vehicle_style_text());
		}
		fabu_leixing.setText(data.getIssue_type_text());
		yunshu_fangshi.setText(data.getFreight_mode_text());
		// The length text always gets 米 appended.
		xuqiu_chechang.setText(data.getNeed_vehicle_length_text()+"米");
		yunshu_chexing.setText(data.getNeed_vehicle_type_text());
		
		tv_fabu_date.setText(data.getPublish_order_date());
		tv_jiedan_date.setText(data.getReceive_order_date());
		tv_qianshou_date.setText(data.getSign_order_date());
		tv_wancheng_date.setText(data.getFinish_order_date());
 
		pay_type.setText(data.getPay_menthod_text()); 
		
		// Each history row is hidden when its date is empty. These rows are shown again on a
		// later refresh when their date is set.
		if(TextUtils.isEmpty(data.getPublish_order_date())){
			ll_fabu_date.setVisibility(View.GONE);
		}else{
			ll_fabu_date.setVisibility(View.VISIBLE);
		}
		if(TextUtils.isEmpty(data.getReceive_order_date())){
			ll_jiedan_date.setVisibility(View.GONE);
			// The receive row's divider line is hidden and shown together with the row.
			jiedan_line.setVisibility(View.GONE);
		}else{
			ll_jiedan_date.setVisibility(View.VISIBLE);
			jiedan_line.setVisibility(View.VISIBLE);
		}
		if(TextUtils.isEmpty(data.getSign_order_date())){
			ll_qianshou_date.setVisibility(View.GONE);
		}else{
			ll_qianshou_date.setVisibility(View.VISIBLE);
		}
		if(TextUtils.isEmpty(data.getFinish_order_date())){
			ll_wancheng_date.setVisibility(View.GONE);
		}else{
			ll_wancheng_date.setVisibility(View.VISIBLE);
		}
		// Like the other date rows, the pickup row is switched both ways, so it follows every
		// refresh.
		if(!TextUtils.isEmpty(data.getPickup_order_date())){
			ll_quhuo_date.setVisibility(View.VISIBLE);
			tv_quhuo_date.setText(data.getPickup_order_date());
		}else{
			ll_quhuo_date.setVisibility(View.GONE);
		}
		// The driver section is shown and wired only when a driver id exists. With an empty id the
		// block does nothing, and ll_driver keeps its layout or earlier state.
		if(!TextUtils.isEmpty(data.getDriver_id())){
			ll_driver.setVisibility(View.VISIBLE);
			rl_driver.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//司机详情
					Intent intent = new Intent(OrderDetail.this, DriverInfos.class);
					// Uses the captured bean, so the driver opened is the one from the result that
					// built this listener.
					intent.putExtra("id", data.getDriver_id());
					startActivity(intent);	
				}
			});
			tv_order_driver.setText(data.getDriver_name());
			tv_order_driver_phone.setText(data.getDriver_phone());
			// Registers this activity again so that taps on the driver phone go through callPhone.
			tv_order_driver_phone.setOnClickListener(this);
		} 
		// With a carrier id, the section opens CysDetails with type "2". It reads the carrier_id
		// field at tap time, which matches the value set earlier in this method.
		if(!TextUtils.isEmpty(data.getCarrier_id())){
			ll_chengyunshang.setVisibility(View.VISIBLE);
			ll_chengyunshang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//承运商详情
					Intent intent = new Intent(OrderDetail.this, CysDetails.class);
					intent.putExtra("id", carrier_id);
					intent.putExtra("text", "承运商详情");
					intent.putExtra("type", "2");
					startActivity(intent);	
				}
			});
			tv_order_business.setText(data.getCarrier_name());
		}
		// Order status codes decide which buttons appear below. These codes are compared as
		// strings, and the button codes form a separate numbering.
		final String order_status = data.getOrder_status();
		//动态添加布局 
		if(btn==null) btn=new BtnFlowLayoutAdapter(this); 
		
		// The list is cleared first so that repeated refreshes don't stack duplicate buttons.
		list.clear();
		if(!TextUtils.isEmpty(order_status)){
			// Map is added for any non-empty status. Traced through the checks: "3" gives map,
			// cancel and confirm; "5" gives map, cancel, tracking and confirm trade; "7" gives
			// map, tracking and rating; "1" or an unlisted code gives only map.
			list.add(new BtnFlowLayoutBean("查看地图","5")); 
			if("2".equals(order_status) 
					|| "3".equals(order_status)
					|| "4".equals(order_status)
					|| "5".equals(order_status)){
				list.add(new BtnFlowLayoutBean("取消订单","2"));
			}
			
			if( "3".equals(order_status)){
				list.add(new BtnFlowLayoutBean("确认","3"));
			}
			if("4".equals(order_status)
					|| "5".equals(order_status)
					|| "6".equals(order_status)
					|| "7".equals(order_status)
					|| "8".equals(order_status)){
				list.add(new BtnFlowLayoutBean("物流跟踪","4"));
			}
			if("5".equals(order_status) ){
				list.add(new BtnFlowLayoutBean("确认交易","6"));
			} 
			if("7".equals(order_status)){
				list.add(new BtnFlowLayoutBean("评价","7"));
			}
		}
		// An empty or null status leaves the list empty, so the flow layout gets no buttons.
		btn.setDataSource(list);
		btnFlowLayout.setAdapter(btn);
		
		// A new listener is set on every refresh, so clicks always act on the latest bean.
		btn.setOnFlowItemClick(new BtnFlowLayoutAdapter.onFlowItemClick() {
			
			@Override
			public void onClicks(BtnFlowLayoutBean bean) {
				// These are button codes, not order statuses. For example, code "5" opens the map,
				// while status "5" means the trade can be confirmed.
				String btnStatus = bean.getBtnStatus();
				if(!TextUtils.isEmpty(btnStatus)){
					if("2".equals(btnStatus)){
						//取消订单 
						cancleOrder(data);
					}
					if("3".equals(btnStatus)){
						//确认
						confirmOrder(data);
					}
					if("4".equals(btnStatus)){
						//物流跟踪
						Intent intent = new Intent(OrderDetail.this,WuliuDetailActivity.class);
						intent.putExtra("orderId", data.getId());
						startActivity(intent);
					}
					if("5".equals(btnStatus)){
						//查看地图
						Intent intent = new Intent(OrderDetail.this,CheckMap.class);
						intent.putExtra("orderId", data.getId());
						startActivity(intent);
					}
					if("6".equals(btnStatus)){
						//确认交易
						againConfirmSrv.confirm(data.getId(),data.getGoods_weight_actual()
								,data.getGoods_volume_actual(),data.getGoods_qty_actual(),data.getPay_money());
					}
					if("7".equals(btnStatus)){
						//评价
						Intent intent = new Intent(OrderDetail.this,Pingjia.class);
						intent.putExtra("orderId", data.getId());
						startActivity(intent);
					}
				}
			}
		});
	}
	/**
	 * Shared button list that orderInfo rebuilds and hands to the adapter on every successful
	 * refresh.
	 */
	ArrayList<BtnFlowLayoutBean> list = new ArrayList<BtnFlowLayoutBean>();
	
	/**
	 * Only the positive button sends srv.isok with the order id. Cancelling just closes the
	 * dialog, and a successful reply reloads the page in isok.
	 */
	private void confirmOrder(final ShipperOrderDetailBean data) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否确认");
		// 添加选择按钮并注册监听
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) {
				srv.isok(data.getId());
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) { 
				dialog.dismiss();
			}
		});
		// 显示对话框
		builder.show();
	}
	@InjectSrv(OrderCancleNet.class)
	private OrderCancleNet cancleSrv;
	/**
	 * The cancel-reason dialog from the latest cancleOrder call. isCancle dismisses it, so it must
	 * already exist when that reply arrives; cancleOrder guarantees this by creating it before any
	 * request can be sent.
	 */
	private android.app.AlertDialog dialog;
	/**
	 * 取消订单
	 */
	private void cancleOrder(final ShipperOrderDetailBean data) { 
    
        // Inflated without a parent. Only the dialog_getGoods child is placed in the dialog, while
        // the reason field and both buttons are looked up in the same inflated tree.
        View inflate = getLayoutInflater().inflate(R.layout.cancle_reason, null);
		View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods); 
		final EditText reason =(EditText) inflate.findViewById(R.id.cancle_reason);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
		TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
		
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setView(dialog_getGoods); 
		dialog = builder.create(); 
    	confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 取消订单
				String cancle_reason = reason.getText().toString(); 
				// An empty reason shows a toast and sends nothing. A non-empty one sends the
				// request, and the dialog stays open until isCancle sees success.
				if(TextUtils.isEmpty(cancle_reason)){
					ToastUtils.s("不能为空");
				}else{
					cancleSrv.isCancle(data.getId(),cancle_reason);
				}
			}
		});
    	cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				// Closes the dialog without sending anything.
				dialog.dismiss();
			}
		});
		dialog.show();
		
	} 
	@InjectSrv(CofirmTradeNet.class)
	private CofirmTradeNet againConfirmSrv;
	
	@InjectSrv(OrderSend.class)
	private OrderSend orderCancelStr;
	
	@InjectSrv(OrderConfirmNet.class)
	private OrderConfirmNet srv;
	
	/**
	 * Reply to the confirm-trade request. On success it toasts and reloads so the buttons follow
	 * the new status; a null or failed result does nothing.
	 */
	public void confirm(CarRenzhengBean ret) {
		if(ret!=null && ret.isSuccess()){
			ToastUtils.s("确认成功");
			initData();
		}
	}
	/**
	 * On success it reloads first and then closes the cancel dialog. On failure the dialog stays
	 * open with the typed reason so the user can send it again.
	 */
	public void isCancle(SuccessBean ret){
		if(ret!=null && ret.isSuccess()){
			initData();
			dialog.dismiss();
		}
	} 
	/**
	 * Reply to the confirm request sent from confirmOrder through srv. On success it toasts and
	 * reloads; otherwise nothing happens.
	 */
	public void isok(SuccessBean ret) {
		if(ret!=null && ret.isSuccess()){
			ToastUtils.s("确认成功");
			initData();
		}
	}
	@Override
	protected void onRestart() {
		// Reloads when the user comes back from the map, tracking, rating or detail screens, so
		// changes made there appear on this page.
		super.onRestart();
		//返回时刷新数据
		initData();
	} 
	
	
}
