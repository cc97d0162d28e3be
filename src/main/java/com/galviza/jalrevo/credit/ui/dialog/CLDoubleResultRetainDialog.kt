/*
 * Decides whether to show a once-a-day retention dialog and, if it is shown, sends the user home
 * or into a borrow flow. handlerChain is the entry point. It checks the stored show time, then
 * requests activity data off the main thread, and either shows itself or hands control to
 * nextChain. initViews sizes the window, logs a tracking event, restarts the countdown and wires
 * the two buttons. The class is open and takes the layout as a constructor argument, so subclasses
 * can reuse this flow with another layout.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.loan.BorrowHelper
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.ui.view.TextCountDownTimer
import com.galviza.jalrevo.credit.ui.view.TextCountDownView
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.TimeUtils
import app.util.StatisticsUtil
import app.common.prefs.AppUtils2 as FeatureFlags
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.CreditRepository
import app.drawee.AppUtils2
import app.resources9.StyleIds
import app.view.setDebouncedClickListener

open class CLDoubleResultRetainDialog @JvmOverloads constructor(
    context: Context,
    layoutId: Int = LayoutResources.cs_cl_double_result_retain_dialog
) : BaseChainResponsibilityDialog(context, layoutId) {
    private var close: ImageView? = null
    private var btnTv: View? = null
    private var countDownView: TextCountDownView? = null

    override fun handlerChain() {
        // Shown at most once a day; otherwise the next dialog in the chain is tried
        if (TimeUtils.isToday(SPUtils.getInstance().getLong(AppConfig.getRetainDialogShowTimeKey(), 0L))) {
            if (nextChain != null) {
                nextChain!!.handlerChain()
            }
        } else {
            CreditRepository.getInstance().apiService.getActivityData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        show()
                    } else {
                        nextChain?.handlerChain()
                    }
                }, { nextChain?.handlerChain() })
            // The time is written right after subscribing, before the response arrives, so the day
            // counts as used even when the request fails and the next dialog in the chain is tried
            // instead.
            SPUtils.getInstance().put(AppConfig.getRetainDialogShowTimeKey(), System.currentTimeMillis())
        }
    }

    override fun initViews() {
        close = findViewById(IdResources.close)
        btnTv = findViewById(IdResources.btnTv)
        countDownView = findViewById(IdResources.countDownView)
        val window: Window? = getWindow()
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val params: WindowManager.LayoutParams = window.attributes
            // The dialog spans the full screen width with wrap-content height, and centered
            // gravity places it in the middle of the screen.
            params.width = ScreenUtils.getScreenWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        //埋点统计
        StatisticsUtil.getInstance().trackClickElement(
            "${
                this.javaClass.simpleName
            }_element_click", "Loan retaining", ""
        )
        countDownView?.let { view ->
            // Restart the countdown with a fresh timer
            val timer: CountDownTimer? = view.countDownTimer
            // Cancelling the old timer first keeps two timers from updating the same view if
            // initViews runs again.
            if (timer != null) {
                timer.cancel()
                view.countDownTimer = null
            }
            TextCountDownTimer(view).also { view.countDownTimer = it }.start()
        }
        close?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener { v -> onHomeClick(v) }, closeView)
        }
        btnTv?.let { btnView ->
            setDebouncedClickListener(View.OnClickListener { v -> onBorrowNowClick(v) }, btnView)
        }
    }

    fun onHomeClick(view: View?) {
        // The feature flag, which is false when unset, chooses between the loan home screen and
        // the main home route; the dialog is dismissed either way.
        if (FeatureFlags.getBoolean("_show_new_loan_home", false)) {
            AppUtils2.jumpToPathWithBundle(android.os.Bundle(), "/credit_score/loan_home_activity")
        } else {
            ARouter.getInstance().build("/main/home").navigation()
        }
        dismiss()
    }

    fun onBorrowNowClick(view: View?) {
        //埋点统计
        StatisticsUtil.getInstance().trackClickElement(
            "${
                this.javaClass.simpleName
            }_element_click", "Retaining BorrowNow", ""
        )
        // Dismissing before any navigation means the dialog closes whichever branch runs below.
        dismiss()
        // An empty or null loanProduct sends the user to the loan home screen instead of starting
        // a borrow.
        if (TextUtils.isEmpty(loanProduct)) {
            AppUtils2.jumpToPathWithBundle(android.os.Bundle(), "/credit_score/loan_home_activity")
        } else {
            val activity: FragmentActivity? = getActivity(context)
            // Without a FragmentActivity behind the context there is no fragment manager, so the
            // click only dismisses the dialog.
            if (activity != null) {
                // The loan credit service is looked up by route and cast to ILoanCreditService;
                // loanProduct is passed through, and the two optional arguments are left null.
                BorrowHelper.startBorrowDefault(
                    ScreenHelpers.navigateNonNull(
                        "/credit_score/loan_credit_service",
                        "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                    ) as ILoanCreditService,
                    activity.supportFragmentManager,
                    loanProduct,
                    null,
                    null
                )
            }
        }
    }
}
