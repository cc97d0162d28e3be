/*
 * Routes a loan deep link by its host. For a logged-in user, "loan.borrow" and "loan.repay" each
 * fetch a page link into their own LiveData, and a LoanLinkResultHandler then acts on the result;
 * any other host closes the screen. Logged-out users are sent to sign-up or login instead. The
 * activity returns 0 as its layout id and gives its window a background from
 * ColorIds.transparent_30.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.api.calls.BorrowPageLinkCoroutine
import app.api.calls.RepaymentPageLinkCoroutine
import app.credit.callback.LoanLinkResultHandler
import app.util.AppCommonUtils
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.ui.viewmodel.LoanDeepLinkEntryViewModel
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.util.ActivityUtils

class LoanDeepLinkEntryActivity : BaseMvvmActivity<LoanDeepLinkEntryViewModel>() {
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun setupView() {
        window.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, ColorIds.transparent_30))
        )
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (BaseApplication.hasLogin()) {
            val host = intent.data?.host
            when (host) {
                "loan.borrow" ->
                    viewModel.runRequest(BorrowPageLinkCoroutine(1, null), viewModel.borrowLinkData)

                "loan.repay" ->
                    viewModel.runRequest(RepaymentPageLinkCoroutine(1, null), viewModel.repayLinkData)

                else -> {
                    // When this activity is the only one in the list, home is opened first, so
                    // closing it does not leave the app without a screen.
                    if (ActivityUtils.getActivityList().size == 1) {
                        AppCommonUtils.gotoHome(null)
                    }
                    finish()
                }
            }
        } else {
            AppCommonUtils.openSignUpOrLogin(null, null)
            finish()
        }
        // The observers are attached after the request starts, but LiveData still hands a newly
        // active observer the latest value, so an earlier result is not lost.
        viewModel?.repayLinkData?.observe(
            this, Observer(LoanLinkResultHandler(this, this, 0))
        )
        viewModel?.borrowLinkData?.observe(
            this, Observer(LoanLinkResultHandler(this, this, 1))
        )
    }
}
