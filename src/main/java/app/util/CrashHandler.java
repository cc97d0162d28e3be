/*
 * Handles uncaught exceptions: two known failures get special treatment, then each crash is added
 * to a bounded history saved in preferences, and control passes to the previous handler or the
 * process is killed. A native-library failure naming libmmkv.so stops there with an error screen.
 * A JavaScript registry failure moves the current CodePush bundle folder aside and then continues.
 * On API 26 and above, repeated crashes of one exception type wipe the stored history and end the
 * process after showing the error screen.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import app.common.prefs.AppUtils2;

import com.facebook.react.common.JavascriptException;
import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.activity.UnsatisfiedLinkErrorActivity;
import com.galviza.jalrevo.util.FileIOUtils;
import com.galviza.jalrevo.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Preference key holding the JSON form of the history; it is blanked when the repeat limit
     * trips.
     */
    private static final String CRASH_SP_KEY = "crash_sp_history";

    /**
     * When null, no crash is recorded and the handler goes straight to delegation.
     */
    public CrashHistory crashHistory;

    public BaseApplication application;
    /**
     * When null, the process is killed directly after a two-second pause instead of delegating.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static CrashHandler instance;

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (th instanceof UnsatisfiedLinkError) {
            String message = th.getMessage();
            if (message != null && message.contains("libmmkv.so")) {
                // Returns without recording or delegating, so the type-1 error screen is the only
                // outcome here.
                launchErrorActivity(1);
                return;
            }
        }
        if (th instanceof JavascriptException) {
            String message = th.getMessage();
            // The matched bundle's CodePush folder is renamed to CodePush.Crash; the crash still
            // goes on to recording and delegation below.
            if (message != null && message.contains("Module AppRegistry is not a registered callable module")) {
                File filesDir = application.getFilesDir();
                File c_file = new File(filesDir,"CodePush");
                if (c_file.exists()) {
                    File json_file = new File(c_file,"codepush.json");
                    if (json_file.exists()) {
                        // The package folder name comes from the currentPackage key of
                        // codepush.json.
                        String currentPackage  = HandlerWrapper.getJsonString(FileIOUtils.readFile2String(json_file),"currentPackage");
                        Log.e("MyCrash","fixCodePushCrash: " + currentPackage);
                        File currentPackageFile = new File(c_file,currentPackage);
                        if (currentPackageFile.exists()) {
                            File file2 = new File(currentPackageFile,"CodePush");
                            if (file2.exists()) {
                                file2.renameTo(new File(currentPackageFile, "CodePush.Crash"));
                            }
                        }
                    }
                }
            }
        }
        if (null != crashHistory) {
            // Only the simple class name is kept, so crashes of the same type with different
            // messages count as repeats.
            String name = th.getClass().getSimpleName();
            String message = th.getMessage();
            long currentTimeMillis = System.currentTimeMillis();
            CrashRecord crashRecord = new CrashRecord(name, currentTimeMillis);
            CrashHistory history = crashHistory;
            // The repeat check runs only when at least five earlier records exist and only on API
            // 26 or later.
            if (history.records != null && history.records.size() >= 5) {
                if (Build.VERSION.SDK_INT >= 26) {

                    // Same exception five times within an hour: clear the history and show the error screen
                    long now = System.currentTimeMillis();
                    int matchCount = 0;
                    for (CrashRecord crashRecord2: (ArrayList<CrashRecord>) history.records) {
                        // 3600000 ms is one hour, and null records are skipped. The new record is
                        // not in the list yet, so five earlier same-named crashes within the hour
                        // are needed: the sixth crash of that type trips the limit.
                        if (crashRecord2 != null && now - crashRecord2.timestamp <= 3600000 && crashRecord2.exceptionName.equals(crashRecord.exceptionName)) {
                            matchCount++;
                        }
                        if (matchCount >= 5) {
                            String str = CRASH_SP_KEY;
                            //del the old crash sp
                            AppUtils2.putStringPref(str, "");
                            // Type 2 tells the error screen this is the repeat case rather than
                            // the native-library case.
                            launchErrorActivity(2);
                            SystemClock.sleep(2000);
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                            return;
                        }
                    }
                }
            }
            CrashHistory history2 = crashHistory;
            if (history2.records == null) {
                history2.records = new ArrayList<>();
            }
            // Caps the list at ten: at ten, the oldest record at index 0 is dropped before the new
            // one is appended.
            if (history2.records.size() >= 10) {
                history2.records.remove(0);
            }
            history2.records.add(crashRecord);

            // Store the updated history in the preferences
            AppUtils2.putStringPref(CrashHandler.CRASH_SP_KEY, ((Gson) HandlerWrapper.getInstance().target).toJson(history2));
        }
        if (defaultHandler == null) {
            SystemClock.sleep(2000);
            Process.killProcess(Process.myPid());
            System.exit(1);
            return;
        }
        defaultHandler.uncaughtException(thread, th);
    }


    /**
     * Starts the error screen only when called on the main thread; any other thread gets a long
     * toast instead. FLAG_ACTIVITY_NEW_TASK is needed because the application is not an Activity
     * context. On the main thread, nothing happens if application is null.
     */
    public final void launchErrorActivity(int type) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ToastUtils.showLong("Your app installation is corrupted. Please reinstall it.");
        } else {
            Context context = application;
            if (context != null) {
                Intent intent = new Intent(context, UnsatisfiedLinkErrorActivity.class);
                // set param
                intent.putExtra("extra_type", type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
