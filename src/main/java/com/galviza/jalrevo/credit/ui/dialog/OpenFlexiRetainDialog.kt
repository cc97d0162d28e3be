/*
 * A retention dialog that asks the user whether to leave an account-opening flow, with a message
 * chosen by the loan product. Continue and close only dismiss it. Exit goes through handleExit,
 * which for cash-type products may first send a background "RETURN_APPLY" report built from
 * applyData. It then dismisses and opens the home route without waiting for that report. The views
 * are looked up lazily by id, so each lookup happens on first use inside initViews.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.setClickListeners
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.cache.CreditRepository
import io.reactivex.schedulers.Schedulers
import logging.Logger2

class OpenFlexiRetainDialog(context: Context, val applyData: OcApplyData?) :
    BaseDialog(context, R.layout.cs_open_flexi_retain_dialog) {

    companion object {
        const val TAG = "OpenFlexiRetainDialog"
    }

    /**
     * Each view is found once on first access and then cached; it stays null if the layout has no
     * such id.
     */
    private val closeIv: ImageView? by lazy { findViewById(R.id.closeIv) }

    private val continueTv: PpButton? by lazy { findViewById(R.id.continueTv) }

    private val exitTv: PpButton? by lazy { findViewById(R.id.exitTv) }

    private val loanAmountTv: TextView? by lazy { findViewById(R.id.loanAmountTv) }

    // Number of installed packages, 0 if it cannot be read
    private fun getAppNum(): Int {
        var num = 0
        val context = BaseApplication.getContext()
        try {
            val packageList = context.packageManager?.getInstalledPackages(0)
            // An empty list keeps num at 0, the same result as the failure path.
            if (packageList != null && packageList.isNotEmpty()) {
                num = packageList.size
            }
        } catch (e: Exception) {
        }
        return num
    }

    fun handleExit() {
        val loanProduct = applyData?.product
        Logger2.log(TAG, 3, "handleExit >>> loanProduct=${loanProduct}")
        // The report is sent only when routerTag is not APPLY_CHECK_TAG and the product is one of
        // the three cash-type values. For example, CASH_LOAN with routerTag APPLY_CHECK_TAG skips
        // it, and OK_CARD never reports whatever the tag is.
        if (!TextUtils.equals(applyData?.routerTag, "APPLY_CHECK_TAG") &&
            (loanProduct == "CASH_LOAN" || loanProduct == "CASH_INSTANT_LOAN" ||
                    loanProduct == "INSTALLMENT_LOAN")
        ) {
            // Missing plIsActive or plIsInstall values are sent as true, and the app count is read
            // at the moment of exit.
            val req = CLOpenAccountReq(
                "RETURN_APPLY",
                applyData?.applyId,
                applyData?.deviceTag,
                getAppNum(),
                applyData?.plIsActive ?: true,
                applyData?.plIsInstall ?: true,
                applyData?.routerTag,
                loanProduct = applyData?.product
            )
            // Fire-and-forget: the result and any error are dropped and navigation does not wait.
            CreditRepository.getInstance().api
                .openVelleLix(req)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { e -> Logger2.log(TAG, 3, "handleExit >>> report failed: ${e.message}") })
        }
        // Dismissing and going home happen on every exit, whether or not a report was sent.
        dismiss()
        ARouter.getInstance().build("/main/home").navigation()
    }

    override fun initViews() {
        // TextUtils.equals handles null, so a null applyData or product falls through to the cash
        // text.
        if (TextUtils.equals(applyData?.product, "OK_CARD")) {
            loanAmountTv?.text = context.getString(R.string.cs_open_retain_text_flexi)
        } else {
            loanAmountTv?.text = context.getString(R.string.cs_open_retain_text_cash)
        }

        // A single listener serves all three buttons and picks the action from the clicked view's
        // id.
        val onClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.exitTv -> {
                    handleExit()
                }

                R.id.continueTv,
                R.id.closeIv -> {
                    dismiss()
                }
            }

        }

        setClickListeners(onClickListener, exitTv, continueTv, closeIv)
    }
}
