/*
 * Reports device state and gives a shared way to run work on the main thread. getNetworkState
 * turns the active network from ConnectivityManager into a TabsHostUpdater holding a generation
 * label and three connection flags. getDisplayMetrics reads the full physical display size.
 * getMainHandler creates one main-looper Handler on first use under the shared lock, and
 * runOnMainThread uses that handler to decide whether to run a task right away or queue it.
 */
package app.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public abstract class DeviceUtils2 {

    public static Handler mainHandler;
    public static final Object lock = new Object();
    public static String cachedName;
    public static int cachedCount;
    public static PackageManager packageManager;

    /**
     * If there is no connectivity service or no active network, this returns "UNKNOWN" with all
     * three flags false. Type 1 is treated as Wi-Fi, so mobileConnected and wifiConnected are
     * never both true, and both are false when the network is not connected.
     */
    public static TabsHostUpdater getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null) {
            return new TabsHostUpdater("UNKNOWN", false, false, false);
        }
        final boolean connected = info.isConnected();
        final boolean mobileConnected = info.isConnected() && info.getType() != 1;
        final boolean wifiConnected = info.isConnected() && info.getType() == 1;
        String networkClass = "UNKNOWN";
        if (info.isConnected()) {
            int type = info.getType();
            int subtype = info.getSubtype();
            String subtypeName = info.getSubtypeName();
            if (type == 1) {
                networkClass = "WIFI";
            } else {
                // The label is chosen from the mobile subtype; for example, subtype 13 or 18 gives
                // "4G" and subtype 7 gives "2G". Subtypes not listed fall through to the name
                // check below, and if that fails too the label stays "UNKNOWN".
                switch (subtype) {
                    case 20:
                    {
                        networkClass = "5G";
                        break;
                    }
                    case 13:
                    case 18:
                    {
                        networkClass = "4G";
                        break;
                    }
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                    {
                        networkClass = "3G";
                        break;
                    }
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                    {
                        networkClass = "2G";
                        break;
                    }
                    default:
                    {
                        // The string literal is the receiver of equalsIgnoreCase, so a null
                        // subtypeName simply fails the match instead of throwing. Case is ignored,
                        // so "wcdma" also counts as 3G.
                        if ("TD-SCDMA".equalsIgnoreCase(subtypeName) || "WCDMA".equalsIgnoreCase(subtypeName) || "CDMA2000".equalsIgnoreCase(subtypeName)) {
                            networkClass = "3G";
                        }
                        break;
                    }
                }
            }
        }
        return new TabsHostUpdater(networkClass, connected, mobileConnected, wifiConnected);
    }



    /**
     * getRealMetrics gives the full physical display size. If there is no default display, the
     * caller gets a new DisplayMetrics that was never filled in.
     */
    public static DisplayMetrics getDisplayMetrics(Context ctx) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        if (disp != null) {
            disp.getRealMetrics(metrics);
        }
        return metrics;
    }

    public static Handler getMainHandler() {
        // The lock makes concurrent first calls create one Handler; every later call returns that
        // same instance.
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    public static void runOnMainThread(Runnable r) {
        // On the main thread the task runs inline and finishes before this method returns. On any
        // other thread it is only queued, so it runs later.
        if (getMainHandler().getLooper() == Looper.myLooper()) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }
}
