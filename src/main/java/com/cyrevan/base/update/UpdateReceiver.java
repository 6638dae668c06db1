/*
 * Drives a single download-progress notification from broadcasts and launches the package
 * installer once an update file is ready. Each broadcast is matched on its action string: progress
 * updates redraw the custom view, completion makes a tap install and also starts installing at
 * once, failure makes a tap restart, restart hands the intent on to UpdateService, and cancel
 * clears notifications. The RemoteViews, NotificationManager and Notification fields are built on
 * the first broadcast an instance receives and reused by later ones. Every post uses notification
 * id 0, so each update replaces the previous one.
 */
package com.cyrevan.base.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.cyrevan.base.R;

import java.io.File;

public class UpdateReceiver extends BroadcastReceiver {

    /**
     * Custom layout shown in the notification; changes to it only appear after the next
     * manager.notify call, since the Notification holds this RemoteViews as its content view.
     */
    private RemoteViews views;
    private NotificationManager manager;
    private Notification notification;
    @Override
    public void onReceive(Context context, Intent intent) {

        // Lazy setup: the fields stay null until the first broadcast, so each branch below can
        // rely on views, manager and notification being set.
        if (notification ==null){
            initNotificationNew(context);
        }

        Log.e("UpdateService" , "action:"+intent.getAction());

        // The action is compared with equals on getAction(), so a broadcast without an action
        // throws NullPointerException here.
        if (intent.getAction().equals("com.hpkj.yzfm.cancel")){//取消下载
            // Hides the bar in the shared views, then cancelAll removes every notification this
            // app has posted, not only id 0.
            views.setViewVisibility(R.id.update_progress, View.GONE);
            manager.cancelAll();
        }else if (intent.getAction().equals("com.hpkj.yzfm.failed")){//下载失败
            // Reuses the received intent with its extras and relabels it as restart, so a tap on
            // the notification sends it back to the restart branch below. Request code 200 with
            // FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent, so the current extras
            // are the ones delivered.
            intent.setAction("com.hpkj.yzfm.restart");
            PendingIntent restartPendingIntent = PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            views.setOnClickPendingIntent(R.id.ll_content, restartPendingIntent);
            views.setTextViewText(R.id.update_percent, "下载失败，点击重试");
            manager.notify(0, notification);

        }else if (intent.getAction().equals("com.hpkj.yzfm.restart")){//重新下载
            // Removes the failure notification, then forwards the same intent with its extras to
            // UpdateService; setClass makes it an explicit service intent while the restart action
            // stays on it.
            manager.cancel(0);
            intent.setClass(context, UpdateService.class);
            context.startService(intent);

        }else if (intent.getAction().equals("com.hpkj.yzfm.install")){//安装
            // The file path comes from the filepath extra, which must be present, because new File
            // with a null path throws.
            manager.cancel(0);
            Intent installIntent = new Intent();
            // 执行动作
            installIntent.setAction(Intent.ACTION_VIEW);

            // Read permission lets the installer open the content URI that getUriForFile returns
            // on Android N and later.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(getUriForFile(context, new File(intent.getStringExtra("filepath"))), "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置未在任务中开启也可以启动intent
            context.startActivity(installIntent); // 启动安装管理服务
        }else if (intent.getAction().equals("com.hpkj.yzfm.complete")){//下载完成

            // Same pattern as the failure branch: the intent keeps its filepath extra and becomes
            // an install action that runs when the notification is tapped.
            intent.setAction("com.hpkj.yzfm.install");
            PendingIntent installPendingIntent = PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            views.setOnClickPendingIntent(R.id.ll_content, installPendingIntent);
            views.setTextViewText(R.id.update_title, "懒汉一点三最新版");
            views.setTextViewText(R.id.update_percent, "下载完成");
            // The bar is filled to 100 and then hidden, leaving only the title and completion text
            // visible.
            views.setProgressBar(R.id.update_progress, 100, 100, false);
            views.setViewVisibility(R.id.update_progress, View.GONE);

            manager.notify(0, notification);
            // Besides setting the tap target, the installer is launched right away; if the file is
            // missing, installApk does nothing and the notification remains for a later tap.
            installApk(context,intent.getStringExtra("filepath"));
        }else if (intent.getAction().equals("com.hpkj.yzfm.updating")){
            // Rate is a percentage against a bar maximum of 100 and defaults to 0 when the extra
            // is absent; for example rate 42 shows "42%" and fills 42 of 100. setOnlyAlertOnce
            // keeps these repeated notify calls from alerting again.
            int rate = intent.getIntExtra("rate", 0);
            views.setTextViewText(R.id.update_percent, rate + "%");
            views.setProgressBar(R.id.update_progress,100,rate,false);
            manager.notify(0, notification);
        }

    }
    /**
     * Builds the shared views, manager and notification. On Android O and later a channel must
     * exist before posting, so one is created with lights, vibration and sound turned off; the
     * builder's "default" channel id is overridden by setChannelId, so the notification lands on
     * the created channel. Older versions use NotificationCompat, where the channel id has no
     * effect.
     */
    private void initNotificationNew(Context context){
        views = new RemoteViews(context.getPackageName(), R.layout.toast_update);
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("my_channel_01","importance",NotificationManager.IMPORTANCE_HIGH);
            //关闭指示灯
            channel.enableLights(false);
            //关闭震动
            channel.enableVibration(false);
            //设置震动模式
            channel.setVibrationPattern(new long[]{0});
            // Passing null here removes the channel's default sound.
            channel.setSound(null,null);
            manager.createNotificationChannel(channel);

            notification =  new Notification.Builder(context,"default")
                    .setChannelId("my_channel_01")
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("下载中")
                    .setContentTitle("下载")
                    .setTicker("懒汉一点三最新版APP正在下载")
                    .setCustomContentView(views).build();

        }else {
            notification = new NotificationCompat.Builder(context,"default")
                    .setChannelId("my_channel_01")
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("下载中")
                    .setContentTitle("下载")
                    .setOnlyAlertOnce(true)
                    .setTicker("懒汉一点三APP正在下载")
                    .setCustomContentView(views)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .build();


        }

