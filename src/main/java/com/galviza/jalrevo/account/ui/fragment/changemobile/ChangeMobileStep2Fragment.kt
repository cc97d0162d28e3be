/*
 * Second step of changing the mobile number: it shows the current number masked, takes the new
 * number and moves on to step 3 once the presenter's check succeeds. The current number comes from
 * the logged-in session user or, when nobody is logged in, from the host ChangeMobileActivity's
 * oldNumber. The Next click and edits to the number field go through DispatchClickListener and
 * SwitchingTextWatcher, built with this fragment. The check result comes back in
 * handleCheckNumberResult, which either swaps in step 3 carrying the new number or shows the error
 * under the input field.
 */
package com.galviza.jalrevo.account.ui.fragment.changemobile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.callback.SwitchingTextWatcher
import com.galviza.jalrevo.account.databinding.AcFragmentChangeMobileStep2Binding
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity
import com.galviza.jalrevo.account.ui.mvp.contract.ChangeMobileContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import views.replaceFragment
import app.account.presenter.ChangeMobilePresenter
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.theme.ColorRes2
import app.util.CommonUtils as AppUtils

class ChangeMobileStep2Fragment : BaseMVPFragment<ChangeMobilePresenter>(), ChangeMobileContract.View {

    companion object {
        /**
         * Arguments are an empty Bundle, so arguments is non-null but holds no keys.
         */
        fun newInstance(): ChangeMobileStep2Fragment {
            val args = Bundle()
            val fragment = ChangeMobileStep2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in createViewBinding. Every use goes through ?., so calls made before inflation or after
     * it is cleared do nothing.
     */
    var binding: AcFragmentChangeMobileStep2Binding? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The view is inflated without attaching it to container. also stores it before it is
        // returned.
        return AcFragmentChangeMobileStep2Binding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initView(): Int {
        // The click is forwarded with this fragment and code 9 to DispatchClickListener.
        binding?.tvNext?.setOnClickListener(DispatchClickListener(this, 9))

        AppUtils.applyFontByName(binding?.tvMobile, "fonts/JalreVoNum-Bold.ttf")

        //当前手机号码
        if (BaseApplication.hasLogin()) {
            // If the session user is null, run is skipped and tvMobile keeps its layout text.
            BaseApplication.get().user?.run {
                binding?.tvMobile?.text = AppUtils.formatMaskedPhone(phoneNumber)
            }
        } else {
            // When not logged in, the old number is read only if the host is ChangeMobileActivity;
            // any other host leaves the field unchanged.
            if (activity is ChangeMobileActivity) {
                var ac = activity as ChangeMobileActivity
                binding?.tvMobile?.text = AppUtils.formatMaskedPhone(ac.oldNumber)
            }
        }
        binding?.editMobile?.editText?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(context))
        // Text changes are forwarded with this fragment and code 25 to SwitchingTextWatcher.
        binding?.editMobile?.setEditTextWatcher(SwitchingTextWatcher(this, 25))
        return 0
    }

    override fun showLoadingView(isShow: Boolean) {
        binding?.tvNext?.setLoading(isShow)
        // Input is locked while a request runs, so the number cannot change before its result
        // arrives.
        binding?.editMobile?.isEnabled = !isShow
    }

    override fun onResume() {
        super.onResume()
        val act = activity
        if (act is ChangeMobileActivity) {
            act.initStatusBar(ColorRes2.ppColorBackgroundDark.colorInt(context))
        }
    }

    override fun createPresenter(): IBasePresenter<*> = ChangeMobilePresenter()

    override fun getLayoutId(): Int = 0

    override fun getLayoutId4(): Int = 0

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope


    /**
     * On success, step 3 is added only if the container does not already hold one, so a repeated
     * success callback does not stack a second step 3. On failure, respCode "CFRONT_300013" shows
     * the local ac_msg_mobile_number_is_used text, and any other code shows the server's respMsg.
     */
    override fun handleCheckNumberResult(response: CommonResult, phoneNumber: String?) {
        if (response.isSuccess) {
            var ac = activity
            if (ac is ChangeMobileActivity) {
                var step3Fragment =
                    ac.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
                if (step3Fragment !is ChangeMobileStep3Fragment) {
                    ac.replaceFragment(
                        ResourceIds.fragmentContainer,
                        ChangeMobileStep3Fragment.newInstance(phoneNumber)
                    )
                }
            }
        } else {
            if ("CFRONT_300013" == response.respCode) {
                showPhoneError(getString(StringIds.ac_msg_mobile_number_is_used))
            } else {
                showPhoneError(response.respMsg)
            }
        }
    }

    //电话号码异常
    fun showPhoneError(errorMsg: String) {
        // An empty message clears the bottom text, which is how an earlier error is removed.
        if (TextUtils.isEmpty(errorMsg)) {
            binding?.editMobile?.setBottomText(null)
        } else {
            // The phone field shows the error as its bottom text, in the error colour.
            binding?.editMobile?.setBottomTextColor(ColorRes2.ppColorError.colorInt(context))
            binding?.editMobile?.setBottomText(errorMsg)
        }
    }
}
