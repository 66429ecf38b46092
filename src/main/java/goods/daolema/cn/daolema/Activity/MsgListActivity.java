/*
 * Lists message categories fetched through MsgTypeListNet and opens a list screen for the tapped
 * one. onCreate sets up the header and list, then calls typeList on the service; the reply in
 * typeList fills MsgListAdapter. Tapping an item picks one of two activities by the item's ID and
 * passes its name as "title" and its ID as "article_type".
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.adapter.MsgListAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MsgTypeListBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.MsgTypeListNet;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MsgListActivity extends BaseActivity {
    @InjectSrv(MsgTypeListNet.class)
    private MsgTypeListNet listSrv;
    private MsgListAdapter msgListAdapter;
    private ExSwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);

        initTitle();
        initView();
        // Loads once per creation; this screen sets up no refresh.
        loadData();
    }

    private void loadData() {
        listSrv.typeList();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.header_text);
        title.setText("我的消息");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        ListView listView = (ListView) findViewById(android.R.id.list);
        // The adapter exists before loadData runs, so typeList always has one to fill.
        if (msgListAdapter == null) {
            msgListAdapter = new MsgListAdapter(this);
        }
        listView.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        listView.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        listView.setAdapter(msgListAdapter);
        listView.setOnItemClickListener(new Listener());
    }

    /**
     * Routes by category ID: "jiedan", "peihuo" and "wuliu" open ThreeMsgListActivity, and every
     * other ID, null included, opens OthersMsgListActivity. Both get the same extras, so only the
     * target screen differs.
     */
    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // The cast holds only while the adapter returns MsgTypeListBean items.
            MsgTypeListBean item = (MsgTypeListBean) adapterView.getItemAtPosition(i);
            String id = item.getId();
            if ("jiedan".equals(id) ||
                    "peihuo".equals(id) ||
                    "wuliu".equals(id)) {
                Intent intent = new Intent(MsgListActivity.this, ThreeMsgListActivity.class);
                intent.putExtra("title", item.getType_name());
                intent.putExtra("article_type", id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MsgListActivity.this, OthersMsgListActivity.class);
                intent.putExtra("title", item.getType_name());
                intent.putExtra("article_type", id);
                startActivity(intent);
            }
        }
    }

    /**
     * Same name as the MsgTypeListNet call in loadData; a failed or null reply leaves the list as
     * it was.
     */
    public void typeList(CommonRet<List<MsgTypeListBean>> ret) {
        if (ret != null && ret.success) {
            msgListAdapter.setDataSource(ret.data);
        }
    }
}
