/*
 * Provides the shared base for the add-guardian step fragments: navigation, the title bar, access
 * to the host activity and a delayed bottom-area setup. setupViewModel looks up the NavController
 * before the view model setup runs, and subclasses cannot override it. Subclasses override
 * getLayoutId to fill their views and call this version, which posts a DeferredPostTask to the
 * window's decor view. navigateToResult serializes the response to JSON under "extra_data", which
 * the result step parses back. Steps supply their own stub and extra height to delayInit.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import android.os.Bundle
import android.os.Handler
import android.view.ViewStub
import app.account.res.ResourceIds
import app.billpayment.home.DeferredPostTask
import app.util.HandlerWrapper
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity
import com.galviza.jalrevo.account.ui.activity.GuardianApproveActivity
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.custom_view.AnimIds
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import icons.jalrevo.IconResources

open class BaseAddGuardianFragment : BaseMvvmFragment<AddGuardianViewModel>(), CustomActionCallback {

    @JvmField var navController: NavController? = null
    var isProcessing = false

    /**
     * Posting to the decor view defers the task until the window's pending work runs; it does
     * nothing when the fragment has no activity.
     */
    override fun getLayoutId(): Int {
        val handler: Handler = getUIHandler()
        val decorView = activity?.window?.decorView
        decorView?.post(DeferredPostTask(handler, this, this, 5))
        return 0
    }


    /**
     * The navController is assigned before super.setupViewModel, so it is set before any setup
     * that runs from there.
     */
    final override fun setupViewModel(): Int {
        navController = NavHostFragment.findNavController(this)
        super.setupViewModel()
        return 0
    }

    /**
     * Reports false for every source.
     */
    override fun goBack(source: String?): Boolean {
        return false
    }

    open fun getBottomViewStub(): ViewStub? = null

    open fun getExtraHeight(): Int {
        return 0
    }

    /**
     * The safe cast returns null under any other host, such as GuardianApproveActivity, so callers
     * must handle null.
     */
    fun getAddGuardianActivity(): AddGuardianActivity? {
        return mActivity as? AddGuardianActivity
    }

    fun getGuardianApproveActivity(): GuardianApproveActivity? {
        return mActivity as? GuardianApproveActivity
    }

    /**
     * When extraData is null, no arguments bundle is passed, and the result step finds nothing to
     * parse.
     */
    fun navigateToResult(popUpTo: Int?, extraData: SubmitGuardianRsp?) {
        val extra = extraData?.let {
            Bundle().apply {
                putString("extra_data", HandlerWrapper.getInstance().gson.toJson(it))
            }
        }
        navController?.navigate(
            ResourceIds.fragment_add_guardian_step_result,
            extra,
            buildNavOptions(popUpTo, true)
        )
    }

    fun setupTitleBar(titleBar: PpTitleBar?) {
        titleBar?.setRightImageView2Icon(IconResources.pay_CustomerService)
        titleBar?.setRightImageView2ClickListener(CashBoxClickListener(16))
        titleBar?.setBackButtonClickListener(DispatchClickListener(this, 19))
    }

    companion object {

        /**
         * With popUpTo null, nothing is popped and only the slide animations apply; otherwise the
         * stack is popped to that destination, and the destination itself is also removed when
         * inclusive is true.
         */
        fun buildNavOptions(popUpTo: Int?, inclusive: Boolean): NavOptions {
            val builder = NavOptions.Builder()
                .setEnterAnim(AnimIds.cv_anim_slide_alpha_in_right)
                .setExitAnim(AnimIds.cv_anim_slide_alpha_out_left)
                .setPopEnterAnim(AnimIds.cv_anim_slide_alpha_in_left)
                .setPopExitAnim(AnimIds.cv_anim_slide_alpha_out_right)
            if (popUpTo != null) {
                builder.setPopUpTo(popUpTo, inclusive)
            }
            return builder.build()
        }
    }

    /**
     * Delayed init (after the first frame): the step's bottom area is inflated from its stub, raised by
     * the step's extra height.
     */
    fun delayInit() {
        // The base returns no stub, so steps that do not override getBottomViewStub get no bottom
        // area.
        val stub = getBottomViewStub() ?: return
        // A ViewStub inflates only once; a stub already replaced has no parent.
        if (stub.parent == null) return
        val bottomView = stub.inflate()
        val extraHeight = getExtraHeight()
        // The bottom padding grows by the extra height; e.g. a padding of 16 with an extra height
        // of 40 becomes 56, and zero or a negative value leaves the padding unchanged.
        if (extraHeight > 0) {
            bottomView.setPadding(bottomView.paddingLeft, bottomView.paddingTop, bottomView.paddingRight, bottomView.paddingBottom + extraHeight)
        }
    }
}
