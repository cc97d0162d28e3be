/*
 * Builds Android notifications from push messages. createNotification turns a message's link into
 * a click intent, or falls back to the entry activity, and adds business extras for some message
 * types. It then hands off to buildStyledNotification, which picks a layout from the
 * "outsideStyle" field of the message's notification-info JSON. Every branch copies message extras
 * onto the intent, routes it through CoreNotificationEntryActivity with wrapClickIntent, and turns
 * it into a PendingIntent with createPendingIntent. The branches share the static lastNotifyId
 * counter, write the chosen id back into the message, and load remote icons later by posting to
 * the main looper.
 */
package app.notify;

import app.resources9.DrawableIds;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.util.AppCommonUtils;
import app.util.IntentFactory;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.message.PushMessage;
import com.galviza.jalrevo.core.ui.activity.CoreNotificationEntryActivity;
import com.galviza.jalrevo.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;

/**
 * Abstract and made only of static members, so it is used as a holder of helpers and never
 * instantiated directly.
 */
public abstract class NotificationHelper {

    /**
     * Upper bound for the ids that isValidNotifyId accepts, and the counter for new ids.
     * buildStyledNotification pre-increments it, so the first generated id is 101, and each
     * generated id equals the new bound and is therefore itself invalid.
     */
    public static int lastNotifyId = 100;
    //应用名，作为通知的默认标题
    public static final String appName = AppUtils.getAppName();


    /**
     * A null message adds nothing, and a message without content gets only the "intent_name"
     * extra. buildStyledNotification calls this before wrapClickIntent, so the target intent
     * carries the extras, and createPendingIntent calls it again on the wrapper. Repeating the
     * calls only overwrites the same keys.
     */
    public static void putMessageExtras(Intent intent, PushMessage message){
        if(message!=null){
            if(message.content != null) {
                intent.putExtra("extra_msg_type", message.content.messageType);
                intent.putExtra("extra_push_msg_id", message.content.fcmMessageId);
                intent.putExtra("extra_push_batch_no", message.content.bulkNo);
            }
            intent.putExtra("intent_name",
                    "com.galviza.jalrevo.action.notification");
        }
    }


    /**
     * 包装一下 通知点击的意图，为其转发 目标意图做准备
     * @param intent 目标意图
     * @param notifyId 通知的id号(每一条通知都要对应唯一的id编号，避免被覆盖)
     */
    public static Intent wrapClickIntent(Context context, Intent intent, int notifyId){
        // The component class name decides whether wrapping is needed; an intent with no explicit
        // component, such as the implicit action intent from createNotification, is always
        // wrapped.
        String name = null;
        if(intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        }
        // An intent that already targets the entry activity is not nested again, so this method
        // can be applied twice. For example, the fallback intent built in createNotification is
        // used as it is, but its "extra_id" is still overwritten below with notifyId.
        if (TextUtils.isEmpty(name)
                || !name.equals(CoreNotificationEntryActivity.class.getName())) {
            //还不是点击通知的中转意图，则包装一层，把目标意图作为参数传入
            Intent target = new Intent(context, CoreNotificationEntryActivity.class);
            target.putExtra("extra_data", intent);
            intent = target;
        }

        intent.setAction("com.galviza.jalrevo.action.notification.click");
        // createPendingIntent reads this extra as the request code, so the id set here also keeps
        // each notification's PendingIntent apart.
        intent.putExtra("extra_id", notifyId);
        intent.putExtra("KEY_LAUNCH_BY_NOTIFICATION", true);
        // setFlags replaces any flags the intent already had rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }


    /**
     * 创建通知 渠道 Channel
     * @return 渠道id，低于 8.0 时为 null
     */
    public static String createChannel(Context context){
        // Stays null below Android O, where NotificationCompat.Builder accepts a null channel id.
        String id = null;
        // createNotificationChannel with an id that already exists does not reset the user's
        // settings for it, so calling this on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = app.push.NotificationHelper.createMessageChannel();
            app.push.NotificationHelper.enableBadge(channel);
            app.push.NotificationHelper.enableVibration(channel);
            NotificationManager nm = (NotificationManager) context.
                    getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
            // The returned id is a literal, not read from the channel object, so it must match the
            // id used by app.push.NotificationHelper.createMessageChannel.
            // openNotificationSettings uses the same literal.
            id = "channel_1";
        }
        return id;
    }


