/*
 * Covers the screens behind MeFragment's settings link: password change, cache size and clearing,
 * the logout confirmation, the update check and sharing. The server starts once per class, so its
 * store is shared across tests. AccountTest resets the seeded password before each test, and the
 * update tests put the version row back in finally blocks. Dialogs are found through
 * ShadowDialog.getLatestDialog and answered by button.
 */
package goods.daolema.cn.daolema.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.EditPswActivity;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.Md5;
import goods.daolema.cn.daolema.TUtils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-9: change password, settings (cache, version, update, logout), share. */
public class SettingsTest extends AccountTest {

    /**
     * A wrong old password is refused by the server with its toast. After success, the MD5 of the
     * new password is in both the server row and SharedPreferences "PASSWORD". That is why the
     * replayed login in startApp still reaches MainActivity.
     */
    @Test
    public void changedPasswordIsCheckedByTheServerAndKeptForTheNextStart() throws Exception {
        Activity edit = click(settings(main()), R.id.edit_psw);
        assertEquals(EditPswActivity.class, edit.getClass());
        type(edit, R.id.et_psw, "111111");
        type(edit, R.id.et_new_psw, "654321");
        type(edit, R.id.et_sure_new_psw, "654321");
        clickToast(edit, R.id.btn, "原密码错误");
        type(edit, R.id.et_psw, "123456");
        clickToast(edit, R.id.btn, "密码修改成功");
        assertTrue(edit.isFinishing());
        assertEquals(Md5.encode("654321"), storedPassword(PHONE));
        assertEquals(Md5.encode("654321"), sp("PASSWORD"));
        assertEquals(MainActivity.class, startApp().getClass());
    }

    /**
     * Three inputs are refused with the same toast and no server change: all fields empty, a
     * repeat that differs (654321 against 654322), and a new password equal to the old one
     * (123456).
     */
    @Test
    public void changePasswordNeedsAllFieldsAMatchingRepeatAndANewPassword() throws Exception {
        savedLogin();
        Activity edit = start(EditPswActivity.class, null);
        clickToast(edit, R.id.btn, "你输入的有误");
        type(edit, R.id.et_psw, "123456");
        type(edit, R.id.et_new_psw, "654321");
        type(edit, R.id.et_sure_new_psw, "654322");
        clickToast(edit, R.id.btn, "你输入的有误");
        type(edit, R.id.et_new_psw, "123456");
        type(edit, R.id.et_sure_new_psw, "123456");
        clickToast(edit, R.id.btn, "你输入的有误");
        assertFalse(edit.isFinishing());
        assertEquals(Md5.encode("123456"), storedPassword(PHONE));
    }

    @Test
    public void settingsShowAndClearTheCacheAndLogOutOnlyOnConfirm() throws Exception {
        // 3072 zero bytes is 3072 / 1024 = 3 KB, shown with two decimals as "3.00KB".
        File cached = new File(app().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        Activity main = main();
        Activity settings = settings(main);
        assertEquals("3.00KB", text(settings, R.id.cookie_size));
        assertEquals("当前版本：1.0", text(settings, R.id.banbenhao));
        // The first clear deletes the file. A second clear, with nothing left, gets the other
        // toast.
        clickToast(settings, R.id.delete_cookie, "清理完成");
        assertFalse(cached.exists());
        clickToast(settings, R.id.delete_cookie, "没有缓存数据");

        // The negative button keeps SHIPPERID "1" and leaves main running. The positive button
        // empties SHIPPERID and PASSWORD but keeps USERNAME, and it finishes both main and
        // settings.
        answer(settings, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", sp("SHIPPERID"));
        assertFalse(main.isFinishing());
        answer(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals("", sp("SHIPPERID"));
        assertEquals("", sp("PASSWORD"));
        assertEquals(PHONE, sp("USERNAME"));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    /**
     * Each call opens a fresh confirmation from the logout row, so the latest dialog is the one
     * just shown.
     */
    private static void answer(Activity settings, int button) {
        settings.findViewById(R.id.logout_account).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void updateCheckOffersTheNewerVersionsDownload() throws Exception {
        // The server's version row names 1.1, so an offer dialog appears. Confirming it enqueues a
        // DownloadManager request, whose id the app saved under "downloadid". The request's URI is
        // the server's apk path, and a real HTTP request to it answers 200.
        Activity settings = settings(main());
        AlertDialog offer = checkUpdate(settings);
        assertEquals("版本名称：1.1\n更新内容：修复已知问题", shadowOf(offer).getMessage().toString());
        confirm(offer);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(SPUtils.getLong(app(), "downloadid"));
        assertEquals(server.base() + "/apk/daolema.apk", shadowOf(request).getUri().toString());
        assertEquals(200, ((HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection()).getResponseCode());
    }

    /** The app's versionCode is 1; the code compares it with the server's version_code as text. */
    @Test
    public void updateComparesTheVersionCodesAsTheCodeDoes() throws Exception {
        Activity settings = settings(main());
        // findAll returns the same map the server answers from, so each put changes its next
        // reply. The finally block puts back the row's values of "2".
        Map<String, Object> version = server.store().findAll("app_versions", "app_type", "1").get(0);
        try {
            version.put("version_code", "1");
            // With the app's versionCode of 1, a version_code of "1" gives the up-to-date toast,
            // while "10" brings the offer again.
            clickToast(settings, R.id.setting_check_update, "已是最新版本");
            version.put("version_code", "10");
            assertEquals("版本名称：1.1\n更新内容：修复已知问题", shadowOf(checkUpdate(settings)).getMessage().toString());
            // An app_version of "1" gives a second, differently worded up-to-date toast.
            version.put("app_version", "1");
            clickToast(settings, R.id.setting_check_update, "当前版本已是最新版本");
            version.put("app_version", "2");
            version.put("version_code", "0");
            Dialog last = ShadowDialog.getLatestDialog();
            ShadowToast.reset();
            settings.findViewById(R.id.setting_check_update).performClick();
            // Here the expected outcome is that nothing happens, with neither a toast nor a new
            // dialog, so there is no condition for waitFor. The loop idles about ten times 100 ms
            // instead.
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            assertNull(ShadowToast.getTextOfLatestToast());
            assertSame(last, ShadowDialog.getLatestDialog());
        } finally {
            version.put("version_code", "2");
            version.put("app_version", "2");
        }
    }

    private static AlertDialog checkUpdate(Activity settings) throws Exception {
        // The previous latest dialog is kept so that the wait ends only when the asynchronous
        // check shows a new one.
        final Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.setting_check_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareHandsTheTextToTheShareSdk() throws Exception {
        // An empty text gets the prompt toast. With text, the screen starts a chooser wrapping a
        // send intent whose EXTRA_TEXT is the typed text, a newline and a fixed link.
        Activity share = click(settings(main()), R.id.setting_share);
        clickToast(share, R.id.share_btn, "请输入分享的内容");
        type(share, R.id.share_et, "到了么发货真方便");
        clickToast(share, R.id.share_btn, "分享成功");
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("到了么发货真方便\nhttp://203.0.113.1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
