/*
 * TaskRunnable packs a deferred action into one Runnable, with an integer code that picks what run
 * does with two untyped objects. The caller supplies the code, the object acted on and one extra
 * value, then hands the runnable to whatever executes it. Each branch casts the two objects to the
 * types it expects and calls into views, bridges, network services, dialogs or coroutines. The
 * three fields are set once and never changed, so running the same instance again repeats the same
 * action. Any code with no branch ends in an IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.growingio.android.circler

import app.util.CommonDialogHelper
import app.merchant.handlers.MerchantJsBridge
import app.atm.ui.ActionCallback
import app.device.CommonUtils
import app.api.MainApiHolder

import android.app.Activity
import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.tasks.Task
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


import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Shared runnable: [kind] selects the action, [target] is the object it works on and [argument]
 * its argument.
 */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Swaps argument order so that TaskRunnable(activity, target, id) builds the same runnable as
     * TaskRunnable(id, target, activity).
     */
    constructor(activity: Activity?, target: Any?, taskId: Int) : this(taskId, target, activity)

    /**
     * Each branch casts target and argument without checks, so a code paired with the wrong
     * objects fails with ClassCastException only when run.
     */
    override fun run() {
        // Codes with no branch, such as 13, 16 or 22, reach the else branch and throw.
        when (kind) {
            3 -> {
                val bridge = target as BaseBridge<*>
                val activity = argument as Activity?
                if (activity != null) {
                    // The bridge is added as an observer only when the activity is a
                    // LifecycleOwner; any other activity is skipped without error.
                    val owner = activity as? LifecycleOwner
                    owner?.lifecycle?.addObserver(bridge)
                }
            }
            4 -> {
                // The bridge answers through the callback of the request it is serving.
                val bridge = target as SyncBridge<Any?>
                bridge.handle(argument, bridge.callback)
            }
            5 -> BannerViewPager.applyData(target as BannerViewPager<*>?, argument as List<*>?)
            6 -> ClipboardUtils.copyText(target as ClipboardManager?, argument as CharSequence?)
            7 -> {
                (target as PushDiagnosticsActivity).binding?.tvResult?.setText((argument as Task<*>).result as CharSequence?)
            }
            8 -> CommonUtils.shareText((target as MerchantJsBridge).activity, argument as String?)
            // The loading dialog is shown before the request starts. The request runs on the IO
            // scheduler, and its result comes back on the main thread to ActionCallback, which
            // gets the same activity and request.
            9 -> {
                val activity = (target as MerchantJsBridge).activity
                activity.showLoadingDialog(true)
                val service = MainApiHolder.instance.service as IApiMainService
                val req = argument as MerchantOrderCheckSignReq?
                service.checkMerchantOrderSign(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(ActionCallback(activity, 10, req, false))
            }
            10 -> (target as TabScreen).setIcon(argument as Drawable?)
            11 -> CLRouteInterceptDialog(argument as Activity, target as BlockItem).show()
            12 -> {
                val view = target as View
                // The width is fixed to the view's current width and the height is left
                // unspecified, so measuredHeight is the content height at that width.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val pager = argument as ViewPager2
                // The pager is resized only when its height differs. For example, if the content
                // measures 640 and the pager is 400 tall, the pager height becomes 640. If both
                // are 640, nothing is changed and no relayout is requested.
                if (pager.layoutParams.height != view.measuredHeight) {
                    val layoutParams: ViewGroup.LayoutParams = pager.layoutParams
                    layoutParams.height = view.measuredHeight
                    pager.setLayoutParams(layoutParams)
                }
            }
            // The update runs only when the parent fragment, its tab holder and the new menu all
            // exist.
            14 -> {
                val bottomTabMenu: List<HomeMenuBean>? = (argument as GetHomeCommonRsp.DataBean).bottomTabMenu
                val parentFragment = (target as HomeFragmentHomeTab).parentFragment as HomeFragment?
                if (parentFragment != null && bottomTabMenu != null) {
                    val holder = parentFragment.bottomTabHolder
                    if (holder != null) {
                        val size = bottomTabMenu.size
                        val menuList = holder.menuList
                        // The early return happens only when both lists are the same non-empty
                        // size and every pair is equal by equals. For example, [A, B] against [A,
                        // B] returns before selectTab is called.
                        if (menuList != null && size == menuList.size && size > 0) {
                            val currentList = holder.menuList
                            if (currentList != null && bottomTabMenu.size == currentList.size) {
                                // the tabs did not change, nothing to refresh
                                if (currentList.zip(bottomTabMenu).all { it.first == it.second }) {
                                    return
                                }
                            }
                        }
                        // An empty new menu leaves the old list in place, but the current tab is
                        // still selected again below.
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
                // The dialog is built only when the fragment is attached to a HomeActivity, and it
                // is shown only when the helper returns one.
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
            19 -> {
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String?), violation)
                // The violation is logged first and then thrown, so it escapes through whatever
                // thread runs this runnable.
                throw violation
            }
            20 -> (target as InputMethodManager).showSoftInput(argument as AppCompatEditText?, 2)
            // Only the first scanned code is used. An empty list throws IndexOutOfBoundsException.
            21 -> (target as QrcodeScanFragment).handleScanResult(((argument as List<*>)[0] as CodeBean).codeString)
            23 -> {
                val scrollView = (target as OcContactActivity).scrollView as NestedScrollView
                // bottom is measured in the TextView parent's coordinates. It matches the scroll
                // offset only when that parent is the scroll view's content.
                scrollView.scrollTo(0, (argument as TextView).bottom)
            }
            // with makes the continuation the receiver that resumeUndispatched needs. The
            // continuation is resumed on the calling thread instead of being dispatched again.
            24 -> with(target as CancellableContinuation<Unit>) {
                (argument as CoroutineDispatcher).resumeUndispatched(Unit)
            }
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
