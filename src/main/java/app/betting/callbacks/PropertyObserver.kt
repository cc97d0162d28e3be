/*
 * Holds a value as a Kotlin ObservableProperty and, when the value changes, updates the screen or
 * adapter stored as target in the way its kind selects. Each constructor fixes the kind and a
 * starting value whose type suits the casts that branch makes later. On each assignment
 * beforeChange runs first and can reject the value, which only kind 8 does. An accepted value is
 * stored, then afterChange applies the update. A kind with no branch in a callback falls through
 * to the base class, which accepts the value and does nothing more.
 */
package app.betting.callbacks

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.atm.ui.BookingHistoryAdapter
import app.atm.ui.NearbyAgentViewModel
import app.credit.callback.SearchFilterTask
import app.credit.callback.SearchMidClickHandler
import app.credit.callback.SearchMidLazyProvider
import app.model.Order
import kotlin.properties.ObservableProperty as ObservableFieldBase
import app.resources9.CoreResourceRefs
import app.callback.UiActionFunction
import app.util.CommonUtils as AmountFormatter
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.visible
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionItem
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity
import qrpay.DelayInitRunnable
import kotlin.reflect.KProperty

/**
 * Observable property whose change handling depends on kind:
 *   0 = biller ad of BettingHomeActivity
 *   1 = pay amount label of TvPreCheckActivity
 *   2 = BookingHistoryAdapter refresh
 *   3 = MapPage view model update and pager refresh
 *   4 = NearbyAgentViewModel order list update
 *   5 = ModelPaymentPromotionItem promotion key text
 *   6 = DataBundleHomePageNgFragment biller tips and input hint
 *   8 = SearchMIDActivity input, limited to 10 characters (checked before the change)
 */
class PropertyObserver : ObservableFieldBase<Any?> {

    /**
     * Set at construction and never changed; it selects the branch in both change callbacks.
     */
    private val kind: Int
    /**
     * Each branch casts this to a concrete owner type, so a target that does not match its kind
     * throws a ClassCastException on the first change.
     */
    private val target: Any?

    // Payment amount label
    constructor(activity: TvPreCheckActivity) : super(0L) {
        // Starting at 0L means the first positive amount always differs from the old one, so it
        // updates the label.
        kind = 1
        target = activity
    }

    // Starts with the given list
    constructor(initialList: ArrayList<*>, owner: Any?, kind: Int) : super(initialList) {
        this.kind = kind
        this.target = owner
    }

    // Starts with null
    constructor(owner: Any?, kind: Int) : super(null) {
        // A null start suits branches that cast the old value as nullable; kind 4 casts only its
        // new value as non-null.
        this.kind = kind
        this.target = owner
    }

    // Search input, starts empty
    constructor(activity: SearchMIDActivity) : super("") {
        // Starting with an empty string keeps the String casts in beforeChange valid on the first
        // edit.
        kind = 8
        target = activity
    }

