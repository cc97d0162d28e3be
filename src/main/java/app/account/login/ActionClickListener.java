/*
 * Dispatches a click to one of many unrelated actions, chosen by the integer type fixed at
 * construction, so that one listener class serves login, sign-up, settings and test controls. Most
 * types open a help-service page through AppCommonUtils.openUrl with an entryType query of login
 * or register. Other types log a StatisticsUtil event, navigate through RouterUtils, clear a
 * preference, launch login or start a diagnostics activity, and types 6 and 8 crash or end the
 * process. The type never changes, so each instance always performs the same action, and any type
 * outside 0 to 28 falls to the default, which opens the Coupon page.
 */
package app.account.login;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import android.content.Intent;
import android.view.View;

import com.facebook.react.common.JavascriptException;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithRiskControlSmsFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithSmsFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithTouchIdFragment;
import com.galviza.jalrevo.account.ui.fragment.setpin.SetNewPswFragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment;
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity;
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity;
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment;
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2;
import com.galviza.jalrevo.ui.fragment.settings.LoginSettingsFragment;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.SPUtils;

import router.RouterUtils;
import app.signup.ui.SignUpStepOtcCompanion;

import java.util.Random;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; values 0 to 28 have their own cases, and every other
     * value, negatives included, takes the default.
     */
    public final int type;

    public ActionClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case either returns or throws, so no case ever falls through into the next one.
        switch (this.type) {
            case 0:
                {
                    // Types 0 through 5 each end by opening this same login help page, so clicks
                    // on any of them lead to the same place.
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 1:
                {
                    int defaultFlag = LogInWithPinFragment.defaultFlag;
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 2:
                {
                    int zero = LogInWithPswFragment.ZERO;
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 3:
                {
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 4:
                {
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 5:
                {
                    int defaultRequestCode = LogInWithTouchIdFragment.defaultRequestCode;
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 6:
                {
                    // Test action: throws a randomly chosen crash.
                    // nextInt(6) returns a value from 0 to 5, and each value raises a different
                    // throwable.
                    int nextInt = new Random().nextInt(6);
                    if (nextInt == 0) {
                        throw new RuntimeException("test crash: RuntimeException");
                    }
                    if (nextInt == 1) {
                        throw new OutOfMemoryError("test crash: OutOfMemoryError");
                    }
                    if (nextInt == 2) {
                        throw new IllegalStateException("test crash: IllegalStateException");
                    }
                    if (nextInt == 3) {
                        throw new JavascriptException("test crash: JavascriptException");
                    }
                    if (nextInt == 4) {
                        throw new UnsatisfiedLinkError("test crash: UnsatisfiedLinkError");
                    }
                    // Reached only when nextInt is 5; throwing a null reference makes the JVM
                    // raise a NullPointerException in its place.
                    throw null;
                }
            case 7:
                {
                    AppCommonUtils.openUrl("/next-cli/bridge");
                    return;
                }
            case 8:
                {
                    // System.exit(0) terminates the process and does not return normally; the
                    // throw below keeps the case from ever continuing into case 9 if it did.
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            case 9:
                {
                    // Types 9, 10, 21, 23 and 26 return without any visible effect.
                    return;
                }
            case 10:
                {
                    return;
                }
            case 11:
                {
                    PushDiagnosticsActivity.Companion companion = PushDiagnosticsActivity.Companion;
                    Intent intent = new Intent();
                    // The explicit package and class name bypass intent resolution, so this start
                    // can only reach that activity inside the com.google.android.gms package.
                    intent.setClassName("com.google.android.gms", "com.google.android.gms.gcm.GcmDiagnostics");
                    ActivityUtils.startActivity(intent);
                    return;
                }
            case 12:
                {
                    SetNewPswFragment.Companion companion = SetNewPswFragment.Companion;
                    // Logged-in users get the plain help page and everyone else gets the
                    // login-entry variant, the same split type 24 makes using a configured URL.
                    if (BaseApplication.hasLogin()) {
                        AppCommonUtils.openUrl("/h5/help/service");
                    } else {
                        AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    }
                    return;
                }
            case 13:
                {
                    // Stores false under voice_notification_dialog_show through the shared SPUtils
                    // instance; nothing in this listener reads the key back.
                    SPUtils.getInstance().put("voice_notification_dialog_show", false);
                    return;
                }
            case 14:
                {
                    SignUpStep1Fragment.Companion companion = SignUpStep1Fragment.Companion;
                    // Types 14, 17 and 19 open the help page with entryType=register, while type
                    // 15 uses entryType=login even though it reads the same sign-up companion as
                    // type 14.
                    AppCommonUtils.openUrl("/h5/help/service?entryType=register");
                    return;
                }
            case 15:
                {
                    SignUpStep1Fragment.Companion companion = SignUpStep1Fragment.Companion;
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                    return;
                }
            case 16:
                // Types 16, 18 and 20 only record a wait event, for the mobile, PIN and OTP
                // sign-up popups respectively, and open nothing.
                StatisticsUtil.getInstance().trackEvent("SignUpMobilePopupWait");
                return;
            case 17:
                {
                    SignUpStepInputPinV2Fragment.Companion companion = SignUpStepInputPinV2Fragment.Companion;
                    AppCommonUtils.openUrl("/h5/help/service?entryType=register");
                    return;
                }
            case 18:
                StatisticsUtil.getInstance().trackEvent("SignUpSetPINPopupWait");
                return;
            case 19:
                {
                    SignUpStepOtcFragment.Companion companion = SignUpStepOtcFragment.Companion;
                    AppCommonUtils.openUrl("/h5/help/service?entryType=register");
                    return;
                }
            case 20:
                StatisticsUtil.getInstance().trackEvent("SignUpOtpPopupWait");
                return;
            case 21:
                {
                    return;
                }
            case 22:
                {
                    int defaultFlag = UpgradeTier3StepAddressFragment.defaultFlag;
                    // The event is logged before the URL is opened, so BillDetailsClick is
                    // recorded even if opening the KYC upgrade page then throws.
                    StatisticsUtil.getInstance().trackEvent("BillDetailsClick");
                    AppCommonUtils.openUrl("/lego-ssr-h5?id=h5/kyc-upgrade-boot");
                    return;
                }
            case 23:
                {
                    int defaultFlag = UpgradeTier3StepAddressFragment.defaultFlag;
                    return;
                }
            case 24:
                if (BaseApplication.hasLogin()) {
                    // A logged-in user goes to whatever AppConfig.getServiceUrl returns for a null
                    // argument, instead of the fixed help path used when logged out.
                    AppCommonUtils.openUrl(AppConfig.getServiceUrl(null));
                } else {
                    AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                }
                return;
            case 25:
                RouterUtils.navigate("/account/tier3_quota");
                return;
            case 26:
                {
                    return;
                }
            case 27:
                {
                    // Both arguments to launchLogin are passed as null.
                    AppCommonUtils.launchLogin(null, null);
                    return;
                }
            case 28:
                {
                    LoginSettingsFragment.Companion companion = LoginSettingsFragment.Companion;
                    // This case reads the login settings companion but navigates to the account
                    // upgrade route.
                    RouterUtils.navigate("/account/upgrade");
                    return;
                }
            default:
                {
                    // Takes every type not handled above, so an unexpected type opens the Coupon
                    // page rather than doing nothing.
                    RouterUtils.openPage(null, "Coupon");
                    return;
                }
        }
    }
}
