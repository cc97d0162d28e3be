/*
 * Builds on demand the object a caller needs, picked by the kind fixed at construction: a network
 * call for kinds 0 to 5, and a view lookup, adapter, detector, dialog or request object for the UI
 * kinds. Any other kind reads a URL-to-asset map from a JSON file. Each branch casts params to the
 * one type it expects, so pairing a kind with the wrong params throws ClassCastException at invoke
 * time. SelectPaymentPresenter passes kinds 3, 4 and 5 to invokeRequest as its task.
 */
package app.payment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import webinterceptor.AssetCacheInterceptor
import app.bridge.NetworkClients
import app.clicks.DispatchRunnable
import app.floating.FloatingViewManager
import app.home.LifeBillsCountDownCallback
import app.liveness4.FaceDetectorHolder
import logging.Logger2
import app.liveness.voice.MediaPlayerHolder
import app.network.ui.NetworkStateCallback
import app.resources2.ViewIds
import app.resources9.CoreResourceRefs
import app.theme.UiLayoutIds
import choose.popup.ChooseItemPopWindow
import com.google.android.flexbox.FlexboxLayout
import com.google.mlkit.vision.face.FaceDetection
import com.jalrevo.lib.liveness.video.VideoViewModel
import com.jalrevo.lib.liveness.viewmodel.FaceViewModel
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import com.galviza.jalrevo.account.other.CustomSmoothScroller
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity
import com.galviza.jalrevo.account.ui.viewmodel.SignUpViewModel
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import com.galviza.jalrevo.core.bean.req.BindBankCardReq
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.galviza.jalrevo.core.bean.req.QueryCouponByConditionReq
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.network.api.AccountApiService
import com.galviza.jalrevo.core.ui.widget.CustomFloatingView
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import com.galviza.jalrevo.core.viewmodel.ModelBillerUSSDItem
import com.galviza.jalrevo.core.viewmodel.ModelProgressListView
import com.galviza.jalrevo.core.viewmodel.PayResultLotteryView
import com.galviza.jalrevo.custom_view.CustomViewIds
import com.galviza.jalrevo.custom_view.model.ModelPaymentFlexiLayout
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity
import com.galviza.jalrevo.teller.ui.adapter.BillerCouponSingleItemListAdapter
import com.galviza.jalrevo.teller.ui.view.CouponPackageProvider
import com.galviza.jalrevo.teller.ui.view.CouponSingleProvider
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.ui.activity.GetCoinRewardsActivity
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity
import loading3.LoadingDialog2
import teller.coupon.BannerAdapterSupplier
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import org.json.JSONArray

/**
 * Creates the request, view or helper selected by [kind] from [params].
 */
