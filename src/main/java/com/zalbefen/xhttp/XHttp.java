/*
 * Turns annotated interfaces into proxies that send each call as a POST on a four-thread pool.
 * create builds the proxy. call builds the URL from baseUrl and the @Post path, turns @Param,
 * @MapParam and @FileParam arguments into a form or multipart body, and parses the JSON reply into
 * the method's generic return type. deliver then finds the host's public one-argument method of
 * the same name and runs it on the main looper with the parsed reply, or with null on failure.
 * setBaseUrl must be called before any call, since each request reads the current base.
 */
package com.zalbefen.xhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalbefen.xhttp.annotation.FileParam;
import com.zalbefen.xhttp.annotation.MapParam;
import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Service runtime: proxies of net interfaces that POST off the UI thread and call the host's same-name method back. */
public final class XHttp {

    /**
     * Fixed delimiter between multipart parts; the Content-Type header and every part written in
     * multipart use this same value.
     */
    private static final String BOUNDARY = "----XHttpBoundary7MA4YWxkTrZu0gW";
    private static final Gson GSON = new Gson();
    /**
     * Four threads at most. The queue is unbounded, so calls beyond four wait in arrival order
     * rather than being rejected.
     */
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "xhttp");
                    // Daemon threads do not keep the process alive while requests are pending.
                    t.setDaemon(true);
                    return t;
                }
            });

    static {
        // Lets even the four core threads end after 30 idle seconds, so an unused pool holds no
        // threads.
        POOL.allowCoreThreadTimeOut(true);
    }

    /**
     * Volatile because setBaseUrl may run on any thread while pool threads read the value in call.
     */
    private static volatile String baseUrl = "";

    private XHttp() {
    }

    /** Base address every @Post path is appended to (after a "/"). */
    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url.replaceAll("/+$", "");
    }

    /** A proxy of {@code net} whose calls answer to {@code host}'s public one-argument methods of the same name. */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> net, final Object host) {
        // The handler keeps host strongly, so the host stays reachable while the proxy or a
        // pending request holds it.
        return (T) Proxy.newProxyInstance(net.getClassLoader(), new Class<?>[]{net}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    // equals, hashCode and toString are answered by this handler object itself and
                    // never go to the network.
                    return method.invoke(this, args);
                }
                // The request runs on a pool thread, so the proxy call returns at once; the reply
                // reaches the host only through deliver.
                POOL.execute(new Runnable() {
                    @Override
                    public void run() {
                        Object result = call(method, args);
                        // Void methods are fire-and-forget: the request is sent, but the host is
                        // never called back.
                        if (method.getReturnType() != void.class) {
                            deliver(host, method, result);
                        }
                    }
                });
                Class<?> rt = method.getReturnType();
                // The caller needs a value the proxy can return. A primitive return type gets its
                // zero value, read from a fresh one-element array (0 for int, false for boolean);
                // every other type gets null.
                return rt.isPrimitive() && rt != void.class ? Array.get(Array.newInstance(rt, 1), 0) : null;
            }
        });
    }

    /** Runs the request of one call; the parsed reply, or null on any failure. */
    static Object call(Method method, Object[] args) {
        try {
            Post post = method.getAnnotation(Post.class);
            // Without @Post, the method name is the path. With an empty base the URL has no
            // scheme, URL construction throws, and the call yields null.
            String url = baseUrl + "/" + (post == null ? method.getName() : post.value());
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            boolean multipart = false;
            Annotation[][] anns = method.getParameterAnnotations();
            // Each parameter's annotations are checked, so one parameter can carry several of
            // them. args is null for a method with no parameters.
            for (int i = 0; args != null && i < args.length; i++) {
                for (Annotation a : anns[i]) {
                    if (a instanceof Param) {
                        // A null @Param argument is left out entirely, not sent as an empty value.
                        if (args[i] != null) fields.put(((Param) a).value(), String.valueOf(args[i]));
                    } else if (a instanceof MapParam) {
                        // Because putBean never overwrites keys, fields from earlier parameters
                        // win over same-named bean fields.
                        putBean(fields, args[i]);
                    } else if (a instanceof FileParam) {
                        // Any @FileParam makes the whole body multipart, even when its argument is
                        // not a byte[] and adds no part.
                        multipart = true;
                        FileParam f = (FileParam) a;
                        if (args[i] instanceof byte[]) {
                            // The form name and file name are packed into one key joined by "\n";
                            // multipart splits them apart again. With an empty fileName and
                            // formName "avatar", the file is sent as "avatar.jpg".
                            String name = f.fileName().isEmpty() ? f.formName() + ".jpg" : f.fileName();
                            files.put(f.formName() + "\n" + name, (byte[]) args[i]);
                        }
                    }
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            byte[] body = multipart ? multipart(fields, files) : form(fields).getBytes("UTF-8");
            conn.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + BOUNDARY
                    : "application/x-www-form-urlencoded; charset=UTF-8");
            // The length of the fully built body is declared up front, so the request is streamed
            // with a Content-Length header.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            try {
                // Any status other than 200 yields null; the finally block still disconnects.
                if (conn.getResponseCode() != 200) return null;
                String text = new String(readAll(conn.getInputStream()), "UTF-8");
                // Parsing uses the generic return type, so a method declared to return List<Foo>
                // gets a List of Foo, not of maps.
                return GSON.fromJson(text, method.getGenericReturnType());
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // Every failure (bad URL, IO, reflection or JSON) becomes null, and deliver passes
            // that null to the host.
            return null;
        }
    }

    private static void putBean(Map<String, String> fields, Object bean) throws IllegalAccessException {
        // Walks from the bean's own class up to, but not including, Object. Subclass fields are
        // therefore read first and win over same-named superclass fields. A null bean adds
        // nothing.
        for (Class<?> c = bean == null ? null : bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields and synthetic ones, such as an inner class's outer-instance
                // reference, are not sent.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                Object v = f.get(bean);
                // Null field values are skipped, and keys already present are kept.
                if (v != null && !fields.containsKey(f.getName())) fields.put(f.getName(), String.valueOf(v));
            }
        }
    }

    /** Form-urlencoded body, UTF-8, keys and values as given. */
    public static String form(Map<String, String> fields) throws java.io.UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Keys and values are each URL-encoded in map order. For example, a="x y" and b="1"
            // give "a=x+y&b=1".
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static byte[] multipart(Map<String, String> fields, Map<String, byte[]> files) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Text fields come first as text/plain parts, then the file parts.
        for (Map.Entry<String, String> e : fields.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            // The limit of 2 gives back exactly the form name and the file name; call always puts
            // a "\n" in the key.
            String[] names = e.getKey().split("\n", 2);
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + names[0] + "\"; filename=\""
                    + names[1] + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            out.write(e.getValue());
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing delimiter ends in "--", which marks the end of the body.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    /** Reads a stream to its end. */
    public static byte[] readAll(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }

    /** Posts the call of host's same-name one-argument method to the UI thread. */
    static void deliver(final Object host, Method method, final Object result) {
        Method target = null;
        // getMethods includes inherited public methods. The first match on name and single
        // parameter is kept, unless a later match's parameter type accepts the interface method's
        // return type. Their order is not specified.
        for (Method m : host.getClass().getMethods()) {
            if (m.getName().equals(method.getName()) && m.getParameterTypes().length == 1
                    && (target == null || m.getParameterTypes()[0].isAssignableFrom(method.getReturnType()))) {
                target = m;
            }
        }
        // If the host has no such method, the reply is dropped silently.
        if (target == null) return;
        final Method cb = target;
        // The callback always runs on the main thread, so the host may touch views in it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    cb.invoke(host, result);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the callback's own exception surfaces on
                    // the main thread. Errors and unchecked exceptions are rethrown as they are;
                    // checked ones are wrapped.
                    Throwable t = e.getCause();
                    if (t instanceof RuntimeException) throw (RuntimeException) t;
                    if (t instanceof Error) throw (Error) t;
                    throw new RuntimeException(t);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
