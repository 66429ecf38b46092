package goods.daolema.cn.daolema.order;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Fragment.OrderFragment;
import goods.daolema.cn.daolema.Fragment.OrderOneFragment;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertTrue;

/** Helpers of the order area's tests: the logged-in start, the order tabs, list rows and their buttons. */
public abstract class OrderAppTest extends AppTest {

    /** Main screen on the order tab, showing page (0..3) of OrderFragment; returns that page's list once loaded. */
    public static ListView orderTab(Activity main, int page) throws Exception {
        main.findViewById(R.id.ll_me).performClick();
        waitFor(() -> main.findViewById(R.id.ll1) != null);
        main.findViewById(new int[]{R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4}[page]).performClick();
        String args = new String[]{"2,3", "4,5", "6", "7"}[page];
        ListView[] lv = new ListView[1];
        waitFor(() -> {
            for (Fragment one : orderFragment(main).getChildFragmentManager().getFragments()) {
                if (one instanceof OrderOneFragment && args.equals(one.getArguments().getString("args")) && one.getView() != null) {
                    lv[0] = (ListView) one.getView().findViewById(android.R.id.list);
                }
            }
            return lv[0] != null && rows(lv[0]) > 0;
        });
        return lv[0];
    }

    protected static OrderFragment orderFragment(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) return (OrderFragment) f;
        }
        throw new AssertionError("no order tab");
    }

    /** The texts of a row's buttons, in order. */
    protected static List<String> buttons(View row) {
        ViewGroup flow = (ViewGroup) row.findViewById(R.id.flowLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i)).getText().toString());
        return out;
    }

    /** The position of the order with that number in the list. */
    protected static int indexOf(ListView lv, String orderNo) {
        for (int i = 0; i < rows(lv); i++) {
            if (orderNo.equals(text(row(lv, i), R.id.order_number))) return i;
        }
        throw new AssertionError("no row " + orderNo);
    }

    /** The row of the order with that number. */
    public static View rowOf(ListView lv, String orderNo) {
        return row(lv, indexOf(lv, orderNo));
    }

    protected static void clickRow(ListView lv, String orderNo) {
        tap(lv, indexOf(lv, orderNo));
    }

    /** The first visible view under root showing exactly text, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static void clickText(View root, String text) {
        View v = withText(root, text);
        assertTrue("no view " + text, v != null);
        v.performClick();
    }

    protected static Map<String, Object> order(String id) {
        return server.store().find("orders", "id", id);
    }

    protected static String status(String id) {
        return String.valueOf(order(id).get("order_status"));
    }

    /** A form POST to the stand-in server, as another program (the driver app) would send it; the reply's text. */
    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/logistics/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (InputStream in = c.getInputStream()) {
            return new String(com.zalbefen.xhttp.XHttp.readAll(in), "UTF-8");
        }
    }
}
