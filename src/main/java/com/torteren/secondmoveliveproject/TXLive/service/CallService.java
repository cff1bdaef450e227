/*
 * Runs a foreground service that does no work of its own and shows a persistent notification,
 * which keeps the app process at foreground priority while the service lives. Callers start it
 * through startCallService and stop it through stopCallService. startCallService skips the request
 * when the service is already running. onCreate builds the notification and promotes the service
 * before the three stage hooks run.
 */
package com.torteren.secondmoveliveproject.TXLive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ServiceUtils;
import com.yuxin.jinyun.R;

/**
 * Module:   CallService
 * <p>
 * Function: 以前台服务的方式提高应用进程的优先级。
 * <p>
 * 1. 使用 startForegroundService 开启 CallService；
 * 2. 使用 stopService 关闭 CallService；
 * 3. 在 onCreate 方法中为服务开启前台通知。
 * <p>
 */
public class CallService extends Service {

    private final String logTag = "==CallService===";

    public CallService() {
    }

    /**
     * Returns early when the service is already running, so repeated calls send no new start
     * request.
     */
    public static void startCallService(Context context) {
        if (ServiceUtils.isServiceRunning(CallService.class)) {
            return;
        }
        Intent starter = new Intent(context, CallService.class);
        context.startForegroundService(starter);
    }

    /**
     * stopService ends the service if it is running and has no effect when it is not.
     */
    public static void stopCallService(Context context) {
        Intent starter = new Intent(context, CallService.class);
        context.stopService(starter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = buildNotification();
        // A service started with startForegroundService must call startForeground soon after, so
        // the promotion happens here in onCreate. From Android Q, the three-argument form also
        // declares the data sync foreground type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(1001, notification);
        }
        setupSecondStage();
        setupFirstStage();
        setupThirdStage();
    }

    private void setupSecondStage() {

    }

    private void setupFirstStage() {

    }

    private void setupThirdStage() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private Notification buildNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not make a duplicate, so each start
        // reuses the same channel. The builder below must pass the identical id string to be
        // attached to it.
        NotificationChannel channel = new NotificationChannel("notification_channel_id_01",
                "TRTC Foreground Service Notification", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Channel description");

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01");
        builder.setSmallIcon(R.mipmap.ic_launcher_app);
        builder.setContentTitle(getString(com.mobile.auth.R.string.app_name));
        builder.setContentText("正在运行中");
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }
}
