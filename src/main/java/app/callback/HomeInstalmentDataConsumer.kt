/*
 * Acts as a callback that either asks the instalment tab fragment to refresh (mode 0) or applies a
 * loaded home-data result to it (any other mode). For a result, it stops the holder's timers, then
 * shows one of two layouts: a default layout when there are no products, or the tab layout with
 * the product list. Countdowns on the tab holder are restarted from the card item. The
 * default-layout bindings are shared per fragment through a weak companion map, and the holder's
 * flags hasExpired and hasFinished limit how often an expired exemption reloads the data.
 */
package app.callback

import app.credit.MobileInstallmentTabHolder
import app.credit.UnlockCountDownTimer
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo
import com.galviza.jalrevo.credit.databinding.CsLayoutHomeMobileInstallmentDefaultBinding
import com.galviza.jalrevo.credit.ui.adapter.HomePhoneInstallmentRepaymentListAdapter
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import com.galviza.jalrevo.credit.ui.view.NotifyInfoView
import android.view.View
import android.view.ViewStub
import java.util.WeakHashMap

/**
 * mode is fixed at construction: 0 ignores the argument and only refreshes, while every other
 * value treats the argument as home data.
 */
class HomeInstalmentDataConsumer(val fragment: OcHomeMobileInstalmentTabFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when(this.mode) {
            0 -> {
                fragment.onRefresh()
            }
            else -> {
                // A non-null argument of any other type makes this nullable cast throw
                // ClassCastException.
                val data = obj as LoanHomeDataInfo?
                fragment.getSwipeRefreshLayout()?.setRefreshing(false)
                // Both timers from the previous result are stopped before either branch runs, so
                // no old countdown keeps ticking over the new content; nulling countDownTimer lets
                // later checks see that none is active.
                fragment.tabHolder?.cancelTimer()
                fragment.tabHolder?.countDownTimer?.cancel()
                fragment.tabHolder?.countDownTimer = null
                // Null data, null product content and an empty list all take the default-layout
                // path.
                if (data == null || data.hirePurchaseProductContent == null || data.hirePurchaseProductContent!!.isEmpty()) {
                    // The default layout is inflated once per fragment and cached. Later empty
                    // results reuse it, and its binding stays null if inflation gave no view.
                    // The fragment has no field for it, so the cache is kept here per fragment
                    // (weakly, like the missing default-view holder that kept it before).
                    if (!defaultBindings.containsKey(fragment)) {
                        // A ViewStub can be inflated only once, which is why the result is cached.
                        // The key is stored even when the value is null, so inflation is not
                        // retried.
                        val stub = fragment.contentLazy.value as? ViewStub
                        val view = stub?.inflate()
                        defaultBindings[fragment] =
                            if (view != null) CsLayoutHomeMobileInstallmentDefaultBinding.bind(view) else null
                    }
                    val loaderBinding = defaultBindings[fragment]
                    // The root is shown only when a binding exists and is not already visible.
                    if (loaderBinding?.root?.getVisibility() != View.VISIBLE) {
                        if (loaderBinding != null) {
                            loaderBinding.root.visible()
                        }
                    }
                    val defaultBinding = defaultBindings[fragment]
                    if (defaultBinding != null) {
                        // data can be null in this branch, so null notify info may be passed on.
                        defaultBinding.viewNotifyInfo.updateInfo(data?.notifyInfo)
                        val image = if (AppCommonUtils.isDarkMode()) "https://static.cdn.example/images/Frame%20168655656566442686-b829-45.png" else "https://static.cdn.example/images/Frame%201686556565614c6944-48cd-4f.png"
                        CommonUtils.loadRemoteImage(defaultBinding.ivShop, image)
                        val img2 = if (AppCommonUtils.isDarkMode()) "https://static.cdn.example/images/Frame%2016865565661b4e0b7d-6fff-43.png" else "https://static.cdn.example/images/Frame%201686556566f3eebd44-1567-4e.png"
                        CommonUtils.loadRemoteImage(defaultBinding.ivShopCopyWriting, img2)
                        defaultBinding.btnContact.setOnClickListener(ActionClickListener2(13))
                    }
                    // The tab layout is hidden while the default layout is on screen.
                    val tabBinding = fragment.tabHolder?.binding
                    if (tabBinding?.root?.getVisibility() != View.GONE && tabBinding != null) {
                        tabBinding.root.gone()
                    }
                } else {
                    (fragment.emptyViewLazy.value as? NotifyInfoView)?.updateInfo(data.notifyInfo)
                    // The tab holder is created once per fragment from the tab stub and is reused
                    // for later results.
                    if (fragment.tabHolder == null) {
                        fragment.tabHolder = MobileInstallmentTabHolder(fragment.tabLazy.value as? ViewStub, fragment)
                    }
                    val tabBinding = fragment.tabHolder?.binding
                    if (tabBinding?.root?.getVisibility() != View.VISIBLE && tabBinding != null) {
                        tabBinding.root.visible()
                    }
                    val holder = fragment.tabHolder
                    if (holder != null) {
                        holder.countDownTimer?.cancel()
                        holder.countDownTimer = null
                        // hasFinished is reset on each result, so the one-time reload below can
                        // fire again only after fresh data has arrived.
                        holder.hasFinished = false
                        holder.loanHomeData = data
                        val productContent = data.hirePurchaseProductContent?.takeIf { it.isNotEmpty() }
                        if (productContent != null) {
                            (holder.adapterLazy.value as HomePhoneInstallmentRepaymentListAdapter).setList(productContent)
                            // The card item carries the expiry and exemption countdowns
                            val cardItem = productContent.firstOrNull { it.itemLayoutType == 0 }
                            // If no item has layout type 0, or it has no card data, both timers
                            // stay cancelled from the start of this branch.
                            val cardData = cardItem?.mobileInstallmentCardData
                            if (cardData != null) {
                                // A null or non-positive expireTime means there is no expiry
                                // countdown; for example, expireTime 0 takes the else branch and
                                // only cancels.
                                if ((cardData.expireTime ?: 0L) > 0L) {
                                    val expireTime = cardData.expireTime
                                    holder.cancelTimer()
                                    if (expireTime != null && expireTime > 0L) {
                                        holder.updateExpireTime(expireTime)
                                        val expireTimer = UnlockCountDownTimer(holder, expireTime)
                                        // The timer is kept in tickTimer on the holder so that the
                                        // holder can reach it later.
                                        holder.tickTimer = expireTimer
                                        expireTimer.start()
                                    }
                                } else {
                                    holder.cancelTimer()
                                }
                                if (cardData.exemptionBadgeVisible == true) {
                                    // exemptionExpireTime is compared against the wall clock as
                                    // epoch milliseconds, and a missing value (0) counts as
                                    // already expired.
                                    val exemptionExpireTime = cardData.exemptionExpireTime ?: 0L
                                    if (exemptionExpireTime > System.currentTimeMillis()) {
                                        holder.hasExpired = false
                                        holder.countDownTimer?.cancel()
                                        holder.countDownTimer = null
                                        if (exemptionExpireTime > System.currentTimeMillis()) {
                                            holder.notifyExemptionCountdown()
                                            // For example, an expiry 10,000 ms ahead of now gives
                                            // remaining 10,000, and the timer also receives the
                                            // absolute expiry.
                                            val remaining = exemptionExpireTime - System.currentTimeMillis()
                                            val countDownTimer = UnlockCountDownTimer(remaining, holder, exemptionExpireTime)
                                            holder.countDownTimer = countDownTimer
                                            countDownTimer.start()
                                        }
                                    } else {
                                        holder.notifyExemptionCountdown()
                                        // Reload the home data once after the exemption has expired
                                        if (!holder.hasExpired) {
                                            // Once hasExpired is set, later results with a
                                            // still-expired exemption skip the reload. The flag is
                                            // cleared only when a future expiry arrives or the
                                            // badge is hidden.
                                            holder.hasExpired = true
                                            if (!holder.hasFinished) {
                                                holder.hasFinished = true
                                                holder.viewModel?.loadRepayment(false)
                                            }
                                        }
                                    }
                                } else {
                                    // Clearing the flag here lets a later expiry trigger the
                                    // reload again.
                                    holder.hasExpired = false
                                }
                            }
                        }
                    }
                    // The cached default binding is absent if no empty result has come for this
                    // fragment, and then nothing is hidden.
                    val loaderBinding = defaultBindings[fragment]
                    if (loaderBinding?.root?.getVisibility() != View.GONE && loaderBinding != null) {
                        loaderBinding.root.gone()
                    }
                }
            }
        }
    }

    companion object {
        /** Default-layout bindings inflated per fragment; a null value means inflation gave no view. */
        private val defaultBindings = WeakHashMap<OcHomeMobileInstalmentTabFragment, CsLayoutHomeMobileInstallmentDefaultBinding?>()
    }
}
