@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.growingio.android.circler

import app.util.CommonDialogHelper
import app.listener.SwitchClickListener
import app.dispatch2.CallbackDispatcher
import app.callbacks4.TaskDispatcher
import app.callbacks4.DebuggerHandler
import app.callbacks4.CircleHandler
import app.callbacks4.DeepLinkHandler
import app.merchant.handlers.MerchantJsBridge
import app.atm.ui.ActionCallback
import app.device.CommonUtils
import app.api.MainApiHolder
import app.common.view.CircleEvent
import app.common.view.DebuggerEvent
import app.common.view.TypedDelegate
import callback.CashDialogCallback
import logging.LogcatAppender
import logging.Logger2

import android.app.Activity
import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.modules.devloading.DevLoadingModule
import com.google.android.gms.tasks.Task
import com.growingio.android.sdk.track.webservices.widget.TipView
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.obtero.bean.CodeBean
import com.swmansion.rnscreens.gamma.tabs.TabScreen
import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean
import com.galviza.jalrevo.credit.bean.resp.BlockItem
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.credit.ui.dialog.CLRouteInterceptDialog
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCheckSignReq
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab
import com.galviza.jalrevo.util.ClipboardUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Shared runnable: [b] selects the action, [d] is the object it works on and [c] its argument.
 */
class f_2(val b: Int, val d: Any?, val c: Any?) : Runnable {
    /**
     * Swaps argument order so that f_2(activity, target, id) builds the same runnable as f_2(id,
     * target, activity).
     */
    constructor(activity: Activity?, target: Any?, taskId: Int) : this(taskId, target, activity)

