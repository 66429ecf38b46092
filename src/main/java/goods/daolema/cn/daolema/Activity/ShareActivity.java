/*
 * Lets the user share typed text. onCreate inflates the layout and calls initTitle, which sets up
 * the header and then calls initData to find the text field and the share button. Clicking share
 * trims the input and rejects empty text with a toast. Otherwise it stores the text in content and
 * calls showShare, which sets up a OnekeyShare panel with a fixed title, links, image, comment and
 * site name plus that text, and opens it. The callback reports completion, error or cancellation
 * with a toast and a log line.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ToastUtils;

import java.util.HashMap;

public class ShareActivity extends Activity implements View.OnClickListener {

    private EditText share_et;
    private Button share_btn;
    /**
     * Written in onClick just before showShare reads it, so showShare always shares the latest
     * trimmed input.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        initTitle();
    }

    private void initTitle() {
        findViewById(R.id.header_text).setOnClickListener(this);
        TextView title = ((TextView) findViewById(R.id.header_text));
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title.setText("我要分享");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // Because initData is called from here, the share button's listener exists only once
        // initTitle has run.
        initData();
    }

    private void initData() {
        share_et = (EditText) findViewById(R.id.share_et);
        share_btn = (Button) findViewById(R.id.share_btn);

        share_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
              // Trimming makes whitespace-only input count as empty: "   " becomes "" and triggers
              // the toast instead of sharing.
              content = share_et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("请输入分享的内容");
                    return;
                } else {
                   showShare();
                }

                break;
            case R.id.header_left_image:
                //返回
                finish();
                break;
        }

    }

    private void showShare() {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("一键分享");
        // titleUrl 标题跳转链接
        oks.setTitleUrl("http://203.0.113.1");
        // text是分享文本
        oks.setText(content);
        //分享网络图片
        oks.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
        // url 分享链接
        oks.setUrl("http://203.0.113.1");

        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl分享此内容的网站地址
        oks.setSiteUrl("http://203.0.113.1");
        // Each outcome shows a toast and logs under the tag SHARELOG; onError also logs the
        // throwable's message.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                Log.d("SHARELOG", "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("SHARELOG", "分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOG", "分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

                Toast.makeText(ShareActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("SHARELOG", "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
}
