/*
 * Handles JPush broadcasts by logging registrations, turning pushed custom messages and
 * notifications into a local notification, and opening MainActivity when the user taps. Both
 * message paths parse "title" and "content" from the JSON extra, post a notification and ask
 * BaiduttsService to speak the content. openNotification builds the tap target from the "type"
 * field. type, title and content are instance fields, so a failed parse leaves whatever an earlier
 * call on the same instance stored.
 */
package goods.daolema.cn.daolema.TUtils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.zalbefen.utils.StringUtils;
import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;

import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.service.BaiduttsService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush 推送的广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MYRECEIVER";

    private static final String TYPE_THIS = "type_this";
    private String type;
    private String title;
    private String content;
    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Registration is only logged, and unknown actions fall through to the final log line.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");
            Log.e("is", "进来了");
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e("zhangsan", "用户点击打开了通知");
            Intent open = openNotification(context, bundle);
            // A receiver's context is not an Activity, which is why the built Intent carries
            // FLAG_ACTIVITY_NEW_TASK.
            if (open != null) context.startActivity(open);
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //根据推送类型生成打开页面的Intent
    private Intent openNotification(Context context, Bundle bundle) {
        // Missing extras default to "{}". getString("type") then throws, which is caught, leaving
        // type unchanged.
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE, "{}");
        Intent mIntent = null;
        try {
            JSONObject jsonObject = new JSONObject(message);
            type = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both branches open MainActivity with the push extras. Only "peihuo" also adds position
        // 2.
        if (!"peihuo".equals(type)) { //打开首页 (0, jiedan, wuliu, and types it doesn't know)
            mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtras(bundle);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if ("peihuo".equals(type)) {
            mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtra("position",2);
            mIntent.putExtras(bundle);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return mIntent;
    }

    private void receivingNotification(Context context, Bundle bundle) {
        // Shown notifications take the same path as custom messages, so both produce a local
        // notification and speech.
        processCustomMessage(context, bundle);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String s = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        if (!StringUtils.isEmpty(s)) {
            try {
                // If parsing fails, title and content keep earlier values, or null on a fresh
                // instance, and the notification is still posted.
                JSONObject jsonObject = new JSONObject(s);
                title = jsonObject.getString("title");
                content = jsonObject.getString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentText(content)
                    .setSmallIcon(R.mipmap.app)
                    .setContentTitle(title);
            //开启服务进行语音播放
            Intent intent=new Intent(context, BaiduttsService.class);
            intent.putExtra("command", "speak");
            intent.putExtra("text", content);
            // Speech is started before the notification is posted, with the content as the text.
            context.startService(intent);
            Intent mIntent = openNotification(context, bundle);
            // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the latest push.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 2,
                    mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // The fixed id 1 makes each new push replace the previous notification rather than
            // stack.
            nm.notify(1, builder.build());
        }
    }

}
