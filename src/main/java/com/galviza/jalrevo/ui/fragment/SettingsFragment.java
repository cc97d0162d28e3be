/*
 * Builds the general settings screen from an XML resource. In onCreateView it looks up each entry,
 * makes this fragment its listener, and hides or removes entries according to stored guide flags,
 * BaseApplication build checks, a remote-config switch, a version check and fingerprint
 * availability. onPreferenceClick sends clicks, matched by key, to routes, sub-settings pages or
 * the security-question flow, and the speaker checkbox saves its state through onPreferenceChange.
 * Two activity-result launchers chain a verification step into the change-mobile route, and each
 * resume refreshes the guide dots and queries the setting switches.
 */
package com.galviza.jalrevo.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.account.bean.question.QuestionBean;
import com.galviza.jalrevo.account.bean.question.QuestionRsp;
import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.manager.CustomerServiceManager;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import app.util.IntentFactory;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;
import com.galviza.jalrevo.ui.activity.MerchantPaymentListActivity;
import com.galviza.jalrevo.ui.activity.settings.SubSettingsActivity;
import com.galviza.jalrevo.util.SPUtils;

import app.resources9.ResourceIds;

import observers.SettingSwitchConsumer;

import api.AccountService;

import router.RouterUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import listener.RewardItemClickListener;

import dialog.AlertDialog2;

import app.resources.ids.LayoutResources;
import mainres.MainStringIds;
import mainres.XmlRes;

import app.update.LocationManager2;
import app.update.QueryVersionStore;

