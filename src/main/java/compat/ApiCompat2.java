package compat;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.Person;
import android.app.RemoteAction;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteCursor;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.mbms.ServiceInfo;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Static pass-throughs to platform methods. Each one calls a method the platform added at a newer
 * API level, so callers must check the device's level before calling.
 */
public abstract class ApiCompat2 {
  public static void addPerson(Notification.Builder builder, Person person) {
    builder.addPerson(person);
  }

  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static Handler createAsyncHandlerWithCallback(Looper looper, Handler.Callback callback) {
    return Handler.createAsync(looper, callback);
  }

  /**
   * Same call as createAsyncHandler.
   */
  public static Handler createAsyncHandlerDefault(Looper looper) {
    return Handler.createAsync(looper);
  }

  /**
   * Argument order differs from the constructor: the window size in bytes comes first here, while
   * CursorWindow takes the name first.
   */
  public static CursorWindow newCursorWindow(long j, String str) {
    return new CursorWindow(str, j);
  }

  public static DisplayCutout newDisplayCutout(Rect rect, List list) {
    return new DisplayCutout(rect, list);
  }

  public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
    return signingInfo.getApkContentsSigners();
  }

  public static List getBoundingRects(DisplayCutout displayCutout) {
    return displayCutout.getBoundingRects();
  }

  /**
   * Returns the service name for the locale chosen by the device's locale list, or null when the
   * service names no locales or no match is returned. The device order decides: with device
   * locales [fr-FR, en-US] and service locales {en-US, fr-FR}, the fr-FR name is chosen.
   */
  public static CharSequence getContentName(Context context, ServiceInfo serviceInfo) {
    Set<Locale> namedContentLocales = serviceInfo.getNamedContentLocales();
    if (namedContentLocales.isEmpty()) {
      return null;
    }
    // The locale set is read twice and the array is sized from the first read, so both reads must
    // yield the same set.
    String[] strArr = new String[namedContentLocales.size()];
    int i = 0;
    for (Locale locale : serviceInfo.getNamedContentLocales()) {
      strArr[i] = locale.toLanguageTag();
      i++;
    }
    // Tags come from toLanguageTag, which gives the BCP 47 form that getFirstMatch expects.
    Locale firstMatch = context.getResources().getConfiguration().getLocales().getFirstMatch(strArr);
    if (firstMatch != null) {
      return serviceInfo.getNameForLocale(firstMatch);
    }
    return null;
  }

  public static String getGroupDescription(NotificationChannelGroup notificationChannelGroup) {
    return notificationChannelGroup.getDescription();
  }

  public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
    return decimalFormatSymbols.getDigitStrings();
  }

  public static String getGnssHardwareModelName(LocationManager locationManager) {
    return locationManager.getGnssHardwareModelName();
  }

  public static int getGnssYearOfHardware(LocationManager locationManager) {
    return locationManager.getGnssYearOfHardware();
  }

  public static long getLongVersionCode(PackageInfo packageInfo) {
    return packageInfo.getLongVersionCode();
  }

  public static Executor getMainExecutor(Context context) {
    return context.getMainExecutor();
  }

  public static NotificationChannelGroup getNotificationChannelGroup(
      NotificationManager notificationManager, String str) {
    return notificationManager.getNotificationChannelGroup(str);
  }

  public static int getProtection(PermissionInfo permissionInfo) {
    return permissionInfo.getProtection();
  }

  public static int getProtectionFlags(PermissionInfo permissionInfo) {
    return permissionInfo.getProtectionFlags();
  }

  /**
   * The parameter is Object and is cast here, so passing anything other than an Icon throws
   * ClassCastException. The same applies to the three getters below.
   */
  public static int getIconResId(Object obj) {
    return ((Icon) obj).getResId();
  }

  public static String getIconResPackage(Object obj) {
    return ((Icon) obj).getResPackage();
  }

  public static int getIconType(Object obj) {
    return ((Icon) obj).getType();
  }

  public static Uri getIconUri(Object obj) {
    return ((Icon) obj).getUri();
  }

  public static int getResultsSource(Intent intent) {
    return RemoteInput.getResultsSource(intent);
  }

  public static int getSafeInsetBottom(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetBottom();
  }

  public static int getSafeInsetLeft(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetLeft();
  }

  public static int getSafeInsetRight(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetRight();
  }

  public static int getSafeInsetTop(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetTop();
  }

  public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHoverSlop();
  }

  public static int getSemanticAction(Notification.Action action) {
    return action.getSemanticAction();
  }

  public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
    return signingInfo.getSigningCertificateHistory();
  }

  public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
    return textView.getTextMetricsParams();
  }

  public static boolean hasMultipleSigners(SigningInfo signingInfo) {
    return signingInfo.hasMultipleSigners();
  }

  /**
   * i selects how bArr is read: with CERT_INPUT_RAW_X509 it is the raw certificate, and with
   * CERT_INPUT_SHA256 it is the certificate's SHA-256 digest.
   */
  public static boolean hasSigningCertificate(
      PackageManager packageManager, String str, byte[] bArr, int i) {
    return packageManager.hasSigningCertificate(str, bArr, i);
  }

  public static boolean isGroupBlocked(NotificationChannelGroup notificationChannelGroup) {
    return notificationChannelGroup.isBlocked();
  }

  public static boolean isLocationEnabled(LocationManager locationManager) {
    return locationManager.isLocationEnabled();
  }

  /**
   * obj is a token that can later be used to remove this callback. j is the delay in milliseconds.
   */
  public static boolean postDelayed(Handler handler, Runnable runnable, Object obj, long j) {
    return handler.postDelayed(runnable, obj, j);
  }

  /**
   * Unlike findViewById, requireViewById throws IllegalArgumentException when no view has the id.
   * The same holds for the two methods below.
   */
  public static View requireActivityViewById(Activity activity, int i) {
    return activity.requireViewById(i);
  }

  public static View requireDialogViewById(Dialog dialog, int i) {
    return dialog.requireViewById(i);
  }

  public static View requireWindowViewById(Window window, int i) {
    return window.requireViewById(i);
  }

  public static void setGroupDescription(
      NotificationChannelGroup notificationChannelGroup, String str) {
    notificationChannelGroup.setDescription(str);
  }

  public static void setFillWindowForwardOnly(SQLiteCursor sQLiteCursor, boolean z) {
    sQLiteCursor.setFillWindowForwardOnly(z);
  }

  public static void setFirstBaselineToTopHeight(TextView textView, int i) {
    textView.setFirstBaselineToTopHeight(i);
  }

  public static void setGroupDividerEnabled(Menu menu, boolean z) {
    menu.setGroupDividerEnabled(z);
  }

  public static void setResultsSource(Intent intent, int i) {
    RemoteInput.setResultsSource(intent, i);
  }

  public static void setSemanticAction(Notification.Action.Builder builder, int i) {
    builder.setSemanticAction(i);
  }

  public static void setShouldShowIcon(RemoteAction remoteAction, boolean z) {
    remoteAction.setShouldShowIcon(z);
  }

  public static boolean shouldShowIcon(RemoteAction remoteAction) {
    return remoteAction.shouldShowIcon();
  }

  public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(
      ViewConfiguration viewConfiguration) {
    return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
  }
}
