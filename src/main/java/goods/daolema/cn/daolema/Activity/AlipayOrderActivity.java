/*
 * Shows the web payment page for one order, whose id comes in the order_id extra and is appended
 * to the payment address. The header's left image closes the screen and the right item is hidden.
 * Inside the page, links that start the Alipay app are handed to the system, and every other link
 * loads in the same WebView.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import goods.daolema.cn.daolema.Constant.NetWork;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.actbase.BaseActivity;

public class AlipayOrderActivity extends BaseActivity {

    private TextView title;
    private WebView webview;
   private String order_id;

    // 提交订单
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_order);
        // A missing extra yields null, which string concatenation turns into the text null in the
        // address.
        order_id = getIntent().getStringExtra("order_id");
        initView();
    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title= (TextView) findViewById(R.id.header_text);
        title.setText("订单提交");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        webview= (WebView) findViewById(R.id.alipay_webview);
        WebSettings settings=webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        webview.loadUrl(NetWork.at("http://203.0.113.10/alipay/payOrderByWap?order_id="+order_id));
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hand Alipay app links to the system, load everything else in place
                if (url.contains("alipays://platformapi/startApp")){
                    Intent it=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Whether or not an app opens it, true is returned, so the WebView never tries
                    // to load the app link itself.
                    try {
                        startActivity(it);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device can handle this link
                    }
                }else {
                view.loadUrl(url);
                }
                return true;
            }
        });
    }
}
