/*
 * Runs one of the splash screen's navigation steps, chosen by mode. Mode 0 records offline
 * launches, passes the launch intent to deep-link handling, marks the activity as navigated and
 * picks the next page from login state and a stored phone number. Mode 1 sends users who are not
 * logged in to a welcome page, a configured link or sign-up, and everyone else home. Other modes
 * go straight home.
 */
package app.home;

import android.content.Intent;
import android.text.TextUtils;

import com.jalrevo.lib.apm.network.NQEManager;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.custom_view.AnimIds;
import com.galviza.jalrevo.ui.activity.SplashActivity;
import com.galviza.jalrevo.ui.activity.welcome.WelcomeNewUserActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import app.common.prefs.AppUtils2;
import logging.Logger2;
import app.update.LocationManager2;
import app.util.StatisticsUtil;
import app.util.IntentFactory;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public SplashRunnable(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        switch (mode) {
            case 0:
                NQEManager instance = NQEManager.INSTANCE;
                if (instance.isNetworkOffline()) {
                    StatisticsUtil.getInstance().trackView("open_the_app_without_internet");
                }
                StatisticsUtil.handleDeepLink(splashActivity.getIntent());
                // Setting navigated before navigating stops SplashAdapter's delayed fallback from
                // calling goToNextPage(1) a second time.
                splashActivity.navigated = true;
                // Logged in gives page 1; not logged in gives 2 without a stored phone number and
                // 3 with one.
                if (!BaseApplication.hasLogin()) {
                    String phoneNumber = LocationManager2.getInstance().getPhoneNumber();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        splashActivity.goToNextPage(2);
                    } else {
                        splashActivity.goToNextPage(3);
                    }
                } else {
                    splashActivity.goToNextPage(1);
                }
                return;
            case 1:
                if (!BaseApplication.hasLogin()) {
                    // A welcome-count preference above zero takes precedence over the phone and
                    // sign-up checks.
                    if (AppUtils2.getIntPref(0, "main_sp_welcome_new_user_show_count") > 0) {
                        WelcomeNewUserActivity.Companion.start(splashActivity);
                        return;
                    } else if (TextUtils.isEmpty(LocationManager2.getInstance().getPhoneNumber()) && !AppConfig.isSignUpDisabled()) {
                        String stringPref = AppUtils2.getStringPref("main_sp_welcome_new_user_link");
                        Intent createIntent = IntentFactory.createIntent(splashActivity, stringPref);
                        // A null intent from the stored link falls back to the sign-up page.
                        if (createIntent != null) {
                            ActivityUtils.startActivity(createIntent);
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            // The new-task and clear-task flags make the sign-up page the root of
                            // a fresh task, removing the splash from the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setClassName(splashActivity, "com.galviza.jalrevo.account.ui.activity.SignUpActivityForSplash");
                            splashActivity.startActivity(intent);
                            splashActivity.overridePendingTransition(0, AnimIds.cv_anim_keep_activity);
                            return;
                        } catch (Exception e) {
                            Logger2.e("SplashActivity", "gotoSignUpPage: ", e);
                            return;
                        }
                    }
                }
                splashActivity.gotoHome();
                return;
            case 2:
                splashActivity.gotoHome();
                return;
            default:
                splashActivity.gotoHome();
                return;
        }
    }
}
