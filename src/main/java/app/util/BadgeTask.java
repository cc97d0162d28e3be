package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.galviza.jalrevo.util.AppUtils;

import app.debug.CaltaBexBenchmark;
import logging.Logger2;
import app.text.UtilHelpers;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Mode 0 sets the app icon badge through the default home app's provider; other modes force the
 * next benchmark round.
 */
public final class BadgeTask implements Runnable {

    public final int mode;
    public final int badgeCount;
    public final Context context;

    public BadgeTask(int i, Context context, int i2) {
        this.mode = i2;
        this.badgeCount = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int i = this.badgeCount;
        switch (this.mode) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("package", AppUtils.getAppPackageName());
                // The badge is attached to this fixed activity class name.
                bundle.putString("class", "com.galviza.jalrevo.ui.activity.SplashActivity");
                bundle.putInt("badgenumber", i);
                String str = null;
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    // 65536 is MATCH_DEFAULT_ONLY, so this resolves the default home app.
                    ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 65536);
                    if (resolveActivity != null) {
                        ActivityInfo activityInfo = resolveActivity.activityInfo;
                        if (activityInfo != null) {
                            str = activityInfo.packageName;
                        }
                    }
                } catch (Exception unused) {
                }
                // A failed lookup leaves str null, so no badge is set.
                if (str != null) {
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        // Only three launcher packages are handled; any other home app leaves the
                        // badge unchanged.
                        if (StringsKt.contains(str, "hilauncher", false)) {
                            contentResolver.call(Uri.parse("content://com.transsion.hilauncher.unreadprovider"), "change_badge", null, bundle);
                            return;
                        } else if (StringsKt.contains(str, "XOSLauncher", false)) {
                            contentResolver.call(Uri.parse("content://com.transsion.XOSLauncher.unreadprovider"), "change_badge", null, bundle);
                            return;
                        } else if (StringsKt.contains(str, "itel.launcher", false)) {
                            contentResolver.call(Uri.parse("content://com.transsion.itel.launcher.unreadprovider"), "change_badge", null, bundle);
                            return;
                        } else {
                            Unit unit = Unit.INSTANCE;
                            return;
                        }
                    } catch (Exception e) {
                        // Provider failures are only logged.
                        Logger2.log("BadgeUtils", 3, UtilHelpers.concatTwoStrings("showUnreadBadge: ", e.getMessage()));
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (!CaltaBexBenchmark.roundFinished) {
                    // The flag is set before the round runs, so later calls skip it.
                    CaltaBexBenchmark.roundFinished = true;
                    CaltaBexBenchmark.INSTANCE.log("等待超时，强制推进（openIndex=" + i + "）");
                    CaltaBexBenchmark.INSTANCE.runBenchmarkRound(i, context);
                    return;
                }
                return;
        }
    }
}
