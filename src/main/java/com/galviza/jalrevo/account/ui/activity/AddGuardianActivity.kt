/*
 * Routed screen for adding a guardian. ARouter fills the @Autowired fields from the intent extras
 * that start writes, and on a fresh start extraType picks the first page of the add-guardian
 * navigation graph. The injection in setupView has to happen before processLogic reads extraType.
 * guardianConfig and authToken are saved with the instance state and read back on recreation,
 * where the token is also copied into the lazily built submitGuardianReq.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.account.res.LayoutIds
import app.account.res.NavGraphIds
import app.account.res.ResourceIds
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import com.galviza.jalrevo.account.bean.rsp.GuardianConfig
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt

@Route(path = "/account/addGuardian")
class AddGuardianActivity : BaseActivity() {

    @Autowired(name = "_token")
    @JvmField
    var authToken: String? = null

    @Autowired(name = "extra_type")
    @JvmField
    var extraType: Int = 0

    @Autowired(name = "extra_title")
    @JvmField
    var extraTitle: String? = null

    @Autowired(name = "extra_message")
    @JvmField
    var extraMessage: String? = null

    /**
     * Kept across recreation under KEY_GUARDIAN_CONFIG, and stays null if it was never set.
     */
    var guardianConfig: GuardianConfig? = null

    var navHostFragment: NavHostFragment? = null

    /**
     * Built on first access from the authToken of that moment; later token changes reach it only
     * through the restore branch below.
     */
    val submitGuardianReq: SubmitGuardianReq by lazy {
        SubmitGuardianReq().apply {
            authToken = this@AddGuardianActivity.authToken
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundDark, this), true)
    }

    override fun setupView() {
        // 通过ARouter实现Autowire
        ARouter.getInstance().inject(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            try {
                val type = extraType
                // -1 starts at the info step and 1 or 2 at the result step. Any other value starts
                // at the resubmit step, including the default 0 when no extra is given.
                val startDestId = when (type) {
                    -1 -> ResourceIds.fragment_add_guardian_step_info
                    1, 2 -> ResourceIds.fragment_add_guardian_step_result
                    else -> ResourceIds.fragment_add_guardian_step_resubmit
                }
                val navHostFragment = NavHostFragment.create(NavGraphIds.ac_add_guardian_nav_graph)
                this.navHostFragment = navHostFragment
                navHostFragment.let {
                    // commitNow attaches the host synchronously, so its navController exists for
                    // the navigate call that follows.
                    supportFragmentManager.beginTransaction()
                        .replace(ResourceIds.fragmentContainer, it)
                        .setPrimaryNavigationFragment(it)
                        .commitNow()
                    // Popping up to the info step inclusively removes it from the back stack, so
                    // going back from the result or resubmit step does not return to it.
                    if (startDestId != ResourceIds.fragment_add_guardian_step_info) {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(
                                ResourceIds.fragment_add_guardian_step_info,
                                true,
                                false
                            )
                            .build()
                        it.navController.navigate(startDestId, null, navOptions)
                    }
                }
            } catch (ignored: Exception) {
            }
        } else {
            // On recreation the fragment manager restores the existing nav host, so only the
            // fields are read back.
            try {
                guardianConfig =
                    savedInstanceState.getParcelable<GuardianConfig>(KEY_GUARDIAN_CONFIG)
                savedInstanceState.getString(KEY_AUTH_TOKEN)?.let {
                    authToken = it
                    // Also written into the request, which may already hold the token injected
                    // from the intent.
                    submitGuardianReq.authToken = it
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.ac_activity_common_fragment_container

    override fun initData() {
        // Added disabled, so it does not take back presses unless it is enabled.
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }

    /**
     * Only non-null values are written; a missing key restores as a null config and leaves the
     * injected token in place.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        guardianConfig?.let {
            outState.putParcelable(KEY_GUARDIAN_CONFIG, it)
        }
        authToken?.let {
            outState.putString(KEY_AUTH_TOKEN, it)
        }
    }

    companion object {
        fun start(context: Context, rsp: SignUpRsp) {
            context.startActivity(
                Intent(context, AddGuardianActivity::class.java)
                    .putExtra("_token", rsp.teenagerToken)
                    .putExtra("extra_type", rsp.teenagerNeedAuth)
                    .putExtra("extra_title", rsp.teenagerTitle)
                    .putExtra("extra_message", rsp.teenagerContent)
            )
        }

        const val KEY_GUARDIAN_CONFIG = "guardian_config"
        const val KEY_AUTH_TOKEN = "auth_token"
    }
}
