/*
 * Runs a login screen where the user types a PIN twice and can continue only when both entries are
 * full length, match and pass the PinLengthConfig checks. createViewBinding inflates the layout
 * and stores the binding, which every other method reads through safe calls, so with no binding
 * those calls do nothing. initView wires the back, next and eye buttons and both PinEntryView
 * listeners. Each PIN change goes to onPinEntered, which works out the button state and error
 * texts again from the start, while onHideStateChanged keeps the hidden state of the two fields in
 * step.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.databinding.AcFragmentLoginConfirmPinBinding
import com.galviza.jalrevo.account.databinding.AcLayoutLoginHeaderBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.custom_view.PinEntryView
import com.blankj.utilcode.util.KeyboardUtils
import icons.jalrevo.IconResources
import logging.Logger2
import app.account.login.DispatchLambda
import app.common.prefs.AppUtils2
import app.drawable.DrawableUtils
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.login.nav.PinLengthConfig
import app.account.presenter.LoginPresenter
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.view.setVisibleOrGone
import app.view.visible

/**
 * 登录时确认 PIN 的页面：两次输入需一致且符合密码规则。
 */
class LogInConfirmPinFragment : BaseMVPFragment<LoginPresenter>(),
    LoginContract.View, PinEntryView.OnPinEnteredListener, PinEntryView.OnPinHideStateChangeListener {
    /**
     * Set only in createViewBinding, just before it returns; until then all binding?.… calls in
     * this class are skipped.
     */
    var binding: AcFragmentLoginConfirmPinBinding? = null
    /**
     * Assigned in initView; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Passed to updatePasswordVisibility in initView to choose the first eye icon.
     */
    var passwordHidden = true


    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    /**
     * Returns 0, as getLayoutId does; the layout is inflated in createViewBinding.
     */
    override fun getLayoutId4(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The view is inflated without being attached; the container is given only for layout
        // params.
        val view: View = inflater.inflate(LayoutIds.ac_fragment_login_confirm_pin, container, false)
        // id always holds the last ID looked up, so if a lookup returns null the exception below
        // names that view; for example, a missing pinView2 leaves id at ResourceIds.pinView2.
        var id = ResourceIds.btnNext
        val btnNext = ViewBindings.findChildViewById<PpButton>(view, id)
        if (btnNext != null) {
            id = ResourceIds.ivEyes
            val ivEyes = ViewBindings.findChildViewById<IconicsImageView>(view, id)
            if (ivEyes != null) {
                id = ResourceIds.layoutHeader
                val headerView = ViewBindings.findChildViewById<View>(view, id)
                if (headerView != null) {
                    val layoutHeader = AcLayoutLoginHeaderBinding.bind(headerView)
                    id = ResourceIds.pinView1
                    val pinView1 = ViewBindings.findChildViewById<PinEntryView>(view, id)
                    if (pinView1 != null) {
                        id = ResourceIds.pinView2
                        val pinView2 = ViewBindings.findChildViewById<PinEntryView>(view, id)
                        if (pinView2 != null) {
                            id = ResourceIds.tv2
                            val tv2 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tv2 != null) {
                                id = ResourceIds.tvError1
                                val tvError1 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvError1 != null) {
                                    id = ResourceIds.tvError2
                                    val tvError2 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvError2 != null) {
                                        // The root view is cast to LinearLayout, so a layout with
                                        // any other root type fails here with ClassCastException.
                                        AcFragmentLoginConfirmPinBinding(
                                            view as LinearLayout, btnNext, ivEyes, layoutHeader,
                                            pinView1, pinView2, tv2, tvError1, tvError2
                                        ).also {
                                            this.binding = it
                                            return it
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(): Int {
        // Throws IllegalStateException if this fragment is not inside a navigation host.
        navController = NavHostFragment.findNavController(this)
        // The three click listeners differ only in the index passed to DispatchLambda: 0 for back,
        // 1 for next and 2 for the eye.
        binding?.layoutHeader?.backIcon?.setOnClickListener(DispatchLambda(this, 0))
        binding?.btnNext?.setOnClickListener(DispatchLambda(this, 1))

        binding?.pinView1?.setOnPinEnteredListener(this)
        binding?.pinView1?.holder = this
        binding?.pinView2?.setOnPinEnteredListener(this)
        binding?.pinView2?.holder = this
        updatePasswordVisibility(passwordHidden)
        binding?.ivEyes?.setOnClickListener(DispatchLambda(this, 2))

        return 0
    }

    override fun onHideStateChanged(view: PinEntryView?, state: Boolean) {
        // Only a field other than the one that reported the change is updated, so both fields end
        // with the same hidden state; with a null view, both are set.
        if (view != binding?.pinView1) {
            binding?.pinView1?.setHidden(state)
        }
        if (view != binding?.pinView2) {
            binding?.pinView2?.setHidden(state)
        }
    }

    override fun onPinEntered(s: String?) {
        // Both errors are hidden first, so each call shows at most the messages that the current
        // input calls for.
        binding?.tvError1?.setVisibleOrGone(false)
        binding?.tvError2?.setVisibleOrGone(false)
        val pin1 = getPinText(binding?.pinView1)
        // Both fields must hold exactly PIN_LENGTH characters; if PIN_LENGTH were 6, entries of 6
        // and 4 characters leave the button disabled.
        val isMatchMinMode = if (pin1?.length == PinLengthConfig.PIN_LENGTH
            && getPinText(binding?.pinView2)?.length == PinLengthConfig.PIN_LENGTH
        ) {
            true
        } else {
            false
        }
        binding?.btnNext?.isEnabled = isMatchMinMode

        val password = getPinText(binding?.pinView1)
        // The button's enabled state doubles as the completeness check for the validation below.
        if (binding?.btnNext?.isEnabled == true) {
            KeyboardUtils.hideSoftInput(activity)
            var isEqual = false
            try {
                // TextUtils.equals treats two null texts as equal; if an exception is thrown,
                // isEqual stays false and the "not same" error is shown.
                isEqual = TextUtils.equals(
                    getPinText(binding?.pinView1), getPinText(
                        binding?.pinView2
                    )
                )
            } catch (e: Exception) {
                Logger2.e(
                    TAG,
                    "isEqual: ",
                    e
                )
            }
            if (isEqual) {
                // The PIN is rejected if any of the three PinLengthConfig checks fails, including
                // a medium digit count of zero or less; its text is taken from pinView1, which at
                // this point equals pinView2.
                if (PinLengthConfig.isForbiddenAllDigitPsw(
                        password
                    ) || PinLengthConfig.isForbiddenSequencePsw(
                        password
                    ) || PinLengthConfig.getForbiddenMediumPswDigitCount(
                        password
                    ) <= 0
                ) {
                    binding?.tvError1?.text =
                        getString(StringIds.ac_msg_invalid_psw)
                    binding?.tvError1?.visible()
                }
            } else {
                binding?.tvError2?.text =
                    getString(StringIds.ac_msg_password_not_same)
                binding?.tvError2?.visible()
            }
        } else if (password?.length == PinLengthConfig.PIN_LENGTH) {
            binding?.pinView2?.editText?.requestFocus()
        }
    }


    override fun createPresenter(): IBasePresenter<*> {
        // Each call returns a new LoginPresenter.
        return LoginPresenter()
    }

    fun getLogInActivity(): LogInActivity? {
        // Returns null when no activity is held or it is some other type.
        mActivity?.let {
            if (it is LogInActivity) {
                return it
            }
        }
        return null
    }

    companion object {
        const val INDEX_NONE = 0

        /**
         * 读取 PIN 输入框中的文本
         */
        @JvmStatic
        fun getPinText(view: PinEntryView?): String? {
            // Null when the view, its editText or its editable text is null; otherwise the current
            // text.
            return view?.editText?.editableText?.toString()
        }
    }

    /**
     * 改变密码可见状态
     */
    fun updatePasswordVisibility(isHidden: Boolean) {
        // The hide icon is used when isHidden is true and the show icon otherwise; requireContext
        // throws if the fragment is not attached.
        binding?.ivEyes?.setImageDrawable(
            IconicsDrawable(
                requireContext(),
                if (isHidden) IconResources.pay_Hide else IconResources.pay_Show
            ).also {
                // The eye icon is 24dp in the primary text colour, as on the share-PIN page.
                DrawableUtils.setSizeDp(it, 24)
                AppUtils2.setColorInt(it, colorInt(ColorRes2.ppColorTextPrimary, requireContext()))
            })
    }
}
