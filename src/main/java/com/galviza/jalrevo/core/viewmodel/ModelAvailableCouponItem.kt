/*
 * Shows the user's coupons for one transaction type or a list of types, either as a list of
 * coupons to claim or as a list of available ones, and hides itself when neither list has entries.
 * The view acts as its own lifecycle owner. It moves to STARTED and loads when attached to the
 * window, and back to CREATED when detached, at which point it cancels the jobs it started.
 * loadCoupons polls the coupon list on IO and passes the result to bindCouponData on Main. setData
 * and the companion also lead into bindCouponData. Claim callbacks from the claim list call
 * queryCoupons, which runs a statistics loader under a preference name built from the user id, the
 * types and the country locale.
 */
package com.galviza.jalrevo.core.viewmodel

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.bridge.NetworkClients
import app.callback3.CouponStatisticsLoader
import app.resources9.LayoutIds
import app.resources9.StyleableIds
import app.resources9.ViewIds
import app.ui.listeners.MultiTypeListener
import app.update.LocationManager2 as StorageHolders
import app.util.AppCommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.req.QueryCouponStatisticsReq
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimBodyData
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimData
import com.galviza.jalrevo.core.dialog.CouponListDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.galviza.jalrevo.core.R

/**
 * 可用优惠券代金券组件
 */
class ModelAvailableCouponItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, ClaimCouponListener{

    /**
     * Resolved on first access rather than at construction, because the child only exists once
     * init has inflated the layout.
     */
    private val couponClaimViewLazy = lazy {
        findViewById<ModelClaimCouponListItemView>(R.id.cl_claim_coupon)
    }
    private val couponClaimView by couponClaimViewLazy

    private val couponAvailableLazy = lazy {
        findViewById<ModelCouponListItemView>(R.id.cli_available_coupon)
    }
    val couponAvailableView by couponAvailableLazy

    /**
     * Holds every coroutine that loadCoupons and queryCoupons launch, so that onDetachedFromWindow
     * can cancel the ones still active.
     */
    private val jobs = mutableListOf<Job?>()

    /**
     * lifecycleScope is bound to this registry and is cancelled only on DESTROYED. The view itself
     * only moves between CREATED and STARTED.
     */
    override val lifecycle: Lifecycle
        get() = this.lifecycleRegistry

    /**
     * The local claim list is emptied and the coupons are queried again. The callback given to the
     * loader then hides the claim list and shows the available list.
     */
    override fun onClaimCouponDone() {
        claimCoupons.clear()
        queryCoupons {
            setVisibleOrGone(couponClaimView, false)
            setVisibleOrGone(couponAvailableView, true)
        }
    }

    /**
     * Queries again without changing which list is visible.
     */
    override fun onClaimCouponSuccess() {
        queryCoupons {}
    }

    /**
     * Assigning a value reloads at once. transTypes only decides whether loadCoupons proceeds, and
     * it feeds the statistics request. The list query itself passes only transType.
     */
    var transTypes: List<String>? = null
        set(value) {
            field = value
            loadCoupons()
        }

    /**
     * showCouponListDialog opens or refreshes the dialog only while this list holds items.
     */
    @JvmField
    val couponItems = ArrayList<CouponItem>()
    /**
     * Replaced by bindCouponData only when the data carries a claim list. Otherwise it keeps its
     * previous entries until onClaimCouponDone clears them.
     */
    private val claimCoupons = ArrayList<QueryCouponClaimData?>()

    /**
     * Renaming the setter keeps it from clashing on the JVM with the setTransType function below.
     * Assigning the property does not reload, but calling the function does.
     */
    @set:JvmName("setTransTypeProperty") var transType: String? = null

    fun setTransType(transType: String?) {
        this.transType = transType
        loadCoupons()
    }

    /**
     * Must be declared before the init block, because initialisers and init blocks run top to
     * bottom and init sets its state.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // The attribute goes straight into the property, so construction triggers no load.
        context.obtainStyledAttributes(attrs, StyleableIds.CoreModelAvailCouponItems, defStyleAttr, 0).apply {

            transType = getString(StyleableIds.CoreModelAvailCouponItems_coreTransType)

            recycle()
        }

        inflate(context, LayoutIds.core_layout_available_coupon_item, this)

        // Starts hidden. Only bindCouponData makes the item visible.
        visibility = GONE
    }

    /**
     * Without a login it returns without ever invoking the callback.
     */
    fun queryCoupons(callback: () -> Unit) {
        if (!BaseApplication.hasLogin()) {
            return
        }
        couponAvailableView.showLoading(true)
        val req = QueryCouponStatisticsReq().also {
            // An empty or null transType is left off the request rather than sent as an empty
            // value.
            if (!transType.isNullOrEmpty()) {
                it.transType = transType.toString()
            }
            it.transTypes = transTypes
        }

        // Kotlin prints the list into the name. For example, user 42 with types A and B gives
        // Pref_42_AvailableCouponItem_[A, B]_ plus the locale; with null types the middle part
        // reads AvailableCouponItem_null.
        val fileName = "AvailableCouponItem_${transTypes}"

        val loader = CouponStatisticsLoader(
            "Pref_${StorageHolders.getInstance().getUserId()}_${fileName}_${BaseApplication.getCountryLocale()}",
            req = req, owner = this, callback = callback
        )
        // Launched on Main. Any switch to another thread is left to the loader.
        jobs.add(lifecycleScope.launch(Dispatchers.Main) {
            loader.doInBackground()
        })
    }

