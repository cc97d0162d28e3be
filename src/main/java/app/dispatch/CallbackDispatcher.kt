/*
 * Gathers many unrelated listener bodies into one class that implements a long list of callback
 * interfaces. Each instance carries an integer kind plus a target and an argument, and whichever
 * interface method the caller invokes casts those two fields to the types its branch expects.
 * Methods that switch on kind run a body chosen by number and send any other value to an else
 * branch, while methods without a switch run one body whatever kind holds. No state is kept beyond
 * the three constructor fields. Correctness therefore depends on the creator pairing kind, target
 * and argument with the interface the instance is registered under, or a cast fails with a
 * ClassCastException at call time.
 */
package app.dispatch

import util.CommonUtils as AccountCommonUtils

import app.atm.ui.DispatchRunnable

import app.certification.ContactUploadTask

import config.MtnSdkManager

import kotlinx.coroutines.launch

import app.common.flow.IoDispatcher

import app.home.RateCompleteListener

import http.HttpHelper

import app.liveness.ui.LivenessStepHandler

import logging.Logger2

import login2.OneElementLoginPresenter

import app.event.EventPoster

import app.login.LoginSmsCallback
import login.SendSmsCallback

import choose.popup.ChooseItemPopWindow
import choose.popup.ChooseMultiItemPopWindow
import choose.popup.ChoosePopBuilder

import app.callback3.ClaimRewardCoroutine

import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.ConfigHolder
import app.util.IntentFactory
import app.util.StatisticsUtil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.customview.widget.Openable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as QuickItemClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.jalrevo.lib.bridge.BaseBridge
import com.galviza.mtn.sdk.http.req.SendSmsReq
import com.galviza.mtn.sdk.http.resp.SendSmsResp
import com.galviza.mtn.sdk.ui.bank.MTN.LoginActivity
import com.galviza.mtn.sdk.ui.view.MTNButton
import com.galviza.jalrevo.betting.ui.view.ModelBettingRaceScheduleView
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.common.export.bean.req.FaceTokenReq
import com.galviza.jalrevo.common.export.bean.resp.FaceTokenRsp
import com.galviza.jalrevo.core.adapter.ChooseMultiItemPopAdapter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.callback.Argument0Callback
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge
import com.galviza.jalrevo.core.fendenex.bridge.FaceBridge
import com.galviza.jalrevo.core.fendenex.bridge.SystemContactBridge
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardsAdapter
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiariesListFragment
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionAdapter
import com.galviza.jalrevo.valrebex.ui.adapter.FundTransactionAdapter
import com.galviza.jalrevo.valrebex.ui.adapter.PayoutOptionListAdapter
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService
import com.galviza.jalrevo.ui.activity.RateAppActivity
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterTypeActivity
import com.galviza.jalrevo.util.ActivityUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope

import org.json.JSONObject

