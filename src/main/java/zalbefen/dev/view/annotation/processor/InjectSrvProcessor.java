package zalbefen.dev.view.annotation.processor;

import com.zalbefen.xhttp.XHttp;

import java.lang.reflect.Field;

import zalbefen.dev.view.annotation.InjectSrv;

/** Fills the @InjectSrv fields of a host with service proxies that call the host back. */
public class InjectSrvProcessor {

    /** Sets each still empty @InjectSrv field of host's class and superclasses; calling it again changes nothing. */
    public static void process(Object host) {
        for (Class<?> c = host.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) break;
            for (Field f : c.getDeclaredFields()) {
                InjectSrv srv = f.getAnnotation(InjectSrv.class);
                if (srv == null) continue;
                try {
                    f.setAccessible(true);
                    if (f.get(host) == null) f.set(host, XHttp.create(srv.value(), host));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
