/*
 * Entry activity that decides what goes into R.id.container. processLogic shows the tab fragment
 * at once when should_skip_loading is set. Otherwise it requests the identity into savingLiveData,
 * or posts a default result when the user is logged out or offline. In every case it requests
 * payout options into submitLiveData, which initData observes along with savingLiveData.
 * showTabFragment adds a tab fragment at most once per identity tag. routeByIdentity chooses
 * between the tabs and the new-user introduction, and onNewIntent posts event 592 when the
 * incoming identity type matches the one last shown.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import callback.ResultCallback
import app.cashbox.GetIdentity
import app.cashbox.GetPayoutOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.GetIdentityResp
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.fragment.NewUserIntroductionFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.OldUserWelvaRoViewModel
import com.galviza.jalrevo.util.NetworkUtils
import app.event.EventPoster
import org.greenrobot.eventbus.EventBus
import app.common.prefs.AppUtils2 as AppUtils
import app.util.AppCommonUtils

@Route(path = "/manage_money/loading_activity")
internal class UserWelvaRoActivity : BaseMvvmActivity<OldUserWelvaRoViewModel>() {
    var payoutOptions: ArrayList<PayoutOption>? = null

    /**
     * Stays 1 until showTabFragment records a shown type; onNewIntent compares new intents against
     * it.
     */
    private var currentIdentityType = 1

    /**
     * Read once, so after onNewIntent replaces the intent this keeps the flag from the first
     * intent.
     */
    private val shouldSkipLoading: Boolean by lazy {
        intent.getBooleanExtra(
            "should_skip_loading",
            false
        )
    }

    /**
     * Defaults to 1 when the extra is absent and, being lazy, keeps the first intent's value.
     */
    val identityStatusLazy: Int by lazy {
        intent.getIntExtra(
            "identity_status",
            1
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.mm_user_fixed_saving_activity
    }

    override fun initData() {
        val identityHandler = ProgressResultHandler(this)
        // Each value posted to savingLiveData, whether from the request or from the offline
        // default, reaches the handler.
        viewModel.savingLiveData?.observe(this) { identityHandler.invoke(it) }

        val payoutHandler = ResultCallback(this, 24)
        viewModel.submitLiveData?.observe(this) { payoutHandler.invoke(it) }
    }

    override fun initStatusBar() {
        initStatusBar(
            ContextCompat.getColor(this, R.color.ppColorBackgroundDark),
            !AppCommonUtils.isDarkMode()
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see the new extras, but lazy fields that are already
        // initialised keep their old values.
        setIntent(intent)

        // notify listeners only when the identity type is unchanged
        val newIdentityType = intent.getIntExtra(
            "identity_type",
            1
        )
        val savingType = intent.getIntExtra(
            "fixed_saving_type",
            1
        )
        // Example: with currentIdentityType 1, an intent with identity_type 1 or without the extra
        // posts 592; identity_type 2 posts nothing and leaves currentIdentityType at 1.
        if (currentIdentityType == newIdentityType) {
            EventPoster.post(592, EventBus.getDefault())
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (shouldSkipLoading) {
            val identityType = intent.getIntExtra(
                "identity_type",
                1
            )
            val savingType = intent.getIntExtra(
                "fixed_saving_type",
                1
            )

            showTabFragment(identityType)

        } else {
            val model = viewModel
            if (BaseApplication.hasLogin() && NetworkUtils.isConnected()) {
                // The request runs only when the user is logged in and connected, and it delivers
                // into savingLiveData.
                com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(model, GetIdentity(1, null), model.savingLiveData, 0L, false, false, 28)
            } else {
                // not logged in or offline: fall back to a default identity
                model.savingLiveData.value = SuccessResult(GetIdentityResp(GetIdentityResp.IdentityBean()))
            }
        }
        // This runs after either branch, so payout options are requested even when loading is
        // skipped.
        val model = viewModel
        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(model, GetPayoutOptions(1, null), model.submitLiveData, 0L, false, false, 28)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }


    fun showTabFragment(identityType: Int) {
        // The type is recorded before the tag check, so a repeat call still updates it. The tag is
        // the type as a string; for example, identityType 2 uses "2" and is added only once. A
        // different type adds another fragment to the container without removing the earlier one.
        currentIdentityType = identityType
        if (supportFragmentManager.findFragmentByTag(identityType.toString()) != null) {
            return
        }
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container, UserWelvaRoTabFragment.newInstance(),
                identityType.toString()
            )
            .commitAllowingStateLoss()
    }

    companion object {
        // status 2 opens the tabs directly; otherwise the introduction may be shown first
        @JvmStatic
        @JvmOverloads
        fun routeByIdentity(
            activity: UserWelvaRoActivity,
            identityStatus: Int
        ){
            // identity_type defaults to 2 in this branch, and to 1 in the other branch and in
            // processLogic.
            when (identityStatus) {
                2 -> {
                    val identityType = activity.intent.getIntExtra(
                        "identity_type",
                        2
                    )
                    val savingType = activity.intent.getIntExtra(
                        "fixed_saving_type",
                        1
                    )

                    activity.showTabFragment(identityType)
                }
                else -> {
                    // The preference defaults to true, so a user with no stored value sees
                    // NewUserIntroductionFragment. That path uses replace, which clears whatever
                    // the container held.
                    val showNewUserIntroduction = AppUtils.getBooleanPref(
                        "new_user_introduction",
                        true
                    )
                    if (showNewUserIntroduction) {
                        activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.container, NewUserIntroductionFragment.newInstance(1))
                            .commitAllowingStateLoss()
                    } else {
                        val identityType = activity.intent.getIntExtra(
                            "identity_type",
                            1
                        )
                        val savingType = activity.intent.getIntExtra(
                            "fixed_saving_type",
                            1
                        )

                        activity.showTabFragment(identityType)
                    }
                }
            }
        }

    }
}
