/*
 * Bundles many unrelated deferred computations into one function type. Each instance holds a
 * target and a case index, and invoke casts the target to the type that case expects, then builds,
 * looks up or applies something for it. Cases return views found by id, fragment arguments,
 * adapters, view models or factories, or return Unit after side effects. The index and the
 * target's runtime type must be paired correctly, or the cast throws ClassCastException when
 * invoked. Case 9 chains to another supplier and runs its work.
 */
package app.callback

import android.graphics.Color
import android.os.Parcelable
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.atm.ui.OrderViewHolder
import app.click.ExpireTimeUpdater
import app.click.PalmZoneTasksHandler
import app.click.WealthProductViewHolder
import app.account.res.ResourceIds as CoreIds
import app.resources7.ViewIds as CreditIds
import app.drawable.DrawableUtils
import icons.jalrevo.IconResources as ImageIds
import app.teller.BillerHistoryClickListener
import app.theme.ColorRes2
import app.view.gone
import app.view.invisible
import com.jalrevo.lib.liveness.model.ExtendFeature
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModelFactory
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.adapter.BettingDepositHistoryAdapter
import com.galviza.jalrevo.betting.ui.adapter.BettingWithDrawHistoryAdapter
import com.galviza.jalrevo.betting.ui.adapter.QuickBettingGameAdapter
import com.galviza.jalrevo.betting.ui.fragment.BettingHistoryFragment
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.betting.ui.view.SideBarView
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountNgFragment
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountOtpFragment
import com.galviza.jalrevo.credit.ui.fragment.OcHomeLoanTabFragment
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithRewardsListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithdrawListFragment
import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment
import com.galviza.jalrevo.credit.view.KingKongContentInfoView
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean
import com.galviza.jalrevo.valrebex.ui.dialog.AutoFixedSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawInterceptDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawSureDialogFragment
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PDashLine
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean
import com.galviza.jalrevo.teller.ui.activity.CommomHistoryFragment
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity
import com.galviza.jalrevo.teller.ui.adapter.CommonBillerHistoryAdapter
import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.ui.viewhandler.rewards.HomeWealthProductViewHolder
import java.lang.ref.WeakReference

/**
 * Runs one of several deferred bodies, picked by [caseIndex], against [target].
 */
class ViewValueSupplier(@JvmField val target: Any?, @JvmField val caseIndex: Int) : () -> Any? {

