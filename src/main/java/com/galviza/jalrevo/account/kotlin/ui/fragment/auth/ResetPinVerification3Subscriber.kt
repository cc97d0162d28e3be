/*
 * Handles the reply to a list request for a reset-PIN verification step. A null reply is dropped,
 * while an unsuccessful reply or a failure becomes a long toast. A non-empty list of bank entries
 * fills the fragment's banner pager, which gets its adapter, indicator and paging settings before
 * create supplies the data. Nothing is drawn while the fragment's binding or its bannerView is
 * null.
 */
package com.galviza.jalrevo.account.kotlin.ui.fragment.auth

import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager
import com.galviza.jalrevo.account.bean.MyBankListRsp

/**
 * Holds the fragment so the subscriber can reach its binding, its subscription list and its inner
 * BannerAdapter class.
 */
class ResetPinVerification3Subscriber( val fragment: ResetPinVerification3Fragment) :
    BaseObserver<Any?>() {

    /**
     * Hands the subscription to the fragment, which keeps it with its other subscriptions.
     */
    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        // A null reply returns here, and a non-null reply of another type makes the cast throw.
        val result = t as CommonListResultV2<*>? ?: return
        if (!result.isSuccess) {
            ToastUtils.showLong(result.respMsg)
            return
        }

        // An empty list returns before the pager is touched, so the pager keeps whatever it showed
        // before.
        if (result.data.isEmpty()) {
            return
        }

        val vb = fragment.binding
        vb?.bannerView?.let { view ->
            // The binding holds the pager as a raw type; its pages are bank entries.
            @Suppress("UNCHECKED_CAST")
            val banner = view as BannerViewPager<MyBankListRsp?>
            // register adapter
            try {
                // The adapter is set before create is called with the data at the end of this
                // block.
                banner.setAdapter(fragment.BannerAdapter())
            } catch (e: Exception) {
            }

            // banner indicator style
            banner.setIndicatorSlideMode(3)
            // A slider dot of radius 2dp is 4dp wide.
            banner.setIndicatorSliderWidth(SizeUtils.dp2px(2f) * 2)
            banner.setIndicatorSliderColor(
                ContextCompat.getColor(banner.context, ColorRes2.ppColorDividerLineDark),
                ContextCompat.getColor(banner.context, ColorRes2.ppColorPrimary)
            )

            // banner setting
            banner.setAutoPlay(false)
            banner.setCanLoop(false)
            banner.setPageStyle(8)
            banner.setPageMargin(SizeUtils.dp2px(0f))
            banner.setRevealWidth(SizeUtils.dp2px(25f))

            // banner data
            @Suppress("UNCHECKED_CAST")
            banner.create(result.data as List<MyBankListRsp?>)
        }
    }

    /**
     * The failure message is shown as it arrives, even when it is null.
     */
    override fun onFailure(t: String?) {
        ToastUtils.showLong(t)
    }
}
