/*
 * Displays an ad on the payment-failure result screen by asking the pay API for an ad that matches
 * a business type. The request runs on the IO scheduler, and its result goes to a CallbackObserver
 * bound to this view on the main thread. The two Glide callbacks add nothing and return whatever
 * SingleAdView decides.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import app.bridge.NetworkClients as ApiServiceHolder
import app.callback3.CallbackObserver
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.network.PayApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FailResultPageAdView : SingleAdView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun loadFailResultAd(businessType: String?) {
        // A null or empty business type sends no request, so the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(businessType)) return
        (ApiServiceHolder.ApiClient.service as PayApiService).payFailResultAd(businessType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Runs on the main thread because of observeOn: a non-empty slot id shows the ad
            // slot, an empty one hides the view.
            .subscribe(CallbackObserver(this, 0))
    }

    /**
     * The Boolean returned here tells Glide whether the failure counts as handled, and that choice
     * is left to SingleAdView.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        return super.onLoadFailed(e, model, target, isFirstResource)
    }

    /**
     * This also defers to SingleAdView, so the parent's return value controls whether Glide still
     * hands the drawable to the target.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
    }
}
