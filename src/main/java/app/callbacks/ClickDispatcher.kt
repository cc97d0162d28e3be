/*
 * Routes callbacks from many unrelated listener interfaces to one receiver object, choosing the
 * behavior from the integer kind passed at construction. Each override casts receiver to the type
 * it expects through the cast helper at the end of the file. A receiver that doesn't match its
 * kind therefore fails only when the callback fires, not when the dispatcher is built. Callbacks
 * that switch on kind send every unlisted kind to their else branch, so a wrong kind lands on that
 * branch's receiver type. The dispatcher keeps no mutable state; every effect goes to the
 * receiver's fields and methods or to shared singletons.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.callback.ItemClickAdapter
import app.common.prefs.AppUtils2
import app.resources2.ViewIds
import app.dialog2.BeneficiaryPopup
import app.util.IntentFactory
import app.liveness4.runFrameAnalysis
import app.liveness.video.LivenessFrameHandler
import app.callbacks4.TaskDispatcher
import config.MtnSdkManager
import callbacks.ResultCallback2
import teller.flow.BeneficiariesLoader
import base.BaseActivity2
import stack.ActivityStack
import logging.Logger2
import picker.DatePickCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.liveness.v2.LivenessViewModel
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.mtn.sdk.ui.bank._common.SelectBankActivity
import com.galviza.mtn.sdk.ui.bank._common.TermsAndPrivacyActivity
import com.galviza.mtn.sdk.ui.view.InputView
import com.galviza.mtn.sdk.ui.view.MTNButton
import com.galviza.jalrevo.cash_in.bean.response.BankCashInInstructionBean
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionDetailActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CloseContactBean
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.fendenex.bridge.SelectBankBridge
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinFragment
import com.galviza.jalrevo.core.viewmodel.OnClaimRewardListener
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean
import com.galviza.jalrevo.custom_view.interfac.OnOrderDetailItemClickListener
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.AboutDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayBalancePaymentDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.bean.WAECOperatorBean
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity
import com.galviza.jalrevo.teller.ui.activity.BillerTransactionResultActivity
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity
import com.galviza.jalrevo.teller.ui.dialog.BillerCouponListDialog
import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog
import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog
import com.galviza.jalrevo.teller.ui.dialog.PickBillerDialog
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog
import com.galviza.jalrevo.teller.ui.dialog.PickMobileNetWorkDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment
import com.galviza.jalrevo.teller.viewmodel.BeneficiariesListViewModel
import com.galviza.jalrevo.util.ActivityUtils

import java.text.SimpleDateFormat
import com.google.mlkit.vision.face.Face
import java.util.Calendar
import java.util.Collections

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * One instance serves one receiver and one kind, and the same kind values are reused across
 * interfaces. For example, kind 10 matters only to onInputChanged. onDateSet, analyze, invoke,
 * onFailure, onMarkerClick, onPinEntered, both onComplete overloads and the other single-purpose
 * overrides ignore kind entirely.
 */
