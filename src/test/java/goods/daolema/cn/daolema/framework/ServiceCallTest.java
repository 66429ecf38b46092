/*
 * Calls the app's net interfaces through the service proxy against the test server, as the screens
 * do. Host has annotated service fields filled by InjectSrvProcessor and public callbacks named
 * after the calls. Each reply is recorded in arrival order along with whether it came on the main
 * looper. The tests check the real login screen's flow and parsed success and refusal replies.
 * They also check a null reply when nothing listens on the server port, form fields sent exactly
 * as given, and multipart files arriving byte for byte.
 */
package goods.daolema.cn.daolema.framework;

import android.app.Activity;
import android.os.Looper;

import com.zalbefen.xhttp.XHttp;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.AppTest;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.FaHuoParamBean;
import goods.daolema.cn.daolema.Bean.OrderCommitBean;
import goods.daolema.cn.daolema.Bean.Rove;
import goods.daolema.cn.daolema.Bean.Shipper;
import goods.daolema.cn.daolema.Constant.NetWork;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.net.Approve;
import goods.daolema.cn.daolema.net.IUser;
import goods.daolema.cn.daolema.net.OrderCommitNet;
import stubserver.Req;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The service proxy (xhttp + InjectSrv) through the app's net interfaces against the stand-in server. */
public class ServiceCallTest extends AppTest {

    /** A host as the screens are: @InjectSrv fields and public same-name callbacks. */
    public static class Host {
        @InjectSrv(IUser.class)
        private IUser userSrv;
        @InjectSrv(OrderCommitNet.class)
        private OrderCommitNet orderSrv;
        @InjectSrv(Approve.class)
        private Approve approveSrv;
        /**
         * Replies are kept in arrival order. onUiThread is cleared for good by the first reply
         * that arrives off the main looper, so one stray callback fails every later reply check.
         */
        final List<Object> replies = new ArrayList<>();
        boolean onUiThread = true;

        private void got(Object ret) {
            onUiThread &= Looper.myLooper() == Looper.getMainLooper();
            replies.add(ret);
        }

        public void loginForShipper(CommonRet<List<Shipper>> ret) {
            got(ret);
        }

        public void commit(OrderCommitBean ret) {
            got(ret);
        }

        public void approve(Rove ret) {
            got(ret);
        }
    }

    private static Host host() {
        Host h = new Host();
        InjectSrvProcessor.process(h);
        return h;
    }

    /**
     * Waits for the nth reply, counting from 1, checks that every reply so far came on the main
     * thread, and returns that reply, which may be null.
     */
    private static Object reply(Host h, int n) throws Exception {
        waitFor(() -> h.replies.size() >= n);
        assertTrue("callback off the UI thread", h.onUiThread);
        return h.replies.get(n - 1);
    }

    @Test
    public void loginOnTheLoginScreenReachesItsCallbacksAndGoesOn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_username, "13800000000");
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // loginForShipper saves the shipper, then its getAdvUsed callback opens the main screen.
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        // The shipper id saved by the login must be the one the server returned.
        assertEquals("1", SPUtils.getString(login, "SHIPPERID"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Activity next = follow(login);
        assertEquals(MainActivity.class, next.getClass());
    }

    @Test
    public void repliesArriveParsedOnTheUiThreadRefusalsWithTheirTextAndNullWhenNoServer() throws Exception {
        Host h = host();
        IUser proxy = h.userSrv;
        // Running the processor again on the same host must leave the existing proxy in place, not
        // replace it.
        InjectSrvProcessor.process(h);
        assertSame("a second injection keeps the service", proxy, h.userSrv);

        h.userSrv.loginForShipper("13800000000", "E1DB6F0379E148A24BE84916D1457BD0", "2");
        CommonRet<List<Shipper>> ok = (CommonRet<List<Shipper>>) reply(h, 1);
        assertTrue(ok.success);
        assertEquals("张三", ok.data.get(0).getReal_name());

        h.userSrv.loginForShipper("13800000000", "wrong", "2");
        CommonRet<List<Shipper>> refused = (CommonRet<List<Shipper>>) reply(h, 2);
        assertFalse(refused.success);
        assertEquals("密码错误", refused.text);

        int closedPort;
        // Port 0 gets a free port from the system, and closing the socket leaves that port with
        // nothing listening, so the call below fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // The base URL is recomputed from the system property, and the finally block restores both
        // the property and the URL so later calls reach the server again.
        String setting = System.getProperty("daolema.server");
        System.setProperty("daolema.server", "http://127.0.0.1:" + closedPort);
        try {
            XHttp.setBaseUrl(NetWork.at(NetWork.Url));
            h.userSrv.loginForShipper("13800000000", "E1DB6F0379E148A24BE84916D1457BD0", "2");
            // A call that cannot reach the server still reaches the callback, with null as the
            // reply.
            assertNull(reply(h, 3));
        } finally {
            System.setProperty("daolema.server", setting);
            XHttp.setBaseUrl(NetWork.at(NetWork.Url));
        }
    }

    @Test
    public void beanAndFileParamsReachTheServerAsTheyWereGiven() throws Exception {
        final List<Req> seen = new ArrayList<>();
        // Each handler records the request it received, so the order of seen matches the order of
        // the calls below.
        server.on("app$order/saveOrder", req -> {
            seen.add(req);
            return stubserver.StandInServer.ok(null);
        });
        server.on("app$shipperApprove/saveShipperApprove", req -> {
            seen.add(req);
            return stubserver.StandInServer.ok(null);
        });
        Host h = host();

        FaHuoParamBean bean = new FaHuoParamBean();
        bean.setConsigner_person("李四");
        // The space, ampersand, equals sign and plus must survive form encoding unchanged rather
        // than being split into extra fields or altered.
        bean.setConsigner_address("北京市 朝阳区&A=1+2");
        h.orderSrv.commit(bean);
        reply(h, 1);
        Map<String, String> form = seen.get(0).params;
        // Only the two fields set on the bean are sent; bean fields left unset do not appear in
        // the form.
        assertEquals(new HashSet<>(Arrays.asList("consigner_person", "consigner_address")), form.keySet());
        assertEquals("李四", form.get("consigner_person"));
        assertEquals("北京市 朝阳区&A=1+2", form.get("consigner_address"));

        // The picture bytes include a CR LF, dashes, a zero byte and high bytes, characters that
        // matter to multipart framing, so an intact copy shows the body was not altered.
        byte[] pic = {(byte) 0xFF, (byte) 0xD8, '\r', '\n', '-', '-', 0, (byte) 0xE4, 'x'};
        byte[] license = "许可证".getBytes("UTF-8");
        h.approveSrv.approve("1", "王五", "1", null, "1", pic, null, null, "公司", "3", null, license);
        reply(h, 2);
        Req multipart = seen.get(1);
        assertEquals("王五", multipart.p("real_name"));
        assertEquals("公司", multipart.p("company_name"));
        // Arguments passed as null are left out of the request rather than sent as empty values.
        assertFalse(multipart.params.containsKey("id_card"));
        assertEquals(new HashSet<>(Arrays.asList("real_pic", "company_license_pic")), multipart.files.keySet());
        // An uploaded file is named after its parameter with a .jpg ending.
        assertTrue(multipart.files.get("real_pic").endsWith("real_pic.jpg"));
        assertArrayEquals(pic, server.store().files.get(multipart.files.get("real_pic")));
        assertArrayEquals(license, server.store().files.get(multipart.files.get("company_license_pic")));
    }
}
