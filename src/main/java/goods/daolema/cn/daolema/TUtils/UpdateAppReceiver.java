/*
 * Starts the APK installer when the download recorded by AppUpdateUtil completes, matching the
 * broadcast's download id against the id saved under "downloadid".
 */
package goods.daolema.cn.daolema.TUtils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 接受广播事件
 */
public class UpdateAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the default when the extra is absent, so such a broadcast matches only if that
        // value was stored.
        long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                -1);
        long reference = (long) SPUtils.getLong(context, "downloadid");
        if (reference == myDwonloadID) {
            String serviceString = Context.DOWNLOAD_SERVICE;
            DownloadManager dManager;
            dManager = (DownloadManager) context.getSystemService(serviceString);
            Intent install = new Intent(Intent.ACTION_VIEW);

            // The URI is null when the download did not succeed, which leads to the failure toast.
            Uri downloadFileUri = dManager.getUriForDownloadedFile(myDwonloadID);
            if (downloadFileUri != null) {
                install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the installer open the content URI. NEW_TASK is needed to
                // start an activity from a receiver.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            } else {
                ToastUtils.s("下载失败,请检查网络");
            }
        }
    }
}
