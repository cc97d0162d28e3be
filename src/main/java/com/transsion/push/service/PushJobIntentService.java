package com.transsion.push.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.transsion.push.PushManager;
import com.transsion.push.bean.ConfigInfo;
import com.transsion.push.bean.PushMessage;
import com.transsion.push.config.PushRepository;
import com.transsion.push.tracker.Tracker;
import com.transsion.push.utils.ImageLoadTask;
import com.transsion.push.utils.NotificationAssistUtils;
import com.transsion.push.utils.PushLogUtils;
import com.transsion.push.utils.PushMessageUtils;
import com.transsion.push.utils.SelfDestroyUtils;
import com.transsion.push.utils.ShowMessageRunnable;
import com.transsion.push.utils.UrlReportUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import support.SyncStateChecker;

import java.util.List;

import org.json.JSONArray;

public class PushJobIntentService extends JobIntentService {
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("service_type");
        PushLogUtils.LOG.info("PushJobIntentService ---> onHandleWork, type:" + type);

        if (type == null) {
            return;
        }
        switch (type) {
            case "init":
                break;
            case "show": {
                // The id defaults to -1 when the intent carries no "message_id".
                long msgId = intent.getLongExtra("message_id", -1L);
                try {
                    boolean enable = NotificationAssistUtils.isOpenNotification(Utils.getApp());
                    // Service-side shows are tracked with type 2 and a current timestamp. Any
                    // failure, including reading the notification setting, is ignored.
                    Tracker.getInstance().trackShow(msgId,
                            2,
                            String.valueOf(System.currentTimeMillis()), enable, 0);
                } catch (Exception e) {
                }
            }
            break;
            case "arrive": {
                long msgId = intent.getLongExtra("message_id", -1L);
                Tracker.getInstance().trackTarget(msgId, 2, "", "", "success");
            }
            break;
            case "click": {
                long msgId = intent.getLongExtra("message_id", -1L);
                Tracker.getInstance().trackClick(msgId);
            }
            break;
            case "report_click": {
                PushLogUtils.LOG.error("onHandleReportClick");
                try {
                    String clickUrls = intent.getStringExtra("extra_click_urls");
                    PushLogUtils.LOG.debug("reportClick" + clickUrls);
                    JSONArray array = null;
                    // A malformed extra throws here and is caught by the outer catch, so no URLs
                    // are reported.
                    array = new JSONArray(clickUrls);
                    for (int i = 0; i < array.length(); i++) {
                        String url = array.getString(i);
                        PushLogUtils.LOG.debug("reportClick" + url);
                        // Each URL has its own catch, so one failed report does not stop the rest.
                        try {
                            UrlReportUtils.report(url);
                        } catch (Exception e) {
                            PushLogUtils.LOG.debug(" get url exception" + e);
                        }
                    }
                } catch (Exception e) {
                    PushLogUtils.LOG.debug("reportClick exception" + e);
                }
            }
            break;
            case "report_imp": {
                PushLogUtils.LOG.error("onHandleReportImp");
                try {
                    String impUrls = intent.getStringExtra("extra_imp_urls");
                    if (TextUtils.isEmpty(impUrls)) {
                        PushLogUtils.LOG.debug("ReportImp empty");
                    }
                    // A malformed value throws and is caught below, so no impression URLs are
                    // reported.
                    JSONArray array = new JSONArray(impUrls);
                    for (int i = 0; i < array.length(); i++) {
                        String url = array.getString(i);
                        PushLogUtils.LOG.debug("ReportImp" + url);
                        try {
                            UrlReportUtils.report(url);
                        } catch (Exception e) {
                            PushLogUtils.LOG.debug(" get url exception" + e);
                        }
                    }
                } catch (Exception e) {
                    PushLogUtils.LOG.debug("ReportImp exception" + e);
                }
            }
            break;
            case "force_update":
                PushServiceUtils.refresh();
                break;
            case "conversion": {
                long msgId = intent.getLongExtra("message_id", -1L);
                Tracker.getInstance().trackConversion(msgId);
            }
            break;
            case "report_tracker":
                Tracker.getInstance().tracks();
                break;
            case "token": {
                String token = intent.getStringExtra("TOKEN");
                // An empty token is neither stored nor reported.
                if (TextUtils.isEmpty(token)) {
                    PushLogUtils.LOG.error("Initialize token to empty");
                    return;
                }
                try {
                    // Without an application context the token cannot be compared or stored, so
                    // handling stops here.
                    if (Utils.getApp() == null) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                String pkg = "";
                try {
                    pkg = Utils.getApp().getPackageName();
                } catch (Exception e) {
                    //ignore
                }
                String dbToken = PushRepository.getInstance().getSpValue("push_token", "");
                // If the token is unchanged and a client id already exists, the token is only
                // re-reported with a fresh timestamp. updateNewToken is skipped in that case.
                if (token.equals(dbToken) && !TextUtils.isEmpty(PushRepository.getInstance().getSpValue("push_client_id", ""))) {
                    PushLogUtils.LOG.info("Immediate reporting is active, token does not need to report without modification");
                    PushMessageUtils.reportToken();
                    SPUtils.getInstance("sp_push").put("update_token_time", System.currentTimeMillis());
                    return;
                } else {
                    try {
                        // For a new token the update time is written before updateNewToken. A
                        // failure to write it is ignored.
                        SPUtils.getInstance("sp_push").put("update_token_time", System.currentTimeMillis());
                    } catch (Exception e) {
                        //ignore
                    }
                    PushRepository.getInstance().updateNewToken(token);
                }
                try {
                    SyncStateChecker.isPending(Utils.getApp());
                } catch (Exception e) {

                }
            }
            break;
            case "message": {
                PushLogUtils.LOG.info("onHandleTargetMessage--->");
                PushMessage message = PushMessageUtils.parse(intent);
                if (message == null) {
                    PushLogUtils.LOG.info("onHandleTargetMessage---> message is null");
                    return;
                }

                // No message is handled while self-destroy mode is active.
                boolean isUsing = SelfDestroyUtils.isSelfDestroying();
                if (isUsing) {
                    // self-destroy mode
                    PushLogUtils.LOG.error("push self-destroying");
                    return;
                }

                // Mode 1 is used for messages addressed to this app. The channel path uses mode 0.
                boolean check = PushMessageUtils.checkMessage(message, 1);
                if (!check) {
                    PushLogUtils.LOG.info("onHandleTargetMessage---> checkMessage return ");
                    return;
                }
                boolean retracted = false;
                // A type 7 message retracts an earlier one named by retraceMsgId. The earlier
                // notification is cancelled only if the user has not clicked it, and the id is
                // recorded so the earlier message is suppressed even if it arrives later.
                if (message.type == 7) {
                    boolean isRetrace = PushMessageUtils.isRetrace(message.retraceMsgId);
                    long msgId = message.retraceMsgId;
                    boolean clicked = false;
                    try {
                        SPUtils spHelper = SPUtils.getInstance("sp_push");
                        String spValues = spHelper.getString("pushui_click_message_ids");
                        if (!TextUtils.isEmpty(spValues)) {
                            // This is a whole-id test on the space-separated id list kept under
                            // "pushui_click_message_ids".
                            clicked = (" " + spValues + " ").contains(" " + msgId + " ");
                        }
                    } catch (Exception e) {
                    }
                    if (isRetrace && !clicked) {
                        long retrace = message.retraceMsgId;
                        try {
                            NotificationManager mNM = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
                            if (mNM != null) {
                                // The notification id is the long retraceMsgId cast to int, which
                                // keeps only its low 32 bits.
                                mNM.cancel((int) retrace);
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        try {
                            Tracker.getInstance().trackShow(message.retraceMsgId, message.type, String.valueOf(System.currentTimeMillis()),
                                    NotificationAssistUtils.isOpenNotification(Utils.getApp()), 0);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                    long retraceMessageId = message.retraceMsgId;
                    //去重
                    SPUtils spHelper = SPUtils.getInstance("sp_push");
                    String spValues = spHelper.getString("pushui_retrace_message_ids");
                    if (!(" " + spValues + " ").contains(" " + retraceMessageId + " ")) {
                        spValues += (" " + retraceMessageId);
                        // The list grows by appending " id" at the end, so the oldest ids sit at
                        // the front. Past 1024 chars the first 256 chars are dropped, so 1030
                        // chars become 774.
                        if (spValues.length() > 1024) {
                            spValues = spValues.substring(256);
                        }
                        try {
                            spHelper.put("pushui_retrace_message_ids", spValues);
                        } catch (Exception e) {
                        }


                    }
                    retracted = isRetrace && !clicked;

                } else if (message.type == 1) {
                    // A normal message whose id is already in the retract list was retracted
                    // before it arrived. It is tracked as a type 7 show and then dropped below.
                    long msgId = message.messageId;
                    String spValues = null;
                    try {
                        SPUtils spHelper = SPUtils.getInstance("sp_push");
                        spValues = spHelper.getString("pushui_retrace_message_ids");
                        if (!TextUtils.isEmpty(spValues)) {
                            retracted = (" " + spValues + " ").contains(" " + msgId + " ");
                        }
                    } catch (Exception e) {
                        retracted = false;
                    }

                    if (retracted) {
                        Tracker.getInstance().trackShow(message.messageId, 7,
                                String.valueOf(System.currentTimeMillis()),
                                NotificationAssistUtils.isOpenNotification(Utils.getApp()), 0);
                    }

                }
                // Retracted messages return before trackTarget and markReceived, so they are never
                // reported as arrived or marked received.
                if (retracted) {
                    PushLogUtils.LOG.info("onHandleTargetMessage---> retraceMessage return, retrace msgId:" + message.retraceMsgId);
                    return;
                }
                Tracker.getInstance().trackTarget(message.messageId, message.type, message.timeStamp, message.rpkg, "success");
                PushMessageUtils.markReceived(message.messageId);
                PushLogUtils.LOG.info("onHandleTargetMessage---> type:" + message.type);
                switch (message.type) {
                    case 2:
                        // Type 2 handling runs while holding the PushServiceUtils class lock, so
                        // it never overlaps other code that locks the same class.
                        synchronized (PushServiceUtils.class) {
                            try {
                                if (TextUtils.isEmpty(message.packageName)) {
                                    // An empty packageName is filled with the foreground process, so
                                    // such a message targets whatever app is in front.
                                    message.packageName = ProcessUtils.getForegroundProcessName();
                                }
                                // A transparent message is delivered only when its package matches
                                // the current foreground process. Otherwise it is dropped silently.
                                if (!message.packageName.equals(ProcessUtils.getForegroundProcessName())) {
                                    return;
                                }

                            } catch (Exception e) {
                                PushLogUtils.LOG.debug("transmitMessage---> e:" + e.getMessage());
                                return;
                            }

                            if (PushManager.getInstance().getPushListener() != null) {
                                PushManager.getInstance().getPushListener().onMessageReceive(message.messageId, message.transData);
                            } else {
                                Log.e("PUSH_", "tpush listener is not registered");
                            }
                        }
                        break;
                    case 1:
                    case 5:
                    case 6:
                        if (PushManager.getInstance().getNotificationSwitch()) {
                            // If any of the three icon or image fields holds a valid URL, the
                            // images are loaded by a task posted to the main looper, which reports
                            // back through the callback. Otherwise the notification is shown with
                            // no bitmap.
                            if ((!TextUtils.isEmpty(message.notiIcon) && URLUtil.isValidUrl(message.notiIcon)) ||
                                    (!TextUtils.isEmpty(message.notiSmallIcon) && URLUtil.isValidUrl(message.notiSmallIcon)) ||
                                    (!TextUtils.isEmpty(message.notiImgEx) && URLUtil.isValidUrl(message.notiImgEx))) {
                                NotificationImageCallback callback = new NotificationImageCallback();
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new ImageLoadTask(message, callback));
                            } else {
                                PushServiceUtils.showNotification(message, null);
                            }
                        } else {
                            PushLogUtils.LOG.info("notification switch is off, do not show noti");
                        }


                        break;
                    // Type 7 has no display step. Its work was done in the retract handling above.
                    case 7:
                        break;
                    default:
                        PushLogUtils.LOG.error("Display message, message type is not supported");
                        try {
                            boolean isEnable = NotificationAssistUtils.isOpenNotification(Utils.getApp());
                            // Unsupported types are still tracked as a show, with 1 as the last
                            // argument.
                            Tracker.getInstance().trackShow(message.messageId, message.type, message.timeStamp, isEnable, 1);
                        } catch (Exception e) {
                            //ignore
                        }
                        break;

                }
            }
            break;

            case "channel_message": {

                PushMessage message = PushMessageUtils.parse(intent);
                if (message == null) {
                    PushLogUtils.LOG.error("message is null");
                    return;
                }
                if (TextUtils.isEmpty(message.packageName)) {
                    String pkgId = message.pkgId;
                    String pkgName = null;
                    if (!TextUtils.isEmpty(pkgId)) {
                        ConfigInfo.Whitelist whiteList = PushRepository.getInstance().getWhiteList();
                        if (whiteList != null) {
                            List<ConfigInfo.Apps> apps = whiteList.apps;
                            if (apps != null) {
                                for (ConfigInfo.Apps app : apps) {
                                    // A whitelist entry matches pkgId either by its id or by its
                                    // package name. The first match wins and supplies the package
                                    // name.
                                    if ((app != null && pkgId.equals(app.id)) || (app != null && pkgId.equals(app.pkg))) {
                                        pkgName = app.pkg;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    message.packageName = pkgName;
                }
                PushLogUtils.LOG.info("message target packageName:" + message.packageName);
                if (TextUtils.isEmpty(message.packageName)) {
                    PushLogUtils.LOG.info(" packageName is null ignore");
                    // A channel message with no resolvable package is tracked as failed with code
                    // 5.
                    Tracker.getInstance().trackMessage(message.messageId, message.type, message.timeStamp, "fail", 5);
                    return;
                }
                // From here on pkgId holds the resolved package name rather than the original id.
                message.pkgId = message.packageName;

                try {
                    String mp = Utils.getApp().getPackageName();
                    // A message aimed at this app is handled in-process. This happens before the
                    // install and enabled checks, which then apply only to other packages.
                    if (mp.equals(message.packageName)) {
                        Tracker.getInstance().trackMessage(message.messageId, message.type, message.timeStamp, "success", 0);
                        PushMessageUtils.handleSelfPackage(message);
                        return;
                    }
                } catch (Exception exception) {
                }

                boolean uninstall = false;
                String pkgName = message.packageName;
                try {
                    // Only NameNotFoundException marks the target as not installed. It is tracked
                    // as an uninstall plus a failed message with code 3.
                    Utils.getApp().getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    uninstall = true;
                }

                if (uninstall) {
                    Tracker.getInstance().trackUninstall(message.messageId, message.packageName);
                    Tracker.getInstance().trackMessage(message.messageId, message.type, message.timeStamp, "fail", 3);
                    return;
                }

                int mode = 0;
                boolean check = PushMessageUtils.checkMessage(message, mode);
                if (!check) {
                    return;
                }
                // The message is marked received only after the package, install and check steps
                // pass. This comes before the foreground and enabled checks, which can still drop
                // it.
                PushMessageUtils.markReceived(message.messageId);
                // This check runs only on API 29 (Android 10) and above. On older versions the
                // importance of this process is not checked.
                if (Build.VERSION.SDK_INT > 28) {
                    boolean background = false;
                    final ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(myProcess);
                    background = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
                    // the message is dropped while this process is foreground or visible
                    if (background) {
                        return;
                    }
                }


                String bizPkg = message.packageName;
                boolean disabled = false;
                try {
                    PackageManager localPackageManager = Utils.getApp().getPackageManager();
                    int applicationEnableSetting = localPackageManager.getApplicationEnabledSetting(bizPkg);
                    // Only DEFAULT and ENABLED count as enabled, so any other state stops
                    // delivery. If the setting cannot be read, the package is treated as enabled.
                    disabled = !(applicationEnableSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                            applicationEnableSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

                    if (disabled) {
                        PushLogUtils.LOG.error("channel message, " + bizPkg + " is disabled");
                    }
                } catch (Exception e) {
                    PushLogUtils.LOG.error("check enable setting fail, e:" + e.getMessage());
                    disabled = false;
                }

                if (disabled) {
                    return;
                }
                Handler deferredMessage = new Handler(Looper.getMainLooper());
                // Math.random() is in [0, 1), so the delay is from 500 ms up to just under 2000
                // ms.
                double random = 1500 * Math.random() + 500;
                deferredMessage.postDelayed(new ShowMessageRunnable(message), (long) random);

            }
            break;
            case "sync_config": {
                boolean isReport = PushMessageUtils.needsActiveReport();
                if (!isReport) {
                    return;
                }
                // sync config, when do self-destruct
                boolean self = SelfDestroyUtils.isSelfDestroying();
                if (self) {
                    try {
                        long needMs = PushRepository.getInstance().getSpValue("push_self_destroying_time", 0L);
                        // The repair step runs whenever the stored self-destroy time is earlier
                        // than now. With the default of 0 it always runs.
                        boolean needRepair = System.currentTimeMillis() - needMs > 0L;
                        if (needRepair) {
                            // A failed markDone falls back to syncing the self-destroy state
                            // through the repository.
                            boolean successSync = SyncStateChecker.markDone(Utils.getApp());
                            if (!successSync) {
                                PushRepository.getInstance().syncSelfDestroying();
                            }
                        }
                    } catch (Exception e) {
                        PushLogUtils.LOG.error("handle sync self-destroying exception,e:" + e.getMessage());
                    }
                    return;
                }
                List<ResolveInfo> resolveInfos = PushMessageUtils.resolveInfos;

                String clientId = PushRepository.getInstance().getSpValue("push_client_id", "");
                // Without a client id there is nothing to report against. A refresh is requested
                // instead and active reporting is skipped.
                if (TextUtils.isEmpty(clientId)) {
                    PushServiceUtils.refresh();
                    return;
                }
                try {
                    boolean needsReport = PushMessageUtils.needsActiveReport();
                    if (needsReport) {
                        PushLogUtils.LOG.info("Active reporting lags behind, active reporting");
                        // If a sync is pending it is marked done. Otherwise an active sync is
                        // started through the repository.
                        boolean successSync = SyncStateChecker.isPending(Utils.getApp());
                        if (successSync) {
                            SyncStateChecker.markDone(Utils.getApp());
                        } else {
                            PushRepository.getInstance().syncActive();
                        }
                    }
                } catch (Exception e) {
                    PushLogUtils.LOG.error("handle sync active exception,e:" + e.getMessage());
                }

            }

            break;
            default:
                PushLogUtils.LOG.error("service type error");
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushLogUtils.LOG.info("PushJobIntentService---------->onCreate");
    }

    @Override
    public void onDestroy() {
        PushLogUtils.LOG.info("PushJobIntentService---------->onDestroy");
        super.onDestroy();
    }
}
