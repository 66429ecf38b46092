/*
 * Builds the personal-centre screen: a header with a settings link, two fixed square tiles, the
 * user's name, avatar and approval badge, and a grid of menu entries that each open an activity.
 * init runs when the view is created and again each time the fragment is shown. Each run sends
 * three requests through the injected services: the menu filter, the user's info, and (only when
 * it changed) the push registration ID. The replies come back to meInfos, info and regisId, which
 * fill the grid, fill the name and pictures, and save values to SPUtils. initView creates the grid
 * adapter only once, and meInfos needs that adapter to exist when it runs.
 */
package goods.daolema.cn.daolema.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.CYSListInfosActivity;
import goods.daolema.cn.daolema.Activity.ChooseGoodsActivity;
import goods.daolema.cn.daolema.Activity.MsgListActivity;
import goods.daolema.cn.daolema.Activity.MyDriverActivity;
import goods.daolema.cn.daolema.Activity.MyFeedbackAct;
import goods.daolema.cn.daolema.Activity.MyInfoActivity;
import goods.daolema.cn.daolema.Activity.MyJifenActivity;
import goods.daolema.cn.daolema.Activity.MyPingjia;
import goods.daolema.cn.daolema.Activity.MyWalletActivity;
import goods.daolema.cn.daolema.Activity.QianshouActivity;
import goods.daolema.cn.daolema.Activity.SettingActivity;
import goods.daolema.cn.daolema.Activity.ShouSendGoodsActivity;
import goods.daolema.cn.daolema.Activity.TestActivity;
import goods.daolema.cn.daolema.Activity.VideoActivity;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FlowLayoutMeBean;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.Bean.SuccessBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.adapter.FlowMeLayoutAdapter;
import goods.daolema.cn.daolema.net.FlowLayoutMeNet;
import goods.daolema.cn.daolema.net.MyInfo;
import goods.daolema.cn.daolema.net.RegisIdNet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.fragment_me)
public class MeFragment extends BaseFragment {
    private GridView menuList;
    private static final int RESULT_OK = 100;
    private TextView header_title;
    /**
     * Push registration ID read from JPush on every init; it is compared with the saved "REGISID"
     * value to decide whether it must be sent again.
     */
    private String registrationID;
    private ImageView touxiang;
    private String shipperId;
    private TextView name;
    private ImageView my_info;
    private MyInfos data;
    private FlowMeLayoutAdapter flowMeLayoutAdapter;
    private LinearLayout xing;
    private ImageView touxiang2;
    /**
     * Approval state from the last successful info reply; it picks the badge image and is also
     * saved as "APPROVE_STATE".
     */
    private String approve_state;
    /**
     * Avatar path from the last info reply; it is passed as the "url" extra when opening
     * MyPingjia, and it stays null until info has succeeded.
     */
    private String real_pic;
    private static final int REQUEST_IMAGE = 0;
    @InjectSrv(RegisIdNet.class)
    private RegisIdNet regisIDSrv;
    @InjectSrv(MyInfo.class)
    private MyInfo infosSrv;
    @InjectSrv(FlowLayoutMeNet.class)
    private FlowLayoutMeNet flowLayoutMeNet;
    /**
     * Every possible menu entry, in display order; each pairs a target activity, a title, an icon
     * and a string key, and filterMenu chooses from it. Arrays.asList returns a fixed-size list,
     * so entries can be replaced but none can be added or removed.
     */
    private List<MenuBean> allMenu = Arrays.asList(
                                                   new MenuBean(TestActivity.class, "货主认证", R.mipmap.person1,"hw_freight_shipper_4self_main"),
                                                   new MenuBean(MyDriverActivity.class, "我的司机", R.mipmap.cys,""),
                                                    new MenuBean(MsgListActivity.class, "我的消息", R.mipmap.person11,"hw_freight_msg_my_main"),
                                                   new MenuBean(AddressListAct.class, "常用地址", R.mipmap.person4,"hw_freight_shipper_address_manage_main"),
                                                   new MenuBean(ChooseGoodsActivity.class, "常用货物", R.mipmap.person9,"hw_freight_shipper_goods_main"),
                                                   new MenuBean(MyWalletActivity.class, "我的钱包", R.mipmap.person5,"hw_freight_shipper_account_4self_main"),
                                                   new MenuBean(MyJifenActivity.class, "我的积分", R.mipmap.person2,"hw_freight_integration_main"),
                                                 new MenuBean(MyPingjia.class, "我的评价", R.mipmap.person10,"hw_freight_comment_main"),
                                                   new MenuBean(QianshouActivity.class, "签收订单", R.mipmap.qianshou,""),
                                                   new MenuBean(MyFeedbackAct.class, "我的反馈", R.mipmap.phone,""));

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view wiring happens here rather than in lazyinitData, which is empty.
        init(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again repeats init, so it reattaches the listeners, sends the
        // requests again and refreshes the name, avatar and menu.
        if(!hidden){
            init(getView());
        }
    }

