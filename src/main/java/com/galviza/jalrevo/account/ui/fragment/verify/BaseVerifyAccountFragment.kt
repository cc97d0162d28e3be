/*
 * Base for the fragments of the account verification flow hosted by VerifyAccountActivity. It
 * supplies the presenter, reads the flow id from the fragment arguments, and sets the status bar
 * colour on each resume. It also wires the title bar's back button and customer service button.
 * Subclasses react to the verify method check by overriding onSuccess and onFailure, and can
 * replace the presenter through createVerifyPresenter.
 */
package com.galviza.jalrevo.account.ui.fragment.verify

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity
import com.galviza.jalrevo.account.ui.mvp.contract.VerifyAccountContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import app.account.presenter.VerifyAccountPresenter
import app.theme.ColorRes2
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.config.AppConfig

abstract class BaseVerifyAccountFragment : BaseMVPFragment<VerifyAccountPresenter>(),
    VerifyAccountContract.View {
    /**
     * Null when the host is another activity; the back button and status bar helpers then do
     * nothing.
     */
    fun getVerifyActivity(): VerifyAccountActivity? {
        return mActivity as? VerifyAccountActivity
    }

    override fun createPresenter(): IBasePresenter<*> {
        return createVerifyPresenter()
    }

    open fun onSuccess(data: CommonBeanResult<*>) {

    }

    open fun onFailure(data: CommonBeanResult<*>) {

    }

    /**
     * Result of the host activity's checkVerifyMethod request: a successful response goes to
     * onSuccess, a refused one to onFailure, and a failed request shows its message.
     */
    fun onCheckVerifyMethodResult(result: Any?) {
        when (result) {
            is SuccessResult<*> -> {
                // A success whose data is not a CommonBeanResult is ignored, and results of any
                // other type do nothing.
                val data = result.data as? CommonBeanResult<*> ?: return
                if (data.isSuccess) onSuccess(data) else onFailure(data)
            }
            is ErrorResult -> ToastUtils.showLong(result.error)
        }
    }

    override fun initView(): Int {
        NavHostFragment.findNavController(this)
        // flowId comes from the "extra_id" argument and is null when there are no arguments or no
        // such key.
        val extras = arguments?.getString("extra_id")
        flowId = extras
        return 0
    }

    override fun onResume() {
        super.onResume()
        getVerifyActivity()?.let {
            // VerifyAccountIdFragment gets the dark background colour, and every other subclass
            // gets the light one.
            val color = if (this !is VerifyAccountIdFragment)
                ContextCompat.getColor(it, ColorRes2.ppColorBackgroundLight) else {
                ContextCompat.getColor(it, ColorRes2.ppColorBackgroundDark)
            }
            it.initStatusBar(color)
        }
    }

    fun setupBackButton(titleBar: PpTitleBar?) {
        titleBar?.setBackButtonClickListener {
            getVerifyActivity()?.finish()
        }
    }

    var flowId: String? = null

    /**
     * Open so that a subclass can return its own presenter; createPresenter always goes through
     * this method.
     */
    open fun createVerifyPresenter(): VerifyAccountPresenter = VerifyAccountPresenter()

    companion object {
        @JvmStatic
        fun styleTitleBar(iv: PpTitleBar?) {
            iv?.setRightImageView1Icon(IconResources.pay_CustomerService)
            iv?.setRightImageView1ClickListener {
                AppCommonUtils.openUrl(AppConfig.getServiceUrl(null))
            }
        }
    }

}
