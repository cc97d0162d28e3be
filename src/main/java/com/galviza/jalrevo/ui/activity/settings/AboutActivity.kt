/*
 * Shows the About screen with the app name and version, entries for terms, privacy, the official
 * page, rating and upgrading. processLogic runs first and starts update checks. setupView then
 * wires each entry to onClick, and marks the upgrade entry with a red dot and the new version when
 * QueryVersionStore reports one. onClick routes by view id. The upgrade branch counts taps per
 * calendar day in preferences and, once enough taps have been made over at least a minute, opens
 * the apk link directly instead of the app store.
 */
package com.galviza.jalrevo.ui.activity.settings

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.viewbinding.ViewBinding
import app.common.prefs.AppUtils2 as PrefsUtils
import app.dialog3.DialogBuilder
import app.drawee.AppUtils2
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.update.QueryVersionStore
import app.update.UpdateStore
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.databinding.MainActivityAboutBinding
import com.galviza.jalrevo.ui.activity.RateAppActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import logging.Logger2
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/main/about")
class AboutActivity : BaseActivity(), View.OnClickListener {

    var clickCount: Int = 0
    var disposable: Disposable? = null
    private var binding: MainActivityAboutBinding? = null

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding = MainActivityAboutBinding.inflate(layoutInflater)
        return binding as MainActivityAboutBinding
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        //reset lastCheckTime
        UpdateStore.getUpdateStore().putLong("last_check_time", 0L);
        CommonHelpers.launchUpdateChecks()
    }

    override fun setupView() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this@AboutActivity))
        // Joins the app name and BaseApplication's versionName with a single space.
        val versionName = "${AppUtils.getAppName()} ${BaseApplication.get().versionName}"

        binding?.textViewName?.setText(versionName)
        binding?.textViewName?.setOnClickListener {
            clickCount++
        }
        // Any exception while setting up the entries is logged under "setupSettings", and the
        // views after the failing call are left unset.
        try {
            binding?.titleBar?.setTitle(StringResources.main_about.string(this))
            binding?.viewHeader?.visibility = View.VISIBLE
            binding?.keyToScore?.setOnClickListener(this)
            binding?.keyLegal?.setOnClickListener(this)
            binding?.keyPrivacy?.setOnClickListener(this)
            binding?.keyJalrevoOfficial?.setOnClickListener(this)
            binding?.keyInternalTest?.setOnClickListener(this)
            binding?.keyRateUs?.setOnClickListener(this)
            // The internal test entry gets a click listener but is then hidden, so users cannot
            // tap it.
            binding?.keyInternalTest?.visibility = View.GONE
            if (QueryVersionStore.hasNewVersion()) {
                val queryVersionBean = QueryVersionStore.getQueryVersion()
                // The summary is the new version string followed by two spaces.
                binding?.keyToScore?.setSummary("${queryVersionBean.version}  ")
                binding?.keyToScore?.showRedDot(true)
            } else {
                binding?.keyToScore?.showRedDot(false)
            }
        } catch (e: Exception) {
            Logger2.logWithThrowable(TAG, "setupSettings: ", e)
        }
    }


    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            ViewIds.key_jalrevo_official -> {
                AppUtils2.openWebView(AppConfig.getFullUrl("/settings/guide/office-address?nLoad=true&sDark=true"))
            }
            ViewIds.key_legal -> {
                AppUtils2.openWebViewWithTitle(
                    AppConfig.getFullUrl("/h5/conditions/ng/jalrevo"),
                    getString(StringResources.main_terms_and_conditions)
                )
            }
            ViewIds.key_privacy -> {
                AppUtils2.openWebViewWithTitle(
                    AppConfig.getFullUrl("/h5/policy/ng/jalrevo"),
                    getString(StringResources.main_privacy_policy)
                )
            }
            ViewIds.key_to_score -> {
                // The click is tracked on every tap, before it is known whether an update exists.
                StatisticsUtil.getInstance().trackClick("JalreVo_UpgradeVersionClick")
                if (QueryVersionStore.hasNewVersion()) {
                    val queryVersionBean = QueryVersionStore.getQueryVersion()
                    Logger2.log("handleToScoreClick", Log.DEBUG, "handleToScoreClick:${queryVersionBean.apkLink}")
                    if (!TextUtils.isEmpty(queryVersionBean.apkLink)) {
                        var isUpgradeClickOutLink = false
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // These counters are read before the daily reset below, so they only count
                        // when the stored date is today. For example, the first tap at 10:00
                        // stores count 1 and time 10:00, and a second tap stores count 2. A third
                        // tap at 10:01 or later sees count 2 and 60000 ms elapsed, so it opens
                        // apkLink.
                        if (sdf.format(Date()) == PrefsUtils.getStringPrefOrDefault(
                                "upgrade_click_date", ""
                            )
                        ) {
                            val upgradeClickCount =
                                PrefsUtils.getIntPref(0, "upgrade_click_count")
                            val firstUpgradeClickTime =
                                PrefsUtils.getLongPref(0L, "upgrade_first_click_time")
                            // All three must hold: at least two earlier taps today, a recorded
                            // first-tap time, and at least 60000 ms since that first tap.
                            if (upgradeClickCount >= 2 && firstUpgradeClickTime != 0L && System.currentTimeMillis() - firstUpgradeClickTime >= 60000L) {
                                isUpgradeClickOutLink = true
                            }
                        }
                        //每天置空
                        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                            Date()
                        )
                        // On a new day, or when no date has been stored yet, the count and
                        // first-tap time are reset to 0 and today's date is stored.
                        if (today != PrefsUtils.getStringPrefOrDefault(
                                "upgrade_click_date",
                                ""
                            )
                        ) {
                            PrefsUtils.putIntPref(0, "upgrade_click_count")
                            PrefsUtils.putLongPref(0L, "upgrade_first_click_time")
                            PrefsUtils.putStringPref("upgrade_click_date", today)
                        }
                        // The values are read again because the reset above may just have zeroed
                        // them.
                        val upgradeClickCount =
                            PrefsUtils.getIntPref(0, "upgrade_click_count")
                        val upgradeFirstClickTime = PrefsUtils.getLongPref(0L, "upgrade_first_click_time")
                        // Only the first tap of the day records its time; later taps keep the
                        // earlier timestamp so the one-minute window is measured from it.
                        if (upgradeClickCount == 0) {
                            PrefsUtils.putLongPref(
                                System.currentTimeMillis(),
                                "upgrade_first_click_time"
                            )
                        }
                        // The count is increased on every tap with a non-empty apkLink, including
                        // the taps that open the link directly.
                        PrefsUtils.putIntPref(upgradeClickCount + 1, "upgrade_click_count")
                        Logger2.log("handleToScoreClick", Log.DEBUG, "handleToScoreClick1:$isUpgradeClickOutLink")
                        if (isUpgradeClickOutLink) {
                            AppCommonUtils.openLink((queryVersionBean.apkLink))
                        } else {
                            AppCommonUtils.openAppStore(this)
                        }
                    } else {
                        // An empty apkLink always falls back to the app store, and the tap
                        // counters are left untouched.
                        AppCommonUtils.openAppStore(this)
                    }
                } else {
                    // With no newer version known, a dialog reports that the app is up to date,
                    // and its button has no extra action.
                    val builder = DialogBuilder(this)
                    builder.message = "Your app is already up-to-date."
                    builder.setPositiveButton(ResourceIds.core_got_it, null)
                    builder.show()
                }
            }
            ViewIds.key_internal_test -> {
            }
            ViewIds.key_rate_us -> {
                ActivityUtils.startActivity(RateAppActivity::class.java)
            }
            else -> {

            }
        }
    }

}
