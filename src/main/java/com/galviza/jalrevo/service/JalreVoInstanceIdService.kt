/*
 * Receives Firebase messages, turns each one into a PushMessage and delivers it as a notification,
 * to PushSubService, or both. onMessageReceived wraps onReceiveMessageData in a trace section.
 * onReceiveMessageData builds a PushMessage of type 101 from a notification payload, or of type
 * 102 from a data map, and dispatchMessage branches on that type. Each branch logs the message and
 * queues an analytics event. It then either hands the message straight to a running PushSubService
 * or, depending on the API level, shows a notification and starts the sub service, or starts the
 * sub service in the foreground with the message as JSON.
 */
package com.galviza.jalrevo.service

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import androidx.camera.camera2.internal.TextHelpers
import androidx.core.app.NotificationManagerCompat
import util.JsonUtils
import app.notify.PushNotificationHelper
import app.push.NotificationHelper
import app.util.AnalyticsTracker
import app.util.GsonHolder
import app.util.PushMessageTask
import app.util.ThreadUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.galviza.jalrevo.aidl.Msg
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.PushMessage
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.io.MultiTypeHolder
import logging.Logger2
import java.util.HashMap

class JalreVoInstanceIdService : FirebaseMessagingService() {
    /**
     * Returns at once on a null message. A notification payload takes precedence over the data
     * map. When a notification is present, only its title, body and click action are used. Any
     * exception while building or dispatching is logged, and the message is dropped.
     */
    fun onReceiveMessageData(message: RemoteMessage?) {
        var message: RemoteMessage? = message ?: return
        var pushMessage: PushMessage? = null
        val dataMap = message!!.data
        val notification = message!!.notification
        try {
            message!!.priority
            message!!.originalPriority
            //handle notification message
            if (notification != null) {
                pushMessage = PushMessage()
                pushMessage.title = notification.title
                val content = PushMessage.Content()
                content.noticeMsg = notification.body
                pushMessage.content = content
                pushMessage.intentAction = notification.clickAction
                pushMessage.messageId = message!!.messageId
                pushMessage.messageType = message!!.messageType
                pushMessage.notificationType = 101
                pushMessage.priority = message!!.priority
                pushMessage.originalPriority = message!!.originalPriority
            } //handle data message
            else if (dataMap != null) {
                // A data message carrying either of these two keys with a non-empty value ends
                // here, with nothing dispatched or tracked.
                if (!TextUtils.isEmpty(dataMap["tcm_msg_id"])) {
                    return
                }
                if (!TextUtils.isEmpty(dataMap["tcm_msg_pkgname"])) {
                    return
                }
                pushMessage = PushMessage()
                //解析内容
                val contentStr = dataMap["content"]
                var content: PushMessage.Content? = null
                // A missing content string parses to null, and a malformed one throws and is
                // caught, so content may be null from here on. Each later use checks for null.
                try {
                    content = JsonUtils.gson
                        .fromJson(contentStr, PushMessage.Content::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                pushMessage.content = content
                //解析payload的剩余字段
                pushMessage.app = dataMap["app"]
                pushMessage.memberId = dataMap["memberId"]
                pushMessage.title = dataMap["title"]
                // The top-level link wins. The link inside content is used only when the top-level
                // one is missing or parses to an empty string. For example, a top-level value of
                // {"android":"x"} yields "" from optString("Android") and so falls back to the
                // content link.
                pushMessage.linkUrl = parseLinkUrl(dataMap["linkUrl"])
                if (TextUtils.isEmpty(pushMessage.linkUrl)) {
                    if (pushMessage.content != null) {
                        pushMessage.linkUrl = parseLinkUrl(pushMessage.content!!.linkUrl)
                    }
                }
                if (pushMessage.content != null) {
                    // dispatchMessage reads this id back as element_extra_id for the type 102
                    // analytics event.
                    pushMessage.content!!.fcmMessageId = message!!.messageId
                }
                pushMessage.notificationType = 102
                pushMessage.priority = message!!.priority
                pushMessage.originalPriority = message!!.originalPriority
            }

            //dispatch message
            if (pushMessage != null) {
                dispatchMessage(pushMessage)
            }
        } catch (e: Exception) {
            Logger2.e("fcm", "onReceiveMessageData: ", e)
        }
    }

    /**
     * Types other than 101 and 102 match no branch, and nothing happens. Both branches log and
     * track first, then choose a delivery path by whether PushSubService has an instance and by
     * the API level.
     */
    fun dispatchMessage(pushMessage: PushMessage) {
        when (pushMessage.notificationType) {
            101 -> {
                PushNotificationHelper.instance.get()
                Logger2.log("fcm", 5, "dealNotification")
                val title = pushMessage.title
                val body = pushMessage.content?.noticeMsg
                Logger2.log(
                    "fcm", 3,
                    TextHelpers.builderOf("messsageId: ", pushMessage.messageId, " ,title: ", title, " ,body:").append(body).toString()
                )
                val compat = NotificationManagerCompat.from(BaseApplication.getContext())
                // The analytics fields are handed to a PushMessageTask on an executor, so tracking
                // runs off this thread.
                val map = HashMap<String, Any?>()
                map["element_push_msg_type"] = pushMessage.messageType
                map["element_extra_id"] = pushMessage.messageId
                map["element_extra_type"] = "notification"
                // A failure reading the notification setting only leaves this key out of the
                // event.
                try {
                    map["element_notification_enable"] = compat.areNotificationsEnabled()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                map["element_push_priority"] = pushMessage.priority
                map["element_push_ori_priority"] = pushMessage.originalPriority
                val tracker = AnalyticsTracker.getInstance2()
                ThreadUtils.getService(-4).execute(PushMessageTask(tracker, map, 0))
                // With a PushSubService instance present, the message is shown here and passed to
                // it directly as a Msg holding the message's JSON, and no service is started.
                if (PushSubService.instance != null) {
                    showNotification(pushMessage)
                    PushSubService.instance?.handleMessage(
                        Msg(pushMessage.notificationType, JsonUtils.gson.toJson(pushMessage))
                    )
                } else {
                    val sdk = Build.VERSION.SDK_INT
                    // On API 31 and up, the notification is always shown here. The sub service is
                    // started only for messages whose priority equals 1.
                    if (sdk >= 31) {
                        showNotification(pushMessage)
                        if (pushMessage.priority == 1) {
                            startSubService(pushMessage)
                        }
                    } else if (sdk >= 26) {
                        // On API 26 to 30, nothing is shown here. The sub service is started in
                        // the foreground, with the flag and notifyId carried inside the JSON under
                        // the PUSH_MESSAGE_FOR_SERVICE extra.
                        pushMessage.startForegroundNotification = true
                        // id of the foreground push notification
                        pushMessage.notifyId = 3
                        val intent = Intent(this, PushSubService::class.java)
                        intent.putExtra(
                            "PUSH_MESSAGE_FOR_SERVICE",
                            (GsonHolder.getInstance().gson as Gson).toJson(pushMessage)
                        )
                        NotificationHelper.startForegroundInstanceService(this, intent)
                    } else {
                        // Below API 26, the notification is shown and the sub service is started
                        // as a plain service.
                        showNotification(pushMessage)
                        startSubService(pushMessage)
                    }
                }
            }
            102 -> {
                PushNotificationHelper.instance.get()
                Logger2.log("fcm", 5, "dealDataMessageBySubProgress")
                val content = pushMessage.content
                if (content != null) {
                    // Messages with content type M0033 or M0035 also have their noticeMsg spoken.
                    if ("M0033" == content.messageType || "M0035" == content.messageType) {
                        MultiTypeHolder(15).speak(content.noticeMsg)
                    }
                    val trackedContent = pushMessage.content
                    if (trackedContent != null) {
                        val fcmMessageId = trackedContent.fcmMessageId
                        val map = HashMap<String, Any?>()
                        val compat = NotificationManagerCompat.from(BaseApplication.getContext())
                        // Missing content fields are tracked as empty strings rather than null.
                        map["element_push_msg_type"] = pushMessage.content?.messageType ?: ""
                        map["element_push_batch_no"] = pushMessage.content?.bulkNo ?: ""
                        map["element_extra_id"] = fcmMessageId ?: ""
                        map["element_receive_by_pull"] = pushMessage.receivedByPull
                        try {
                            map["element_notification_enable"] = compat.areNotificationsEnabled()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        map["element_extra_type"] = "data"
                        map["element_push_priority"] = pushMessage.priority
                        map["element_push_ori_priority"] = pushMessage.originalPriority
                        val tracker = AnalyticsTracker.getInstance2()
                        ThreadUtils.getService(-4).execute(PushMessageTask(tracker, map, 0))
                    }
                }
                if (PushSubService.instance != null) {
                    showDataNotification(pushMessage)
                    PushSubService.instance?.handleMessage(
                        Msg(pushMessage.notificationType, JsonUtils.gson.toJson(pushMessage))
                    )
                } else {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 31) {
                        showDataNotification(pushMessage)
                        if (pushMessage.priority == 1) {
                            startSubService(pushMessage)
                        }
                    } else if (sdk >= 26) {
                        PushNotificationHelper.instance.get()
                        // Unlike type 101, a data message on API 26 to 30 starts the foreground
                        // service only when shouldStartForeground agrees. Otherwise it is neither
                        // shown nor started. notifyId is not set here, so it keeps the message's
                        // own value.
                        if (PushNotificationHelper.shouldStartForeground(pushMessage)) {
                            pushMessage.startForegroundNotification = true
                            val intent = Intent(this, PushSubService::class.java)
                            intent.putExtra(
                                "PUSH_MESSAGE_FOR_SERVICE",
                                (GsonHolder.getInstance().gson as Gson).toJson(pushMessage)
                            )
                            NotificationHelper.startForegroundInstanceService(this, intent)
                        }
                    } else {
                        showDataNotification(pushMessage)
                        startSubService(pushMessage)
                    }
                }
            }
        }
    }

    /**
     * Posts under pushMessage.notifyId, so a later post with the same id replaces this
     * notification. When the helper returns null, nothing is posted.
     */
    fun showDataNotification(pushMessage: PushMessage) {
        PushNotificationHelper.instance.get()
        val notification: Notification? = PushNotificationHelper.createDataNotification(pushMessage)
        if (notification != null) {
            val compat = NotificationManagerCompat.from(applicationContext)
            compat.notify(pushMessage.notifyId, notification)
        }
    }

    /**
     * Same as showDataNotification, but uses the builder for notification messages.
     */
    fun showNotification(pushMessage: PushMessage) {
        PushNotificationHelper.instance.get()
        val notification: Notification? = PushNotificationHelper.createNotification(pushMessage)
        if (notification != null) {
            val compat = NotificationManagerCompat.from(applicationContext)
            compat.notify(pushMessage.notifyId, notification)
        }
    }

    /**
     * Uses the same extra key as the foreground path, but starts the service as an ordinary
     * service.
     */
    fun startSubService(pushMessage: PushMessage) {
        val intent = Intent(this, PushSubService::class.java)
        intent.putExtra("PUSH_MESSAGE_FOR_SERVICE", JsonUtils.gson.toJson(pushMessage))
        startService(intent)
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
    }

    /**
     * beginSection and endSection must pair on the same thread, so endSection sits in finally and
     * runs even when handling throws.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Trace.beginSection("handlePush")
        try {
            super.onMessageReceived(remoteMessage)
            onReceiveMessageData(remoteMessage)
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        /**
         * Returns the raw value unchanged unless it is non-empty and mentions Android or android.
         * In that case it is read as a JSON object, and the value under its Android key is
         * returned. For example, {"Android":"a","iOS":"b"} gives a, and a missing Android key
         * gives an empty string. Text that contains android but is not JSON fails to parse, is
         * logged, and comes back as given.
         */
        fun parseLinkUrl(linkUrlRaw: String?): String? {
            var result = linkUrlRaw
            if (!TextUtils.isEmpty(linkUrlRaw)) {
                try {
                    if (linkUrlRaw!!.contains("Android") || linkUrlRaw.contains("android")) {
                        val linkUrlObj = JSONObject(linkUrlRaw)
                        result = linkUrlObj.optString("Android")
                    }
                } catch (e: JSONException) {
                    Logger2.e("fcm", "parseLinkUrl: ", e)
                }
            }
            return result
        }
    }
}
