package com.galviza.jalrevo.account.ui.activity

import account.bvn.setMemberLabel
import account.callbacks.SafeLockClickListener
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.clicks.DispatchRunnable
import app.common.prefs.AppUtils2
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.databinding.AcLayoutAutoLogoutOptionsBinding
import com.galviza.jalrevo.account.databinding.AcSetAutoLogoutActivityBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppStateHolder

/**
 * Safe-lock setting: when the app asks for identity again after it was left (1 after five minutes,
 * 2 every time, 3 never, as in AutoLogoutOptionDialog), and the auto-logout switch. DispatchRunnable
 * 13 loads the stored option and wires the option views once the window is laid out.
 */
@Route(path = "/account/settinglockpin")
class SetSafeLockPinActivity : BaseActivity() {

    @JvmField
    var binding: AcSetAutoLogoutActivityBinding? = null

    /** 1 once the user has passed /account/authentication (request 258); the switch needs it. */
    @JvmField
    var hasVerified = 0

    /** The option shown as chosen; DEFAULT_MODE until the stored setting is read. */
    var selectedOption = DEFAULT_MODE

    override fun getLayoutId() = 0

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_set_auto_logout_activity, null, false)
        var id = R.id.auto_logout_switch
        val autoLogoutSwitch = ViewBindings.findChildViewById<ImageView>(view, id)
        if (autoLogoutSwitch != null) {
            id = ResourceIds.layoutOptions
            val optionsView = ViewBindings.findChildViewById<View>(view, id)
            if (optionsView != null) {
                id = ResourceIds.tvConfirm
                val confirmView = ViewBindings.findChildViewById<View>(view, id)
                if (confirmView != null) {
                    return AcSetAutoLogoutActivityBinding(
                        view as LinearLayout,
                        autoLogoutSwitch,
                        AcLayoutAutoLogoutOptionsBinding.bind(optionsView),
                        confirmView
                    ).also {
                        binding = it
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupView() {
        // Posted so the option widths are known when the indicator is first moved.
        window.decorView.post(DispatchRunnable(this, 13))
    }

    override fun initData() {
        // The switch shows the stored auto-logout flag (false when never set); the options are
        // shown only while it is on.
        val autoLogout = SPUtils.getInstance().getBoolean(AppConfig.getAutoLogoutKey(), false)
        binding?.autoLogoutSwitch?.isSelected = autoLogout
        setSwitchVisible(autoLogout)
    }

    fun setSwitchVisible(visible: Boolean) {
        binding?.optionsLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Picking the option already chosen does nothing. Otherwise the choice is shown at once and
     * saved; a refused or failed save puts the previous option back.
     */
    fun selectOption(option: Int) {
        if (selectedOption == option) {
            return
        }
        val previous = selectedOption
        selectedOption = option
        updateOptionViews()
        moveIndicator()
        lifecycleScope.launch {
            val saved = try {
                val result = withContext(Dispatchers.IO) { setMemberLabel(option) } as CommonResult
                if (result.isSuccess) {
                    StatisticsUtil.getInstance().trackClickElement("AutoLogoutSetupGuide", "SettingType", option.toString())
                    SPUtils.getInstance().put("${BaseApplication.getInstance().user.phoneNumber}PATTERN_PIN_SETTING", option)
                    AppUtils2.putIntPref(0, AppConfig.getKeyLastPinTime())
                    AppStateHolder.leaveAppTime = 0L
                    AppStateHolder.settingPinType = option
                    CommonUtils.postEventCode(529)
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
                result.isSuccess
            } catch (e: Exception) {
                ToastUtils.showLong(StringIds.ac_operation_fail.string(this@SetSafeLockPinActivity))
                false
            }
            if (!saved && selectedOption == option) {
                selectedOption = previous
                updateOptionViews()
                moveIndicator()
            }
        }
    }

    /** The first option is "never" (3), the second "every time" (2), the third "after five minutes" (1). */
    fun updateOptionViews() {
        binding?.optionsLayout?.firstOption?.isSelected = selectedOption == 3
        binding?.optionsLayout?.secondOption?.isSelected = selectedOption == 2
        binding?.optionsLayout?.thirdOption?.isSelected = selectedOption == 1
    }

    /** Slides the indicator under the chosen option, measured as AutoLogoutOptionDialog does. */
    fun moveIndicator() {
        val indicator = binding?.optionsLayout?.ivArrowMove
        try {
            val screenWidth = ScreenUtils.getScreenWidth()
            val optionWidth = binding?.optionsLayout?.firstOption?.width ?: 0
            val arrowWidth = indicator?.width ?: 0
            val offset = when (selectedOption) {
                3 -> optionWidth / 2 - arrowWidth / 2
                2 -> screenWidth / 2 - ScreenUtils.dip2px(16f) - arrowWidth / 2
                else -> screenWidth - optionWidth / 2 - ScreenUtils.dip2px(16f) * 2 - arrowWidth / 2
            }
            val animator = ObjectAnimator.ofFloat(indicator, "translationX", offset.toFloat())
            animator.duration = 200
            animator.start()
        } catch (e: Exception) {
            indicator?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A passed verification lets the switch change the user asked for go through.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            hasVerified = 1
            SafeLockClickListener(this, 3).onClick(binding?.confirmView)
        }
    }

    companion object {
        /** No option chosen yet. */
        const val DEFAULT_MODE = 0
    }
}
