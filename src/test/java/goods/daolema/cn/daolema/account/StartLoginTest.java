/*
 * Covers launch with and without a saved login, the advert screen, password and SMS-code login,
 * registration and password reset, each checked against the server's store and SharedPreferences.
 * Codes the server issued are read back with smsTo instead of from any message. Rows a test alters
 * are restored in finally blocks or by AccountTest's seeded-password reset. The last test points
 * XHttp at a refused port to check that every account screen stays open when calls fail.
 */
package goods.daolema.cn.daolema.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import goods.daolema.cn.daolema.Activity.AdvertActivity;
import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.LoginValiAct;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.RegisterActivity;
import goods.daolema.cn.daolema.Activity.ResetPwdAct;
import goods.daolema.cn.daolema.Activity.TestActivity;
import goods.daolema.cn.daolema.Fragment.FahuoFragment;
import goods.daolema.cn.daolema.Fragment.MeFragment;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-6: start and auto-login, advert, password and SMS-code login, register, reset password. */
public class StartLoginTest extends AccountTest {

    @Test
    public void savedLoginIsReplayedAndStoresTheSession() throws Exception {
        // The saved login is replayed on start, and the seeded shipper row fills SHIPPERID,
        // APPROVE_STATE and VEHICLE_SPEED in SharedPreferences.
        assertEquals(MainActivity.class, main().getClass());
        assertEquals("1", sp("SHIPPERID"));
        assertEquals("3", sp("APPROVE_STATE"));
        assertEquals("600", sp("VEHICLE_SPEED"));
    }

    @Test
    public void startWithoutLoginGoesToMainAndWithAFailingOneToLogin() throws Exception {
        // With no saved login, the start still reaches MainActivity. A saved password hash that no
        // longer matches the server row sends the start to LoginActivity instead.
        assertEquals(MainActivity.class, startApp().getClass());
        savedLogin();
        server.store().find("shippers", "tell_phone", PHONE).put("password", Md5.encode("changed"));
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    @Test
    public void advertShowsItsPageThenTheMainScreen() throws Exception {
        Map<String, Object> adv = server.store().find("adverts", "code", "adv_shipper");
        // Setting used to 1 makes the start go through AdvertActivity. The finally block sets it
        // back to 0 so other tests start straight at the main screen.
        adv.put("used", 1);
        try {
            final Activity advert = main();
            assertEquals(AdvertActivity.class, advert.getClass());
            WebView web = advert.findViewById(R.id.advert_webview);
            // The advert page is loaded from the server base. After a wait, the advert screen
            // starts MainActivity and finishes itself.
            assertEquals(server.base() + "/adv/adv_shipper.jsp", shadowOf(web).getLastLoadedUrl());
            waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class, follow(advert).getClass());
            assertTrue(advert.isFinishing());
        } finally {
            adv.put("used", 0);
        }
    }