@Suppress("unused", "PackageDirectoryMismatch")
class ClickDispatcher(@JvmField val receiver: Any?, @JvmField val kind: Int) :
    DatePickCallback,
    Argument2Callback<Any?, Any?>,
    PpAmountEditText.OnTextInputListener,
    BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>,
    OnCompleteListener<Any?>,
    OnClaimRewardListener,
    OnOrderDetailItemClickListener,
    OnItemChildClickListener,
    OnItemClickListener,
    GoogleMap.OnMarkerClickListener,
    ResultCallback<Any?>,
    MTNButton.MTNButtonClickListener,
    OnPhotoTapListener,
    OnSuccessListener<Any?>,
    OnFailureListener,
    PinEntryView.OnPinEnteredListener,
    P2PButton.OnP2PButtonClickListener,
    ImageAnalysis.Analyzer {
    /**
     * Kind 10 reports result 101 to the SDK manager and then closes every activity held in the
     * shared stack. Any other kind opens the bank picker from the terms screen.
     */
    override fun onInputChanged() {
        when (kind) {
            10 -> {
                MtnSdkManager.getInstance().reportResult(101, MtnSdkManager.getInstance().secret)
                // Creates the shared stack when none exists, so the read of instance below never
                // sees null.
                if (ActivityStack.instance == null) {
                    ActivityStack.instance = ActivityStack(1)
                }
                val activityStack = ActivityStack.instance
                // finish every open activity, newest first
                val list = ArrayList<Any?>(activityStack.activities)
                Collections.reverse(list)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Each entry must be a BaseActivity2; any other entry throws here and ends the
                    // loop, leaving the remaining activities open.
                    val activity: Activity = iterator.next() as BaseActivity2
                    // Removing from the copy only drains the local list; the stack itself is not
                    // modified here.
                    iterator.remove()
                    activity.finish()
                }
            }
            else -> {
                // In the else branch, receiver's owner must be TermsAndPrivacyActivity; its terms
                // click handler is built on that same activity, which opens the bank picker.
                val that: ItemClickAdapter = cast(receiver)

                val activity = that.owner as TermsAndPrivacyActivity
                activity.startActivity(Intent(activity, SelectBankActivity::class.java))
            }
        }
    }

    /**
     * Kind 2 stores the recharge amount, kinds 6 and 7 let the exam screens recompute, and kind 13
     * forwards the text. Every other kind refreshes the bill payment fragment's submit button.
     */
    override fun OnTextInput(s: String?) {
        when (kind) {
            2 -> {
                val that: RechargeActivity = cast(receiver)

                // The amount is read from the input widget itself, so s is ignored for this kind.
                that.amount = that.amountInput.longAmount
                that.amountInput.setError("")
            }
            6 -> {
                val that: JambHomeActivity = cast(receiver)

                that.onAmountChanged()
            }
            7 -> {
                val that: WaecHomeActivity = cast(receiver)

                that.onAmountChanged()
            }
            13 -> {
                val that: InputPaymentItemAmountDialog = cast(receiver)

                // A null text is passed on as an empty string, so the dialog's handler always gets
                // a non-null argument.
                that.onAmountInputChanged(s ?: "")
            }
            else -> {
                val that: BillPaymentHomeNGFragment = cast(receiver)

                that.updateSubmitButtonState()
            }
        }
    }

    /**
     * Kind 3 handles beneficiary rows, kind 8 opens a cash-in instruction's details, and kinds 14
     * and 16 pick a biller or a network. Every other kind picks a payment item. In each branch,
     * data is cast to that list's row type, and a null row passes the cast.
     */
    override fun OnItemViewOnClick(view: View, data: Any?, position: RecyclerView.ViewHolder) {
        when (kind) {
            3 -> {
                val data: CloseContactBean? = cast(data)
                val that: BeneficiariesActivity = cast(receiver)

                when (view.id) {
                    // The row's more icon opens the beneficiary popup, whose actions go through a
                    // TaskDispatcher of kind 6 bound to this activity and row.
                    ViewIds.mbri_more_iv -> {
                        val beneficiaryPopup = BeneficiaryPopup(that, TaskDispatcher(6, that, data))
                        beneficiaryPopup.showAsDropDown(view, 0, 0, 5)
                    }
                    else -> {
                        // A null row does nothing. Otherwise the row's customer and amount are
                        // saved on the activity first, and then the recommendation request is
                        // filled from the row.
                        data?.let {
                            that.customerId = it.customerId
                            that.amount = it.businessAmount
                            val queryRecommendReq = QueryRecommendReq()
                            queryRecommendReq.businessType = it.businessType?.toString() ?: ""
                            queryRecommendReq.institutionName = it.billerName
                            queryRecommendReq.itemName = it.paymentItemName
                            queryRecommendReq.paymentItemId = it.itemId
                            queryRecommendReq.billerId = it.billerId
                            // categoryId is the only request field taken from the activity rather
                            // than from the row.
                            queryRecommendReq.categoryId = that.categoryId
                            queryRecommendReq.icon = it.icon
                            queryRecommendReq.businessAmount = it.businessAmount

                            with(that.viewModel as BeneficiariesListViewModel) {
                                // The load runs in the view model's scope, so it survives activity
                                // recreation but is cancelled when the view model is cleared.
                                viewModelScope.launch(block = BeneficiariesLoader(this, queryRecommendReq, null))
                            }
                        }
                    }
                }
            }
            8 -> {
                val data: BankCashInInstructionBean? = cast(data)
                val that: InterBankCashInInstructionActivity = cast(receiver)

                // Passes the tapped row under the key extra_data and adds FLAG_ACTIVITY_NEW_TASK
                // before starting the detail screen.
                Intent(that, InterBankCashInInstructionDetailActivity::class.java)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .apply { putExtra("extra_data", data) }
                    .let { intent -> that.startActivity(intent) }
            }
            14 -> {
                val data: BillerListItemBean? = cast(data)
                val that: PickBillerDialog = cast(receiver)

                // The dialog hands the biller to its callback and closes, as its own list does.
                that.mCallBack?.onBillerClick(data)
                that.dismiss()
            }
            16 -> {
                val data: WAECOperatorBean? = cast(data)
                val that: PickMobileNetWorkDialog = cast(receiver)

                // When no callback is set, the notification is skipped but the dialog still
                // dismisses; the payment item branch below behaves the same way.
                that.mCallBack?.onNetworkItemClick(data)
                that.dismiss()
            }
            else -> {
                val data: PaymentItemBean? = cast(data)
                val that: PickPaymentItemDialog = cast(receiver)

                that.mCallBack?.onPaymentItemClick(data)
                that.dismiss()
            }
        }
    }

    /**
     * The raw Calendar is stored as the edit text's tag before anything is formatted. A null date
     * therefore first sets the tag to null and only then throws.
     */
    override fun onDateSet(instant: Calendar?) {
        val that: InputView = cast(receiver)

        that.editText.tag = instant
        // A null Calendar throws at the !! below. Date type (monthsSource) 2 shows only the month and a
        // two-digit year; every other type shows day, month name and four-digit year in the
        // default locale.
        that.editText.setText(
            SimpleDateFormat(
                    if (that.datePicker?.monthsSource == 2) "MM/yy" else "dd/MMM/yyyy"
                )
                .format(instant!!.time.time)
        )
    }

    /**
     * Drops a frame when it has no image or when an earlier analysis job is still active. The
     * dropped frame is closed so CameraX can deliver the next one. A null job counts as idle
     * because of the == true check.
     */
    override fun analyze(imageProxy: ImageProxy) {
        val that: LivenessViewModel = cast(receiver)

        that.run {
            if (imageProxy.image == null || analysisJob?.isActive == true) {
                imageProxy.close()
                return
            } else {
                // Here the proxy stays open and passes to runFrameAnalysis. CameraX delivers no
                // further frames until that proxy is closed.
                viewModelScope.launch { runFrameAnalysis(this@run, imageProxy) }
            }
        }
    }

    /**
     * Handles the bank picker's result, where p1 is the result code and p2 the returned Intent.
     * RESULT_OK with a BankInfo under BANK_CARD_INFO reports success to the bridge. RESULT_OK
     * without one, or with a null Intent, reports nothing at all. A cancel reports cancel, and any
     * other code reports an error.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val code: Int = cast(p1)
        val data: Intent? = cast(p2)
        val that: SelectBankBridge = cast(receiver)

        when (code) {
            Activity.RESULT_OK -> data?.getParcelableExtra<BankInfo?>("BANK_CARD_INFO").also { info ->
                    info.toString()
                    info?.let { BaseBridge.callbackSuccess(that, it) }
                }
            Activity.RESULT_CANCELED -> BaseBridge.callbackCancel(that)
            else -> that.callbackError("Something wrong")
        }
    }

    /**
     * Kind 20 dismisses the about dialog, kind 21 fires the balance payment listener, and every
     * other kind fires the deposit listener.
     */
    override fun onClick() =
        when (kind) {
            20 -> {
                val that: AboutDialog = cast(receiver)

                that.dismissAndNotify()
            }
            21 -> {
                val that: PayBalancePaymentDialog = cast(receiver)

                that.fireListener()
            }
            else -> {
                val that: PayDepositDialog = cast(receiver)

                that.fireListener()
            }
        }

    /**
     * Finishes the review-info request. On success it stores the ReviewInfo and shows the review
     * flow, but only when both the info and a review manager exist. A failed task does nothing,
     * and the receiver is cast only on the path that shows the flow.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // result is read only after isSuccessful, because Task.getResult throws on a failed
            // task.
            common.AppUtils2.reviewInfo = task.result as ReviewInfo?

            if (common.AppUtils2.reviewInfo != null && common.AppUtils2.reviewManager != null) {
                val that: FragmentActivity = cast(receiver)

                common.AppUtils2.showReviewFlow(that)
            }
        }
    }

    /**
     * Closing the producer with the exception ends the channel, so a collector of the flow it
     * backs receives that exception.
     */
    override fun onFailure(e: Exception) {
        val that: ProducerScope<*> = cast(receiver)

        that.close(e)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val that: BillerCouponListDialog = cast(receiver)

        BillerCouponListDialog.onItemChildClick(that, adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val that: PickBillerNewDialog = cast(receiver)

        PickBillerNewDialog.onBillerItemClick(that, adapter, view, position)
    }

    /**
     * Records that the address no longer comes from the current location. Returning false keeps
     * the map's default marker handling, which centers the camera and opens the info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val that: MapPage = cast(receiver)

        that.mapViewModel.addressFromCurrentLocation = false
        return false
    }

    /**
     * Each tap toggles the back button. A visible button becomes gone, while a gone or invisible
     * button becomes visible.
     */
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        val that: PhotoViewerActivity = cast(receiver)

        if (that.backButton.visibility == View.VISIBLE) that.backButton.visibility = View.GONE
        else {
            that.backButton.visibility = View.VISIBLE
        }
    }

    /**
     * Only a non-null pin of exactly 4 characters is encrypted and sent for verification; shorter,
     * longer or null pins are silently ignored.
     */
    override fun onPinEntered(pin: String?) {
        val that: CheckJalreVoPinFragment = cast(receiver)

        if (pin != null && pin.length == 4) {
            // Any exception from encryption or from the verification call is logged under the
            // fragment's tag and swallowed, so the pin view receives no error.
            try {
                that.payVerificationCallback?.verifyPayMethod(SecurityUtils.encryptPin(pin), 7)
            } catch (e: Exception) {
                Logger2.e(that.TAG, "onPinEntered: ", e)
            }
        }
    }

    /**
     * Kind 25 passes the result unchanged to a generic callback. Every other kind treats the
     * result as the list of detected faces and hands it to the liveness frame handler.
     */
    override fun onSuccess(data: Any?) {
        when (kind) {
            25 -> {
                val that: ResultCallback2 = cast(receiver)

                that.invoke(data)
            }
            else -> {
                val that: LivenessFrameHandler = cast(receiver)

                @Suppress("UNCHECKED_CAST")
                that.invoke(data as List<Face?>)
            }
        }
    }

    override fun onShowLoading(show: Boolean) {
        val that: BillerTransactionResultActivity = cast(receiver)

        that.showLoadingDialog(show)
    }

    override fun onClick(bean: OrderDetailItemBean?) {
        // Only style 1004 opens bean.androidUrl; a null bean or style, or any other value, does
        // nothing.
        if (bean == null) return
        bean.style?.let {
            if (it == 1004) {
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        receiver as BillPaymentOrderDetailActivity,
                        bean.androidUrl
                    )
                )
            }
        }
    }

    /**
     * Any claim result, whatever its value, only dismisses the result dialog.
     */
    override fun onComplete(result: Any?) {
        val that: CouponClaimResultDialog = cast(receiver)

        that.dismiss()
    }
}

/**
 * Because T is reified, the cast is checked against the exact type at each call site, so a
 * mismatched target throws there. A null target passes only when T is nullable.
 */
private inline fun <reified T> cast(target: Any?) = target as T
