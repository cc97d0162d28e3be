/*
 * Custom view that shows the first available coupon's code and amount, with the request filtered
 * by the comma-separated transTypes attribute. During construction it requests the priority
 * coupon, whose response goes to CouponVisibilityObserver, and the available coupon list. The list
 * is emitted first from the cache and then from the network, so the display can update twice. Each
 * successful non-empty response stores couponList, reports visibility through onVisibleCallBack
 * and fills the texts. List subscriptions are collected in mDisposable and disposed on detach.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.cache.CreditRepository
import logging.Logger2
import app.util.CacheStore
import app.util.CommonUtils
import app.util.IoTransformer
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.GetAvailableCouponListReq
import com.galviza.jalrevo.credit.bean.req.GetPriorityCouponReq
import com.galviza.jalrevo.custom_view.model.BaseModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class AvailableCouponItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {
    /**
     * It is read only when a list response arrives, not at construction, and it is called with
     * whether the first coupon's availableCount is above 0.
     */
    var onVisibleCallBack: OnVisibleCallBack? = null
    /**
     * Null when transTypes is missing or empty; "a,b" becomes ["a", "b"]. It is passed to both
     * requests as the filter.
     */
    private var tags: Array<String>? = readTags(context, attrs, defStyleAttr)
    /**
     * Once it is disposed on detach, anything added later is disposed at once. The requests run
     * only in init, so a detached and reattached view does not reload.
     */
    val mDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Lazy lookups resolve on first use, so they need the inflated layout by the time a response
     * is displayed.
     */
    private val tvCouponName: TextView by lazy { findViewById(R.id.tv_coupon_name) }
    val ivArrowRight: ImageView by lazy { findViewById(R.id.iv_arrow_right) }
    private val tvCouponAmount: TextView by lazy { findViewById(R.id.tv_coupon_amount) }
    var couponList: List<CouponItem>? = null
    private var mViewStyle = DEFAULT_STYLE

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        setDebouncedClickListener {
        }

        getPriorityCoupon()
        getAvailableCouponList()
    }


    /**
     * mViewStyle is set before setup(context), and inflateView reads it to choose between the
     * default and the white layout.
     */
    override fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = this.context.obtainStyledAttributes(
            attrs, R.styleable.AvailableCouponView, defStyleAttr, 0
        )

        mViewStyle = typedArray.getInt(R.styleable.AvailableCouponView_viewStyle, DEFAULT_STYLE)
        typedArray.recycle()
        setup(context)
    }

    private fun readTags(context: Context, attrs: AttributeSet?, defStyleAttr: Int): Array<String>? {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AvailableCouponView, defStyleAttr, 0
        )
        val typeStr = typedArray.getString(R.styleable.AvailableCouponView_transTypes)
        typedArray.recycle()
        return if (TextUtils.isEmpty(typeStr)) null else TextUtils.split(typeStr, Pattern.compile(","))
    }

    override fun inflateView(context: Context): View {
        Logger2.printLog("mViewStyle = $mViewStyle", 3)
        val view = LayoutInflater.from(context).inflate(
            if (mViewStyle == DEFAULT_STYLE)
                R.layout.cs_layout_available_coupon
            else
                R.layout.cs_layout_available_coupon_white_style, this, true
        )
        return view
    }

    /**
     * 获取可用优惠券列表
     */
    private fun getAvailableCouponList() {
        val request = GetAvailableCouponListReq(1, GetAvailableCouponListReq.OrderDto(tags))
        // The key is derived from the request, so calls with the same tags share one cache entry.
        val cacheKey = CacheStore.keyOf(request)
        // Mode 1 is the cache-writing mode the other cached queries use; cast restores the
        // response type the raw transformer drops.
        CreditRepository.getInstance().api.queryUserCouponList(request)
            .compose(IoTransformer(cacheKey, 1)).cast(QueryUserCouponsRsp::class.java)
            .let {
                // concat subscribes to the network request only after the cache read completes. An
                // error from the cache read ends the stream before the network is called.
                Observable.concat(
                    app.util.CacheStore.readCache(
                        QueryUserCouponsRsp::class.java, cacheKey
                    ), it
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QueryUserCouponsRsp> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(rsp: QueryUserCouponsRsp) {
                    val coupons = rsp.data?.list
                    // Failed or empty responses leave the previous coupon text and couponList
                    // unchanged, so a cached result stays visible if the fresh one is empty.
                    if (rsp.isSuccess && !coupons.isNullOrEmpty()) {
                        couponList = coupons
                        // Only the first coupon is displayed, and its availableCount alone decides
                        // visibility.
                        val couponItem = coupons.first()
                        onVisibleCallBack?.visible(couponItem.availableCount > 0)
                        tvCouponName.text = couponItem.couponCode
                        showCouponAmount(couponItem = couponItem)
                    }
                }

                override fun onComplete() = Unit

                // Errors are only printed, so whatever a cached emission already displayed stays
                // on screen.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDisposable.dispose()
    }

    /**
     * 获取优惠券可见性
     */
    private fun getPriorityCoupon() {
        // The result goes to CouponVisibilityObserver, and this subscription is not added to
        // mDisposable.
        CreditRepository.getInstance().api.getPriorityCoupon(GetPriorityCouponReq(tags))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CouponVisibilityObserver(this))
    }

    fun showCouponAmount(couponItem: CouponItem) {
        // The formatted consumeAmt is prefixed with "-" to show it as a deduction.
        tvCouponAmount.text = "-" + CommonUtils.formatCurrency(couponItem.consumeAmt, true)
    }

    interface OnVisibleCallBack {
        fun visible(show: Boolean)
    }

}
