/*
 * Shows a web advert full screen and then moves on to MainActivity, forwarding the toMain flag it
 * was started with. onCreate reads the flag, fills the annotated service field through
 * InjectSrvProcessor, and loads the page; initView also posts a redirect that fires after three
 * seconds unless onDestroy clears it first. getAdvUsed takes a CommonRet<Integer> reply and either
 * reloads the advert or leaves at once.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Constant.NetWork;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.AdvertNet;

import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

public class AdvertActivity extends Activity {
    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;

    private WebView webview;
     private final String code="adv_shipper";
    /**
     * Defaults to false when the extra is absent and is passed on unchanged.
     */
    private Boolean toMain;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        toMain=getIntent().getBooleanExtra("toMain",false);
        InjectSrvProcessor.process(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending redirect so it cannot start MainActivity after this screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    public void getAdvUsed(CommonRet<Integer> ret){
        if(ret!=null&&ret.success){
          Integer i=ret.data;
            // A value of 1 reruns initView, which loads the page again and posts a second
            // three-second redirect; any other value opens MainActivity now. A null or failed
            // reply does nothing.
            if (i==1){
                 initView();
            }else{
                Intent intent=new Intent(this,MainActivity.class);
                intent.putExtra("toMain",toMain);
                startActivity(intent);
                finish();
            }
        }
    }

    private void initView() {
        webview= (WebView) findViewById(R.id.advert_webview);
        WebSettings settings= webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        webview.loadUrl(NetWork.at("http://203.0.113.10/adv/adv_shipper.jsp"));
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Leave the advert page for the main screen after three seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(AdvertActivity.this,MainActivity.class);
                intent.putExtra("toMain",toMain);
                startActivity(intent);
                finish();
            }
        },3000);

    }
}
