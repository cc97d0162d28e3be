/*
 * Builds an internal test screen whose switches and buttons are bound to shared listener classes,
 * each told apart by an integer code, and supplies a fixed set of intent-URL test cases. onCreate
 * inflates the view binding and fills labels and switch states from application, system-property
 * and preference values. It then attaches the listeners and hides a handful of views. Listeners
 * are attached before views are hidden, so hidden views keep their listeners but take no taps
 * while gone. onResume closes the screen whenever the monkey test tool is driving the UI.
 */
package com.galviza.jalrevo.ui.activity.test

import app.account.login.ActionClickListener
import app.bridge.PayHttpClient
import app.common.prefs.AppUtils2
import app.debug.InternalTestClickListener
import app.debug.ParseIntentUrlTestCase
import app.view.setVisibleOrGone

import android.app.ActivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.views.switchview.InternalTestSwitchListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.main.databinding.MainActivityInternalTestBinding
import com.galviza.jalrevo.util.DeviceUtils

class InternalTestActivity : AppCompatActivity() {
    /**
     * Nullable and assigned once in onCreate; the steps after inflation reach views through safe
     * calls on it.
     */
    var binding: MainActivityInternalTestBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityInternalTestBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.layoutEnvTag?.setVisibleOrGone(false)
        // If codePushData is null, string concatenation shows it as the text null rather than
        // failing.
        binding?.tvRn?.text = "Rn Version: " + BaseApplication.get().codePushData
        // Within each listener class the integer code differs for every view here:
        // InternalTestClickListener uses 0 to 13, ActionClickListener 6 to 10 and
        // InternalTestSwitchListener 4 to 7.
        binding?.tvFcmToken?.setOnClickListener(InternalTestClickListener(this, 0))
        binding?.btnCrash?.setOnClickListener(ActionClickListener(6))
        binding?.btnNQE?.setOnClickListener(InternalTestClickListener(this, 5))
        // The switch is set to the current application state before its listener is attached, so
        // this initial assignment does not reach the new listener.
        binding?.checkDebugWindow?.isChecked = BaseApplication.get().checkShowDebugWindow()
        binding?.checkDebugWindow?.setOnCheckedChangeListener(InternalTestSwitchListener(4))
        // The log switch is read once from the "logOn" system property and cached
        if (PayHttpClient.logOn == null) {
            // Only the exact string 1 yields true; any other value gives false, e.g. "0" or "true"
            // both give false.
            PayHttpClient.logOn = "1" == DeviceUtils.getStringProp("logOn")
        }
        // Comparing with true leaves the box unchecked for anything other than a strict true.
        binding?.checkHttpLog?.isChecked = PayHttpClient.logOn == true
        binding?.checkHttpLog?.setOnCheckedChangeListener(InternalTestSwitchListener(5))
        // The same strict comparison applies here, so only a true result checks the box.
        binding?.checkHttpLogFile?.isChecked = PayHttpClient.isLogToFile() == true
        binding?.checkHttpLogFile?.setOnCheckedChangeListener(InternalTestSwitchListener(6))

        // A missing preference defaults to true, so the switch starts on when KEY_E2EE_SWITCH has
        // never been written.
        binding?.checkE2EE?.isChecked = AppUtils2.getBooleanPref("KEY_E2EE_SWITCH", true)
        binding?.checkE2EE?.setOnCheckedChangeListener(InternalTestSwitchListener(7))

        binding?.btnRateApp?.setOnClickListener(InternalTestClickListener(this, 6))
        binding?.btnTestBridge?.setOnClickListener(InternalTestClickListener(this, 7))
        binding?.btnReboot?.setOnClickListener(ActionClickListener(8))
        binding?.btnSwitchEnv?.setOnClickListener(ActionClickListener(7))
        binding?.btnNetworkTrace?.setOnClickListener(InternalTestClickListener(this, 8))
        binding?.btnSaveEnvTag?.setOnClickListener(InternalTestClickListener(this, 9))
        binding?.btnStartCronetLog?.setOnClickListener(ActionClickListener(9))
        binding?.btnStopCronetLog?.setOnClickListener(InternalTestClickListener(this, 10))
        binding?.btnCheckCrash?.setOnClickListener(InternalTestClickListener(this, 11))
        binding?.btnReactTest?.setOnClickListener(ActionClickListener(10))
        binding?.btnMONOConnectTest?.setOnClickListener(InternalTestClickListener(this, 12))
        binding?.btnReviewApp?.setOnClickListener(InternalTestClickListener(this, 13))

