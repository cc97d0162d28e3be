/*
 * Hosts Tier3QuotaManageFragment and connects the view model's levelRecords and benefitList to
 * QuotaManageCallback instances, built with 0 and 1 respectively. processLogic installs the
 * fragment on a fresh start, registers a back-press handler, and runs Tier3TransactionLimitCall
 * through AppToolkit.runRequest with benefitList as its target. The benefitList observer
 * registered in initData handles what that call posts. request, an ApplyT3QuotaReq, is kept across
 * recreation as JSON under KEY_DATA. launchApplyPage opens an authentication screen and passes
 * reqId to Tier3QuotaAuthResultCallback.
 */
package com.galviza.jalrevo.account.ui.activity.quota

import app.theme.ColorRes2
import activityresult.ActivityLauncher
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.camera.camera2.internal.Tier3QuotaAuthResultCallback
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ResultState
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.bean.req.ApplyT3QuotaReq
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaManageFragment
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.BarUtils
import account.api.coroutine.Tier3TransactionLimitCall
import app.callback.ResultCallback2 as BackPressedHandler
import app.account.quota.QuotaManageCallback
import res.R
import app.util.AppCommonUtils
import util.JsonUtils
import views.replaceFragment

@Route(path = "/account/tier3_quota")
class Tier3QuotaManageActivity : BaseMvvmActivity<JalreVoLevelViewModel>() {

    val activityLauncher = ActivityLauncher(this, null, null)

    var request = ApplyT3QuotaReq()

    /**
     * Lazy, so one fragment instance is created on first use and reused for this activity.
     */
    val manageFragment: Lazy<Tier3QuotaManageFragment> =
        lazy { Tier3QuotaManageFragment() }

    fun launchApplyPage(reqId: Long) {
        // The authentication intent gets three extras: need_pin false, extra_type 2 and night mode
        // enabled.
        val intent = AppCommonUtils.buildAuthenticationIntent(this)
        intent.putExtra("need_pin", false)
        intent.putExtra("extra_type", 2)
        intent.putExtra("extra_use_night_mode", true)
        // If startActivityLauncher is null, the safe call skips the launch and nothing opens.
        startActivityLauncher?.launch(intent, Tier3QuotaAuthResultCallback(this, reqId))
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_activity_t3_quota_manage
    }

    override fun initData() {
        viewModel.levelRecords?.observe(
            this,
            Observer { QuotaManageCallback(this, this, 0).invoke(it as ResultState<*>) }
        )
        viewModel.benefitList?.observe(
            this,
            Observer { QuotaManageCallback(this, this, 1).invoke(it as ResultState<*>) }
        )
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundDark, this))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing or empty saved string keeps the current request, and a parse that yields null
        // also falls back to it.
        savedInstanceState.getString("KEY_DATA")
            ?.takeIf { !TextUtils.isEmpty(it) }
            ?.let {
                request = JsonUtils.getInstance().fromJson(it, ApplyT3QuotaReq::class.java) ?: request
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Serialised before super so the JSON is in the bundle that the framework saves.
        outState.putString("KEY_DATA", JsonUtils.getInstance().gson.toJson(request))
        super.onSaveInstanceState(outState)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so replacing only on
        // a fresh start avoids adding a second copy.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragmentContainer, manageFragment.value)
        }

        // Back presses go to this callback instead of the default finish, which passes the
        // activity and 19 to BackPressedHandler.
        onBackPressedDispatcher.addCallback(this) { BackPressedHandler(this@Tier3QuotaManageActivity, 19).invoke(this) }

        val model = viewModel
        // Without a view model the transaction-limit request is not sent and benefitList gets no
        // update.
        if (model != null) {
            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                model,
                Tier3TransactionLimitCall(1, null),
                model.benefitList
            )
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }

}