    //让用户手动开启先通知权限
    public static void openNotificationSettings(Context context) {
        // Opens the app's notification page for "channel_1" with the package, plus the
        // "app_package" and "app_uid" extras.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel_1");

            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);

        } catch (Exception e) {
            //异常情况下进入APP设置界面
            Intent intent = new Intent();
            // Fallback when the first startActivity throws: the general app details page,
            // addressed by a "package:" URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }


    public static Notification createNotification(Context context, PushMessage message) {
        // Returns null for a null message, and that null flows straight back to the caller.
        if(message==null){
            return null;
        }

        if(TextUtils.isEmpty(message.title)){
            // Writes the app name into the message itself, so the default title is also seen by
            // later readers of the same object.
            message.title = appName;
        }

        Intent intent;
        // A non-empty linkUrl selects a deep-link intent, and an empty one selects the implicit
        // action intent in the else branch.
        if(!TextUtils.isEmpty(message.linkUrl)) {
            //linkUrl 不为空，表示消息有跳转链接
            intent = IntentFactory.createIntent(context, message.linkUrl);
            // When no activity resolves the link, the link is passed to the entry activity as
            // "extra_link". A notifyId of 0 or less becomes 2 here, but wrapClickIntent later
            // replaces "extra_id" with the id chosen in buildStyledNotification.
            if (!AppCommonUtils.hasActivityForIntent(context, intent)) {
                String linkUrl = message.linkUrl;
                int id = message.notifyId;
                if (id <= 0) {
                    id = 2;
                }
                intent = new Intent(context, CoreNotificationEntryActivity.class);
                intent.setAction("com.galviza.jalrevo.action.notification.click");
                intent.putExtra("extra_id", id);
                intent.putExtra("extra_link", linkUrl);
                intent.putExtra("KEY_LAUNCH_BY_NOTIFICATION", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            // A message without content skips these extras; buildStyledNotification then returns
            // null for it.
            if(message.content != null && "com.galviza.jalrevo.action.ORDER_DETAIL".equals(intent.getAction())){
                // For these seven message types, businessInfo is parsed as a contact. A parse
                // failure is only printed, and a null "contact" extra is still added.
                if("1700".equals(message.content.messageType)
                        ||"1701".equals(message.content.messageType)
                        || "1318".equals(message.content.messageType)
                        || "1319".equals(message.content.messageType)
                        || "1320".equals(message.content.messageType)
                        || "1321".equals(message.content.messageType)
                        || "1322".equals(message.content.messageType)
                ){
                    JsonUtils handler = JsonUtils.getInstance();
                    JalreVoContact jalreVoContact = null;
                    try {
                        jalreVoContact = handler.gson.fromJson(message.content.businessInfo, JalreVoContact.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("contact",jalreVoContact);
                }
                // Raw businessInfo and the link as data URI are attached to every order-detail
                // intent, whatever its message type.
                intent.putExtra("business_data",message.content.businessInfo);
                intent.setData(Uri.parse(message.linkUrl));
            }

            // This check is independent of the order-detail block, so type "3158" adds
            // "KEY_CATEGORY_ID" for any link. A missing key or bad JSON raises JSONException,
            // which is printed, and the extra is then left out.
            if(message.content != null && "3158".equals(message.content.messageType)){
                try {
                    JSONObject object = new JSONObject(message.content.businessInfo);
                    String categoryId = object.getString("categoryId");
                    intent.putExtra("KEY_CATEGORY_ID",categoryId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }else{
            // No component is set, so wrapClickIntent always wraps this intent in the entry
            // activity.
            intent = new Intent("com.galviza.jalrevo.action.notification");
        }

        // Can still return null: no notification permission on API 33+, or a message with null
        // content.
        return buildStyledNotification(context, intent, message);
    }



    /**
     * Returns null when the stack builder throws; the builders then get a null content intent.
     */
    public static PendingIntent createPendingIntent(Context context, Intent intent, PushMessage msg) {
        PendingIntent result = null;

        try {
            TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
            putMessageExtras(intent, msg);
            // Adds the activities declared as parents of the intent's target, so back navigation
            // from it goes through them.
            taskBuilder.addNextIntentWithParentStack(intent);
            // Falls back to request code 1 when "extra_id" is missing. Equal request codes with
            // FLAG_UPDATE_CURRENT reuse one PendingIntent and replace its extras, so two
            // notifications sharing an id open the latest message.
            int requestCode = intent.getIntExtra("extra_id", 1);

            // From Android S on a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result = taskBuilder.getPendingIntent(requestCode,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            } else {
                result = taskBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
            }

        } catch (Exception e) {
            //创建失败时返回 null
        }
        return result;
    }

    /**
     * With lastNotifyId at 100, ids 1 to 99 are valid, while 0, negative values and 100 or more
     * are not.
     */
    public static boolean isValidNotifyId(int id) {
        return id < lastNotifyId && id > 0;
    }


    //在主线程中加载通知图标
    public static void loadRemoteIcon(
            final int id, final int viewId, Notification n, Context ac, RemoteViews remoteViews, String url) {

        // The early return makes calls with a null view set harmless, as in styleA below Android S
        // where the small views are null.
        if (TextUtils.isEmpty(url) || remoteViews == null) {
            return;
        }
        // The loader is only queued, so it runs on the main thread after the current message of
        // the loop. When this is called from the main thread, it runs after the builder has
        // finished and the method has returned.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NotificationIconLoader(viewId, id, n, ac, remoteViews, url));
    }

    /**
     * 33 is Android 13, where posting needs the POST_NOTIFICATIONS runtime permission; without it
     * nothing is built and null is returned.
     */
    public static Notification buildStyledNotification(Context context, Intent intent, PushMessage msg) {
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (msg == null || msg.content == null) {
            return null;
        }
        int notifyId = msg.notifyId;
        // Example: notifyId 0 with lastNotifyId 100 gives 101 and moves the bound to 101. Because
        // 101 is not below 101, the branches below treat it as new: they store it in msg.notifyId
        // and cancel nothing.
        if (!isValidNotifyId(notifyId)) {
            notifyId = ++lastNotifyId;
        }

        Notification notification = null;

        String id;
        // The same small icon is used in all branches; the color is applied only in the default
        // branch.
        int iconRes = DrawableIds.core_push_small;
        int color = Color.WHITE;
        // The style match ignores case, so "STYLEA" also selects styleA. A missing or unknown
        // style falls through to the plain default branch.
        String style = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideStyle");
        if ("styleA".equalsIgnoreCase(style)) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context.getApplicationContext());
            NotificationCompat.Builder receiverBuilder;
            id = createChannel(context);
            receiverBuilder = new NotificationCompat.Builder(context, id);
            RemoteViews receiverRemoteViews =
                    new RemoteViews(context.getPackageName(), LayoutIds.core_layout_custom_notification_style_1);
            String text = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideBtnText");
            // Shows exactly one of the two views: the text button when "outsideBtnText" is set,
            // otherwise the arrow image.
            if (TextUtils.isEmpty(text)) {
                receiverRemoteViews.setViewVisibility(ViewIds.tvAction, View.GONE);
                receiverRemoteViews.setViewVisibility(ViewIds.ivNext, View.VISIBLE);
            } else {
                receiverRemoteViews.setTextViewText(ViewIds.tvAction, text);
                receiverRemoteViews.setViewVisibility(ViewIds.tvAction, View.VISIBLE);
                receiverRemoteViews.setViewVisibility(ViewIds.ivNext, View.GONE);
            }
            receiverRemoteViews.setTextViewText(ViewIds.tvMessage, msg.content.noticeMsg);
            receiverRemoteViews.setTextViewText(ViewIds.tvTitle, msg.title);
            RemoteViews receiverRemoteViewsSmall = null;

            // Extras go onto the target before it is wrapped, so both the nested target and the
            // wrapper carry them.
            putMessageExtras(intent, msg);
            intent = wrapClickIntent(context, intent, notifyId);
            // The value ~0 sets every default bit, the same as Notification.DEFAULT_ALL used in
            // the default branch.
            receiverBuilder.setSmallIcon(iconRes)
                    .setDefaults(~0)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(createPendingIntent(context, intent, msg))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            // From Android S on, the collapsed view uses the small layout and the full layout
            // becomes the expanded view. Below S the full layout is the only custom view, and the
            // small views stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                receiverRemoteViewsSmall =
                        new RemoteViews(context.getPackageName(), LayoutIds.core_layout_custom_notification_style_1_small);
                receiverRemoteViewsSmall.setTextViewText(ViewIds.tvMessage, msg.content.noticeMsg);
                receiverRemoteViewsSmall.setTextViewText(ViewIds.tvTitle, msg.title);
                receiverBuilder.setCustomContentView(receiverRemoteViewsSmall);
                receiverBuilder.setCustomBigContentView(receiverRemoteViews);
                if (TextUtils.isEmpty(text)) {
                    receiverRemoteViewsSmall.setViewVisibility(ViewIds.tvAction, View.GONE);
                    receiverRemoteViewsSmall.setViewVisibility(ViewIds.ivNext, View.VISIBLE);
                } else {
                    receiverRemoteViewsSmall.setTextViewText(ViewIds.tvAction, text);
                    receiverRemoteViewsSmall.setViewVisibility(ViewIds.tvAction, View.VISIBLE);
                    receiverRemoteViewsSmall.setViewVisibility(ViewIds.ivNext, View.GONE);
                }
            } else {
                receiverBuilder.setCustomContentView(receiverRemoteViews);
            }
            // Built before the icons load; the loaders receive this notification together with the
            // views they fill.
            notification = receiverBuilder.build();
            String icon = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideIcon");
            loadRemoteIcon(notifyId, ViewIds.ivIcon, notification, context, receiverRemoteViews, icon);
            // Below Android S the small views are null, so this call returns at once.
            loadRemoteIcon(notifyId, ViewIds.ivIcon, notification, context, receiverRemoteViewsSmall, icon);
            // A message that arrived with a valid id, such as 5, has any notification already
            // shown under 5 cancelled. An id generated above is instead stored back on the
            // message.
            if (isValidNotifyId(notifyId)) {
                nm.cancel(notifyId);
            } else {
                msg.notifyId = notifyId;
            }
        } else if ("styleB".equalsIgnoreCase(style)) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context.getApplicationContext());
            NotificationCompat.Builder receiverBuilder;
            id = createChannel(context);
            receiverBuilder = new NotificationCompat.Builder(context, id);
            RemoteViews receiverRemoteViews =
                    new RemoteViews(context.getPackageName(), LayoutIds.core_layout_custom_notification_style_2);
            receiverRemoteViews.setTextViewText(ViewIds.tvMessage, msg.content.noticeMsg);
            receiverRemoteViews.setTextViewText(ViewIds.tvTitle, msg.title);

            RemoteViews receiverRemoteViewsSmall =
                    new RemoteViews(context.getPackageName(), LayoutIds.core_layout_custom_notification_style_2_small);
            receiverRemoteViewsSmall.setTextViewText(ViewIds.tvMessage, msg.content.noticeMsg);
            receiverRemoteViewsSmall.setTextViewText(ViewIds.tvTitle, msg.title);

            putMessageExtras(intent, msg);
            intent = wrapClickIntent(context, intent, notifyId);
            receiverBuilder.setSmallIcon(iconRes)
                    .setDefaults(~0)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentText(msg.content.noticeMsg)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setContentIntent(createPendingIntent(context, intent, msg))
                    .setCustomContentView(receiverRemoteViewsSmall)
                    .setCustomBigContentView(receiverRemoteViews);
            notification = receiverBuilder.build();
            String icon = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideIcon");
            // Icon source order: the "outsideIcon" URL first, otherwise a drawable named by resId.
            // A resource id of 0 or less leaves the layout's own image.
            if (!TextUtils.isEmpty(icon)) {
                loadRemoteIcon(notifyId, ViewIds.ivIcon, notification, context, receiverRemoteViews, icon);
                loadRemoteIcon(notifyId, ViewIds.ivIcon, notification, context, receiverRemoteViewsSmall, icon);
            } else if (!TextUtils.isEmpty(msg.content.resId)) {
                int resourceId = AppCommonUtils.getDrawableResourceId(msg.content.resId);
                if (resourceId > 0) {
                    receiverRemoteViewsSmall.setImageViewResource(ViewIds.ivIcon, resourceId);
                    receiverRemoteViews.setImageViewResource(ViewIds.ivIcon, resourceId);
                }
            }
            // Here the button text or arrow is set after build(), with the same one-of-two rule as
            // styleA.
            String text = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideBtnText");
            if (TextUtils.isEmpty(text)) {
                receiverRemoteViewsSmall.setViewVisibility(ViewIds.ivNext, View.VISIBLE);
                receiverRemoteViews.setViewVisibility(ViewIds.ivNext, View.VISIBLE);
                receiverRemoteViewsSmall.setViewVisibility(ViewIds.tvAction, View.GONE);
                receiverRemoteViews.setViewVisibility(ViewIds.tvAction, View.GONE);
            } else {
                receiverRemoteViewsSmall.setViewVisibility(ViewIds.ivNext, View.GONE);
                receiverRemoteViews.setViewVisibility(ViewIds.ivNext, View.GONE);
                receiverRemoteViewsSmall.setViewVisibility(ViewIds.tvAction, View.VISIBLE);
                receiverRemoteViewsSmall.setTextViewText(ViewIds.tvAction, text);
                receiverRemoteViews.setViewVisibility(ViewIds.tvAction, View.VISIBLE);
                receiverRemoteViews.setTextViewText(ViewIds.tvAction, text);
            }
            if (isValidNotifyId(notifyId)) {
                nm.cancel(notifyId);
            } else {
                msg.notifyId = notifyId;
            }
        } else if ("styleBigImage".equalsIgnoreCase(style)) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context.getApplicationContext());
            NotificationCompat.Builder receiverBuilder;
            id = createChannel(context);
            receiverBuilder = new NotificationCompat.Builder(context, id);
            RemoteViews receiverRemoteViews =
                    new RemoteViews(context.getPackageName(), LayoutIds.core_layout_custom_notification_style_5);
            receiverRemoteViews.setTextViewText(ViewIds.tvMessage, msg.content.noticeMsg);
            receiverRemoteViews.setTextViewText(ViewIds.tvTitle, msg.title);

            RemoteViews receiverRemoteViewsSmall =
                    new RemoteViews(context.getPackageName(), LayoutIds.core_layout_custom_notification_style_5_small);
            receiverRemoteViewsSmall.setTextViewText(ViewIds.tvMessage, msg.content.noticeMsg);
            receiverRemoteViewsSmall.setTextViewText(ViewIds.tvTitle, msg.title);

            putMessageExtras(intent, msg);
            intent = wrapClickIntent(context, intent, notifyId);
            receiverBuilder.setSmallIcon(iconRes)
                    .setAutoCancel(true)
                    .setDefaults(~0)
                    .setWhen(System.currentTimeMillis())
                    .setContentText(msg.content.noticeMsg)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setContentIntent(createPendingIntent(context, intent, msg))
                    .setCustomContentView(receiverRemoteViewsSmall)
                    .setCustomBigContentView(receiverRemoteViews);
            notification = receiverBuilder.build();
            String bigImage = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideBigIcon");
            String smallImage = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideIcon");
            // The big view takes "outsideBigIcon", and the small view takes "outsideIcon" or, when
            // that is empty, the big image. Example: only a big image URL set means both views
            // load it. With no big image, "outsideIcon" is ignored and resId is tried instead.
            if (!TextUtils.isEmpty(bigImage)) {
                if (TextUtils.isEmpty(smallImage)) {
                    smallImage = bigImage;
                }
                loadRemoteIcon(notifyId, ViewIds.ivIcon, notification, context, receiverRemoteViews, bigImage);
                loadRemoteIcon(notifyId, ViewIds.ivIcon, notification, context, receiverRemoteViewsSmall, smallImage);
            } else if (!TextUtils.isEmpty(msg.content.resId)) {
                int resourceId = AppCommonUtils.getDrawableResourceId(msg.content.resId);
                if (resourceId > 0) {
                    receiverRemoteViewsSmall.setImageViewResource(ViewIds.ivIcon, resourceId);
                    receiverRemoteViews.setImageViewResource(ViewIds.ivIcon, resourceId);
                }
            }
            if (isValidNotifyId(notifyId)) {
                nm.cancel(notifyId);
            } else {
                msg.notifyId = notifyId;
            }
        } else if ("styleMultiText".equalsIgnoreCase(style)) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context.getApplicationContext());

            NotificationCompat.Builder builder;
            id = createChannel(context);
            builder = new NotificationCompat.Builder(context, id);
            builder.setContentTitle(msg.title);
            builder.setContentText(msg.content.noticeMsg);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(msg.content.noticeMsg);

            putMessageExtras(intent, msg);
            intent = wrapClickIntent(context, intent, notifyId);
            builder.setSmallIcon(iconRes)
                    .setAutoCancel(true)
                    .setDefaults(~0)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(bigTextStyle)
                    .setContentIntent(createPendingIntent(context, intent, msg));
            // The cancel runs before the image task is queued, so the task never sees the old
            // notification still showing under this id.
            if (isValidNotifyId(notifyId)) {
                nm.cancel(notifyId);
            } else {
                msg.notifyId = notifyId;
            }
            // TaskRunnable gets the builder, manager and id rather than the built notification,
            // and runs only after being taken from the main looper's queue.
            String image = JsonUtils.getJsonString(msg.content.outsideInsideNotificationInfo, "outsideBtnIcon");
            if (!TextUtils.isEmpty(image)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new TaskRunnable(context, image, builder, nm, notifyId));
            }
            notification = builder.build();
        } else {
            putMessageExtras(intent, msg);
            intent = wrapClickIntent(context, intent, notifyId);
            // This branch always stores the id on the message and never cancels, whether or not
            // the id was valid.
            msg.notifyId = notifyId;
            notification = new NotificationCompat.Builder(context, createChannel(context))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(msg.title)
                    .setContentText(msg.content.noticeMsg)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(iconRes)
                    .setColor(color)
                    .setAutoCancel(true)
                    .setContentIntent(createPendingIntent(context, intent, msg))
                    .build();
        }

        return notification;
    }
}