    /**
     * Runs only after beforeChange has accepted the value and the value has been stored.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        val activity = target
        when (kind) {
            4 -> {
                // Maps the received shops to orders
                val newList = newValue as ArrayList<ShopHomeByMemberIdResp.ReceivedShopListBean>
                val oldList = oldValue as ArrayList<ShopHomeByMemberIdResp.ReceivedShopListBean>?
                val list = ArrayList<Order>()
                // Each shop becomes one Order, kept in the same order; an empty list yields an
                // empty order list.
                for (item in newList) {
                    val shopOrderBean = Order()
                    shopOrderBean.currentSystemTime = item.currentTime
                    shopOrderBean.startTime = item.bookingStartTime
                    shopOrderBean.endTime = item.bookingEndTime
                    // Any non-null timeStatus marks the order as missed, whatever its value.
                    shopOrderBean.isMissed = item.timeStatus != null
                    shopOrderBean.bookingCode = item.bookingCode
                    shopOrderBean.uniqueId = item.orderNo
                    shopOrderBean.status = item.orderStatus
                    shopOrderBean.isChanged = item.updateMoneyFlag
                    shopOrderBean.balanceAmount = item.bookingMoney
                    list.add(shopOrderBean)
                }
                val viewModel = target as NearbyAgentViewModel
                // A fresh copy of the mapped list is stored through the view model's own delegate,
                // so its observers see the update.
                viewModel.appointmentData = ArrayList(list)
            }
            0 -> {
                // The betting biller is read through its BillerListItemBean type, and only its
                // billerId is used.
                val newBiller: BillerListItemBean? = newValue as BettingBillerListItemBean?
                val oldBiller = oldValue as BettingBillerListItemBean?
                val data = (activity as BettingHomeActivity).bettingRootView
                // A null biller or a null billerId still calls setBillerAd, with an empty id. A
                // null root view skips the call.
                data?.setBillerAd(newBiller?.billerId ?: "")
            }
            3 -> {
                val newShops = newValue as ArrayList<*>?
                val oldShops = oldValue as ArrayList<*>?
                val mapPage = activity as MapPage
                // Redrawn on every change, including a null or identical list: the markers and the
                // agent list / pager of the presenter's nearby agents (UiActionFunction kind 4).
                UiActionFunction(4, mapPage, mapPage.mapController).invoke()
                // If the pager or its adapter is null, the ?. chain skips the refresh.
                MapPage.agentPagerOf(mapPage)?.adapter?.notifyDataSetChanged()
            }
            5 -> {
                val newText = newValue as CharSequence?
                val oldText = oldValue as CharSequence?
                if (!TextUtils.isEmpty(newText) && newText != oldText) {
                    // Text is written only when it is non-empty and differs from the previous
                    // value by equals. Assigning "Bet" twice updates the views once.
                    val child = (activity as ModelPaymentPromotionItem)
                        .findViewById<TextView>(IdResources.tv_promotion_key)
                    child?.text = newText
                    activity.tv_promotion_key?.text = newText
                }
            }
            1 -> {
                val newAmount = (newValue as Number).toLong()
                val oldAmount = (oldValue as Number).toLong()
                // Example: a change from 0 to 1500 updates the label. A change from 1500 to 1500,
                // or any change to zero or below, leaves the label as it is.
                if (oldAmount != newAmount && newAmount > 0L) {
                    val tvActivity = activity as TvPreCheckActivity
                    val binding = tvActivity.binding
                    if (binding != null) {
                        // The amount is formatted without decimals, given the currency prefix and
                        // inserted into the core_pay_s string.
                        val price = AmountFormatter.formatAmountNoDecimals(newAmount)
                        val formatted = AmountFormatter.prefixCurrency(price, false)
                        binding.tvRenewPay?.text = tvActivity.getString(CoreResourceRefs.core_pay_s, formatted)
                    }
                }
            }
            6 -> {
                val newWallet = newValue as MobileWalletResp.MobileWallet?
                val oldWallet = oldValue as MobileWalletResp.MobileWallet?
                val fragment = activity as DataBundleHomePageNgFragment
                // A null wallet leaves the tips and the hint unchanged.
                newWallet?.let { wallet ->
                    val binding = fragment.binding
                    binding?.billerTipsInfo?.showBillerTips(wallet.operatorCode, wallet.operatorName)
                    val tips = wallet.userIdTips
                    if (tips != null) {
                        val inputBinding = fragment.binding
                        // If the wallet has tips and the chain through binding and layout gives a
                        // non-null result, the method ends here. Otherwise the default
                        // enter-mobile-number hint below is set.
                        if (inputBinding?.mobileInputLayout?.setInputHint(tips) != null) return
                    }
                    val fallbackBinding = fragment.binding
                    fallbackBinding?.mobileInputLayout?.setInputHint(fragment.getString(CoreResourceRefs.core_enter_mobile_number))
                }
            }
            2 -> {
                // Every change refreshes the whole adapter, even when the same list is assigned
                // again.
                val newList = newValue as ArrayList<*>?
                val oldList = oldValue as ArrayList<*>?
                (activity as BookingHistoryAdapter).notifyDataSetChanged()
                return
            }
            else -> super.afterChange(property, oldValue, newValue)
        }
    }

    /**
     * Returning false makes ObservableProperty keep the old value and skip afterChange. Kinds
     * other than 8 use the base result, which accepts every value.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        when (kind) {
            8 -> {
                val newStr = newValue as String
                val oldStr = oldValue as String
                // The limit is inclusive: 10 characters pass and 11 are rejected.
                val allowed = newStr.length <= 10
                val searchActivity = target as SearchMIDActivity
                if (allowed) {
                    val midActivity = searchActivity.controller.activity
                    val contentView = midActivity.searchTextView
                    // Only the displayed text is formatted (blocks of four); the stored value stays
                    // the raw input.
                    contentView.text = midActivity.presenter.formatMid(newStr)
                    val hintView = SearchMidLazyProvider(midActivity, 4).invoke() as TextView
                    // The hint shows only while the input is empty; the clear icon below does the
                    // opposite.
                    if (newStr.length > 0) {
                        gone(hintView)
                    } else {
                        visible(hintView)
                    }
                    val clearView = SearchMidLazyProvider(midActivity, 1).invoke() as ImageView
                    if (newStr.length > 0) {
                        visible(clearView)
                    } else {
                        gone(clearView)
                    }
                    setDebouncedClickListener(SearchMidClickHandler(midActivity, 2), clearView)
                    // Only the latest input runs its delayed search
                    val version = ++searchActivity.pageIndex
                    // The task carries the new counter value and the raw text. It is posted on the
                    // search text view with a 300 ms delay.
                    val task = SearchFilterTask(version, searchActivity, newStr)
                    searchActivity.searchTextView.postDelayed(DelayInitRunnable(task), 300L)
                    // The action button follows the input at once; the list filter runs in the
                    // delayed task posted above.
                    searchActivity.controller.updateActionButton(newStr)
                } else {
                    // Input that is too long is rejected, and its first 10 characters are written
                    // to inputStr instead; for example, 12 digits become their first 10.
                    val truncated = newStr.substring(0, 10)
                    searchActivity.inputStr = truncated
                }
                return allowed
            }
            else -> return super.beforeChange(property, oldValue, newValue)
        }
    }
}