        binding?.btnIconFont?.setOnClickListener(InternalTestClickListener(this, 1))
        binding?.btnParseIntentUrlTest?.setOnClickListener(InternalTestClickListener(this, 2))
        binding?.btnParseIntentUrlLaunch?.setOnClickListener(InternalTestClickListener(this, 3))
        binding?.btnDialogTest?.setOnClickListener(InternalTestClickListener(this, 4))

        // These views are hidden after their listeners are set, so the listeners stay attached but
        // cannot be reached until the views are made visible again.
        binding?.btnReboot?.setVisibleOrGone(false)
        binding?.checkHttpLog?.setVisibleOrGone(false)
        binding?.btnTestBridge?.setVisibleOrGone(false)
        binding?.btnParseIntentUrlTest?.setVisibleOrGone(false)
        binding?.btnParseIntentUrlLaunch?.setVisibleOrGone(false)
        binding?.btnStopCronetLog?.setVisibleOrGone(false)
    }

    override fun onResume() {
        super.onResume()
        // isUserAMonkey reports whether the UI is being driven by the monkey stress tool; checking
        // on every resume also closes the screen when it returns from the background during such a
        // run.
        if (ActivityManager.isUserAMonkey()) {
            finish()
        }
    }

    companion object {
        /**
         * Builds a new list on each call, with a label, an intent URL and two flags per case; the
         * five cases labelled Block pass false for both flags, the market case passes true then
         * false, and the Google Play case passes true for both.
         */
        fun buildIntentCases(): List<ParseIntentUrlTestCase> =
            listOf(
                ParseIntentUrlTestCase(
                    "Block arouter scheme",
                    "intent://arouter://coreImpl/rn_host?rn_module_name=LoanRepayHome#Intent;scheme=arouter;package=com.galviza.jalrevo;end",
                    false,
                    false,
                ),
                ParseIntentUrlTestCase(
                    "Block jalrevo scheme",
                    "intent://jalrevo://com.galviza.jalrevo.splash#Intent;scheme=jalrevo;package=com.galviza.jalrevo;end",
                    false,
                    false,
                ),
                ParseIntentUrlTestCase(
                    "Block external package",
                    "intent://#Intent;package=com.malware.app;component=com.malware.app/.PhishingActivity;end",
                    false,
                    false,
                ),
                ParseIntentUrlTestCase(
                    "Block file scheme",
                    "intent://file:///data/data/com.galviza.jalrevo/shared_prefs/#Intent;scheme=file;end",
                    false,
                    false,
                ),
                ParseIntentUrlTestCase(
                    "Block evil fallback url",
                    "intent://play.app.goo.gl/#Intent;package=com.google.android.gms;" +
                        "scheme=https;" +
                        "S.browser_fallback_url=https://evil.example.com;end",
                    false,
                    false,
                ),
                ParseIntentUrlTestCase(
                    "Allow Google Play https intent",
                    "intent://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id%3Dcom.galviza.jalrevo" +
                        "#Intent;package=com.google.android.gms;" +
                        "scheme=https;" +
                        "S.browser_fallback_url=https://play.google.com/store/apps/details%3Fid%3Dcom.galviza.jalrevo;end",
                    true,
                    true,
                ),
                ParseIntentUrlTestCase(
                    "Allow market intent",
                    "intent://details?id=com.galviza.jalrevo#Intent;scheme=market;package=com.android.vending;end",
                    true,
                    false,
                ),
            )
    }
}
