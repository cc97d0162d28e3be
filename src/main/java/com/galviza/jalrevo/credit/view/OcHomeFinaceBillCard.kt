/*
 * Card that starts two coupon requests as soon as it is constructed. A priority coupon request
 * drives the coupon banner and amount text, and an available-coupon list request controls the
 * right arrow. Each subscription is added to a CompositeDisposable in onSubscribe, so detaching
 * from the window cancels any request in flight. Reattaching after such a detach starts both
 * requests again, and results are written to views found through the findCachedView map.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.credit.bean.req.GetAvailableCouponListReq
import com.galviza.jalrevo.credit.bean.req.GetPriorityCouponReq
import common.AmountFormatter
import app.util.IoTransformer
import app.util.CacheStore
import app.cache.CreditRepository
import util.JsonUtils
import io.reactivex.schedulers.Schedulers
import app.lazy.LazyFactory
import io.reactivex.disposables.Disposable
import res.ResourceColors
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import io.reactivex.Observable as RxObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import se.ApiCallback
import com.blankj.utilcode.util.SpanUtils

class OcHomeFinaceBillCard : FrameLayout {

    /**
     * mDisposable is a delegated property backed by disposableLazy; both request paths add to it
     * and onDetachedFromWindow clears it.
     */
    private val disposableLazy = LazyFactory.lazy { CompositeDisposable() }
    private val mDisposable by disposableLazy

    /**
     * The two requests start before the view is attached. Property initializers such as views,
     * coupons and requestsCleared have already run at this point, even though they are declared
     * below.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, ResourceLayouts.cs_oc_home_finace_bill_card, this)
        getPriorityCoupon()
        getAvailableCouponList()
    }

    private var requestsCleared = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requests cleared on detach are started again when the card returns to a window.
        if (requestsCleared) {
            requestsCleared = false
            getPriorityCoupon()
            getAvailableCouponList()
        }
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the current subscriptions but leaves the container usable, so the
        // requests restarted in onAttachedToWindow can still be added. After dispose(), later
        // additions would be disposed at once.
        mDisposable.clear()
        requestsCleared = true
        super.onDetachedFromWindow()
    }

    /**
     * Holds the last non-empty list from a successful response; later empty or failed responses
     * leave it unchanged.
     */
    var coupons: List<CouponItem>? = null

    private fun getAvailableCouponList() {
        val request = GetAvailableCouponListReq(
            1,
            GetAvailableCouponListReq.OrderDto(arrayOf("g7", "j7"))
        )
        // The cache key is the JSON of the request, so the same request parameters always map to
        // the same cached entry.
        val cacheKey = JsonUtils.toJson(request)
        // The network response is written to the cache (IoTransformer mode 1) under the same key
        // that the cached read uses; cast restores the type the raw transformer drops.
        val networkRequest: RxObservable<QueryUserCouponsRsp> = CreditRepository.getInstance().api
            .queryUserCouponList(request)
            .compose(IoTransformer(cacheKey, 1)).cast(QueryUserCouponsRsp::class.java)
        // Emits the cached response first, then the network response
        RxObservable.concat(CacheStore.readCache(QueryUserCouponsRsp::class.java, cacheKey), networkRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<QueryUserCouponsRsp>() {
                // Example: if a first result set coupons to two items and a later result has an
                // empty list, coupons keeps the two items and the arrow stays visible.
                override fun onSuccess(result: QueryUserCouponsRsp?) {
                    result?.apply {
                        if (isSuccess && data?.list?.isNotEmpty() == true) {
                            coupons = data.list
                        }
                    }
                    findCachedView(ResourceIds.ivArrowRight)?.run {
                        visibility =
                            if (coupons?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    }
                }

                // Hides the arrow even if coupons already holds items from an earlier result.
                override fun onFail(message: String) {
                    findCachedView(ResourceIds.ivArrowRight)?.run {
                        visibility = View.GONE
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }
            })
    }

    /**
     * Builds the tomorrow notice as one span colored with cs_overdue_today_txt_color;
     * getDueTodayContent differs only in its wording and its use of cs_overdue_txt_color.
     */
    private fun getDueInTomorrowContent(): SpannableStringBuilder {
        return SpanUtils()
            .append("Auto Repay Occurs on Due Date (Tomorrow)")
            .setForegroundColor(
                ContextCompat.getColor(
                    getContext(),
                    ResourceColors.cs_overdue_today_txt_color
                )
            )
            .create()
    }

    private fun getDueTodayContent(): SpannableStringBuilder {
        return SpanUtils()
            .append("Auto Repay Occurs on Due Date (Today)")
            .setForegroundColor(
                ContextCompat.getColor(
                    getContext(),
                    ResourceColors.cs_overdue_txt_color
                )
            )
            .create()
    }

    /**
     * A network-only request with no cache step, unlike getAvailableCouponList; its result
     * controls layoutHomeCoupon and tvCouponAmount.
     */
    private fun getPriorityCoupon() {
        CreditRepository.getInstance().api.getPriorityCoupon(
            GetPriorityCouponReq(
                arrayOf(
                    "g7", "j7"
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ApiCallback<CommonBeanResult<CouponItem>?>() {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable.add(d)
                    }

                    override fun onSuccess(result: CommonBeanResult<CouponItem>?) {
                        val isSuccess = result?.isSuccess ?: false
                        // The banner shows only when the call succeeded and carried data; a
                        // missing or unsuccessful result hides it.
                        val isShow = isSuccess && result?.data != null
                        findCachedView(ResourceIds.layoutHomeCoupon)?.run {
                            visibility =
                                if (isShow) View.VISIBLE else View.GONE
                        }
                        val data = result?.data
                        // The amount text is filled whenever data is present, even if isShow is
                        // false and the banner is hidden.
                        if (data != null) {
                            (findCachedView(ResourceIds.tvCouponAmount) as TextView?)?.run {
                                // nominaValue is parsed by AmountFormatter.parseAmount and
                                // formatted again by formatAmount before it fills the
                                // cs_coupon_amount_off string.
                                val nominaValue =
                                    AmountFormatter.parseAmount(data.nominaValue)
                                val value =
                                    AmountFormatter.formatAmount(nominaValue, true)
                                text = resources.getString(
                                    ResourceStrings.cs_coupon_amount_off,
                                    value
                                )
                            }
                        }
                    }

                    override fun onFail(reason: String?) {
                        findCachedView(ResourceIds.layoutHomeCoupon)?.run {
                            visibility = View.GONE
                        }
                    }
                }
            )
    }

    val views = mutableMapOf<Int, View?>()

    // Looks up a child view by id and caches it for later lookups
    fun findCachedView(id: Int): View? {
        // A null result is not stored, so an id missing from the layout is searched again on every
        // call.
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }
}
