package com.zalbefen.utils;

import com.zalbefen.xhttp.XHttp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import goods.daolema.cn.daolema.Constant.NetWork;

/** Blocking HTTP calls, for code that runs on its own thread. */
public class HttpUtils {

    /** POSTs params as a UTF-8 form and returns the body; throws on IO failure or a status other than 200. */
    public static String POST(String url, HashMap<String, String> params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(NetWork.at(url)).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(XHttp.form(params).getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
            return new String(XHttp.readAll(conn.getInputStream()), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
