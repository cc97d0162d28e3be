/*
 * Handles taps on rows of a loan repayment list, choosing one of three actions by a type code
 * fixed when the listener is built. The actions are opening a loan overview page, opening a
 * repayment destination, or handing the row back to the adapter's repay callback. The three public
 * constructors take the same three arguments in different orders, and that order alone selects the
 * type. Each tap reads only the account and detail captured at construction, so nothing carries
 * over between taps.
 */
package app.repayment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentAccount
import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentDetail
import com.galviza.jalrevo.credit.ui.adapter.LoanRepaymentListAdapter
import com.galviza.jalrevo.util.ActivityUtils
import app.drawee.AppUtils2 as AppUtils
import app.util.IntentFactory

/**
 * The primary constructor is private, so callers must go through the argument-order constructors
 * below to get a valid type.
 */
class LoanRepaymentClickListener private constructor(
    private val type: Int,
    private val account: LoanHomeRepaymentAccount,
    private val adapter: LoanRepaymentListAdapter,
    private val detail: LoanHomeRepaymentDetail,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            TYPE_OPEN_DETAIL -> {
                val loanProduct = account.loanProduct
                val bundle = Bundle()
                bundle.putString("loanNo", detail.loanNo)
                bundle.putString("loanProduct", loanProduct)
                // billId is added only when present and is stored as a Long, so the receiving page
                // must tell a missing key apart from a value.
                detail.billId?.let { bundle.putLong("billId", it.toLong()) }
                AppUtils.goToRnPage(bundle, "LoanOverview")
            }
            TYPE_OPEN_REPAYMENT_DETAIL -> {
                val list = account.detailList
                // Only the first entry of detailList is checked for a link, and a null list skips
                // straight to the account-type fallback.
                val item = list?.get(0)
                val link = item?.androidLink
                // A usable link wins over every account-type rule, and the intent is built from
                // the adapter's context.
                if (item != null && link != null) {
                    ActivityUtils.startActivity(IntentFactory.createIntent(adapter.context, link))
                } else {
                    // Without a link, open the repayment page that fits the account type
                    if (account.accountType == 11) {
                        // The account types are checked in separate ifs, but each checks a
                        // different value, so at most one runs, and an unlisted type does nothing.
                        AppUtils.jumpToPath("/credit_score/oc_home_mobile_installment_standalone_activity")
                    }
                    if (account.accountType == 6) {
                        AppUtils.goToRnPage(null, "LoanFlexi")
                    }
                    if (account.accountType == 7
                        || account.accountType == 14
                        || account.accountType == 9
                    ) {
                        // Navigation needs either a non-empty loan number or a bill id; a missing
                        // bill id is sent as 0, so loanNo "A1" with a null billId passes
                        // cl_bill_id = 0.
                        if (!TextUtils.isEmpty(detail.loanNo) || detail.billId != null) {
                            ARouter.getInstance()
                                .build("/credit_score/cl_bill_detail_activity")
                                .withString("cl_bill_loan_no", detail.loanNo)
                                .withLong("cl_bill_id", detail.billId?.toLong() ?: 0L)
                                .navigation()
                        }

                    }
                    if (account.accountType == 13) {
                        val palmCard = Bundle().let {
                            // A missing billId becomes 0 here too.
                            it.putLong("billId", detail.billId?.toLong() ?: 0L)
                            it
                        }
                        AppUtils.goToRnPage(palmCard, "JalreVoCardRepayment")
                    }
                }
            }
            else -> {
                // Covers TYPE_REPAY_NOW and any other unknown value.
                adapter.openRepaymentPageListener(account, detail)
            }
        }
    }

    /**
     * Order account, adapter, detail selects TYPE_OPEN_REPAYMENT_DETAIL.
     */
    constructor(
        account: LoanHomeRepaymentAccount,
        adapter: LoanRepaymentListAdapter,
        detail: LoanHomeRepaymentDetail,
    ) : this(TYPE_OPEN_REPAYMENT_DETAIL, account, adapter, detail)

    /**
     * Order adapter, account, detail selects TYPE_REPAY_NOW.
     */
    constructor(
        adapter: LoanRepaymentListAdapter,
        account: LoanHomeRepaymentAccount,
        detail: LoanHomeRepaymentDetail,
    ) : this(TYPE_REPAY_NOW, account, adapter, detail)

    /**
     * Order adapter, detail, account selects TYPE_OPEN_DETAIL.
     */
    constructor(
        adapter: LoanRepaymentListAdapter,
        detail: LoanHomeRepaymentDetail,
        account: LoanHomeRepaymentAccount,
    ) : this(TYPE_OPEN_DETAIL, account, adapter, detail)

    companion object {
        const val TYPE_OPEN_DETAIL = 0
        const val TYPE_OPEN_REPAYMENT_DETAIL = 1
        const val TYPE_REPAY_NOW = 2
    }
}