    /**
     * Every branch returns directly, and cases that act only by side effect return Unit so the
     * result type stays Any?. The casts are unchecked until this point, so a wrong pairing fails
     * here and not when the supplier is constructed.
     */
    override fun invoke(): Any? {
        when(caseIndex) {
            0 -> {
                // The view model is scoped to the host activity, so other fragments of that
                // activity asking the same way get the same OcHomeFinanceViewModel instance.
                return ViewModelProvider((target as OcHomeLoanTabFragment).requireActivity()).get(OcHomeFinanceViewModel::class.java)
            }
            1 -> {
                // Yields null without any lookup when rootView is not set yet, because of the safe
                // call.
                return (target as OcReferEarnWithRewardsListFragment).rootView?.findViewById<SwipeRecyclerView>(CreditIds.swipeRecyclerView)
            }
            2 -> {
                return (target as OcReferEarnWithdrawListFragment).rootView?.findViewById<SwipeRecyclerView>(CreditIds.swipeRecyclerView)
            }
            3 -> {
                // Delegates to a static helper that receives the fragment, and the caller only
                // gets Unit.
                OpenAccountBaseFragment.handleRoute(target as OpenAccountBaseFragment)
                return Unit
            }
            4 -> {
                return HomeWealthProductViewHolder.WealthProductAdapter(target as WealthProductViewHolder)
            }
            5 -> {
                // The handler is held only weakly, so the updater does not keep it reachable on
                // its own.
                val reference = WeakReference(target as PalmZoneTasksHandler)
                val updater = ExpireTimeUpdater()
                updater.targetRef = reference
                return updater
            }
            6 -> {
                return DrawableUtils.createIconDrawable((target as QuickBettingGameAdapter).context, ImageIds.pay_Image, null, ColorRes2.ppColorTextDisable, 80.0f, 18.0f)
            }
            7 -> {
                // A bizType of "24" yields the withdraw-history adapter, and any other value
                // yields the deposit-history adapter. A new adapter is built on each call.
                return if ((target as BettingHistoryFragment).getBizType() == "24") BettingWithDrawHistoryAdapter() else BettingDepositHistoryAdapter()
            }
            8 -> {
                val view = target as ModelBettingRootView
                // billerProvider is invoked separately for the id and for the name. If it is null,
                // both values are null and the selection is still set (to no biller).
                val billerId = (view.billerProvider?.invoke() as BettingBillerListItemBean?)?.billerId
                val billerName = (view.billerProvider?.invoke() as BettingBillerListItemBean?)?.billerName
                val binding = view.binding
                // With no binding, nothing is updated and the case still returns Unit.
                if (binding != null) {
                    binding.billerSelection.setSelectedBillerId(billerId)
                }
                return Unit
            }
            // Runs the nested supplier for its effects, then drops its result and returns Unit
            // instead.
            9 -> {
                (target as ViewValueSupplier).invoke()
                return Unit
            }
            10 -> {
                val view = target as SideBarView
                // Converts defaultTextSize from dp to pixels with the view's display metrics, then
                // truncates toward zero. For example, 12 dp at a density of 2.0 gives 24.
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, view.defaultTextSize, view.resources.displayMetrics).toInt()
            }
            11 -> {
                // Searches only this view's own hierarchy and returns null if the id is not in it.
                return (target as KingKongContentInfoView).findViewById<RecyclerView>(CreditIds.rvInfoList)
            }
            12 -> {
                return (target as ProductContentListView).findViewById<RecyclerView>(CreditIds.rvProductList)
            }
            13 -> {
                // For this and the following argument reads, the result is null when the fragment
                // has no arguments bundle. A default applies only when the bundle exists but lacks
                // the key.
                return (target as AutoFixedSaveDialogFragment).arguments?.getParcelable<WelvaRoPlanRenewPopBean>("source")
            }
            14 -> {
                // A bundle without "source" yields "", but a fragment with no bundle at all yields
                // null.
                return (target as CashBoxAutoSaveDialogFragment).arguments?.getString("source", "")
            }
            15 -> {
                return (target as SelectPayoutOptionsDialogFragment).arguments?.getParcelableArrayList<Parcelable>("payout_option_list")
            }
            16 -> {
                // The fallback here is "product", not the empty string used by the neighbouring
                // cases.
                return (target as WhyTurnOffSaveDialogFragment).arguments?.getString("source", "product")
            }
            17 -> {
                return (target as WithdrawInterceptDialogFragment).arguments?.getString("source", "")
            }
            18 -> {
                // getLong returns the primitive default 0 when the key is absent, and the safe
                // call makes the result a Long or null.
                return (target as WithdrawSureDialogFragment).arguments?.getLong("source", 0L)
            }
            19 -> {
                // The feature's own lazily parsed threshold (null when absent or malformed).
                return (target as ExtendFeature).facingDetectThresholdObj
            }
            20 -> {
                val fragment = target as CommomHistoryFragment
                // A fresh adapter is built each time, so two invocations give two independent
                // adapters with their own listeners.
                val commonBillerHistoryAdapter = CommonBillerHistoryAdapter()
                // Both listener instances get the fragment and the adapter, with the argument
                // order swapped between the item-click and child-click listeners.
                commonBillerHistoryAdapter.setOnItemClickListener(BillerHistoryClickListener(fragment, commonBillerHistoryAdapter))
                commonBillerHistoryAdapter.setOnItemChildClickListener(BillerHistoryClickListener(commonBillerHistoryAdapter, fragment))
                return commonBillerHistoryAdapter
            }
            21 -> {
                // Issues three queries for the activity's current categoryId in this order. The
                // viewModel must be a BillPaymentHomeNGViewModel or the first cast throws.
                val activity = target as JambHomeActivity
                (activity.viewModel as BillPaymentHomeNGViewModel).queryLastBillerByCategoryId(activity.categoryId)
                (activity.viewModel as BillPaymentHomeNGViewModel).queryTransactionLimitAmountByCategoryId(activity.categoryId)
                (activity.viewModel as BillPaymentHomeNGViewModel).queryPaymentItemList(activity.categoryId, null, false, false)
                return Unit
            }
            22 -> {
                // This case never returns null. A missing renewData is replaced by a new default
                // bean, and that bean is not stored back on the activity.
                return (target as TvPreCheckActivity).renewData ?: TvRenewDataInfoBean()
            }
            23 -> {
                // Applies fixed styling to one order row. Several parts are hidden with gone, the
                // agent-name line with invisible, and the action card and status text get fixed
                // colours.
                val holder = target as OrderViewHolder
                (holder.phoneView.value as CardView).gone()
                (holder.actionButton.value as CardView).setCardBackgroundColor(Color.parseColor("#FFF8EC"))
                holder.statusTextView().setTextColor(Color.parseColor("#FFAA0C"))
                (holder.agentNameView.value as P2PDashLine).invisible()
                (holder.referenceView.value as CardView).gone()
                (holder.dateView.value as LinearLayout).gone()
                (holder.titleView.value as CardView).gone()
                return Unit
            }
            24 -> {
                // Same lookup as case 25 but on the bank-account fragment, and it returns null
                // while rootView is unset.
                return (target as AddBankAccountNgFragment).rootView?.findViewById<TextView>(CoreIds.tvNext)
            }
            25 -> {
                return (target as AddBankAccountOtpFragment).rootView?.findViewById<TextView>(CoreIds.tvNext)
            }
            26 -> {
                // A static factory on the dialog class creates the click listener, and the dialog
                // itself is passed in.
                return InputPaymentItemAmountDialog.createAmountItemClickListener(target as InputPaymentItemAmountDialog)
            }
            27 -> {
                // Returns the field's current reference, not a copy, so the caller sees the
                // dialog's own list.
                return (target as PickPaymentItemDialog).mPaymentList
            }
            else -> {
                // Reached for any index not matched above, including negatives and 28 or more.
                // Each time it builds a new SelfieViewModelFactory from the activity's fileType.
                return SelfieViewModelFactory((target as SelfieCaptureActivity).fileType)
            }
        }
    }
}
