// Stand-in for the message helper of the Transsion push SDK (com.transsion.push), which no registry serves. It
// reads a push message from the intent extras it arrives in, checks it, remembers which message ids arrived, and
// hands messages for this app to the app's listener or to a notification. Reports to the push server are not sent:
// no push server is reachable from here.
package com.transsion.push.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.transsion.push.PushManager;
import com.transsion.push.bean.PushMessage;
import com.transsion.push.config.PushRepository;
import com.transsion.push.service.PushServiceUtils;

import java.util.ArrayList;
import java.util.List;

public final class PushMessageUtils {

    private static final long ACTIVE_REPORT_INTERVAL_MS = 24L * 3600 * 1000;
    private static final int MAX_RECEIVED_CHARS = 1024;

    /** The activities that answer push intents; none are looked up here, since nothing registers for them. */
    public static final List<ResolveInfo> resolveInfos = new ArrayList<>();

    private PushMessageUtils() {
    }

    /** Reads the message from the intent extras; null when the intent carries no message id. */
    public static PushMessage parse(Intent intent) {
        if (intent == null || !intent.hasExtra("message_id")) {
            return null;
        }
        PushMessage message = new PushMessage();
        message.messageId = intent.getLongExtra("message_id", -1L);
        message.type = intent.getIntExtra("type", 1);
        message.retraceMsgId = intent.getLongExtra("retrace_msg_id", -1L);
        message.timeStamp = intent.getStringExtra("time_stamp");
        message.rpkg = intent.getStringExtra("rpkg");
        message.packageName = intent.getStringExtra("package_name");
        message.pkgId = intent.getStringExtra("pkg_id");
        message.transData = intent.getStringExtra("trans_data");
        message.notiTitle = intent.getStringExtra("noti_title");
        message.notiContent = intent.getStringExtra("noti_content");
        message.notiIcon = intent.getStringExtra("noti_icon");
        message.notiSmallIcon = intent.getStringExtra("noti_small_icon");
        message.notiImgEx = intent.getStringExtra("noti_img_ex");
        return message;
    }

    /**
     * A message passes when it has an id that has not arrived before; in mode 1 (for this app) it must also
     * name no package or this app's package.
     */
    public static boolean checkMessage(PushMessage message, int mode) {
        if (message == null || message.messageId <= 0 || isReceived(message.messageId)) {
            return false;
        }
        if (mode == 1 && !TextUtils.isEmpty(message.packageName) && message.type != 2) {
            Context context = PushManager.getInstance().getContext();
            return context == null || message.packageName.equals(context.getPackageName());
        }
        return true;
    }

    /** Whether the message that a retract message names has arrived here (so its notification may be up). */
    public static boolean isRetrace(long retraceMessageId) {
        return retraceMessageId > 0 && isReceived(retraceMessageId);
    }

    public static void markReceived(long messageId) {
        synchronized (PushMessageUtils.class) {
            String ids = PushRepository.getInstance().getSpValue("push_received_message_ids", "");
            String id = String.valueOf(messageId);
            if (containsId(ids, id)) {
                return;
            }
            ids = ids.isEmpty() ? id : ids + " " + id;
            if (ids.length() > MAX_RECEIVED_CHARS) {
                ids = ids.substring(ids.indexOf(' ', ids.length() - MAX_RECEIVED_CHARS) + 1);
            }
            PushRepository.getInstance().putValue("push_received_message_ids", ids);
        }
    }

    /** Hands a message meant for this app on: transparent messages to the app's listener, others to a notification. */
    public static void handleSelfPackage(PushMessage message) {
        if (message.type == 2) {
            PushManager.PushListener listener = PushManager.getInstance().getPushListener();
            if (listener != null) {
                listener.onMessageReceive(message.messageId, message.transData);
            } else {
                PushLogUtils.LOG.error("push listener is not registered");
            }
        } else if (PushManager.getInstance().getNotificationSwitch()) {
            PushServiceUtils.showNotification(message, null);
        }
    }

    /** Whether a day has passed since the last active report that reached the push server. */
    public static boolean needsActiveReport() {
        long last = PushRepository.getInstance().getSpValue("push_active_report_time", 0L);
        return System.currentTimeMillis() - last >= ACTIVE_REPORT_INTERVAL_MS;
    }

    public static void reportToken() {
        PushLogUtils.LOG.info("push token not reported: no push server is reachable");
    }

    private static boolean isReceived(long messageId) {
        String ids = PushRepository.getInstance().getSpValue("push_received_message_ids", "");
        return containsId(ids, String.valueOf(messageId));
    }

    private static boolean containsId(String ids, String id) {
        return (" " + ids + " ").contains(" " + id + " ");
    }
}