    private void init(View view) {
        view.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.header_right_text)).setText("设置");
        view.findViewById(R.id.header_right_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        WindowManager wm = (WindowManager) getContext().getSystemService
                (getContext().WINDOW_SERVICE);
        // Tile side is one third of the screen width less 2 dp; for example, on a 1080 px screen
        // where dip2px gives 6 px, (1080 - 6) / 3 = 358 px.
        int bw = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(getContext(), 2)) / 3;
        header_title = (TextView) view.findViewById(R.id.header_text);
        header_title.setText("个人中心");
        view.findViewById(R.id.my_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        });
        name = (TextView) view.findViewById(R.id.me_name);
        my_info = (ImageView) view.findViewById(R.id.my_info);
        RelativeLayout rl_ved = (RelativeLayout) view.findViewById(R.id.rl_ved);
        rl_ved.setMinimumWidth(bw);
        rl_ved.setMinimumHeight(bw);
        rl_ved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VideoActivity.class));
            }
        });
        RelativeLayout rl_cys = (RelativeLayout) view.findViewById(R.id.rl_cys);
        rl_cys.setMinimumWidth(bw);
        rl_cys.setMinimumHeight(bw);
        rl_cys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CYSListInfosActivity.class));
            }
        });
        xing = (LinearLayout) view.findViewById(R.id.xing);
        my_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        });
        touxiang = (ImageView) view.findViewById(R.id.me_touxiang);
        touxiang2 = (ImageView) view.findViewById(R.id.me_touxiang2);
        // The registration ID must be read before initView, which compares it with the saved
        // value.
        registrationID = JPushInterface.getRegistrationID(getContext());
        String system_id = SPUtils.getString(getContext(), "SYSTEM_ID");
        // Asks for the menu filter text for the stored SYSTEM_ID; the reply arrives in meInfos.
        flowLayoutMeNet.meInfos(system_id);
        initView(view);
    }

    /**
     * Returns a new list holding the entries of allMenu whose accept returns true for strType,
     * keeping their order; if no entry matches, the list is empty and the grid shows nothing.
     */
    private List<MenuBean> filterMenu(String strType) {
        List<MenuBean> menuList = new ArrayList<>();
        for (MenuBean menuBean : allMenu) {
            if (menuBean.accept(strType)) {
                menuList.add(menuBean);
            }
        }
        return menuList;
    }

    /**
     * A null or unsuccessful reply leaves the grid's current entries as they are.
     */
    public void meInfos(FlowLayoutMeBean ret) {
        if (ret != null){
            if(ret.isSuccess()) {
                flowMeLayoutAdapter.setDataSource(filterMenu(ret.getText()));
            }
        }
    }

    /**
     * Reads SHIPPERID, wires grid clicks, sends the registration and info requests, then attaches
     * the adapter; the adapter is kept across calls, so the entries from an earlier meInfos reply
     * stay visible until the next reply replaces them.
     */
    private void initView(View view) {
        shipperId = SPUtils.getString(getActivity().getApplicationContext(), "SHIPPERID");
        WindowManager wm = (WindowManager) getContext().getSystemService
                (getContext().WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // width and bw are computed here but not used afterwards in this method.
        int bw = (width - ImageUtils.dip2px(getContext(), 2)) / 3;
        menuList = (GridView) view.findViewById(R.id.menuList);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked entry comes from the adapter, so position indexes the filtered list,
                // not allMenu.
                MenuBean menuBean = (MenuBean) flowMeLayoutAdapter.getItem(position);
                // Entries with a null action do nothing when tapped.
                if (menuBean.getAction() != null) {
                    Intent intent = new Intent(getActivity(), menuBean.getAction());
                    if (menuBean.getAction() == MyPingjia.class) {
                        // Sends the avatar path saved by info; it is null if info has not yet
                        // succeeded.
                        intent.putExtra("url", real_pic);
                    }
                    if(menuBean.getTitle().equals("收货地址") && menuBean.getAction() == ShouSendGoodsActivity.class){
                        intent.putExtra("type","1");
                    }
                    if(menuBean.getTitle().equals("发货地址") && menuBean.getAction() == ShouSendGoodsActivity.class){
                        intent.putExtra("type","2");
                    }
                    startActivity(intent);
                }
            }
        });
        // Sends the ID only when it differs from the last one saved; regisId saves it on success,
        // so later inits skip the request until JPush reports a different ID.
        if (!registrationID.equals(SPUtils.getString(getActivity(), "REGISID"))) {
            regisIDSrv.regisId(shipperId, registrationID);
        }
        infosSrv.info(shipperId);
        // Created only on the first run so that later inits reuse it and meInfos always finds it
        // non-null.
        if (flowMeLayoutAdapter == null) {
            flowMeLayoutAdapter = new FlowMeLayoutAdapter(getContext());
        }
        menuList.setAdapter(flowMeLayoutAdapter);
    }

    /**
     * Saves the sent ID only when the server confirms, so a failed or null reply makes the next
     * init send it again.
     */
    public void regisId(SuccessBean ret) {
        if (ret != null) {
            if (ret.isSuccess()) {
                SPUtils.put(getActivity(), "REGISID", registrationID);
            }
        }
    }

    public void info(CommonRet<MyInfos> ret) {
        if (ret != null) {
            if (ret.success) {
                // Shows the real name and, on a second line, the user level name in brackets.
                name.setText(ret.data.getReal_name() + "\n" + "(" + ret.data.getUser_level_name() + ")");
                approve_state = ret.data.getApprove_state();
                // Glide shows the jz placeholder while loading and the img resource if the load
                // fails, and it fills the avatar view with a centre crop.
                Glide.with(getActivity())
                        .load("http://203.0.113.10/" + ret.data.getReal_pic())
                        .error(R.mipmap.img)
                        .dontTransform()
                        .dontAnimate()
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(touxiang);
                // States "1" to "4" each choose one badge; any other value leaves the badge that
                // was already shown.
                if ("1".equals(approve_state)) {
                    touxiang2.setImageResource(R.mipmap.rz1);
                }
                if ("2".equals(approve_state)) {
                    touxiang2.setImageResource(R.mipmap.rz2);
                }
                if ("3".equals(approve_state)) {
                    touxiang2.setImageResource(R.mipmap.rz3);
                }
                if ("4".equals(approve_state)) {
                    touxiang2.setImageResource(R.mipmap.rz4);
                }
                real_pic = ret.data.getReal_pic();
                // Saves the approval state to SPUtils under "APPROVE_STATE", including a null
                // state.
                SPUtils.put(getActivity(), "APPROVE_STATE", approve_state);
            }
        }
    }
}
