/*
 * Shows one article: the "id" extra selects it, the "title" extra fills the header, and the detail
 * fields plus an HTML body in a WebView are filled from the MsgDetailNet reply in detaileInfos.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MsgDetailBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.MsgDetailNet;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;

public class MsgDetailActivity extends BaseActivity {
    @InjectSrv(MsgDetailNet.class)
    private MsgDetailNet deatilSrv;
    private String title1;
    private String id;
    private TextView detail_title;
    private TextView detail_time;
    private TextView detail_read_count;
    private TextView detail_author;
    private WebView detail_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_detail);
        id = getIntent().getStringExtra("id");
        // Must be read before initTitle, which puts it in the header.
        title1 = getIntent().getStringExtra("title");
        initTitle();
        initView();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.header_text);
        title.setText(title1);
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        detail_title = (TextView) findViewById(R.id.detail_title);
        detail_time = (TextView) findViewById(R.id.detail_time);
        detail_read_count = (TextView) findViewById(R.id.detail_read_count);
        detail_author = (TextView) findViewById(R.id.detail_author);
        detail_content = (WebView) findViewById(R.id.detail_content);

        detail_content.getSettings().setJavaScriptEnabled(true);

        // The request starts only after all views are found, since the reply writes into them.
        loadData();
    }

    private void loadData() {
        deatilSrv.detaileInfos(id);
    }

    /**
     * Same name as the MsgDetailNet call in loadData; on a failed or null reply every field keeps
     * its layout default.
     */
    public void detaileInfos(CommonRet<MsgDetailBean> ret) {

        if (ret != null && ret.success) {
            detail_title.setText(ret.data.getArticle_name());
            detail_time.setText(ret.data.getPublish_date());

            // The click count is shown after a fixed label.
            detail_read_count.setText("阅读次数："+ret.data.getClick_count());
            detail_author.setText(ret.data.getAuthor());
            String article_content = ret.data.getArticle_content();

            // The body is passed as an HTML string, not a URL; with a null base URL, relative
            // links inside it have no page to resolve against.
            detail_content.loadDataWithBaseURL(null, article_content, "text/html","utf-8", null);
        }
    }
}