    @Test
    public void passwordLoginFromATabStoresTheSessionAndOpensTheTab() throws Exception {
        Activity main = startApp();
        // The Fahuo tab without login opens LoginActivity with "car" set to true. A successful
        // login stores the session and starts MainActivity. Only that intent is used: deliver
        // hands it to the running main, after which the tab opens without another login screen.
        Activity login = click(main, R.id.ll_touzi);
        assertTrue(login.getIntent().getBooleanExtra("car", false));
        type(login, R.id.login_username, PHONE);
        type(login, R.id.login_password, "123456");
        Intent back = clickWait(login, R.id.login_btn).getIntent();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", sp("SHIPPERID"));
        assertEquals(Md5.encode("123456"), sp("PASSWORD"));
        deliver(main, back);
        main.findViewById(R.id.ll_touzi).performClick();
        shown(main, FahuoFragment.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordsAndUnknownPhones() throws Exception {
        Activity login = start(LoginActivity.class, null);
        // Empty fields are refused before any call. A wrong password and an unknown phone come
        // back from the server with two different toasts, and no SHIPPERID is stored.
        clickToast(login, R.id.login_btn, "不能为空哦");
        type(login, R.id.login_username, PHONE);
        type(login, R.id.login_password, "654321");
        clickToast(login, R.id.login_btn, "密码错误");
        type(login, R.id.login_username, "13900000009");
        clickToast(login, R.id.login_btn, "该货主手机号(账号)不存在");
        assertEquals("", sp("SHIPPERID"));
    }

    @Test
    public void phoneFormatIsCheckedOnEveryScreen() throws Exception {
        Activity login = start(LoginActivity.class, null);
        type(login, R.id.login_password, "123456");
        // These five fail the app's format check: 10 digits, prefixes 12, 154 and 146, and 12
        // digits. Each one gets the format toast.
        for (String phone : new String[]{"1380000000", "12800000000", "15400000000", "14600000000", "138000000001"}) {
            type(login, R.id.login_username, phone);
            clickToast(login, R.id.login_btn, "请输入正确的手机号");
        }
        // These pass the format check and reach the server, which answers that the account is
        // unknown.
        for (String phone : new String[]{"14700000000", "16600000000", "19900000000"}) {
            type(login, R.id.login_username, phone);
            clickToast(login, R.id.login_btn, "该货主手机号(账号)不存在");
        }
        // The code login, register and reset screens refuse a bad number with the same toast
        // before asking for a code.
        Activity vali = start(LoginValiAct.class, null);
        type(vali, R.id.login_username, "11900000000");
        clickToast(vali, R.id.regis_btn_huoqu, "请输入正确的手机号");
        Activity register = start(RegisterActivity.class, null);
        type(register, R.id.regis_phone, "1590000000");
        clickToast(register, R.id.regis_btn_huoqu, "请输入正确的手机号");
        Activity reset = start(ResetPwdAct.class, null);
        type(reset, R.id.reset_phone, "15400000000");
        clickToast(reset, R.id.reset_btn_huoqu, "请输入正确的手机号");
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() throws Exception {
        // The ll_me tab opens LoginActivity, and redirect_login opens the code login, which keeps
        // "car" set to true. The code read from the store logs in. The stored PASSWORD becomes the
        // MD5 of the row's password, and the store no longer holds the code afterwards.
        Activity login = click(startApp(), R.id.ll_me);
        Activity vali = click(login, R.id.redirect_login);
        assertEquals(LoginValiAct.class, vali.getClass());
        assertTrue(vali.getIntent().getBooleanExtra("car", false));
        type(vali, R.id.login_username, PHONE);
        clickToast(vali, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
        type(vali, R.id.regis_ma, smsTo(PHONE));
        assertEquals(MainActivity.class, clickWait(vali, R.id.login_btn).getClass());
        assertEquals(Md5.encode("123456"), sp("PASSWORD"));
        assertNull(smsTo(PHONE));
    }

    @Test
    public void codesAreCheckedAndOnlyKnownOrNewPhonesGetOne() throws Exception {
        Activity vali = start(LoginValiAct.class, null);
        // An unknown phone gets no code, and the right code with a "1" appended is refused.
        // Register refuses a phone that is already registered. Nothing is logged in.
        type(vali, R.id.login_username, "13900000008");
        clickToast(vali, R.id.regis_btn_huoqu, "该手机号(账号)不存在");
        type(vali, R.id.login_username, PHONE);
        clickToast(vali, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
        type(vali, R.id.regis_ma, smsTo(PHONE) + "1");
        clickToast(vali, R.id.login_btn, "验证码不正确");
        Activity register = start(RegisterActivity.class, null);
        type(register, R.id.regis_phone, PHONE);
        clickToast(register, R.id.regis_btn_huoqu, "该手机号已注册");
        assertEquals("", sp("SHIPPERID"));
    }

    @Test
    public void registerStoresTheShipperWhoCanLogInAfterwards() throws Exception {
        // The path runs from the Fahuo tab to login and then to "new_personal". After registering,
        // TestActivity opens. The new row holds the MD5 password, and SharedPreferences hold its
        // id with APPROVE_STATE "1".
        Activity register = click(click(startApp(), R.id.ll_touzi), R.id.new_personal);
        String phone = "13900000001";
        type(register, R.id.regis_phone, phone);
        clickToast(register, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
        type(register, R.id.regis_ma, smsTo(phone));
        type(register, R.id.regis_psw, "abc123");
        type(register, R.id.regis_psw_again, "abc123");
        ((CheckBox) register.findViewById(R.id.chenk)).setChecked(true);
        Activity verify = clickWait(register, R.id.regis_btn);
        assertEquals(TestActivity.class, verify.getClass());
        Map<String, Object> shipper = server.store().find("shippers", "tell_phone", phone);
        assertEquals(Md5.encode("abc123"), shipper.get("password"));
        assertEquals(shipper.get("id"), sp("SHIPPERID"));
        assertEquals("1", sp("APPROVE_STATE"));
        // The next start replays the new login. MeFragment's name must end in the plain-shipper
        // suffix and must not show the text "null" for fields the new row lacks.
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(phone, sp("USERNAME"));
        main.findViewById(R.id.ll_more).performClick();
        TextView name = shown(main, MeFragment.class).getView().findViewById(R.id.me_name);
        waitFor(() -> name.getText().toString().endsWith("(普通货主)"));
        assertFalse(name.getText().toString().contains("null"));
    }

    @Test
    public void registerChecksFieldsAgreementCodeAndPassword() throws Exception {
        Activity register = start(RegisterActivity.class, null);
        String phone = "13900000002";
        type(register, R.id.regis_phone, phone);
        clickToast(register, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
        // The checks run in this order: empty fields, the agreement box, the code, a length under
        // 6 (12345 has 5), then a repeat mismatch. No row is created by any of them.
        clickToast(register, R.id.regis_btn, "不能为空哦");
        type(register, R.id.regis_ma, smsTo(phone) + "1");
        type(register, R.id.regis_psw, "12345");
        type(register, R.id.regis_psw_again, "12345");
        clickToast(register, R.id.regis_btn, "必须同意资格认证须知");
        ((CheckBox) register.findViewById(R.id.chenk)).setChecked(true);
        clickToast(register, R.id.regis_btn, "手机验证码不正确!");
        type(register, R.id.regis_ma, smsTo(phone));
        clickToast(register, R.id.regis_btn, "密码不能低于6位！");
        type(register, R.id.regis_psw, "123456");
        clickToast(register, R.id.regis_btn, "两次输入密码不一致");
        assertNull(server.store().find("shippers", "tell_phone", phone));
        type(register, R.id.regis_psw_again, "123456");
        // A code sent to one phone is refused for another number, so that number gets no row
        // either.
        type(register, R.id.regis_phone, "13900000003");
        clickToast(register, R.id.regis_btn, "手机验证码不正确!");
        assertNull(server.store().find("shippers", "tell_phone", "13900000003"));
    }

    @Test
    public void resetPasswordBySmsCodeReplacesTheOldOne() throws Exception {
        Activity login = click(startApp(), R.id.ll_more);
        // Reset is opened from the login screen, which stays open beneath it. After the reset, the
        // old password is refused there and the new one logs in.
        Activity reset = click(login, R.id.forget_psw);
        type(reset, R.id.reset_phone, PHONE);
        clickToast(reset, R.id.reset_btn_huoqu, "验证码已发送，请注意查收");
        type(reset, R.id.reset_ma, smsTo(PHONE));
        type(reset, R.id.reset_psw, "654321");
        type(reset, R.id.reset_psw_again, "654321");
        clickToast(reset, R.id.reset_btn, "密码重置成功");
        assertTrue(reset.isFinishing());
        assertEquals(Md5.encode("654321"), storedPassword(PHONE));
        type(login, R.id.login_username, PHONE);
        type(login, R.id.login_password, "123456");
        clickToast(login, R.id.login_btn, "密码错误");
        type(login, R.id.login_password, "654321");
        assertEquals(MainActivity.class, clickWait(login, R.id.login_btn).getClass());
    }

    @Test
    public void resetChecksCodeAndNewPassword() throws Exception {
        Activity reset = start(ResetPwdAct.class, null);
        type(reset, R.id.reset_phone, PHONE);
        // The checks run in this order: a missing code, a wrong code, a missing new password, a
        // length of 5, then a repeat that differs. The reset screen stays open and the password is
        // unchanged.
        clickToast(reset, R.id.reset_btn, "请输入验证码");
        clickToast(reset, R.id.reset_btn_huoqu, "验证码已发送，请注意查收");
        type(reset, R.id.reset_ma, smsTo(PHONE) + "1");
        clickToast(reset, R.id.reset_btn, "验证码不正确");
        type(reset, R.id.reset_ma, smsTo(PHONE));
        clickToast(reset, R.id.reset_btn, "请输入新密码");
        type(reset, R.id.reset_psw, "12345");
        clickToast(reset, R.id.reset_btn, "新密码长度要大于6位数");
        type(reset, R.id.reset_psw, "123456");
        type(reset, R.id.reset_psw_again, "1234567");
        clickToast(reset, R.id.reset_btn, "两次密码输入不一致");
        assertFalse(reset.isFinishing());
        assertEquals(Md5.encode("123456"), storedPassword(PHONE));
    }

    @Test
    public void aCallThatGetsNoAnswerLeavesTheAccountScreensOpen() throws Exception {
        Activity login = start(LoginActivity.class, null);
        Activity vali = start(LoginValiAct.class, null);
        Activity register = start(RegisterActivity.class, null);
        Activity reset = start(ResetPwdAct.class, null);
        // Binding port 0 takes a free port, and closing it leaves nothing listening there, so
        // every call from the four screens is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        com.zalbefen.xhttp.XHttp.setBaseUrl("http://localhost:" + closed.getLocalPort());
        type(login, R.id.login_username, "13900000001");
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_btn).performClick();
        type(vali, R.id.login_username, "13900000001");
        vali.findViewById(R.id.regis_btn_huoqu).performClick();
        type(register, R.id.regis_phone, "13900000001");
        register.findViewById(R.id.regis_btn_huoqu).performClick();
        type(reset, R.id.reset_phone, "13900000001");
        reset.findViewById(R.id.reset_btn_huoqu).performClick();
        // settle waits until the refused calls and their callbacks have run. None of them may
        // finish any screen.
        settle();
        for (Activity a : new Activity[]{login, vali, register, reset}) assertFalse(a.isFinishing());
    }
}
