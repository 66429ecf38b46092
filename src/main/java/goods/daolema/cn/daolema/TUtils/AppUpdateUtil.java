/*
 * Checks a server for a newer app version and, if the user agrees, downloads the APK through the
 * system DownloadManager. checkUpdate first checks the network, then POSTs on a worker thread,
 * parses the reply into CommonRet<CheckUpdate> and posts the result to MHandler. MHandler compares
 * the installed versionCode with the server's and shows the upgrade dialog only when the server's
 * is higher. Confirming the dialog enqueues the download and stores its id under "downloadid",
 * which UpdateAppReceiver reads to start the installer. The object must be built on a thread with
 * a Looper, normally the UI thread.
 */
package goods.daolema.cn.daolema.TUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalbefen.utils.GsonUtils;
import com.zalbefen.utils.HttpUtils;
import com.zalbefen.utils.NetStateUtil;

import goods.daolema.cn.daolema.Bean.CheckUpdate;
import goods.daolema.cn.daolema.Bean.CommonRet;

import java.util.HashMap;

public class AppUpdateUtil {

    /**
     * Used for dialogs, system services, package info and the saved download id, so it must be a
     * live Activity when those steps run.
     */
    private Activity window;
    private String url;
    private Handler mHandler;
    /**
     * Gates only the status toasts sent through notifyWithAddition; the download-start toast and
     * the dialog always appear.
     */
    private boolean notifyToast;
    /**
     * Sent when the server replies with success false; the handler reports it as "already the
     * latest version".
     */
    private static final int DOWNLOAD_FAILED1 = 0x997;
    /**
     * Sent for an empty response or any exception during the request or parsing.
     */
    private static final int DOWNLOAD_FAILED = 0x998;
    /**
     * Carries the parsed CheckUpdate in msg.obj for the version comparison.
     */
    private static final int DOWNLOAD_SUCCESS = 0x999;

    /**
     * 构造函数
     *
     * @param updateUrl   服务器上更新的地址
     * @param window      线程里面需要使用窗口
     * @param notifyToast 在检查更新的时候 是否需要提示 Toast 信息
     */
    public AppUpdateUtil(String updateUrl, Activity window, boolean notifyToast) {
        this.url = updateUrl;
        this.window = window;
        this.notifyToast = notifyToast;
        // A Handler built with no arguments binds to the current thread's Looper, so messages from
        // the worker thread run there. On a thread with no Looper this constructor throws.
        mHandler = new MHandler();
    }

    private void showDownload(String downPath) {
        intoDownloadManager(downPath);
    }

    private void intoDownloadManager(String downPath) {
        String serviceString = Context.DOWNLOAD_SERVICE;
        DownloadManager dManager = (DownloadManager) window.getSystemService(serviceString);
        Uri uri = Uri.parse(downPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        String filename;
        // For example, ".../files/app-release.apk" saves as "app-release.apk". A URL that does not
        // end in ".apk", such as one with a query string, falls back to "zhizong.apk".
        if (downPath.endsWith(".apk")) {
            filename = downPath.substring(downPath.lastIndexOf("/") + 1);
        } else {
            filename = "zhizong.apk";
        }
        request.setDestinationInExternalPublicDir("Download", filename);
        request.setDescription(filename + "正在下载..");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // 记录下载id，下载完成时由广播接收器比对
        long refernece = dManager.enqueue(request);
        // The id is kept in preferences, so it survives a process restart. A later enqueue
        // overwrites it, so only the most recent download triggers the install.
        SPUtils.put(window, "downloadid", refernece);
        ToastUtils.s("正在后台更新..您可以在栏态栏设置开始/暂停");
    }

    /**
     * 出现升级提示
     *
     * @param textMsg 升级提示信息，如果需要自动换行，添加可以添加  \n 来换行
     */
    private void AlertNotifyMsg(String textMsg, final String downPath) {
        // Because the dialog cannot be cancelled, only the two buttons close it. The negative
        // button has a null listener, so it just dismisses.
        new AlertDialog.Builder(window)
                .setTitle("更新提示")
                .setMessage(textMsg)
                .setInverseBackgroundForced(true)
                .setCancelable(false)
                .setPositiveButton("立马更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // Clicks already arrive on the UI thread, so runOnUiThread runs this
                        // Runnable at once rather than queueing it.
                        window.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                showDownload(downPath);
                            }
                        });

                    }
                })
                .setNegativeButton("不了:(", null)
                .show();
    }

    /**
     * 提示多一步操作
     *
     * @param msg 提示信息
     */
    public void notifyWithAddition(String msg) {
        if (notifyToast) {
            ToastUtils.s(msg);
        }
    }

    private class MHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // The switch runs after the normal dispatch, so it handles every message even when a
            // callback was attached.
            super.dispatchMessage(msg);
            int what = msg.what;
            switch (what) {
                case DOWNLOAD_FAILED1: // 当前版本已是最新版本
                    notifyWithAddition("当前版本已是最新版本");
                    break;

                case DOWNLOAD_FAILED: // 版本获取失败
                    notifyWithAddition("版本获取失败");
                    break;

                case DOWNLOAD_SUCCESS:
                    try {
                        CheckUpdate version = (CheckUpdate) msg.obj;
                        PackageManager packageManager = window.getPackageManager(); // 获得PackageManager对象
                        // getPackageInfo can throw NameNotFoundException, which the catch below
                        // absorbs.
                        PackageInfo packInfo = packageManager.getPackageInfo(window.getPackageName(), 0); // 得到packageInfo对象
                        int versionCode = packInfo.versionCode; // 版本号
                        // A null or non-numeric version_code throws here and is only logged, so
                        // the user sees nothing.
                        int serverVersionCode = Integer.parseInt(version.getVersion_code());
                        // If installed is 5 and the server says "7", the dialog appears. "5" gives
                        // the toast. "3" does nothing.
                        if (versionCode == serverVersionCode) {
                            notifyWithAddition("已是最新版本");
                        } else if (versionCode < serverVersionCode) {
                            //显示新的版本信息
                            AlertNotifyMsg("版本名称：" + version.getVersion_name() + "\n" +
                                    "更新内容：" + version.getVersion_remark(), version.getVersion_url());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    /**
     * 检查是否当前app 是最新版本
     */
    public void checkUpdate() {
        // if network available
        if (NetStateUtil.isNetworkAvailable(window)) {
            // When NetStateUtil reports no network, the method returns without any toast or
            // message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("app_type", "1");
                        // Both values are constants; the installed versionCode is not sent and the
                        // comparison happens on the client in MHandler.
                        params.put("app_version", "2"); // 版本
                        String ret = HttpUtils.POST(url, params);
                        if (TextUtils.isEmpty(ret)) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                        } else {
                            // Malformed JSON, or a null result that fails on tempRet.success, ends
                            // in the catch and becomes DOWNLOAD_FAILED.
                            CommonRet<CheckUpdate> tempRet = GsonUtils.fromJson(ret, new TypeToken<CommonRet<CheckUpdate>>() {
                            }.getType());
                            if (tempRet.success) {
                                // obtainMessage takes a pooled Message already targeted at
                                // mHandler, so sendToTarget delivers it there.
                                Message obtainMessage = mHandler.obtainMessage();
                                obtainMessage.obj = tempRet.data;
                                obtainMessage.what = DOWNLOAD_SUCCESS;
                                obtainMessage.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(DOWNLOAD_FAILED1);
                            }
                        }
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    }
                }
            }).start();
        }
    }
}
