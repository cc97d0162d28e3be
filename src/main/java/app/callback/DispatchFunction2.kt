/*
 * Implements an RxJava Function whose apply casts the stored target according to the integer kind
 * and hands the incoming value to a call on it: a lambda invocation, a static helper on an ad
 * widget or activity, or inline handling of a member-info response. Results are cast to
 * ObservableSource, Long or String depending on the kind. A mismatched target, value or result
 * type therefore throws ClassCastException out of apply, which Rx delivers as an error.
 */
package app.callback

import android.content.Context
import app.account.login.DispatchLambda
import app.account.presenter.ErrorMessageHandler
import app.data.UserSessionManager
import app.jara.refer.ExpireTimeFormatter
import app.screens.support.JoinTransform
import callbacks.ResultCallback2
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.widgets.AdViewAction
import com.galviza.adsdk.widgets.Interstitial.CachedAdStep
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.MarqueeTextView.FetchStep
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.banner.BannerAdFilter
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.adsdk.widgets.snackbar.SnackBarAdView
import com.galviza.adsdk.widgets.snackbar.SnackBarResultHandler
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.db.entity.User
import credit.router.CreditApplyFunction
import exceptions.PassThroughException
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import lambdas.ActionDispatcher

/**
 * Rx mapping function that forwards the value to one of several targets, chosen by [kind].
 */
class DispatchFunction2(
    val target: Any,
    val kind: Int,
) : Function<Any, Any> {
    /**
     * Kind is fixed at construction, so one instance takes the same branch for every value it
     * maps.
     */
    override fun apply(value: Any): Any {
        val target = target
        when (kind) {
            // Kinds 0, 19, 20, 24 and 25 return an ObservableSource, and the cast fails if the
            // call returns anything else.
            0 -> return (target as DispatchFunction).invoke(value) as ObservableSource<*>
            // Kinds 1, 16, 17, 18 and 22 and the fallback branch cast the call's result to Long,
            // which is boxed as Any on return.
            1 -> return (target as UiResultHandler).invoke(
                value
            ) as Long

            // Kind 2 passes the target and the value to a static helper on SetUserPhotoActivity
            // and returns its result without a cast.
            2 -> return SetUserPhotoActivity.invokeCompressMapper(
                target as ResultCallback2,
                value
            )

            // Kinds 3, 5, 8, 11, 13 and 15 need a Boolean value; any other input throws at the
            // cast.
            // Kind 3 takes the context and the ad slot id as a Pair.
            3 -> return (target as Pair<*, *>).let {
                AdManager.preloadImageIfTrueInternal(it.first as Context, it.second as String, value as Boolean)
            }
            // Kinds 4, 6, 7, 12 and 14 hand the raw value to the widget's static helper without
            // casting it here.
            4 -> return InterstitialAdView.mapAdAvailable(target as CachedAdStep, value)
            5 -> return InterstitialAdView.requestAdData(target as InterstitialAdView, value as Boolean)
            6 -> return MarqueeViewV2.testAdEntity(target as FetchStep, value)
            7 -> return MarqueeViewV2.mapAdResult(target as FetchStep, value)
            8 -> return MarqueeViewV2.requestAdData(target as MarqueeViewV2, value as Boolean)
            // Kinds 9 and 10 make the same call on an AdViewAction.
            9 -> return (target as AdViewAction).invoke(value)
            10 -> return (target as AdViewAction).invoke(value)
            11 -> return SingleAdView.requestAdData(target as SingleAdView, value as Boolean)
            12 -> return BannerAdView.convertToBoolean(target as BannerAdFilter, value)
            13 -> return BannerAdView.createAdRequestSource(target as BannerAdView, value as Boolean)
            14 -> return SnackBarAdView.invokeResultFilter(target as SnackBarResultHandler, value)
            15 -> return SnackBarAdView.fetchAdFromNetwork(target as SnackBarAdView, value as Boolean)
            16 -> return (target as JoinTransform).invoke(
                value,
            ) as Long

            17 -> return (target as JoinTransform).invoke(
                value,
            ) as Long

            18 -> return (target as JoinTransform).invoke(
                value,
            ) as Long

            19 -> return (target as CreditApplyFunction).invoke(value) as ObservableSource<*>
            20 -> return (target as CreditApplyFunction).invoke(value) as ObservableSource<*>
            // Kind 21 needs a Long value and a String result, so a boxed Int value fails the cast.
            21 -> return (target as ExpireTimeFormatter).invoke(
                value as Long,
            ) as String

            22 -> return (target as ActionDispatcher).invoke(
                value,
            ) as Long

            23 -> {
                val result = value as CommonBeanResult<*>
                val manager = target as UserSessionManager
                // An empty payload yields a blank user; otherwise the member info is stored first.
                return if (result.data == null) {
                    User()
                } else if (result.isSuccess) {
                    manager.saveMeberInfo(
                        result.data as MemberInfo?,
                        true
                    )
                    // The user is read only after saveMeberInfo has run.
                    manager.user
                } else {
                    // A failed response that carries data becomes a PassThroughException holding
                    // the response code and message.
                    throw PassThroughException(result.respCode, result.respMsg)
                }
            }

            24 -> return (target as ErrorMessageHandler).invoke(
                value,
            ) as ObservableSource<*>

            // Any kind outside 0 to 25, negative ones included, falls to the last branch, which
            // uses an ErrorMessageHandler like kind 24 but expects a Long result.
            25 -> return (target as DispatchLambda).invoke(
                value,
            ) as ObservableSource<*>

            else -> return (target as ErrorMessageHandler).invoke(
                value,
            ) as Long
        }
    }
}
