/*
 * Static one-line wrappers around platform calls used to set up push notifications. They configure
 * a NotificationChannel (light, Do Not Disturb bypass, lock screen visibility, badge, vibration),
 * create channels and a vibration effect, register broadcast receivers on the application, and
 * start a foreground service. Each method works only on its arguments and keeps no state.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import app.holder.SystemDialogReceiver;
import app.message.MessageBroadcastReceiver;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.service.JalreVoInstanceIdService;

public abstract class NotificationHelper {
    public static void enableBlueLight(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(-16776961);
    }

    public static void isBypassDndAllowed(NotificationChannel notificationChannel) {
        notificationChannel.canBypassDnd();
    }

    public static void enableBypassDnd(NotificationChannel notificationChannel) {
        notificationChannel.setBypassDnd(true);
    }

    public static void setPublicLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static NotificationChannel createMessageChannel() {
        // Channel id "channel_1", shown to the user as "Message"; the third argument is the
        // channel importance.
        return new NotificationChannel("channel_1", "Message", 4);
    }

    /**
     * The argument order differs from the constructor: the int is the importance and the string is
     * the channel id, while the display name is fixed.
     */
    public static NotificationChannel createNamedChannel(int i10, String str) {
        return new NotificationChannel(str, "com.luck.picture.lib", i10);
    }

    public static VibrationEffect createVibrationEffect() {
        // A single vibration of 200 ms at amplitude 128, on the platform scale of 1 to 255.
        return VibrationEffect.createOneShot(200L, 128);
    }

    public static void noOp() {
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void registerPushReceiver(BaseApplication baseApplication, SystemDialogReceiver systemDialogReceiver, IntentFilter intentFilter) {
        // The third argument is the flags value of the registerReceiver overload that takes flags.
        baseApplication.registerReceiver(systemDialogReceiver, intentFilter, 2);
    }

    public static void registerMessageReceiver(BaseApplication baseApplication, MessageBroadcastReceiver messageBroadcastReceiver, IntentFilter intentFilter) {
        baseApplication.registerReceiver(messageBroadcastReceiver, intentFilter, 2);
    }

    public static void startForegroundInstanceService(JalreVoInstanceIdService jalreVoInstanceIdService, Intent intent) {
        // A service started this way has to call startForeground soon after, or the platform stops
        // it.
        jalreVoInstanceIdService.startForegroundService(intent);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
