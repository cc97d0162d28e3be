/*
 * Thin static wrappers over Android platform calls, each forwarding its arguments to a single
 * platform method. The flag factories build the PackageManager flag objects that the lookup
 * helpers take, and toBackCallback casts a plain object so it can be handed to
 * registerBackCallback.
 */
package app.liveness3;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.jalrevo.lib.liveness.result.LiveIDResult;

public abstract class CompatUtils {

    public static PackageManager.ComponentInfoFlags defaultComponentFlags() {
        // A fixed combination of component flag bits, while emptyComponentFlags and
        // defaultPackageFlags request none.
        return PackageManager.ComponentInfoFlags.of(640L);
    }

    public static PackageManager.ComponentInfoFlags emptyComponentFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static ProviderInfo findContentProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags componentInfoFlags) {
        // Looks up one fixed provider authority and returns null when no provider for it is
        // installed.
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", componentInfoFlags);
    }

    public static BoringLayout.Metrics isBoring(Spannable spannable, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // true turns on fallback line spacing, and null lets a new Metrics be made; the result is
        // null when the text does not fit one boring line.
        return BoringLayout.isBoring(spannable, textPaint, textDirectionHeuristic, true, null);
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Throws ClassCastException when obj is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }

    public static Object getLiveIdResult(Bundle bundle) {
        // The typed lookup returns null when the key is absent or holds a value of another class.
        return bundle.getParcelable("key_bundle_live_id_result", LiveIDResult.class);
    }

    public static void checkPackageInstalled(PackageManager packageManager, String str, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // The package info is discarded; the call is made only for the NameNotFoundException it
        // throws when the package is absent.
        packageManager.getPackageInfo(str, packageInfoFlags);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback taskCompletionSource) {
        // Overlay priority puts this callback ahead of callbacks registered at default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, taskCompletionSource);
    }
}
