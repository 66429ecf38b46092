/*
 * Logistics detail screen for one order. onCreate reads the orderId extra, wires the header and
 * the list, then asks WuliuDetailNet for the order's details while a loading dialog is shown. The
 * result arrives in deatail, which closes the dialog. On success it fills the carrier logo,
 * carrier name, order number and the adapter's log entries, and hides the carrier row when there
 * is no company name. Views must be found before loadData, since deatail writes to them.
 */
package goods.daolema.cn.daolema.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.WuliuDetailAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.WuliuDetailBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.WuliuDetailNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class WuliuDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectSrv(WuliuDetailNet.class)
    private WuliuDetailNet wuliuSrv;


    private ExSwipeRefreshLayout refreshLayout;
    private ListView lv;
    private WuliuDetailAdapter mAdapter;
    /**
     * Passed unchanged to the service; it is null if the launching intent lacks the extra.
     */
    private String orderId;
    private LinearLayout chengyunshang_ll;
    private TextView title;
    private ImageView wuliu_pic;
    private TextView wuliu_orderNo;
    private TextView wuliu_cys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because initTitle and initListView look up views in
        // it.
        setContentView(R.layout.activity_wuliu_detail);
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
        initListView();
        loadData();
    }

    private void initListView() {
        lv = (ListView) findViewById(android.R.id.list);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        // onCreate runs once per instance, so the adapter is created here and later reused by
        // deatail.
        if (mAdapter == null) {
            mAdapter = new WuliuDetailAdapter(this);
        }
        lv.setAdapter(mAdapter);

    }

    private void initTitle() {
        chengyunshang_ll = (LinearLayout) findViewById(R.id.chengyunshang_ll);
        findViewById(R.id.header_left_image).setOnClickListener(this);

        title = (TextView) findViewById(R.id.header_text);
        title.setText("物流详情");
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        wuliu_pic = (ImageView) findViewById(R.id.wuliu_pic);
        wuliu_orderNo = (TextView) findViewById(R.id.wuliu_orderNo);
        wuliu_cys = (TextView) findViewById(R.id.wuliu_cys);

    }


    private void loadData() {
        // closeLoading in deatail is the only place in this class that dismisses this dialog.
        showLoadingDialog("正在加载",true ,true);
        wuliuSrv.deatail(orderId);
    }

    public void deatail(CommonRet<WuliuDetailBean> ret) {
        closeLoading();
        // On a null or failed result only the dialog is closed, and the views keep their earlier
        // content.
        if(ret !=null && ret.success){
          WuliuDetailBean data = ret.data;
          String url = "http://203.0.113.10";
          // The logo path is appended after a slash to the fixed base; for example, logo_pic
          // "logo/a.png" becomes base + "/logo/a.png". The placeholder shows while loading, and
          // the error image shows if the load fails.
          Glide.with(this).load(url+"/"+data.getLogo_pic()).error(R.mipmap.img).placeholder(R.mipmap.jz)
              .dontAnimate().dontTransform().centerCrop().into(wuliu_pic);
          wuliu_cys.setText(data.getCompany_name());
          wuliu_orderNo.setText(data.getOrder_no());
          mAdapter.setDataSource(data.getOrder_log_list());

          // isEmpty treats both null and "" as missing, so the carrier row is hidden in either
          // case.
          if(TextUtils.isEmpty(data.getCompany_name())){
            chengyunshang_ll.setVisibility(View.GONE);
          }else{
            chengyunshang_ll.setVisibility(View.VISIBLE);
          }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is handled here; it closes the screen.
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