        // Starting state shown before any progress broadcast: 0% text and an empty bar out of 100.
        views.setTextViewText(R.id.update_percent, "0%");
        views.setProgressBar(R.id.update_progress, 100, 0, false);

        Intent cancelIntent = new Intent("com.hpkj.yzfm.cancel");
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 200, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    }
    /**
     * Alternative setup that builds the notification only on Jelly Bean and later, leaving
     * notification null below that.
     */
    private void initNotification(Context context){
        manager = (NotificationManager)context. getSystemService(Context.NOTIFICATION_SERVICE);
        views = new RemoteViews(context.getPackageName(), R.layout.toast_update);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            notification =  new Notification.Builder(context.getApplicationContext())
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("下载中")
                    .setContentTitle("下载")
                    .setWhen(System.currentTimeMillis())
                    .setTicker("懒汉一点三最新版APP正在下载")
                    .setContent(views)
                    .build();

        }

    }
    /**
     * Setup that fills the plain Notification fields instead of using a builder, with the same 0%
     * starting state as initNotificationNew.
     */
    private void initNotificationForLowVersion(Context context){
        views = new RemoteViews(context.getPackageName(), R.layout.toast_update);
        notification = new Notification();
        notification.when = System.currentTimeMillis();

        notification.tickerText = "懒汉一点三最新版APP正在下载";
        notification.contentView = views;
        notification.icon=R.mipmap.refresh_head_arrow;
        views.setTextViewText(R.id.update_percent, "0%");
        views.setProgressBar(R.id.update_progress, 100, 0, false);

        Intent cancelIntent = new Intent("com.hpkj.yzfm.cancel");
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 200, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.qualaLia.provider.UpdateProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
    /**
     * Opens the system installer for the file at filePath, and does nothing if the file does not
     * exist or context is null. On N and later the MIME type comes from the content resolver,
     * which for a FileProvider URI is derived from the file's extension.
     */
    private void installApk(Context context,String filePath) {
        File file = new File(filePath);
        boolean exists = file.exists();
        if (exists && context != null) {
            Intent intent = new Intent();
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            // Needed because a receiver's Context is not an Activity, and starting an activity
            // from it requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的data和Type属性。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uriForFile = getUriForFile(context, new File(filePath));
                intent.setDataAndType(uriForFile, context.getContentResolver().getType(uriForFile));
            } else {
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            }
            //跳转
            context.startActivity(intent);
        }
    }


}
