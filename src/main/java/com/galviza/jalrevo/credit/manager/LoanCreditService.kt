/*
 * Routed service that starts loan and credit flows from a given fragment manager. Both start
 * methods get a LoanCreditFragment through LazyLoanCreditFragment and do nothing when it is null.
 * startBorrow stores the fragment on the CreditRouterManager singleton, then runs a withdraw
 * pre-check through ObservableTransformerOnMain and LoadingTransformer and subscribes a
 * MultiTypeCallback. startCredit passes the fragment to CreditRouterManager.startApply.
 */
package com.galviza.jalrevo.credit.manager

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.callback.MultiTypeCallback
import app.config.LazyLoanCreditFragment
import app.cache.CreditRepository
import app.util.LoadingTransformer
import app.util.ObservableTransformerOnMain
import app.log.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.JumpLinkInfo
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.req.QueryWithdrawPreReq
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFragment
import credit.router.CreditRouterManager
import java.lang.ref.WeakReference

@Route(name = "LoanCreditService", path = "/credit_score/loan_credit_service")
class LoanCreditService: ILoanCreditService {

    companion object {
        /**
         * Log tag taken from the class's simple name; JvmField exposes it to Java callers as a
         * plain static field.
         */
        @JvmField val TAG: String = LoanCreditService::class.java.simpleName
    }

    override fun init(context: Context?) {

    }

    /**
     * Lets the service be created without a fragment, which the route-based lookup relies on.
     */
    constructor()

    /**
     * Passes the fragment's child fragment manager, not its parent's, to initCreditFragment.
     */
    constructor(fragment: BaseFragment) {
        val childFragmentManager = fragment.childFragmentManager
        initCreditFragment(childFragmentManager)
    }

    fun initCreditFragment(childFragmentManager: FragmentManager) {
        Logger.log(TAG, 3, "initCreditFragment >>> $childFragmentManager")
        WeakReference(LazyLoanCreditFragment(this, childFragmentManager))
    }

    override fun startBorrow(
        fragmentManager: FragmentManager,
        loanProduct: String?,
        loanAmount: Long?,
        noOfDays: Int?,
        deepLinkInfo: JumpLinkInfo?
    ) {
        val lazyLoanCreditFragment =
            WeakReference<Lazy<LoanCreditFragment?>>(LazyLoanCreditFragment(this, fragmentManager)).get()

        if (lazyLoanCreditFragment != null) {
            val loanCreditFragment = lazyLoanCreditFragment.value
            if (loanCreditFragment != null) {
                val instance = CreditRouterManager.Companion.getInstance()
                Logger.log("CreditRouterManager", 3, "startBorrow >>> loanProduct=$loanProduct")
                // Stored before the request, so the loading transformer and the callback read the
                // same fragment through the router manager.
                instance.mLoanCreditFragmentRef = WeakReference(loanCreditFragment)
                val apiService = CreditRepository.instance.apiService
                // 分期 2，现金贷 1，其他 3
                var type = 3
                if (TextUtils.equals(loanProduct, "INSTALLMENT_LOAN")) {
                    type = 2
                } else if (TextUtils.equals(loanProduct, "CASH_LOAN")) {
                    type = 1
                }
                // The installment value is 1 only for INSTALLMENT_LOAN and null otherwise, so a
                // cash loan sends type 1 with no installment.
                val installment = if (TextUtils.equals(loanProduct, "INSTALLMENT_LOAN")) 1 else null
                val observable = apiService.queryWithdrawPreCheckV1(
                    QueryWithdrawPreReq(type, loanAmount, null, 23, loanProduct, noOfDays, installment)
                ).compose(ObservableTransformerOnMain())
                // The loading transformer gets a weak reference to the stored fragment, and
                // MultiTypeCallback receives the manager, the deep link and the product.
                observable.compose(LoadingTransformer(WeakReference(instance.mLoanCreditFragmentRef.get()), 0))
                    .subscribe(MultiTypeCallback(instance, 3, deepLinkInfo, loanProduct))
            }
        }
    }

    override fun startCredit(
        fragmentManager: FragmentManager,
        loanProduct: String?,
        channelType: String?,
        promoteUuid: String?
    ) {
        val lazyLoanCreditFragment =
            WeakReference<Lazy<LoanCreditFragment?>>(LazyLoanCreditFragment(this, fragmentManager)).get()

        if (lazyLoanCreditFragment != null) {
            val loanCreditFragment = lazyLoanCreditFragment.value
            if (loanCreditFragment != null) {
                val instance = CreditRouterManager.Companion.getInstance()
                // A null or empty channelType is sent as OTHER, and promoteUuid is passed as
                // applyId.
                instance.startApply(
                    loanCreditFragment,
                    if (TextUtils.isEmpty(channelType)) "OTHER" else channelType,
                    loanProduct,
                    applyId = promoteUuid
                )
            }
        }
    }
}
