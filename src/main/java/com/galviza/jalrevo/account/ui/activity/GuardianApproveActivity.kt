/*
 * Hosts the guardian approval flow as a navigation graph inside a single fragment container. On a
 * first start it sends a guardian info query whose result lands in the view model's
 * guardianStatus, which a ResultCallback observes. When the activity is recreated, it restores
 * guardianInfo from the JSON that onSaveInstanceState wrote and reuses the restored
 * NavHostFragment, or installs a new one if none was restored. installNavHostIfNeeded does nothing
 * once navHostFragment is set, so calling it again does not replace the host.
 */
package com.galviza.jalrevo.account.ui.activity

import account.callbacks.CallbackDispatcher
import account.api.coroutine.QueryGuardianInfoCall
import callback.ResultCallback
import app.theme.ColorRes2 as ColorRes
import app.util.HandlerWrapper as GsonUtils
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.QueryGuardianInfoRsp
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.log.Logger

@Route(path = "/account/guardianApprove")
class GuardianApproveActivity : BaseMvvmActivity<AddGuardianViewModel>() {
    companion object {
        /**
         * Bundle key under which guardianInfo is saved as JSON across recreation.
         */
        private const val KEY_QUERY_GUARDIAN_INFO = "key_query_guardian_info_json"
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.ac_activity_common_fragment_container

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
        // ResultCallback index 16 handles the query result started in processLogic.
        viewModel.guardianStatus?.observe(this, ResultCallback(this, 16))
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { CallbackDispatcher(this@GuardianApproveActivity, 2)(this) }
        )
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundDark.colorInt(this), true)
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
    }

    var navHostFragment: NavHostFragment? = null

    /**
     * commitNow attaches the host synchronously, so it is in the fragment manager by the time this
     * returns. Any exception is logged and swallowed.
     */
    fun installNavHostIfNeeded() {
        if (navHostFragment != null) return
        try {
            val navHostFragment =
                NavHostFragment.create(R.navigation.ac_guardian_approve_nav_graph)
            this.navHostFragment = navHostFragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()

        } catch (e: Exception) {
            Logger.e("GuardianApproveActivity", "installNavHostIfNeeded", e)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a response is held, so a recreation before the query finishes restores
        // nothing.
        guardianInfo?.let { rsp ->
            outState.putString(KEY_QUERY_GUARDIAN_INFO, (GsonUtils.getInstance().gson as Gson).toJson(rsp))
        }
    }

    var guardianInfo: QueryGuardianInfoRsp? = null

    /**
     * Reapplies the same dark status bar that initStatusBar sets.
     */
    fun refreshStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundDark.colorInt(this), true)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // After recreation the fragment manager has already restored the container's fragment; the
        // safe cast gives null if there is none or it is of another type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        this.navHostFragment = navHostFragment as? NavHostFragment
        if (savedInstanceState == null) {
            val model = viewModel
            // On a first start the host is not installed here; this only sends the query.
            model.runRequest(QueryGuardianInfoCall(1, null), model.guardianStatus, 0L, false)
        } else {
            savedInstanceState.getString(KEY_QUERY_GUARDIAN_INFO)?.let {
                guardianInfo = ScreenHelpers.parseJson(QueryGuardianInfoRsp::class.java, it) as QueryGuardianInfoRsp?
            }
            // Installs a host only when recreation did not bring one back.
            if (this.navHostFragment == null) {
                installNavHostIfNeeded()
            }
        }
    }
}