/**
 * Shared listener implementation; [kind] selects which callback body runs for [target] and [argument].
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    Config.OptionMatcher,
    ObservableOnSubscribe<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    NavigationView.OnNavigationItemSelectedListener,
    OnFailureListener,
    OnItemClickListener,
    OnItemChildClickListener,
    ResultCallback<Any?>,
    Argument0Callback,
    Argument2Callback<Any?, Any?>,
    MTNButton.MTNButtonClickListener,
    GoogleMap.OnCameraMoveListener,
    P2PButton.OnP2PButtonClickListener,
    QuickItemClickListener,
    OnCompleteListener<Any?>,
    BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?> {
    
    /**
     * Copies each matched option from the source Config held in argument into the builder's
     * mutable config held in target, keeping both its priority and its value. Returning true lets
     * matching carry on over the remaining options, so every match is copied rather than only the
     * first. kind is not read here.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        val builder = target as CaptureRequestOptions.Builder
        val config = argument as Config
        // insertOption needs a concrete type parameter, so the wildcard option is cast; the value
        // retrieved for that same option is passed through unchanged.
        @Suppress("UNCHECKED_CAST")
        builder.mutableConfig.insertOption(option as Config.Option<Any?>, config.getOptionPriority(option), config.retrieveOption(option))
        return true
    }
    
    /**
     * Emits exactly one filtered list and then completes: kind 1 searches beneficiaries, and any
     * other kind searches mobile contacts. Both sides are uppercased with the default locale, so
     * matching ignores case; for example, keyword "ann" matches nickname "Joanna" because "JOANNA"
     * contains "ANN".
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            1 -> {
                val fragment = target as BeneficiariesListFragment
                val keyword = argument as String
                // The nickname is tested first, and the phone test runs only when the nickname is
                // empty or does not match.
                emitter.onNext(fragment.recipientList.filter {
                    if (!TextUtils.isEmpty(it.recipientNickname) && it.recipientNickname.uppercase(Locale.getDefault())
                            .contains(keyword.uppercase(Locale.getDefault()))
                    ) {
                        return@filter true
                    }
                    // The stored phone is passed through CommonUtils.normalizePhoneNumber before
                    // comparing, so the keyword is matched against the normalized form rather than
                    // the raw text.
                    !TextUtils.isEmpty(it.recipientPhone) && CommonUtils.normalizePhoneNumber(it.recipientPhone)
                        .uppercase(Locale.getDefault())
                        .contains(keyword.uppercase(Locale.getDefault()))
                })
                // When nothing matches, an empty list is still emitted. An empty keyword is
                // contained in every string, so every record with a non-empty nickname or phone
                // passes.
                emitter.onComplete()
            }
            else -> {
                val fragment = target as MobileContactsListFragment
                val keyword = argument as String
                // A contact matches on alias, raw phone or full name, checked in that order. Empty
                // fields never match.
                // The list holds the adapter's JalreVoContact rows.
                emitter.onNext((fragment.contacts as List<com.galviza.jalrevo.core.bean.JalreVoContact>).filter {
                    if (!TextUtils.isEmpty(it.alias) && it.alias.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault()))) {
                        return@filter true
                    }
                    // Unlike the beneficiary search, the contact phone is compared as stored, with
                    // no normalization.
                    if (!TextUtils.isEmpty(it.phone) && it.phone.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault()))) {
                        return@filter true
                    }
                    return@filter !TextUtils.isEmpty(it.fullName) && it.fullName.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault()))
                })
                emitter.onComplete()
            }
        }
    }
    
    /**
     * The when has only an else branch, so kind is ignored. The returned string is a debug tag
     * built from the surface request's hash code.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        else -> {
            val surfaceRequest = target as SurfaceRequest
            @Suppress("UNCHECKED_CAST")
            val completerAtomicReference =
                argument as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
            // The completer is stored before the tag is returned, so whoever shares this
            // AtomicReference can resolve the future once the adapter has created it.
            completerAtomicReference.set(completer)
            "SurfaceRequest-surface-recreation(${surfaceRequest.hashCode()})"
        }
    }
    
    /**
     * Kind 23 releases camera resources, and any other kind handles the result of a review-info
     * request.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // The image is closed first, then the producer's channel is closed with no cause,
            // which ends it normally; the task's outcome is not checked.
            23 -> {
                (target as ImageProxy).close()
                (argument as ProducerScope<*>).close(null)
            }
            else -> {
                val fragment = target as RateAppActivity.RateFragment
                // On success the review flow launches only when the activity is alive and a
                // ReviewInfo came back, and RateCompleteListener handles its completion. If the
                // activity is gone or the result is null, nothing further happens and the fragment
                // is not dismissed.
                if (task.isSuccessful) {
                    Logger2.e("feedbackLog", "feedback: success---->")
                    if (AppCommonUtils.isActivityAlive(fragment.activity)) {
                        val result = task.result as ReviewInfo?
                        if (result != null) {
                            val reviewFlow = (argument as ReviewManager)
                                .launchReviewFlow(fragment.requireActivity(), result)
                            reviewFlow.addOnCompleteListener(RateCompleteListener(fragment, 1) as OnCompleteListener<Void>)
                        }
                    }
                } else {
                    Logger2.e("feedbackLog", "feedback: failed---->")
                    // A failed request closes the fragment right away, with no review flow.
                    fragment.dismissAndFinish()
                }
            }
        }
    }
    
    /**
     * Navigation is delegated to NavigationUI, and its handled flag is also the return value. Only
     * a handled selection closes the containing UI; an unhandled one returns false and leaves it
     * open.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = (target as NavController)
        .let {
            NavigationUI.onNavDestinationSelected(
                item,
                it
            )
        }
        .also { handled ->
            if (handled) {
                val navigationView = argument as NavigationView
                val parent = navigationView.parent
                if (parent is Openable) {
                    parent.close()
                } else {
                    // A parent that is Openable, such as a drawer, is closed. Otherwise an
                    // enclosing bottom sheet is hidden, and if there is none the safe call leaves
                    // everything as it is.
                    NavigationUI.findBottomSheetBehavior(navigationView)?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    
    /**
     * Reports to the contact upload bridge exactly once on every path. The upload is attempted
     * only when READ_CONTACTS is granted, and it runs on the thread that calls invoke. kind is not
     * read.
     */
    override fun invoke() {
        val permissionsGranted =
            AccountCommonUtils.hasAllPermissions(target as Activity, "android.permission.READ_CONTACTS")
        val bridge: BaseBridge<*> = argument as ContactListUploadBridge
        if (permissionsGranted) {
            if (ContactUploadTask.uploader.upload()) bridge.callbackDone() else bridge.callbackError("Upload Failed")
        } else bridge.callbackError("Permission Reject")
    }
    
    /**
     * Kinds 19 and 22 and the fallback branch all read a Context from argument and pass the
     * clicked position to their own model's handler.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            19 -> {
                val modelActivityBannerWithCoupon = target as ModelActivityBannerWithCoupon
                val context = argument as Context
                modelActivityBannerWithCoupon.onBannerItemClick(context, position)
            }
            22 -> {
                val modelBillerMoreService = target as ModelBillerMoreService
                val context = argument as Context
                ModelBillerMoreService.handleItemClick(modelBillerMoreService, context, adapter, view, position)
            }
            else -> {
                val modelBillQuickAccessItem = target as ModelBillQuickAccessItem
                val context = argument as Context
                ModelBillQuickAccessItem.handleItemClick(modelBillQuickAccessItem, context, adapter, view, position)
            }
        }
    }
    
    /**
     * Kinds 24 and 25 hand the picked row to static helpers on the pop windows. The fallback
     * branch applies a bill-type pick to the history filter screen.
     */
    override fun OnItemViewOnClick(view: View?, item: Any?, holder: RecyclerView.ViewHolder?) {
        when (kind) {
            24 -> ChooseItemPopWindow.onItemPicked(
                target as ChoosePopBuilder,
                argument as ChooseItemPopWindow,
                item as KeyValue
            )
            25 -> ChooseMultiItemPopWindow.onTypeSelected(
                target as ChooseMultiItemPopWindow,
                argument as ChooseMultiItemPopAdapter,
                item as BillType
            )
            else -> {
                val type = item as BillType
                val activity = target as TransactionHistoryDownloadFilterTypeActivity
                // Both the type id and its display name are copied to the activity before the
                // adapter is touched.
                activity.type = type.type
                activity.types = type.typeName
                // The adapter is read through the ObjectRef's element at click time, so the
                // reference only has to be filled by the first click, not when this listener was
                // built.
                val adapter = (argument as Ref.ObjectRef<*>).element as ChooseMultiItemPopAdapter
                adapter.selectedType = type.type
                // A full rebind is done so that every row is redrawn against the new selectedType,
                // not just the clicked one.
                adapter.notifyDataSetChanged()
                // Any pick enables the button. If binding is null, the button step is skipped, but
                // refreshState still runs.
                activity.binding?.button?.isEnabled = true
                activity.refreshState()
            }
        }
    }
    
    /**
     * Kind 10 delegates to the race schedule view. The fallback branch handles a reward row on the
     * order result page.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            10 -> ModelBettingRaceScheduleView.handleItemChildClick(
                target as ModelBettingRaceScheduleView,
                argument as CommonBeanResult<*>?,
                adapter,
                view,
                position
            )
            else -> {
                val orderResultRewardsAdapter = target as OrderResultRewardsAdapter
                val item = orderResultRewardsAdapter.getItem(position)
                val model = argument as OrderResultRewardModel
                // Every value is turned into a string with ?.toString(), so null fields stay null
                // in the tracked map. The click is tracked before any claim or navigation.
                StatisticsUtil.getInstance()
                    .trackClickWithDetails("ResultPage_Reward_Click", mapOf(
                        "rewardType" to item.rewardType,
                        "activityNodeNo" to item.activityNodeNo,
                        "rewardid" to item.recordNo,
                        "transtype" to item.transType,
                        "memberid" to EventPoster.getMemberId(),
                        "orderid" to model.orderId
                    ).mapValues { it.value?.toString() })
                // Reward types 1 and 3 take the claim path. Any other type, including null, opens
                // item.jumpPath instead; for example, type 2 with a claimable status still
                // navigates.
                if (item.rewardType != null && item.rewardType == 1 || item.rewardType == 3) {
                    // Within those types, a null status or any status other than 1 tries a claim,
                    // while status 1 opens the jump path.
                    if (item.rewardStatus == null || item.rewardStatus != 1) {
                        // An empty recordNo leaves the row inert: no loading indicator, no claim
                        // and no navigation.
                        if (!TextUtils.isEmpty(item.recordNo)) {
                            if (model.claimRewardListener != null) {
                                model.claimRewardListener!!.onShowLoading(true)
                            }
                            // The claim runs in the launched coroutine's own scope.
                            val claimBlock: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                                ClaimRewardCoroutine(this, item, model, orderResultRewardsAdapter, item).invoke()
                            }
                            // The claim runs on IoDispatcher.instance inside the model's
                            // lifecycleScope, and the resulting Job is handed to the model through
                            // addJob.
                            model.addJob(
                                model.lifecycleScope.launch(IoDispatcher.instance, block = claimBlock)
                            )
                        }
                    } else {
                        ActivityUtils.startActivity(IntentFactory.createIntent(model.context, item.jumpPath))
                    }
                } else {
                    ActivityUtils.startActivity(IntentFactory.createIntent(model.context, item.jumpPath))
                }
            }
        }
    }
    
    /**
     * result carries the activity result code as an Int, and param carries the returned Intent,
     * which may be null. Kind 13 answers the face bridge, and any other kind answers the system
     * contact bridge.
     */
    override fun invoke(result: Any?, param: Any?) {
        val resultCode = result as Int
        val intent = param as Intent?
        when (kind) {
            13 -> {
                val bridge: BaseBridge<*> = target as FaceBridge
                when (resultCode) {
                    // Success is reported even when the intent is null; token and image URL are
                    // then null while status stays 1. The scene is copied from the request held in
                    // argument.
                    Activity.RESULT_OK -> {
                        val response = FaceTokenRsp().apply {
                            faceToken = intent?.getStringExtra("extra_data")
                            imageURL = intent?.getStringExtra("linkUrl")
                            status = 1
                            scene = (argument as FaceTokenReq).scene
                        }
                        BaseBridge.callbackSuccess(bridge, response)
                    }
                    // A cancel maps to callbackCancel, and any other code maps to a generic error.
                    Activity.RESULT_CANCELED -> BaseBridge.callbackCancel(bridge)
                    else -> bridge.callbackError("Something wrong")
                }
            }
            else -> {
                val bridge: BaseBridge<*> = target as SystemContactBridge
                when (resultCode) {
                    // value stays null when the intent or its data URI is missing, and
                    // callbackSuccess is still called with that null.
                    Activity.RESULT_OK -> {
                        var value: String? = null
                        val data = intent?.data
                        if (data != null) {
                            val json = JSONObject()
                            val mediaPicker = ConfigHolder.instance
                            val activity = argument as Activity
                            // The name and phone are looked up from the picked contact URI through
                            // ConfigHolder.instance, giving a JSON string of the form
                            // {"name":…,"phone":…}.
                            json.put("name", mediaPicker.retrieveContactName(activity, data))
                            json.put("phone", mediaPicker.retrieveContactPhone(activity, data))
                            value = json.toString()
                        }
                        BaseBridge.callbackSuccess(bridge, value)
                        Logger2.log(
                            "SystemContactBridge",
                            3,
                            "handleSuccess-----------"
                        )
                    }
                    Activity.RESULT_CANCELED -> {
                        Logger2.log(
                            "SystemContactBridge",
                            3,
                            "handleCancel-----------"
                        )
                        BaseBridge.callbackCancel(bridge)
                    }
                    else -> {
                        Logger2.log(
                            "SystemContactBridge",
                            3,
                            "handleReject-----------"
                        )
                        bridge.callbackError("Something wrong")
                    }
                }
            }
        }
    }
    
    override fun onCameraMove() {
        val googleMap = target as GoogleMap
        val position = googleMap.cameraPosition.target
        Logger2.log("position:${position.latitude},${position.longitude}", 4)
        val mapPage = argument as MapPage
        // The shared counter is bumped on every camera move. The value it reached is captured and
        // handed to a task that runs 300 ms later on the decor view's handler.
        // The counter is the map controller's retryCount, which the delayed runnable compares.
        mapPage.mapController.retryCount++
        val moveCount = mapPage.mapController.retryCount
        // A runnable is posted on every move and earlier ones are not removed, so a burst of three
        // moves posts three runnables carrying counts 1, 2 and 3, each running 300 ms after its
        // own move.
        mapPage.window.decorView
            .postDelayed(DispatchRunnable(moveCount, mapPage, position, 0), 300L)
    }
    
    /**
     * compareAndSet lets only the first failure through, turning the flag from false to true and
     * calling the handler with false. Later failures, or a flag already set by any other holder of
     * the same AtomicBoolean, do nothing.
     */
    override fun onFailure(e: Exception) {
        if ((target as AtomicBoolean).compareAndSet(false, true)) {
            (argument as LivenessStepHandler).invoke(false)
        }
    }
    
    /**
     * Kinds 15 and the fallback branch follow the same steps and differ only in login activity
     * class, bank code and response callback. The typed input is stored, a request is built,
     * loading is shown, and then the request is posted.
     */
    override fun onInputChanged() {
        when (kind) {
            15 -> {
                val loginActivity = target as LoginActivity
                // The input is stored on the MtnSdkManager singleton first, and loginId is read
                // back from it, so both hold the same value.
                MtnSdkManager.getInstance().callbackUrl = (argument as OneElementLoginPresenter).inputView.get()
                val req = SendSmsReq()
                req.bankCode = "100018"
                req.loginId = MtnSdkManager.getInstance().callbackUrl
                req.accountNo = null
                // PIN and TOKEN come from the extras that launched the activity; missing extras
                // leave those fields null.
                req.pin = loginActivity.intent.getStringExtra("PIN")
                req.token = loginActivity.intent.getStringExtra("TOKEN")
                // Loading is shown before posting, and LoginSmsCallback receives the response.
                loginActivity.loadingView.showLoading()
                HttpHelper.post("/api/v1/openBanking/sendOtp", req, LoginSmsCallback(loginActivity), SendSmsResp::class.java)
            }
            else -> {
                // Same sequence as kind 15, with a different bank code, and SendSmsCallback
                // handling the response.
                val loginActivity = target as com.galviza.mtn.sdk.ui.bank.MTN_NG.LoginActivity
                MtnSdkManager.getInstance().callbackUrl = (argument as OneElementLoginPresenter).inputView.get()
                val req = SendSmsReq()
                req.bankCode = "100016"
                req.loginId = MtnSdkManager.getInstance().callbackUrl
                req.accountNo = null
                req.pin = loginActivity.intent.getStringExtra("PIN")
                req.token = loginActivity.intent.getStringExtra("TOKEN")
                loginActivity.loadingView.showLoading()
                HttpHelper.post("/api/v1/openBanking/sendOtp", req, SendSmsCallback(loginActivity), SendSmsResp::class.java)
            }
        }
    }
    
    /**
     * Kinds 7 and 8 ignore the clicked item and forward the transaction held in target to their
     * adapter's listener. A null transaction or a null listener makes the click do nothing.
     */
    override fun onItemClick(item: Any?) {
        when (kind) {
            7 -> {
                val cashBoxTransaction =
                    (target as QueryCashBoxTransactionListResp.CashBoxTransaction?)
                if (cashBoxTransaction != null) {
                    (argument as CashBoxTransactionAdapter).itemClickListener?.onItemClick(cashBoxTransaction)
                }
            }
            8 -> {
                val cashBoxTransaction =
                    (target as QueryCashBoxTransactionListResp.CashBoxTransaction?)
                if (cashBoxTransaction != null) {
                    (argument as FundTransactionAdapter).itemClickListener?.onItemClick(cashBoxTransaction)
                }
            }
            else -> {
                // The position is read from the holder at click time, so it reflects the row's
                // current place in the adapter.
                val holder = target as PayoutOptionListAdapter.ViewHolder
                val position1 = holder.adapterPosition
                val adapter = argument as PayoutOptionListAdapter
                // Clicking the already selected row does nothing. For example, with row 2
                // selected, a click on row 0 sets selectedPosition to 0, rebinds every row, and
                // passes options[0] to the listener.
                if (adapter.selectedPosition != position1) {
                    // A null options list or a null entry leaves the selection unchanged and
                    // notifies no one.
                    val option = adapter.options?.get(position1)
                    if (option != null) {
                        adapter.selectedPosition = position1
                        adapter.notifyDataSetChanged()
                        adapter.selectionListener?.onItemClick(option)
                    }
                }
            }
        }
    }
    
    /**
     * Only the first element of the result list is used, as the coupon bean. Kind 11 serves the
     * betting root view, 20 the banner, and any other kind the available-coupon item.
     */
    override fun onComplete(result: Any?) {
        val list = result as List<*>?
        when (kind) {
            11 -> {
                // Kinds 11 and 20 expect a non-null, non-empty list. The bean is forced non-null
                // only when a listener is present.
                val bean = list!![0] as BillerCouponItemBean?
                val listener = (target as ModelBettingRootView).typedDelegate
                if (listener != null) {
                    // A null limitAmt is passed as 0.
                    listener.onCouponUseClick(bean!!.institutionIdList, bean.limitAmt ?: 0L)
                }
                val statistics = StatisticsUtil.getInstance()
                // This branch tracks a fixed transType, while the other two read it from their
                // model. A missing couponCode is tracked as an empty string.
                val event = ClickEvent("Dialog_ModelActivityBannerWithCouponUse").add("transType", "96")
                    .add("element_details", "Use")
                statistics.trackClickEvent(event.add("couponCode", bean?.couponCode ?: ""))
                (argument as CouponClaimResultDialog).dismiss()
            }
            20 -> {
                val bean = list!![0] as BillerCouponItemBean?
                val coupon = target as ModelActivityBannerWithCoupon
                val listener = coupon.mListener
                if (listener != null) {
                    listener.onCouponUseClick(bean!!.institutionIdList, bean.limitAmt ?: 0L)
                }
                val statistics = StatisticsUtil.getInstance()
                val event = ClickEvent("Dialog_ModelActivityBannerWithCouponUse")
                    .add("transType", coupon.transType).add("element_details", "Use")
                statistics.trackClickEvent(event.add("couponCode", bean?.couponCode ?: ""))
                (argument as CouponClaimResultDialog).dismiss()
            }
            else -> {
                // This branch tolerates a null list: the bean is then null, so the listener gets a
                // null institution list and a limit of 0.
                val bean = if (list != null) list[0] as BillerCouponItemBean? else null
                val item = target as ModelAvailableCouponAndPointItem
                val listener = item.clickListener
                if (listener != null) {
                    listener.onCouponUseClick(bean?.institutionIdList, bean?.limitAmt ?: 0L)
                }
                val statistics = StatisticsUtil.getInstance()
                val event = ClickEvent("Dialog_ModelActivityBannerWithCouponUse")
                    .add("transType", item.transType).add("element_details", "Use")
                statistics.trackClickEvent(event.add("couponCode", bean?.couponCode ?: ""))
                (argument as CouponClaimResultDialog).dismiss()
                // The coupon list dialog, if present, is dismissed after the result dialog.
                item.couponListDialog?.dismiss()
            }
        }
    }
    
    /**
     * Forwards the click to PayByNoticeDialog.invokePayListener with the dialog from target and
     * its listener from argument. kind is not read.
     */
    override fun onClick() = PayByNoticeDialog.invokePayListener(
        target as PayByNoticeDialog,
        argument as PayByNoticeDialog.Listener
    )
}
