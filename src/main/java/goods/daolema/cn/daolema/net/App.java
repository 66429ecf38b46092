/*
 * Android creates this Application before any screen, and onCreate runs the setup that other parts
 * rely on: the static instance, the map and push SDKs, the HTTP base address for XHttp service
 * proxies, and a Glide model loader. That loader wraps Glide's HttpUrlGlideUrlLoader so that each
 * image URL first passes through NetWork.at.
 */
package goods.daolema.cn.daolema.net;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.zalbefen.xhttp.XHttp;

import java.io.InputStream;

import cn.jpush.android.api.JPushInterface;
import goods.daolema.cn.daolema.Constant.NetWork;

/** The application: starts the map and push SDKs and points the services and images at the server. */
public class App extends Application {

    /**
     * Null until onCreate runs. getInstance gives callers the application object when they have no
     * context of their own.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
        // This is set before any service proxy sends a request, since relative paths such as those
        // in the net interfaces need it.
        XHttp.setBaseUrl(NetWork.at(NetWork.Url));
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                final HttpUrlGlideUrlLoader loader = new HttpUrlGlideUrlLoader();
                return new StreamModelLoader<GlideUrl>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
                        // The URL is rebuilt for every fetch and then handed, with the requested
                        // size, to the standard HTTP loader, which does the download.
                        return loader.getResourceFetcher(new GlideUrl(NetWork.at(url.toStringUrl())), width, height);
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