class ApiCallTask(val params: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // A ViewModelProvider scoped to the activity returns the same SignUpViewModel for that
            // activity on repeated calls and creates it only on the first.
            27 -> ViewModelProvider(params as SignUpActivity).get(SignUpViewModel::class.java)
            15 -> {
                val holder = params as MediaPlayerHolder
                // Plays the pending source after holder.delayMillis only when playback is enabled
                // and a source is pending. The result is Unit either way.
                if (MediaPlayerHolder.isEnabled()) {
                    val source = holder.pendingSource
                    if (source != null) {
                        holder.handler.postDelayed({ holder.player.play(source) }, holder.delayMillis)
                    }
                }
                Unit
            }
            18 -> {
                val activity = params as Recharge2CashHomeActivity
                // Schedules DispatchRunnable kind 6 on the activity's UI handler 800 ms later and
                // returns Unit rather than the runnable.
                activity.getUIHandler().postDelayed( DispatchRunnable(activity, 6), 800)
                Unit
            }
            17 -> {
                val activity = params as LifeBillsHomeActivity
                // A missing reqJsonStr becomes an empty string, so the floating view always
                // receives a non-null string.
                val floatingInfo = activity.reqJsonStr ?: ""
                val countDown = activity.countDownSeconds
                if (countDown != null) {
                    countDown.toLong()
                }
                val floatingView = CustomFloatingView(activity, floatingInfo) // 创建一个新的自定义 view，传入必要参数
                // The countdown callback is attached before the view is handed to
                // FloatingViewManager, and the same view is returned to the caller.
                floatingView.callBack = LifeBillsCountDownCallback(activity)
                FloatingViewManager.getInstance().customView(floatingView)
                floatingView
            }
            25 -> (params as PayResultLotteryView).findViewById<ActivityWebView>(
                CoreResourceRefs.prlWebView
            )
            24 -> {
                val timelineView = params as ModelProgressListView
                // Creates an inner adapter, so it is tied to this timelineView instance.
                timelineView.ModelProgressAdapter()
            }
            20 -> {
                val activity = params as CouponPackageResultActivity
                // The header stub is inflated at most once, by the activity's own lazy header;
                // later calls reuse it. With no binding the result is null.
                activity.headerModel
            }
            28 -> {
                // The scroller is returned with speedFactor already set to 400.
                val speedFactor = 400f
                CustomSmoothScroller(params as SignUpSuccessActivity)
                    .apply {
                        this.speedFactor = speedFactor
                    }
            }
            // The dialog is built on the activity with the toast-loading layout and gets its
            // message before it is returned; this branch does not show it.
            16 -> LoadingDialog2((params as GetCoinRewardsActivity), UiLayoutIds.lib_ui_toast_loading)
                .apply {
                    message = "loading"
                }
            10 -> ChooseItemPopWindow.getRecyclerView(params as ChooseItemPopWindow)
            // Kinds 8, 9, 12 and 13 each build an ML Kit face detector client from the options
            // held by a different owner.
            9 -> FaceDetection.getClient((params as VideoViewModel).detectorOptions)
            14 -> {
                // Kinds 11, 14, 22, 23 and 25 only look up a child view by id inside params; the
                // result is null if that id is absent from its layout.
                val tv_name = CoreResourceRefs.cfv_tv1
                (params as CustomFloatingView).findViewById<TextView>(tv_name)
            }
            22 -> {
                val rv_bill_list = CoreResourceRefs.rv_bill_list
                (params as ModelBillQuickAccessItem).findViewById<RecyclerView>(rv_bill_list)
            }
            23 -> {
                val ussdIv = CoreResourceRefs.ussdIv
                (params as ModelBillerUSSDItem).findViewById<ImageView>(ussdIv)
            }
            13 -> FaceDetection.getClient((params as SelfieViewModel).detectorOptions)

            12 -> FaceDetection.getClient((params as FaceViewModel).detectorOptions)
            11 -> {
                val tag_layout = CustomViewIds.flexbox_payment_flexi_tag_layout
                ((params as ModelPaymentFlexiLayout)).findViewById<FlexboxLayout>(tag_layout)
            }
            19 -> {
                val callback = NetworkStateCallback()
                // The view is held weakly, so the callback does not keep it reachable after it is
                // gone.
                callback.viewRef = WeakReference<NetworkNotConnectView>(params as NetworkNotConnectView)
                callback
            }
            8 -> FaceDetection.getClient((params as FaceDetectorHolder).options)
            7 -> {
            // The adapter is built from the item's displayCount as read at this call.
            BillerCouponSingleItemListAdapter(
                (params as ModelAvailableCouponAndPointItem).displayCount
            )

        }
            6 -> {
                // The adapter starts with null data; both providers get BannerAdapterSupplier
                // instances over this same adapter with indices 0 to 3, so they reach back into it
                // after registration.
                val adapter = ModelActivityBannerWithCoupon.ModelBannerWithCouponAdapter(null)
                adapter.addItemProvider(
                    CouponSingleProvider(
                        BannerAdapterSupplier(adapter, 0),
                        BannerAdapterSupplier(adapter, 1)
                    )
                )
                adapter.addItemProvider(
                    CouponPackageProvider(
                        params as ModelActivityBannerWithCoupon,
                        BannerAdapterSupplier(adapter, 2),
                        BannerAdapterSupplier(adapter, 3)
                    )
                )
                // Clicks on layoutCouponCL inside items are reported as child clicks.
                adapter.addChildClickViewIds(ViewIds.layoutCouponCL)
                adapter
            }
            // Kinds 0 to 5 return the service call for params: 0, 2 and 5 go to AccountApiService,
            // and 1, 3 and 4 go to PayApiService; nothing is subscribed here.
            5 -> (NetworkClients.instance.accountApiService as AccountApiService).queryPaymentMethodV3((params as PaymentMethodReq)
                    )
            4 -> (NetworkClients.instance.payApiService as PayApiService).queryLimitAmountV2((params as QueryLimitAmountV2Req)
                    )
            3 -> (NetworkClients.instance.payApiService as PayApiService).queryUserCouponListByCondition(
                (params as QueryCouponByConditionReq)
            )
            2 -> (NetworkClients.instance.accountApiService as AccountApiService).checkInputBankInfo((params as CheckBankCardInfoReq)
                    )
            1 -> (NetworkClients.instance.payApiService as PayApiService).bindBankCard((params as BindBankCardReq)
                    )
            0 -> (NetworkClients.instance.accountApiService as AccountApiService).checkCardBindNum((params as CheckCardBindNumReq)
                    )
            26 -> {
                // Only authToken is copied from the activity; every other field keeps its default.
                val req = SubmitGuardianReq()
                req.authToken = ((params as AddGuardianActivity)).authToken
                req
            }

            else -> {
                // Any kind not listed reads a JSON array of url and assetPath objects from the
                // interceptor's mapping file in assets and returns it as a url-to-path map. For
                // example [{"url":"a","assetPath":"b"},{"url":"c"}] gives {a=b}: optString yields
                // "" for the missing assetPath, so that entry is dropped. A repeated url keeps the
                // path of its last entry.
                val interceptor = params as AssetCacheInterceptor
                val mappingFile = interceptor.mappingFile

                try {
                    // use closes the asset stream even when reading fails.
                    val jsonStr = interceptor.context.getAssets().open(mappingFile).use { inputStream ->
                        inputStream.bufferedReader().readText()
                    }
                    val jsonArray = JSONArray(jsonStr)
                    // Sized to the array length, which is an upper bound because entries can be
                    // skipped.
                    val map = HashMap<String, String>(jsonArray.length())
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val url = obj.optString("url")
                        val path = obj.optString("assetPath")
                        if (url.isNotEmpty() && path.isNotEmpty()) {
                            map[url] = path
                        }
                    }
                    // Logs the count of entries kept, which can be below the array length.
                    Logger2.log("AssetResInterceptor", 3, "[INIT] loaded ${map.size} mappings from assets/$mappingFile")
                    map
                } catch (e: IOException) {
                    Logger2.log("AssetResInterceptor", 5, "[INIT] mapping file not found: assets/$mappingFile, interceptor disabled")
                    emptyMap<String, String>()
                } catch (e: Exception) {
                    Logger2.error("AssetResInterceptor", "[INIT] failed to parse mapping file: assets/$mappingFile", e)
                    emptyMap<String, String>()
                }
            }
        }
    }
}