public class SettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public static final int DEFAULT_ACTION = 0;

    /**
     * Each field is set in onCreateView before any listener can fire; entries removed from the
     * screen keep their field, so onPreferenceClick can still call getKey() on every one of them.
     */
    public Preference devicePreference;
    public Preference pinPreference;
    public Preference pinSettingPreference;
    public Preference pinSettingWithDotPreference;
    public Preference paymentSettingPreference;
    public Preference paymentSettingWithDotPreference;
    public Preference securityQuestionPreference;
    public Preference darkModePreference;
    public Preference aboutPreference;
    public Preference patternPreference;
    public Preference notificationPreference;
    public Preference emailAlertPreference;
    public CheckBoxPreference speakerPreference;
    public Preference merchantPreference;
    public Preference autoDeductPreference;
    public Preference touchIdPreference;
    public Preference loginAuthorPreference;
    public Preference closeAccountPreference;

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * built, which AndroidX requires to happen before the fragment is created. On RESULT_OK from
     * the verification screen it launches verifySecurityLauncher; any other result code ends the
     * chain.
     */
    public ActivityResultLauncher settingsResultLauncher =
            registerForActivityResult(new SecuritySettingsContract(), result ->
            {
                getActivity();

                if (result == Activity.RESULT_OK) {
                    // The contract ignores its Boolean input, so null is passed.
                    SettingsFragment.this.verifySecurityLauncher.launch(null);
                }
            });

    /**
     * Second step of the chain: when the security-question screen returns RESULT_OK, the
     * change-mobile route opens with skipSecurity set to true; any other result code does nothing.
     */
    public ActivityResultLauncher verifySecurityLauncher =
            registerForActivityResult(new VerifySecurityContract(), result ->
            {
                if (result == Activity.RESULT_OK) {
                    ARouter.getInstance().build("/account/changeMobile")
                            .withBoolean("skipSecurity", true)
                            .navigation();
                }

            });

    /**
     * Builds its intent from AccountNoFormatter.createVerifyIntent with the fragment's activity
     * rather than the context argument, and ignores the Boolean input; the raw result code is
     * returned unchanged so callbacks compare it with Activity.RESULT_OK.
     */
    public class SecuritySettingsContract extends ActivityResultContract<Boolean, Integer> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Boolean input) {
            return AccountNoFormatter.createVerifyIntent(getActivity());
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode;
        }
    }

    /**
     * Opens the security-question route with verifySecurity false, built from the given context;
     * like the other contract it ignores its input and passes the raw result code through.
     */
    public class VerifySecurityContract extends ActivityResultContract<Boolean, Integer> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Boolean input) {
            return IntentFactory.createIntent(context, ARouter.getInstance()
                    .build("/account/security_question")
                    .withBoolean("verifySecurity", false));
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(XmlRes.pref_general_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = getPreferenceManager();
        devicePreference = preferenceManager.findPreference("key_device");

        devicePreference.setOnPreferenceClickListener(this);
        pinPreference = preferenceManager.findPreference("key_pin");
        pinPreference.setOnPreferenceClickListener(this);

        // The guide flag defaults to true when never stored, so on a first visit the dotted entry
        // shows and the plain one is hidden; exactly one of the pair is visible. Clicking either
        // entry stores false, and onResume then swaps them.
        boolean isShowPatternSettingGuide = SPUtils.getInstance().getBoolean("PATTERN_PIN_SETTING_GUIDE", true);
        pinSettingPreference = preferenceManager.findPreference("key_pin_setting");
        pinSettingPreference.setOnPreferenceClickListener(this);
        pinSettingPreference.setVisible(!isShowPatternSettingGuide);
        pinSettingWithDotPreference = preferenceManager.findPreference("key_pin_setting_with_dot");
        pinSettingWithDotPreference.setOnPreferenceClickListener(this);
        pinSettingWithDotPreference.setVisible(isShowPatternSettingGuide);

        // Same pairing for payment settings, under its own flag key spelled as shown.
        boolean isShowPaymentMethodGuide = SPUtils.getInstance().getBoolean("PAYMENT_METHODE_GUIDE", true);
        paymentSettingPreference = preferenceManager.findPreference("key_pay_set");
        paymentSettingPreference.setOnPreferenceClickListener(this);
        paymentSettingPreference.setVisible(!isShowPaymentMethodGuide);
        paymentSettingWithDotPreference = preferenceManager.findPreference("key_pay_set_with_dot");
        paymentSettingWithDotPreference.setOnPreferenceClickListener(this);
        paymentSettingWithDotPreference.setVisible(isShowPaymentMethodGuide);

        // Both payment entries are dropped for these two builds; their fields stay set, so key
        // comparisons on click still work.
        if (BaseApplication.isAO() || BaseApplication.isTZ()) {
            //remove payment settings
            getPreferenceScreen().removePreference(paymentSettingPreference);
            getPreferenceScreen().removePreference(paymentSettingWithDotPreference);
        }

        securityQuestionPreference = preferenceManager.findPreference("key_question");
        securityQuestionPreference.setOnPreferenceClickListener(this);

        //标题和启动暗黑模式gap
        PreferenceCategory darkModeGap = preferenceManager.findPreference("key_dark_mode_gap");

        darkModePreference = preferenceManager.findPreference("key_dark_mode");
        darkModePreference.setOnPreferenceClickListener(this);
        String summary;
        // The follow-system flag is checked first, so when both flags are true the summary reads
        // Automatic; it reads Light only when both are false.
        if (SPUtils.get().getBoolean("key_mode_night_follow_system", false)) {
            summary = "Automatic";
        } else if (SPUtils.get().getBoolean("key_mode_night_yes", false)) {
            summary = "Dark";
        } else {
            summary = "Light";
        }
        darkModePreference.setSummary(summary);

        requireActivity();
        // The dark mode entry and its gap category show only when the stored enable flag (default
        // true) is set and AccountNoFormatter does not report dark mode as disabled.
        boolean enable = SPUtils.get().getBoolean("key_dark_mode_setting_enable", true)
                && !AccountNoFormatter.isDarkModeDisabled();
        darkModeGap.setVisible(enable);
        darkModePreference.setVisible(enable);

        aboutPreference = preferenceManager.findPreference("key_about");
        aboutPreference.setOnPreferenceClickListener(this);

        // Starts false, so any exception while reading the remote flag leaves the close-account
        // entry removed.
        boolean closeAccountAbSwitch = false;
        try {
            closeAccountAbSwitch = FirebaseRemoteConfig.getInstance().getBoolean("featureCloseAccount");
        } catch (Exception e) {
            // the entry stays hidden when remote config is unavailable
        }
        closeAccountPreference = preferenceManager.findPreference("key_close_account");
        closeAccountPreference.setOnPreferenceClickListener(this);
        if (!closeAccountAbSwitch) {
            getPreferenceScreen().removePreference(closeAccountPreference);
        }

        patternPreference = preferenceManager.findPreference("key_pattern");
        patternPreference.setOnPreferenceClickListener(this);
        // The pattern entry is always removed here, and the merchant, login-author, auto-deduct
        // and key_white_temp entries are always hidden below.
        getPreferenceScreen().removePreference(patternPreference);

        merchantPreference = preferenceManager.findPreference("key_merchant");
        merchantPreference.setOnPreferenceClickListener(this);
        merchantPreference.setVisible(false);

        loginAuthorPreference = preferenceManager.findPreference("key_login_author");
        loginAuthorPreference.setVisible(false);
        loginAuthorPreference.setOnPreferenceClickListener(this);


        autoDeductPreference = preferenceManager.findPreference("key_auto_deduct");
        autoDeductPreference.setOnPreferenceClickListener(this);
        autoDeductPreference.setVisible(false);

        Preference soonPreference = getPreferenceScreen().findPreference("key_white_temp");
        soonPreference.setVisible(false);

        // The merchant entry is also removed for the same two builds that lose payment settings.
        if (BaseApplication.isAO() || BaseApplication.isTZ()) {
            getPreferenceScreen().removePreference(merchantPreference);
        }

        //判断是否有版本更新
        if (QueryVersionStore.hasNewVersion()) {
            // A pending new version gives the About entry the layout with a red dot; the choice is
            // made each time the view is created.
            aboutPreference.setLayoutResource(LayoutResources.main_pref_layout_single_line_with_red_dot);
        } else {
            aboutPreference.setLayoutResource(LayoutResources.main_pref_layout_single_line);
        }

        notificationPreference = preferenceManager.findPreference("key_notification_setting");
        notificationPreference.setOnPreferenceClickListener(this);

        emailAlertPreference = preferenceManager.findPreference("key_email_alert_settings");
        emailAlertPreference.setOnPreferenceClickListener(this);

        // The cast needs key_speaker_on to be declared as a CheckBoxPreference in the XML.
        speakerPreference = (CheckBoxPreference) preferenceManager.findPreference("key_speaker_on");
        // The checked state is read from and written to the LocationManager2 store, not the default preference
        // storage. onPreferenceChange writes it back. Only NG keeps this entry.
        speakerPreference.setChecked(LocationManager2.getInstance().mmkv.getBoolean("key_speaker_on", false));
        speakerPreference.setOnPreferenceChangeListener(this);
        if (!BaseApplication.isNG()) {
            getPreferenceScreen().removePreference(speakerPreference);
        }

        touchIdPreference = preferenceManager.findPreference("key_touchid");
        FingerPrintHelper fingerPrintHelper = new FingerPrintHelper(BaseApplication.getContext());
        // The touch ID entry gets a click listener only when a fingerprint is available; otherwise
        // it is removed from the screen.
        if (fingerPrintHelper.isFingerprintAvailable()) {
            touchIdPreference.setOnPreferenceClickListener(this);
        } else {
            getPreferenceScreen().removePreference(touchIdPreference);
        }
        // Every lookup above runs before the parent creates the view and relies on the XML already
        // being loaded; a missing key would make the next listener call throw.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Only the speaker checkbox has this fragment as its change listener. A null or empty key
        // declines the change; otherwise true is returned so the checkbox accepts the new value,
        // and the cast holds because a CheckBoxPreference reports a Boolean.
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(speakerPreference.getKey())) {
            LocationManager2.getInstance().mmkv.putBoolean("key_speaker_on", (Boolean) newValue);
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys are matched in order against each entry's field; the first branches use equals and
        // the later ones equalsIgnoreCase. A null or empty key reports the click as not handled.
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(devicePreference.getKey())) {
            CustomerServiceManager.openRoute("/account/device/list");
            AnalyticsTracker.getInstance().track("Settings_Click_Manage_device");
        } else if (key.equals(pinPreference.getKey())) {
            SubSettingsActivity.launch(getActivity(), 0);
            AnalyticsTracker.getInstance().track("Settings_Click_JalreVo_PIN");
        } else if (key.equals(pinSettingPreference.getKey())) {
            // Clearing the guide flag from either PIN entry makes onResume show the plain entry
            // next time; both entries open the same route and log the same event.
            SPUtils.getInstance().put("PATTERN_PIN_SETTING_GUIDE", false);
            CustomerServiceManager.openRoute("/account/settinglockpin");
            AnalyticsTracker.getInstance().track("JalreVo_AutologoutSettingClick");
        } else if (key.equals(pinSettingWithDotPreference.getKey())) {
            SPUtils.getInstance().put("PATTERN_PIN_SETTING_GUIDE", false);
            CustomerServiceManager.openRoute("/account/settinglockpin");
            AnalyticsTracker.getInstance().track("JalreVo_AutologoutSettingClick");
        } else if (key.equals(paymentSettingPreference.getKey())) {
            // If the user must apply for a balance first, the user is sent there, the payment
            // sub-settings page does not open, and false is returned. A null user skips this
            // check.
            User user = BaseApplication.getInstance().getUser();
            if (user != null && user.shouldApplyForBalance()) {
                CustomerServiceManager.openRoute("/account/ask_apply_for_balance");
                return false;
            }
            SubSettingsActivity.launch(getActivity(), 1);
            AnalyticsTracker.getInstance().track("Settings_Click_Payment_settings");
        } else if (key.equals(paymentSettingWithDotPreference.getKey())) {
            // The dotted entry clears its guide flag before the balance check, so the dot is gone
            // on the next resume even when the user is redirected.
            SPUtils.getInstance().put("PAYMENT_METHODE_GUIDE", false);
            User user = BaseApplication.getInstance().getUser();
            if (user != null && user.shouldApplyForBalance()) {
                CustomerServiceManager.openRoute("/account/ask_apply_for_balance");
                return false;
            }
            SubSettingsActivity.launch(getActivity(), 1);
            AnalyticsTracker.getInstance().track("Settings_Click_Payment_settings");
        } else if (key.equals(aboutPreference.getKey())) {
            CustomerServiceManager.openRoute("/main/about");
            AnalyticsTracker.getInstance().track("Settings_Click_About_JalreVo");
        } else if (key.equals(securityQuestionPreference.getKey())) {
            // Type 2 selects the security-question branch of checkSecurityQuestion.
            checkSecurityQuestion(2);
            AnalyticsTracker.getInstance().track("Settings_Click_Security_questions");
        } else if (key.equals(darkModePreference.getKey())) {
            RouterUtils.navigate("/main/dark_mode_setting");
        } else if (key.equals(patternPreference.getKey())) {
            SubSettingsActivity.launch(getActivity(), 2);
        } else if (key.equals(merchantPreference.getKey())) {
            MerchantPaymentListActivity.launch(getActivity());
        } else if (key.equalsIgnoreCase(loginAuthorPreference.getKey())) {
            CustomerServiceManager.openScreen("LoginAuthorManagementHome");
        } else if (key.equalsIgnoreCase(autoDeductPreference.getKey())) {
            CustomerServiceManager.openRoute("/main/auto_deduct_home");
        } else if (key.equalsIgnoreCase(touchIdPreference.getKey())) {
            SubSettingsActivity.launch(getActivity(), 3);
        } else if (key.equalsIgnoreCase(notificationPreference.getKey())) {
            CustomerServiceManager.openScreen("NotificationSettings");
        } else if (key.equalsIgnoreCase(emailAlertPreference.getKey())) {
            CustomerServiceManager.openScreen("EmailAlertSettings");
        }else if (key.equalsIgnoreCase(closeAccountPreference.getKey())) {
            AccountNoFormatter.openRoute("/close-account/home");
        }
        // Every other keyed click, including a key that matches no branch, counts as handled.
        return true;
    }

    /**
     * Shows loading, runs the security-question query on the io scheduler and handles the reply on
     * the main thread. type decides what a successful reply leads to: 1 opens change-mobile when
     * at least one question exists, or else a PIN verification dialog; 2 opens the
     * security-question screen. Any other type only hides loading. Errors and unsuccessful replies
     * open a retry dialog that calls back here with the same type.
     */
    public final void checkSecurityQuestion(int type) {
        showLoading(true);
        AccountService.getInstance().queryMySecurityQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QuestionRsp>() {
                    @Override
                    public void onError(String e) {
                        showLoading(false);
                        showRetryDialog(e, type);
                    }

                    @Override
                    public void onSuccess(QuestionRsp result) {
                        showLoading(false);
                        if (type == 1) {
                            if (result.isSuccess()) {
                                List<QuestionBean> question = result.question;
                                if (question != null && !question.isEmpty()) {
                                    RouterUtils.navigate("/account/changeMobile");
                                } else {
                                    // no security question set yet, ask the user to verify the PIN
                                    AlertDialog2.AlertBuilder builder = new AlertDialog2.AlertBuilder(SettingsFragment.this.getContext());
                                    builder.setTitle(ResourceIds.core_title_attention);
                                    builder.setMessage(MainStringIds.main_msg_please_verify_pin);
                                    builder.setPositiveButton(ResourceIds.core_confirm, new RewardItemClickListener(SettingsFragment.this));
                                    builder.show();
                                }
                            } else {
                                showRetryDialog(result.getRespMsg(), 1);
                            }
                        } else if (type == 2) {
                            if (result.isSuccess()) {
                                List<QuestionBean> question = result.question;
                                if (question != null && !question.isEmpty()) {
                                    ARouter.getInstance().build("/account/security_question")
                                            .withBoolean("updateSecurity", true)
                                            .navigation(SettingsFragment.this.getActivity());
                                } else {
                                    RouterUtils.navigate("/account/security_question");
                                }
                            } else {
                                showRetryDialog(result.getRespMsg(), 2);
                            }
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base fragment through addDisposable as
                        // soon as it starts.
                        SettingsFragment.this.addDisposable(d);
                    }
                });
    }

    /**
     * isChange carries the checkSecurityQuestion type. The message is set straight on the builder
     * field, and the try-again button reruns the query with that same type, so each retry shows
     * loading again and may open another dialog.
     */
    public final void showRetryDialog(String msg, int isChange) {
        AlertDialog2.AlertBuilder builder = new AlertDialog2.AlertBuilder(getContext());
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = msg;
        builder.setPositiveButton(ResourceIds.core_try_again, new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // The click is reported to AutoTrackHelper before the retry.
                AutoTrackHelper.trackViewOnClick(v);
                checkSecurityQuestion(isChange);
            }
        });
        builder.show();
    }


    @Override
    public void onResume() {
        super.onResume();

        //判断密码设置页面消点状态
        if (!SPUtils.getInstance().getBoolean("PATTERN_PIN_SETTING_GUIDE", true)){
            pinSettingWithDotPreference.setVisible(false);
            pinSettingPreference.setVisible(true);
        }
        //判断支付设置页面的消点状态
        if (!SPUtils.getInstance().getBoolean("PAYMENT_METHODE_GUIDE", true)){
            paymentSettingWithDotPreference.setVisible(false);
            paymentSettingPreference.setVisible(true);}

        // The setting-switch query runs on every resume with loading shown, and its result goes to
        // SettingSwitchConsumer on the main thread.
        showLoading(true);
        AccountService.getInstance().querySettingSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingSwitchConsumer(this));
    }
}
