package goods.daolema.cn.daolema.send;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.R;

/** Base of the Send tests: the user's steps on a quote screen (home tab or HuoDaoJiaActivity); pickers answer as the code reads them. */
abstract class SendSteps extends AppTest {
    /** ButterKnife ignores clicks until its posted re-enable runs: a click at the end of an earlier test leaves it off. */
    @org.junit.Before
    public void clicksEnabled() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks the button and answers the picker it opened with the given result extras. */
    static void answer(Activity host, int button, Intent result) throws Exception {
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(host).getNextStartedActivityForResult() != null) ;
        host.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult req = Shadows.shadowOf(host).getNextStartedActivityForResult();
        Shadows.shadowOf(host).receiveResult(req.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(host).getNextStartedActivity() != null) ;
    }

    static Intent place(String address, double lat, double lng) {
        return new Intent().putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng);
    }

    static Intent goods(String weight, String size, String reportCost) {
        return new Intent().putExtra("name", "家具").putExtra("num", "121").putExtra("unit", "件").putExtra("weight", weight)
                .putExtra("size", size).putExtra("number", "20").putExtra("report_cost", reportCost);
    }

    /** Zhengzhou station to the airport (38.354 km by road), goods declared at 10000 yuan: 115.0 yuan, insurance 30. */
    static void quote(Activity host, int start, int end) throws Exception {
        waitFor(() -> ((TabLayout) host.findViewById(R.id.tab)).getTabCount() == 3);
        answer(host, start, place("郑州站", 34.7514, 113.6647));
        answer(host, end, place("郑州新郑国际机场", 34.5327, 113.8473));
        answer(host, R.id.rl_goods_info, goods("2", "6", "10000"));
        waitFor(() -> text(host, R.id.txtAmountPrices).contains("元") && text(host, R.id.insurance_money).length() > 0);
    }

    /** Posts a form to the stand-in server's path, as the app's net layer does; the reply as JSON. */
    static com.google.gson.JsonObject post(String path, String... nameValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            body.append(nameValues[i]).append('=').append(java.net.URLEncoder.encode(nameValues[i + 1], "UTF-8")).append('&');
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.base() + "/logistics/" + path).openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new com.google.gson.JsonParser().parse(in).getAsJsonObject();
        }
    }

}