    /**
     * Each branch casts d and c without checks, so a code paired with the wrong objects fails with
     * ClassCastException only when run.
     */
    override fun run() {
        val argument = c
        val target = d
        when (b) {
            0 -> {
                val dispatcher = target as TaskDispatcher
                // The tip is shown before its content or listener is set, so it exists before it
                // is changed.
                dispatcher.showConnectingTip()
                (dispatcher.primary as TipView).c(argument as Activity?)
            }
            1 -> {
                val dispatcher = target as CallbackDispatcher
                dispatcher.showConnectingTip()
                (dispatcher.secondary as TipView).c(argument as Activity?)
            }
            2 -> {
                val dispatcher = target as CallbackDispatcher
                dispatcher.showConnectingTip()
                (dispatcher.secondary as TipView).setContent(com.growingio.android.debugger.h_2.growing_debugger_progress)
                (dispatcher.secondary as TipView).setOnClickListener(
                    SwitchClickListener(18, dispatcher, argument as com.google.firebase.crashlytics.internal.concurrency.b_2?)
                )
            }
            // Only activities that implement LifecycleOwner get the bridge as an observer. For any
            // other activity, or null, this does nothing.
            3 -> {
                val bridge = target as BaseBridge<*>
                val activity = argument as Activity?
                if (activity != null) {
                    val owner = activity as? LifecycleOwner
                    owner?.lifecycle?.addObserver(bridge)
                }
            }
            4 -> {
                val bridge: BaseBridge<*> = target as SyncBridge<*>
                bridge.handle(argument, CashDialogCallback(bridge, 15))
            }
            5 -> BannerViewPager.applyData(target as BannerViewPager?, argument as List<*>?)
            6 -> ClipboardUtils.copyText(target as ClipboardManager?, argument as CharSequence?)
            7 -> {
                (target as PushDiagnosticsActivity).binding?.tvResult?.setText((argument as Task<*>).result as CharSequence?)
            }
            8 -> CommonUtils.shareText((target as MerchantJsBridge).activity, argument as String?)
            9 -> {
                val activity = (target as MerchantJsBridge).activity
                // The loading dialog is shown before the request is built. The request runs on the
                // io scheduler and its result is delivered on the main thread.
                activity.showLoadingDialog(true)
                val service = MainApiHolder.instance.service as IApiMainService
                val req = argument as MerchantOrderCheckSignReq?
                service.checkMerchantOrderSign(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(ActionCallback(activity, 10, req, false))
            }
            10 -> (target as TabScreen).setIcon(argument as Drawable?)
            11 -> CLRouteInterceptDialog(argument as Activity?, target as BlockItem?).show()
            12 -> {
                val view = target as View
                // Measures at the view's exact width with unbounded height to get its natural
                // content height. For example, width 1080 and content 640 tall gives a pager
                // height of 640.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val pager = argument as ViewPager2
                // Layout params are reassigned only when the height changed, which avoids a
                // relayout on every run.
                if (pager.layoutParams.height != view.measuredHeight) {
                    val layoutParams: ViewGroup.LayoutParams = pager.layoutParams
                    layoutParams.height = view.measuredHeight
                    pager.setLayoutParams(layoutParams)
                }
            }
            13 -> MessageQueueThreadImpl.b(target as SimpleSettableFuture<Any?>?, argument as Callable<Any?>?)
            14 -> {
                val bottomTabMenu: List<HomeMenuBean>? = (argument as GetHomeCommonRsp.DataBean).bottomTabMenu
                val parentFragment = (target as HomeFragmentHomeTab).parentFragment as HomeFragment?
                if (parentFragment != null && bottomTabMenu != null) {
                    val holder = parentFragment.bottomTabHolder
                    if (holder != null) {
                        val size = bottomTabMenu.size
                        val menuList = holder.menuList
                        // An empty incoming list skips the equality check, keeps the old menu and
                        // still reselects the current tab.
                        if (menuList != null && size == menuList.size && size > 0) {
                            val currentList = holder.menuList
                            if (currentList != null && bottomTabMenu.size == currentList.size) {
                                // the tabs did not change, nothing to refresh
                                if (currentList.zip(bottomTabMenu).all { it.first == it.second }) {
                                    // The tabs match pairwise in order, so both the update and the
                                    // reselect are skipped.
                                    return
                                }
                            }
                        }
                        if (bottomTabMenu.isNotEmpty()) {
                            holder.menuList = bottomTabMenu
                        }
                        holder.selectTab(holder.selectedTab, false)
                    }
                }
            }
            15 -> {
                val fragment = target as HomeFragmentHomeTab
                val activity = fragment.activity
                // The error dialog is built only when the fragment is attached to a HomeActivity.
                // A null dialog shows nothing.
                if (activity != null && fragment.activity is HomeActivity) {
                    val dialog = CommonDialogHelper.showCommonErrorDialog(
                        activity,
                        "/api/wallet-bff-product/wallet/home/queryHomeData1",
                        (argument as QueryHomeAccountInfoRsp).validationCheckResp,
                        true
                    )
                    if (dialog != null) {
                        (fragment.activity as HomeActivity?)?.showDialog(dialog, 112)
                    }
                }
            }
            16 -> {
                val inflaterTarget = ((target as com.bumptech.glide.load.resource.gif.g).c as AsyncLayoutInflater).c
                AsyncLayoutInflater.b(argument as androidx.asynclayoutinflater.view.a_2?, inflaterTarget)
            }
            17 -> AsyncLayoutInflater.b(
                argument as androidx.asynclayoutinflater.view.a_2?,
                target as androidx.asynclayoutinflater.view.b_2
            )
            18 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = argument as Violation
                policy.listener.onViolation(violation)
            }
            19 -> {
                // Logs the violation, then rethrows it. This kills whichever thread runs this
                // runnable.
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String?), violation)
                throw violation
            }
            20 -> (target as InputMethodManager).showSoftInput(argument as AppCompatEditText?, 2)
            // Only the first scan result is used. An empty list throws IndexOutOfBoundsException.
            21 -> (target as QrcodeScanFragment).handleScanResult(((argument as List<*>)[0] as CodeBean).codeString)
            22 -> DevLoadingModule.a(target as DevLoadingModule?, argument as String?)
            23 -> {
                val scrollView = (target as OcContactActivity).scrollViewLazy.value as NestedScrollView
                scrollView.scrollTo(0, (argument as TextView).bottom)
            }
            // Resumes the continuation directly on the calling thread instead of posting it to the
            // dispatcher.
            24 -> with(target as CancellableContinuation<Unit>) {
                (argument as CoroutineDispatcher).resumeUndispatched(Unit)
            }
            else -> {
                // Every code outside 0 to 24 lands here and requires c to be a Uri.
                val uri = argument as Uri
                // Both host and path must match exactly. Anything else is treated as a generic
                // deep link below.
                if ("growingio" == uri.host && "/webservice" == uri.path) {
                    val serviceType = uri.getQueryParameter("serviceType")
                    // Without a serviceType no event is sent. Service types other than "debugger"
                    // and "circle" have their parameters collected but not sent.
                    if (!TextUtils.isEmpty(serviceType)) {
                        Logger2.log("DeepLinkProvider", "Start web service $serviceType")
                        val params: MutableMap<String, String?> = HashMap()
                        for (param in uri.queryParameterNames) {
                            // For a repeated parameter name, getQueryParameter returns only the
                            // first value.
                            params[param] = uri.getQueryParameter(param)
                        }
                        if (serviceType == "debugger") {
                            com.growingio.android.sdk.d_2.a().b(DebuggerEvent(params), DebuggerEvent::class.java, DebuggerHandler())
                        } else if (serviceType == "circle") {
                            com.growingio.android.sdk.d_2.a().b(CircleEvent(params), CircleEvent::class.java, CircleHandler())
                        }
                    }
                    val openConsoleLog = uri.getQueryParameter("openConsoleLog")
                    // The check is case-insensitive, so "yes" and "Yes" also enable the console
                    // log.
                    if (!TextUtils.isEmpty(openConsoleLog) && "YES".equals(
                            openConsoleLog,
                            ignoreCase = true
                        )
                    ) {
                        val appender = LogcatAppender()
                        // put replaces any appender already registered under "Logcat", so repeated
                        // links leave a single one.
                        Logger2.appenders.put("Logcat", appender)
                    }
                } else {
                    val typed = HashMap<String, String?>()
                    // All query parameters are forwarded unchanged. A URI without a query sends an
                    // empty map.
                    for (schema in uri.queryParameterNames) {
                        typed.put(schema, uri.getQueryParameter(schema))
                    }
                    com.growingio.android.sdk.d_2.a().b(
                        TypedDelegate<Any?>(typed, 0),
                        TypedDelegate::class.java,
                        DeepLinkHandler()
                    )
                }
            }
        }
    }
}