    fun loadCoupons() {
        // With no type of either kind set, the whole item is hidden. A missing login, by contrast,
        // leaves it as it is.
        if (transType.isNullOrEmpty() && transTypes == null) {
            setVisibleOrGone(this, false)
            return
        }
        if (!BaseApplication.hasLogin()) {
            return
        }
        // The polling call runs on IO; binding switches back to Main to touch views.
        // Up to two queries, a second apart, until a successful response carries data; a failed
        // call leaves the view as it is.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                var data: QueryCouponClaimBodyData? = null
                // The wait follows every unsuccessful attempt, the last one included. Two misses
                // therefore take about two seconds before null is bound.
                for (attempt in 0 until 2) {
                    val result = NetworkClients.payApi.queryCouponList(transType)
                    if (result?.isSuccess() == true && result.data != null) {
                        data = result.data
                        break
                    }
                    delay(1000L)
                }
                // When both attempts return no data this is null. bindCouponData then keeps the
                // previous claim list: the item stays on that list if it is non-empty, and is
                // hidden otherwise.
                data
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    bindCouponData(it)
                }
            }
        }
        jobs.add(job)
    }

    var couponListDialog: CouponListDialog? = null
    /**
     * Needs a live Activity as the context. An open dialog gets the new items and a refresh in
     * place; otherwise a new dialog is created, shown, and only then given the items.
     */
    fun showCouponListDialog() {
        val ctx = context
        if (ctx !is Activity || !AppCommonUtils.isActivityAlive(ctx)) {
            return
        }
        if (couponItems.isNotEmpty()) {
            if (couponListDialog?.isShowing() == true) {
                couponListDialog?.setCouponItems(couponItems)
                couponListDialog?.refresh()
            } else {
                couponListDialog = CouponListDialog(ctx)
                couponListDialog?.setItemClickListener(MultiTypeListener(this, 9))
                couponListDialog?.show()
                couponListDialog?.setCouponItems(couponItems)
            }
        }
    }

    /** Shows a coupon list loaded elsewhere (a request result, its bean, or the list data itself). */
    fun setData(response: Any?) {
        // Each step unwraps one layer or keeps the value as it is. A SuccessResult wrapping a
        // CommonBeanResult wrapping the body yields the body. Anything else fails the final cast,
        // and null is bound.
        val result = (response as? SuccessResult<*>)?.data ?: response
        val data = (result as? CommonBeanResult<*>)?.data ?: result
        bindCouponData(data as? QueryCouponClaimBodyData)
    }

    /** The coupon data last bound (null until a load brings some). */
    var data: QueryCouponClaimBodyData? = null

    /** Told when the user taps the available-coupon list. */
    var onCouponClickListener: OnCouponClickListener? = null

    interface OnCouponClickListener {
        fun onUnavailableCouponClick(data: QueryCouponClaimBodyData)
    }

    /** Shows the available-coupon list in place of the claim list and returns it. */
    fun showAvailable(): ModelCouponListItemView {
        setVisibleOrGone(couponClaimView, false)
        setVisibleOrGone(couponAvailableView, true)
        return couponAvailableView
    }

    /**
     * Stored data is replaced only by a non-null value. The claim view is bound on every call,
     * even when it ends up hidden.
     */
    private fun bindCouponData(data: QueryCouponClaimBodyData?) {
        if (data != null) {
            this.data = data
        }
        claimCoupons.apply {
            val coupons = data?.tidyBillClaimCoupons ?: return@apply

            clear()
            addAll(coupons)
        }

        couponClaimView.apply {
            bindCoupons(claimCoupons, this@ModelAvailableCouponItem, transType.orEmpty())
        }
        val couponClaimSize = claimCoupons.size
        // Claim coupons take priority. Two claims show the claim list. No claims and three detail
        // entries show the available list. Neither hides the whole item.
        if (couponClaimSize > 0) {
            visibility = VISIBLE
            setVisibleOrGone(couponClaimView, true)
            setVisibleOrGone(couponAvailableView, false)
        } else {
            // A plain let, not a safe call, so null data also reaches the block and hides the
            // item.
            data?.tidyCouponDetailInfos.let {
                if (!it.isNullOrEmpty()) {
                    visibility = VISIBLE
                    setVisibleOrGone(couponClaimView, false)
                    couponAvailableView.setCouponList(it)
                    setVisibleOrGone(couponAvailableView, true)
                } else {
                    visibility = GONE
                }
            }
        }
    }

    /**
     * Every attach reloads, including a re-attach after the view has been detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        loadCoupons()
    }

    /**
     * Only drops to CREATED, which keeps lifecycleScope usable for later loads. That is why the
     * jobs are cancelled here explicitly.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        jobs.forEach {
            (it ?: return@forEach).let {
                if (it.isActive) {
                    it.cancel()
                }
            }
        }
    }

    /**
     * A static entry point for Java callers; it forwards to the private binder.
     */
    companion object {
        /** Binds a loaded coupon list to the item (the claim result's main-thread step). */
        @JvmStatic
        fun bindCouponData(item: ModelAvailableCouponItem, data: QueryCouponClaimBodyData?) = item.bindCouponData(data)
    }

}
