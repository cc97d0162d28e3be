/*
 * Static helpers that the app's screens call for navigation, link opening, text masking and
 * formatting, and small UI work. Navigation resolves ARouter routes and uses ActivityUtils to find
 * screens already on the stack, then either brings one forward or starts the home screen as a new
 * task from the application context. Links run through openUrl, then openLink, then
 * buildIntentWithLinkUrl, which sends the app's own H5 hosts to the in-app web view and other
 * links to an external view intent. Several formatters build on each other; formatTitleWithPhone,
 * for example, chains removeCountryPrefix and formatPhoneMasked. Static state is shared across
 * callers: a cached installer package name, and one flow listener and flow state that a flow's
 * screens set, read and clear.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;
import com.galviza.jalrevo.core.bean.req.GetCustomerServiceUrlReq;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.activity.BaseCoreCashierPreviewActivity;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.IntentUtils;
import com.galviza.jalrevo.util.RegexUtils;
import com.galviza.jalrevo.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.text.UtilHelpers;
import app.date.TransferDisplayUtils;
import app.drawee.AppUtils2;
import app.bridge.NetworkClients;
import app.dispatch2.AdSwitchManager;
import app.dispatch2.CallbackDispatcher;
import app.resources9.ResourceIds;
import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.atm.ui.ActionCallback;
import app.valrebex.dialog.LoginNavigationClickListener;
import logging.Logger2;
import app.update.LocationManager2;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.custom_view.DrawableIds;
import teller.coupon.NavigationClickListener;
import androidx.camera.core.impl.StringHelpers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class AppCommonUtils {

    /**
     * Cache filled by installerPackageName. It only sticks once it holds a non-empty value,
     * because an empty value makes the next call query again.
     */
    public static String installerPackage;

    /**
     * Numbers get their suffix from TransferDisplayUtils.ordinalOf, so 21 gives "21st".
     * Non-numeric input is returned unchanged.
     */
    public static String toOrdinal(String param) {
        try {
            return TransferDisplayUtils.ordinalOf(Integer.parseInt(param));
        } catch (NumberFormatException e) {
            // A null argument also lands here, since Integer.parseInt throws NumberFormatException
            // for null, so null comes back unchanged.
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Maps the order's process status to a result icon: 1 is processing, 2 is success and 3 is
     * fail. Any other value, including 0 or a negative number, gets the gray check.
     */
    public static int getOrderResultIcon(int processStatus) {
        if (processStatus == 1) {
            return DrawableIds.cv_order_result_processing_40;
        } else if (processStatus == 2) {
            return DrawableIds.cv_order_result_success_40;
        } else if (processStatus == 3) {
            return DrawableIds.cv_order_result_fail_40;
        }
        return DrawableIds.cv_check_gray;
    }

    /**
     * Returns null for empty text or text that RegexUtils does not accept as a URL. It also
     * returns null when an internal page cannot open because no web view is available or the route
     * fails. openLink starts any non-null result through ActivityUtils.
     */
    public static Intent buildIntentWithLinkUrl(String str) {
        if (!TextUtils.isEmpty(str) && RegexUtils.isURL(str)) {
            // Any scheme other than http or https becomes a plain VIEW intent, which
            // buildViewIntent returns only when some app can handle it.
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                return buildViewIntent(str);
            }
            // The app's own H5 hosts open inside the in-app web view. Every other http or https
            // link goes out through IntentUtils.
            if (isInternalH5Url(str)) {
                CallbackDispatcher.ensureInstance();
                if (AdSwitchManager.instance.isWebViewAvailable()) {
                    try {
                        // LogisticsCenter.completion fills in the postcard's destination class, so
                        // an explicit Intent can be built without navigating. An unknown route
                        // throws, lands in the catch and yields null.
                        Postcard build = ARouter.getInstance().build("/common/webview");
                        LogisticsCenter.completion(build);
                        Intent intent = new Intent(BaseApplication.getContext(), build.getDestination());
                        // The same URL goes under both the linkUrl and url keys, and the bar flag
                        // is the string "true", not a boolean.
                        intent.putExtra("linkUrl", str);
                        intent.putExtra("url", str);
                        intent.putExtra("navigationBarHidden", "true");
                        return intent;
                    } catch (Exception e) {
                        Logger2.e("SomeUtil", "buildIntentWithLinkUrl: ", e);
                    }
                } else {
                    // With no web view the user only sees a toast, and the caller receives null.
                    ToastUtils.showLong(BaseApplication.get().getString(ResourceIds.core_no_webview_installed));
                }
            } else {
                return IntentUtils.getOpenUrlIntent(str, true);
            }
        }
        return null;
    }

    /**
     * Chooses the text naming where a one-time code went. Types 0, 1 and 2 name the phone after
     * CommonUtils.formatNumberAfterPrefix, 3 names the email in str, and 4 shows the USSD tip with
     * no argument. Any other type falls back to the phone text. An empty phone gives "" even for
     * the email type.
     */
    public static String getOtpSentTips(int type, String phone, String str) {
        Context context = BaseApplication.getApplication();
        if (TextUtils.isEmpty(phone) || context == null) {
            return "";
        }
        if (type == 0) {
            return context.getString(ResourceIds.core_one_time_code_sent_to_phone, CommonUtils.formatNumberAfterPrefix(phone));
        } else if (type == 1) {
            return context.getString(ResourceIds.core_voice_call_code_sent_to_phone, CommonUtils.formatNumberAfterPrefix(phone));
        } else if (type == 2) {
            return context.getString(ResourceIds.core_one_time_code_sent_to_whatsapp, CommonUtils.formatNumberAfterPrefix(phone));
        } else if (type == 3) {
            return context.getString(ResourceIds.core_one_time_code_sent_to_email, str);
        } else if (type != 4) {
            return context.getString(ResourceIds.core_one_time_code_sent_to_phone, CommonUtils.formatNumberAfterPrefix(phone));
        } else {
            return context.getString(ResourceIds.core_ussd_otp_tips);
        }
    }

    /**
     * Returns "" for empty input and for four characters or fewer. Only a number that
     * isCountryPhoneNumber accepts loses its prefix, meaning one that starts with the user prefix
     * and is longer than 11 characters; all others come back whole.
     */
    public static String removeCountryPrefix(String number) {
        if (!TextUtils.isEmpty(number) && number.length() > 4) {
            return isCountryPhoneNumber(number) ? number.substring(CommonUtils.getUserPhonePrefix().length(), number.length()) : number;
        }
        return "";
    }

    /**
     * Empty input gives "", and text of two characters or fewer is returned as is.
     */
    public static String formatGroupsOfFour(String rawText) {
        if (TextUtils.isEmpty(rawText)) {
            return "";
        }
        if (rawText.length() <= 2) {
            return rawText;
        }
        // Each run of eight characters becomes "xxxx xxxx " with a trailing space. Sixteen digits
        // 1234567890123456 give "1234 5678 9012 3456 ", and 123456789 gives "1234 5678 9". Text of
        // 3 to 7 characters has no eight-character run and stays unchanged.
        return rawText.replaceAll("(.{4})(.{4})", "$1 $2 ");
    }

    /**
     * Reads the first two characters after an optional "R_" prefix, so "R_AB123" gives "AB". A
     * null payId, or one shorter than two characters after stripping, throws inside the try and
     * yields "".
     */
    public static String getTransType(String payId) {
        try {
            if (payId.startsWith("R_")) {
                payId = payId.substring(2);
            }
            return payId.substring(0, 2);
        } catch (Exception e) {
            Logger2.e("SomeUtil", "getTransTypeByPayId: ", e);
            return "";
        }
    }

    /**
     * If an instance of cls is on the stack, that instance starts the intent with CLEAR_TOP and
     * REORDER_TO_FRONT, which brings it forward. Otherwise the stack is unwound to the home screen
     * through ActivityUtils.finishToActivity, if a home screen exists, and a fresh instance of cls
     * starts.
     */
    public static void backToActivity(Class cls) {
        try {
            Activity isActivityExistsInStack = ActivityUtils.isActivityExistsInStack(cls.getName());
            Intent intent = new Intent();
            intent.setClassName(AppUtils.getAppPackageName(), cls.getName());
            if (isActivityExistsInStack != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                isActivityExistsInStack.startActivity(intent);
                return;
            }
            Activity isActivityExistsInStack2 = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity");
            if (isActivityExistsInStack2 != null) {
                ActivityUtils.finishToActivity(isActivityExistsInStack2, false);
            }
            // The start goes through the application context rather than an activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the home screen. When a home screen is already on the stack it is brought forward
     * and route is ignored; only a newly started home screen receives route under extra_type.
     */
    public static void sendEatClick(String route) {
        try {
            Activity isActivityExistsInStack = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity");
            Intent intent = new Intent();
            intent.setClassName(BaseApplication.get().getPackageName(), "com.galviza.jalrevo.ui.activity.HomeActivity");
            if (isActivityExistsInStack != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                isActivityExistsInStack.startActivity(intent);
                return;
            }
            if (!TextUtils.isEmpty(route)) {
                intent.putExtra("extra_type", route);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.get().startActivity(intent);
            // This runs only when no home screen existed: every screen on the stack is finished
            // after the new home screen has been requested.
            ActivityUtils.finishAllActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these ends on the home screen through sendEatClick: an empty route, a route whose
     * screen is not on the stack, or a failed lookup. A screen that is found is finished down to
     * through ActivityUtils.finishToActivity.
     */
    public static void goBackToPage(String route) {
        if (TextUtils.isEmpty(route)) {
            sendEatClick(null);
            return;
        }
        try {
            Activity findActivityByRoute = findActivityByRoute(route);
            if (findActivityByRoute != null) {
                ActivityUtils.finishToActivity(findActivityByRoute, false);
                return;
            }
        } catch (Exception e) {
            Logger2.e("SomeUtil", "goBackToPage: ", e);
        }
        sendEatClick(null);
    }

    /**
     * paymentMethod and paymentType are URI-encoded, but orderType and orderNo go in as given.
     * Those two must therefore hold no '&' or '=' characters, or they would split the query.
     */
    public static void openDisputeSubmit(String orderType, String orderNo, String paymentMethod, String paymentType) {
        StringBuilder sb = new StringBuilder();
        sb.append("orderType=").append(orderType);
        sb.append("&orderNo=").append(orderNo);
        sb.append("&paymentMethod=").append(Uri.encode(paymentMethod));
        sb.append("&paymentType=").append(Uri.encode(paymentType));
        checkDbCreateFail(sb.toString());
    }

    /**
     * Appends query text to the dispute-submit page, which already carries platform=c. A leading
     * "?" is dropped, and an "&" joins the two parts unless str already starts with one, so
     * "orderNo=9" ends as "...?platform=c&orderNo=9". The path is relative, so openUrl expands it
     * with AppConfig.buildH5Url unless RegexUtils accepts it as a full URL. str must be non-null.
     */
    public static void checkDbCreateFail(String str) {
        if (str.startsWith("?")) {
            str = str.substring(1);
        }
        openUrl("/merchant-dispute/dispute-submit.html?platform=c" + (str.startsWith("&") ? "" : "&") + str);
    }

    /**
     * Runs the logout work first, then opens log-in when a last login number is known and sign-up
     * otherwise. getLastLoginNumber is read after the logout work, so its answer reflects the
     * state that work leaves. The country locale always goes as extra_data, and the two optional
     * extras are added only when non-empty. Any failure is swallowed and nothing opens.
     */
    public static void openSignUpOrLogin(String accountSwitch, String entryReason) {
        try {
            LogoutHelper.doLogoutWork();
            Intent intent = new Intent();
            boolean isEmpty = TextUtils.isEmpty(getLastLoginNumber());
            intent.setClassName(BaseApplication.getContext(), isEmpty ? "com.galviza.jalrevo.account.ui.activity.SignUpActivity" : "com.galviza.jalrevo.account.ui.activity.LogInActivity");
            intent.putExtra("extra_data", BaseApplication.getCountryLocale());
            if (!TextUtils.isEmpty(accountSwitch)) {
                intent.putExtra("extra_note", accountSwitch);
            }
            if (!TextUtils.isEmpty(entryReason)) {
                intent.putExtra("business_path", entryReason);
            }
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The context is only checked for null and is not used to start anything. The intent starts
     * through ActivityUtils and targets this app's details page through the package: URI.
     */
    public static void openAppSettings(Context activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens customer service for an order. A null order opens the chat path, and an order with a
     * faqUrl opens that page in the web view with the order parameters added. Otherwise the
     * service URL is fetched first.
     */
    public static void market(Activity activity, OrderInfoForCustomerService orderDetailQueryResult) {
        if (orderDetailQueryResult == null) {
            AppUtils2.jumpToPath("/main/echat");
        } else if (TextUtils.isEmpty(orderDetailQueryResult.faqUrl)) {
            // The loading dialog only shows on BaseActivity screens. The response is handled by
            // ActionCallback, built with the activity and the same request.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog(true);
            }
            // The call is subscribed on the io scheduler and observed on the main thread, so
            // ActionCallback receives the result where it can touch the UI.
            GetCustomerServiceUrlReq req = orderDetailQueryResult.buildGetCustomerServiceUrlReq();
            (NetworkClients.instance.payService)
                    .getCustomerServiceUrl(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActionCallback(3, activity, req));
        } else {
            Bundle bundle = new Bundle();
            // The order itself travels in the bundle as a Parcelable, and appendOrderParams adds
            // the order's parameters to the page URL.
            bundle.putParcelable("extra_data", orderDetailQueryResult);
            bundle.putString("navigationBarHidden", "true");
            AppUtils2.INSTANCE.openWebViewWithBundle(bundle, appendOrderParams(orderDetailQueryResult.faqUrl, orderDetailQueryResult));
        }
    }

    /**
     * Same web-view launch as the faqUrl branch of market, but for feedbackLink. An empty link
     * only shows an error toast. result must be non-null.
     */
    public static void openFeedbackLink(OrderInfoForCustomerService result) {
        if (TextUtils.isEmpty(result.feedbackLink)) {
            ToastUtils.showLong(ResourceIds.core_faq_link_error);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_data", result);
        bundle.putString("navigationBarHidden", "true");
        AppUtils2.INSTANCE.openWebViewWithBundle(bundle, appendOrderParams(result.feedbackLink, result));
    }

    public static void openAppStore(Context context) {
        String appPackageName = AppUtils.getAppPackageName();
        gotoGooglePlay(context, appPackageName);
    }

    /**
     * Tries the market: scheme first. If starting it throws, for example ActivityNotFoundException
     * when no store app handles it, it retries with the web address of the same details page. A
     * failure of that second start propagates to the caller. A null context or empty package name
     * does nothing.
     */
    public static void gotoGooglePlay(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(str);
                intent.setData(Uri.parse(sb.toString()));
                // NEW_TASK lets this start from a non-activity context, such as the application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Logger2.e("SomeUtil", "gotoGooglePlay: ", e);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("http://play.google.com/store/apps/details?id=");
                sb2.append(str);
                intent2.setData(Uri.parse(sb2.toString()));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        }
    }

    /**
     * Empty tokens are ignored. A non-empty token is stored in preferences under fcm_sp_fcm_token,
     * and then a StartupTask is run on an executor taken from ThreadUtils.
     */
    public static void handleFcmToken(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Logger2.log("SomeUtil", 3, "handleFcmToken: fcm token received");
        LocationManager2.getInstance().getClass();
        app.common.prefs.AppUtils2.putString("fcm_sp_fcm_token", str);
        ThreadUtils.getService(-4).execute(new StartupTask(1));
    }

    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        if (email.contains("@")) {
            // indexOf finds the first "@", so any later "@" stays in the domain part.
            int indexOf = email.indexOf("@");
            String substring = email.substring(0, indexOf);
            String substring2 = email.substring(indexOf);
            if (substring.length() > 3) {
                StringBuilder sb = new StringBuilder();
                sb.append(substring.substring(0, 3));
                int maskCount = substring.length() - 3;
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < maskCount; i++) {
                    sb2.append("*");
                }
                sb.append(sb2.toString());
                substring = sb.toString();
            }
            return StringHelpers.concat(substring, substring2);
        }
        return "";
    }

    /**
     * Resolves an ARouter route to its activity class and returns the live instance of that class
     * from the stack. It returns null when the route is empty, unknown or not on the stack.
     */
    public static Activity findActivityByRoute(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            Postcard build = ARouter.getInstance().build(str);
            LogisticsCenter.completion(build);
            return ActivityUtils.isActivityExistsInStack(build.getDestination().getName());
        } catch (Exception e) {
            Logger2.e("SomeUtil", "isActivityExistsInStack: ", e);
            return null;
        }
    }

    public static boolean useDarkMode() {
        return useDarkMode(BaseApplication.get().getResources());
    }

    /**
     * Dark mode first needs the in-app setting on. When following the system, it compares the
     * configuration's night bits: 48 is UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. Otherwise
     * only the explicit night switch turns it on. Null resources give false.
     */
    public static boolean useDarkMode(Resources resources) {
        if (resources == null || !CommonUtils.isDarkModeSetting()) {
            return false;
        }
        if (CommonUtils.isNightFollowSystem()) {
            return (resources.getConfiguration().uiMode & 48) == 32;
        } else if (CommonUtils.isNightModeOn()) {
            return true;
        }
        return false;
    }

    /**
     * Uses the view's own resources, so a view whose context carries a different configuration is
     * judged by that configuration.
     */
    public static boolean isDarkMode(View view) {
        if (view == null) {
            return false;
        }
        return useDarkMode(view.getResources());
    }

    public static boolean isDarkMode() {
        return useDarkMode();
    }

    public static boolean isViewDarkMode(View view) {
        return isDarkMode(view);
    }

    /**
     * Same flow as openSignUpOrLogin: login when a last login number is known, sign-up otherwise.
     */
    public static void launchLogin(String accountSwitch, String entryReason) {
        openSignUpOrLogin(accountSwitch, entryReason);
    }

    /**
     * Each non-empty host constant gets "/" appended, so a host only matches when a "/" follows
     * it, and a bare host with nothing after it does not match. The test and agreement hosts need
     * their "/" too. Null or empty input gives false.
     */
    public static boolean isWhitelistedH5Url(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(!TextUtils.isEmpty("https://h5.web.example") ? "https://h5.web.example".concat("/") : "https://h5.web.example")
                || str.startsWith(!TextUtils.isEmpty("https://qr.wallet.example") ? "https://qr.wallet.example".concat("/") : "https://qr.wallet.example")) {
            return true;
        }
        if (str.startsWith("https://testh5.paytest.example/")) {
            return true;
        }
        return str.startsWith("https://agreement.merchant.example/");
    }

    /**
     * Hears the result of a flow (the guardian flows); the screen that opens the flow registers it.
     */
    public interface FlowResultListener {
        void onResult(Object result);
    }

    /**
     * Holds only one listener at a time; registering another replaces it.
     */
    private static FlowResultListener flowResultListener;

    /** What the open flow carries between its steps; null before its first step. */
    private static Object flowState;

    public static void registerFlowResultListener(FlowResultListener listener) {
        flowResultListener = listener;
    }

    /**
     * Replaces the shared state. Each step of the open flow reads the same object back through
     * getFlowState until resetState clears it.
     */
    public static void setFlowState(Object state) {
        flowState = state;
    }

    public static Object getFlowState() {
        return flowState;
    }

    /** Returns the open flow to its first step: what its steps carried is dropped. */
    public static void resetState() {
        flowState = null;
    }

    /** Hands the flow's result to the registered listener once; without one it is dropped. */
    public static void notifyResult(Object result) {
        FlowResultListener listener = flowResultListener;
        // The field is cleared before the call. A listener that registers a new one inside
        // onResult keeps that registration, and a second notifyResult does not reach the old
        // listener.
        flowResultListener = null;
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Whether the splash screen is still alive under the current screen: it counts as one more
     * activity that does not end a flow.
     */
    public static boolean hasExtraActivity() {
        // Matches by simple class name, so any class named SplashActivity counts, but only while
        // isActivityAlive holds for it.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (isActivityAlive(activity) && "SplashActivity".equals(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a plain context. The Activity
     * test must come first, because Activity is itself a ContextWrapper. Null gives false, and a
     * non-activity base context gives true.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        } else if (context instanceof ContextWrapper) {
            return isContextAlive(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    /**
     * paymentType and paymentMethod are always appended, URI-encoded. transType, orderStatusDesc,
     * amount, time and entryType are added only when the URL lacks that key text, found by a plain
     * substring test. A URL without "?" starts a query, so "/faq" becomes
     * "/faq?paymentType=..&paymentMethod=..&transType=..", and so on. orderStatusDesc carries
     * result.orderStatus. An empty url or null result returns url unchanged.
     */
    public static String appendOrderParams(String url, OrderInfoForCustomerService result) {
        if (!TextUtils.isEmpty(url) && result != null) {
            StringBuilder sb = new StringBuilder(url);
            if (url.contains("?")) {
                sb.append("&paymentType=");
            } else {
                sb.append("?paymentType=");
            }
            sb.append(Uri.encode(result.paymentType));
            sb.append("&paymentMethod=");
            sb.append(Uri.encode(result.paymentMethod));
            if (!url.contains("transType=")) {
                sb.append("&transType=");
                sb.append(result.transType);
            }
            if (!url.contains("orderStatusDesc=")) {
                sb.append("&orderStatusDesc=");
                sb.append(result.orderStatus);
            }
            if (!url.contains("amount=")) {
                sb.append("&amount=");
                sb.append(String.valueOf(result.amount));
            }
            if (!url.contains("time=")) {
                sb.append("&time=");
                sb.append(String.valueOf(result.time));
            }
            if (!url.contains("entryType=")) {
                sb.append("&entryType=order");
            }
            return sb.toString();
        }
        return url;
    }

    /**
     * Only the literal text "null" becomes ""; a real null passes through unchanged.
     */
    public static String nullToEmpty(String str) {
        return "null".equals(str) ? "" : str;
    }

    /**
     * True when any activity in ActivityUtils' list is a preview screen: a subclass of either base
     * preview class, or the instalments preview matched by class name.
     */
    public static boolean isPreviewActivityShowing() {
        boolean z = false;
        for (Activity activity : ActivityUtils.getActivityList()) {
            if ((activity instanceof BasePreviewActivity) || (activity instanceof BaseCoreCashierPreviewActivity) || "com.galviza.jalrevo.credit.ui.activity.InstalmentsPreviewActivity".equals(activity.getClass().getName())) {
                return true;
            }
        }
        return z;
    }

    /**
     * Starts the deep link only when some app resolves it. Otherwise, or on any exception, nothing
     * happens.
     */
    public static void openCashApp(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("cash://main/home?tab=home&from=wallet"));
            ComponentName resolveActivity = intent.resolveActivity(BaseApplication.get().getPackageManager());
            if (resolveActivity != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url must be non-null. Three hosts go through startsWithHost, while the agreement host needs
     * its "/" literally.
     */
    public static boolean isInternalH5Url(String url) {
        return startsWithHost(url, "https://h5.web.example")
                || startsWithHost(url, "https://qr.wallet.example")
                || url.startsWith("https://agreement.merchant.example/")
                || startsWithHost(url, "https://h5.bank.example");
    }

    /**
     * The prefix must end at the end of the string or be followed by "/", "?" or "#". A longer
     * host that merely begins with the same text is rejected, so the prefix followed by "x.com/"
     * fails on 'x'.
     */
    private static boolean startsWithHost(String url, String prefix) {
        return url.startsWith(prefix)
                && (url.length() == prefix.length() || "/?#".indexOf(url.charAt(prefix.length())) >= 0);
    }

    /**
     * Shows the last four characters as "(**** 1234)". Four characters or fewer are shown whole
     * inside the same wrapper.
     */
    public static String maskLast4Digits(String account) {
        if (!TextUtils.isEmpty(account)) {
            return UtilHelpers.concatThreeStrings("(**** ", account.length() > 4 ? account.substring(account.length() - 4, account.length()) : account, ")");
        }
        return "";
    }

    /**
     * Full URLs open as given. Anything else is treated as an H5 path and expanded by
     * AppConfig.buildH5Url first.
     */
    public static void openUrl(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        if (RegexUtils.isURL(targetUrl)) {
            openLink(targetUrl);
        } else {
            openLink(AppConfig.buildH5Url(targetUrl));
        }
    }

    /**
     * Shows the last five characters as "(***** 12345)". Five characters or fewer are shown whole
     * inside the same wrapper.
     */
    public static String maskLast5Digits(String account) {
        if (!TextUtils.isEmpty(account)) {
            StringBuilder sb = new StringBuilder();
            sb.append("(***** ");
            sb.append(account.length() > 5 ? account.substring(account.length() - 5, account.length()) : account);
            sb.append(")");
            return sb.toString();
        }
        return "";
    }

    public static void openLink(String url) {
        Intent intent = buildIntentWithLinkUrl(url);
        if (intent != null) {
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Keeps the last appendAfterSix characters in parentheses, so (3, "abcdef") gives "(def)".
     * Shorter text is wrapped whole, and empty text gives "".
     */
    public static String wrapLastDigits(int appendAfterSix, String str) {
        if (!TextUtils.isEmpty(str)) {
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(str.length() > appendAfterSix ? str.substring(str.length() - appendAfterSix, str.length()) : str);
            sb.append(")");
            return sb.toString();
        }
        return "";
    }

    /**
     * Needs both the user phone prefix at the start and more than 11 characters.
     */
    public static boolean isCountryPhoneNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(CommonUtils.getUserPhonePrefix()) && str.length() > 11) {
            return true;
        }
        return false;
    }

    /**
     * Titles longer than 12 characters become their first 12 plus "...". Null and short titles
     * return as they came.
     */
    public static String truncateTitle(String title) {
        if (TextUtils.isEmpty(title) || title.length() <= 12) {
            return title;
        }
        return title.substring(0, 12) + "...";
    }

    /**
     * Over 11 characters, the first four are dropped. A result longer than 7 shows its first 3 and
     * last 4 characters around stars, so "08012345678" gives "(080 **** 5678)". Seven characters
     * or fewer return bare, without parentheses. Null or empty input returns unchanged.
     */
    public static String maskPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            String removeCC = phone;
            if (removeCC.length() > 11) {
                removeCC = removeCC.substring(4);
            }
            if (removeCC.length() > 7) {
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                sb.append(removeCC.substring(0, 3));
                sb.append(" **** ");
                sb.append(removeCC.substring(removeCC.length() - 4, removeCC.length()));
                sb.append(")");
                phone = sb.toString();
            } else {
                phone = removeCC;
            }
        }
        return phone;
    }

    /**
     * A title and digits give the truncated title plus "(***** 12345)". A title alone gives just
     * the truncated title, and digits alone give just the masked digits. Both empty gives "".
     */
    public static String appendWithCount(String prefix, String str) {
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(str)) {
            return truncateTitle(prefix) + maskLast5Digits(str);
        } else if (!TextUtils.isEmpty(prefix) && TextUtils.isEmpty(str)) {
            return truncateTitle(prefix);
        } else if (!TextUtils.isEmpty(prefix) || TextUtils.isEmpty(str)) {
            return "";
        } else {
            return maskLast5Digits(str);
        }
    }

    /**
     * Stores true under str + "_" + flag, so ("tip", 2) writes the key "tip_2".
     */
    public static void markFlagShown(int flag, String str) {
        SPUtils.getInstance().put(str + "_" + flag, true, true);
    }

    /**
     * A name and card give the truncated name plus "(**** 1234)". A card with no name gives "****
     * 1234" without parentheses, and a name alone gives the truncated name.
     */
    public static String formatNameAndCard(String name, String card) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(card)) {
            return truncateTitle(name) + maskLast4Digits(card);
        } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(card)) {
            return truncateTitle(name);
        } else if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(card) && !TextUtils.isEmpty(card)) {
            return UtilHelpers.concatTwoStrings("**** ", card.length() > 4 ? card.substring(card.length() - 4, card.length()) : card);
        } else {
            return "";
        }
    }

    /**
     * Asks the package manager for activities that resolve the intent, with no flags. A null
     * context or intent gives false.
     */
    public static boolean hasActivityForIntent(Context context, Intent intent) {
        if (context != null && intent != null && context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty phone is returned as is, even when a name is given. Otherwise the name is
     * joined straight onto the masked phone with no space.
     */
    public static String formatNameAndPhone(String name, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            return StringHelpers.builderOf(name).append(maskPhoneNumber(phone)).toString();
        } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            return name;
        } else if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            return maskPhoneNumber(phone);
        } else {
            return "";
        }
    }

    /**
     * The parent must be a ViewGroup. Its clipping is turned off so the shadow, which draws
     * outside the view's bounds, stays visible. The corner radius and the shadow radius both use
     * radiusDp converted to pixels.
     */
    public static void setRoundedBackground(View view, int backgroundColor, int shadowColor, int radiusDp) {
        ((ViewGroup) view.getParent()).setClipChildren(false);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes((float) SizeUtils.dp2px((float) radiusDp)).build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setTint(backgroundColor);
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL);
        // Mode 2 is the library's always mode, which draws its compatibility shadow on every API
        // level.
        materialShapeDrawable.setShadowCompatibilityMode(2);
        materialShapeDrawable.initializeElevationOverlay(view.getContext());
        materialShapeDrawable.setShadowRadius(SizeUtils.dp2px((float) radiusDp));
        materialShapeDrawable.setShadowColor(shadowColor);
        view.setBackground(materialShapeDrawable);
    }

    /**
     * Strips spaces and hyphens and keeps the last ten characters behind a "0". "+234
     * 801-234-5678" leaves 14 characters and becomes "08012345678", and exactly ten get a "0" in
     * front. Fewer than ten return the original input, spaces and hyphens included.
     */
    public static String normalizePhoneNumber(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        String trimmed = input.replace(" ", "").replace("-", "");
        String padded = trimmed.length() == 10 ? "0" + trimmed : input;
        if (trimmed.length() > 10) {
            return "0" + trimmed.subSequence(trimmed.length() - 10, trimmed.length()).toString();
        }
        return padded;
    }

    /**
     * Shows an error dialog with the core_opps title and errorMessage. Two pairs of codes offer an
     * upgrade button, using NavigationClickListener 7 or 8. Code 33000093 builds a limit dialog
     * that cannot be cancelled, and every other code gets a plain OK button.
     */
    public static MessageDialog afterErrorDialog(String errorCode, Context context, boolean param, String errorMessage) {
        Builder builder = new Builder(context);
        MessageDialog messageDialog = null;
        builder.setTitle(ResourceIds.core_opps);
        builder.message = errorMessage;
        if (!"CFRONT_800078".equals(errorCode) && !"33000039".equals(errorCode)) {
            if (!"CFRONT_800081".equals(errorCode) && !"33000040".equals(errorCode)) {
                if ("33000093".equals(errorCode)) {
                    builder.setTitleText("Transactions over the Limit");
                    NavigationClickListener positiveListener = new NavigationClickListener(9);
                    builder.positiveText = "Adjust";
                    builder.positiveListener = positiveListener;
                    builder.negativeListener = new LoginNavigationClickListener(param, context, 1);
                    builder.cancelable = false;
                    // The limit dialog returns here, so it never gets the DismissListener that the
                    // other dialogs receive below.
                    MessageDialog limitDialog = builder.create();
                    limitDialog.setCanceledOnTouchOutside(false);
                    limitDialog.show();
                    return limitDialog;
                }
                builder.setPositiveButton(ResourceIds.core_ok, null);
                messageDialog = builder.create();
                messageDialog.show();
            } else {
                builder.setPositiveButton(ResourceIds.core_upgrade_now, new NavigationClickListener(8));
                messageDialog = builder.create();
                messageDialog.show();
            }
        } else {
            builder.setPositiveButton(ResourceIds.core_upgrade_now, new NavigationClickListener(7));
            messageDialog = builder.create();
            messageDialog.show();
        }
        // Every other dialog gets the dismiss listener, built from the context and param.
        messageDialog.setOnDismissListener(new DismissListener(context, 0, param));
        return messageDialog;
    }

    /**
     * Trims the title to 12 characters plus "..." and groups the phone unmasked after removing its
     * country prefix: ("Shop", "08012345678") gives "Shop (080 1234 5678)". removeCountryPrefix
     * gives "" for phones of four characters or fewer, which drops the phone. A title alone
     * returns the title, and a phone alone returns the phone without parentheses.
     */
    public static String formatTitleWithPhone(String title, String phone) {
        String truncatedTitle = title;
        if (!TextUtils.isEmpty(title) && title.length() > 12) {
            truncatedTitle = title.substring(0, 12) + "...";
        }
        String formattedPhone = phone;
        if (!TextUtils.isEmpty(phone)) {
            formattedPhone = formatPhoneMasked(removeCountryPrefix(phone), false);
        }
        if (!TextUtils.isEmpty(truncatedTitle) && !TextUtils.isEmpty(formattedPhone)) {
            StringBuilder sb = new StringBuilder();
            sb.append(truncatedTitle).append(" (");
            sb.append(formattedPhone).append(")");
            return sb.toString();
        } else if (!TextUtils.isEmpty(truncatedTitle) && TextUtils.isEmpty(formattedPhone)) {
            return truncatedTitle;
        } else if (!TextUtils.isEmpty(truncatedTitle) || TextUtils.isEmpty(formattedPhone)) {
            return "";
        } else {
            return formattedPhone;
        }
    }

    /**
     * Starts the home screen like startHomeActivity; a non-null flag (such as FROM_LOGIN_PAGE) goes
     * with it as a true boolean extra.
     */
    public static void gotoHome(String flag) {
        try {
            Intent intent = new Intent();
            intent.setClassName(AppUtils.getAppPackageName(), "com.galviza.jalrevo.ui.activity.HomeActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (flag != null) {
                intent.putExtra(flag, true);
            }
            BaseApplication.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same start as gotoHome(null).
     */
    public static void startHomeActivity() {
        try {
            Intent intent = new Intent();
            intent.setClassName(AppUtils.getAppPackageName(), "com.galviza.jalrevo.ui.activity.HomeActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the home screen when it is found on the stack, and reports whether one was found.
     */
    public static boolean finishHomeActivity() {
        Activity isActivityExistsInStack = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity");
        if (isActivityExistsInStack != null) {
            isActivityExistsInStack.finish();
            return true;
        }
        return false;
    }

    public static void openPaymentSettings() {
        CommonUtils.vibrateOnce(BaseApplication.getContext());
    }

    /**
     * Only 11-character values are grouped 4-3-4, so "08012345678" gives "0801 234 5678". All
     * other values return unchanged.
     */
    public static String formatPhoneNumber(String value) {
        if (!TextUtils.isEmpty(value) && value.length() == 11) {
            StringBuilder sb = new StringBuilder();
            sb.append(value.substring(0, 4));
            sb.append(" ");
            sb.append(value.substring(4, 7));
            sb.append(" ");
            sb.append(value.substring(7));
            return sb.toString();
        }
        return value;
    }

    /**
     * Eleven characters are grouped 3-4-4, and 9 or 10 characters are grouped 3-3-rest, with the
     * middle group starred when masked. "0801234567" masked gives "080 *** 4567". Other lengths,
     * null and empty come back unchanged.
     */
    public static String formatPhoneMasked(String phone, boolean masked) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                StringBuilder sb = new StringBuilder();
                sb.append(phone.substring(0, 3));
                sb.append(" ");
                if (masked) {
                    sb.append("****");
                } else {
                    sb.append(phone.substring(3, 7));
                }
                sb.append(" ");
                sb.append(phone.substring(7));
                phone = sb.toString();
            } else if (phone.length() != 10 && phone.length() != 9) {
                return phone;
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(phone.substring(0, 3));
                sb2.append(" ");
                if (masked) {
                    sb2.append("***");
                } else {
                    sb2.append(phone.substring(3, 6));
                }
                sb2.append(" ");
                sb2.append(phone.substring(6));
                phone = sb2.toString();
            }
        }
        return phone;
    }

    /**
     * Groups three-character pairs: "123456789" gives "123 456 789", and "123456" gives "123 456 "
     * with a trailing space. Three to five characters stay as they are.
     */
    public static String formatGroupsOfThree(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.length() <= 2) {
            return value;
        }
        return value.replaceAll("(.{3})(.{3})", "$1 $2 ");
    }

    /**
     * Counts whole years, and the year difference drops by one while this year's birthday is still
     * ahead. Fields 2 and 5 are Calendar.MONTH and Calendar.DAY_OF_MONTH. A year difference of 24,
     * with today in month 5 day 14 and the birthday in month 5 day 15, gives 23. A birthday in the
     * future gives 0, and a null birthday gives 0 through the catch.
     */
    public static int getAge(Calendar birthday) {
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            if (birthday.after(instance)) {
                return 0;
            }
            int i = instance.get(Calendar.YEAR);
            int i2 = instance.get(2);
            int i3 = instance.get(5);
            int i4 = birthday.get(Calendar.YEAR);
            int i5 = birthday.get(2);
            int i6 = birthday.get(5);
            int i7 = i - i4;
            if (i2 == i5 ? i3 < i6 : i2 < i5) {
                return i7 - 1;
            }
            return i7;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Builds a postcard for the authentication route and lets IntentFactory turn it into an intent
     * for context.
     */
    public static Intent buildAuthenticationIntent(Context context) {
        Postcard build = ARouter.getInstance().build("/account/authentication");
        return IntentFactory.buildIntent(context, build);
    }

    /**
     * Splits after the fifth character, so "1234567" gives "12345 67". Five characters or fewer
     * stay unchanged.
     */
    public static String formatGroupOfFive(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.length() <= 5) {
            return value;
        }
        return StringHelpers.concat(value.substring(0, 5), " ", value.substring(5));
    }

    /**
     * Card numbers starting with 34 or 37 get a 4-digit CVV. Every other number, including empty
     * or null, gets 3.
     */
    public static int getCvvLength(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return 3;
        }
        if (!cardNumber.startsWith("34") && !cardNumber.startsWith("37")) {
            return 3;
        }
        return 4;
    }

    /**
     * Values above 1024 MB show gigabytes with one decimal, so 1536 gives "1.5GB". Exactly 1024
     * stays "1024MB", and negative values show "0MB".
     */
    public static String formatDataSize(long sizeMb) {
        if (sizeMb > 1024) {
            return new DecimalFormat("0.0").format(sizeMb / 1024.0) + "GB";
        } else if (sizeMb < 0) {
            return "0MB";
        } else {
            return sizeMb + "MB";
        }
    }

    /**
     * Returns the VIEW intent only when hasActivityForIntent finds a handler, and null otherwise
     * or for empty input.
     */
    public static Intent buildViewIntent(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uriString));
        if (hasActivityForIntent(BaseApplication.getContext(), intent)) {
            return intent;
        }
        return null;
    }

    /**
     * Reads the int field of DrawableIds whose name is resourceName. A missing name, an access
     * error or any other failure is logged and gives 0.
     */
    public static int getDrawableResourceId(String resourceName) {
        int result = 0;
        if (!TextUtils.isEmpty(resourceName)) {
            try {
                result = app.resources9.DrawableIds.class.getField(resourceName).getInt(resourceName);
            } catch (NoSuchFieldException e) {
                Logger2.log("SomeUtil", 5, "getDrawableResourceId 1: ", e);
            } catch (IllegalAccessException e2) {
                Logger2.log("SomeUtil", 5, "getDrawableResourceId 2: ", e2);
            } catch (Exception e3) {
                Logger2.log("SomeUtil", 5, "getDrawableResourceId 3: ", e3);
            }
        }
        return result;
    }

    /**
     * The authority is the package name plus ".file_provider". FileProvider lookups using it only
     * resolve if a provider is declared with that same authority.
     */
    public static String getFileProviderAuthority(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(".file_provider");
        return sb.toString();
    }

    /**
     * The platform's installer name is asked first. When it is empty, the app channel maps to a
     * store package, and an unknown channel gives "". getInstallerPackageName may return null,
     * which TextUtils.isEmpty treats as empty.
     */
    public static String installerPackageName(BaseApplication baseApplication) {
        if (TextUtils.isEmpty(installerPackage)) {
            installerPackage = baseApplication.getPackageManager().getInstallerPackageName("com.galviza.jalrevo");
        }
        if (TextUtils.isEmpty(installerPackage)) {
            String channel = BaseApplication.getChannel();
            if (TextUtils.equals(channel, "googleplay")) {
                installerPackage = "com.android.vending";
            } else if (TextUtils.equals(channel, "palmstore")) {
                installerPackage = "com.galviza.store";
            } else {
                installerPackage = "";
            }
        }
        return installerPackage;
    }

    /**
     * Takes the signed-in user's phone number. A missing user, an empty number or a failure falls
     * back to the last login number kept by LocationManager2.
     */
    public static String getLastLoginNumber() {
        String phoneNumber = "";
        try {
            User user = BaseApplication.getInstance().getUser();
            if (user != null) {
                String phoneNumber2 = user.getPhoneNumber();
                phoneNumber = phoneNumber2;
            }
        } catch (Exception e) {
            Logger2.e("SomeUtil", "getLastLoginNumber: ", e);
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return LocationManager2.getInstance().getLastLoginNumber();
        }
        return phoneNumber;
    }
}
