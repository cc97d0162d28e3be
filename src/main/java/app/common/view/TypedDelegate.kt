/*
 * Acts as one callback object for many unrelated listener interfaces and forwards each callback to
 * the object held in target, cast to the type that callback expects. The kind value, fixed at
 * construction, picks the branch wherever one interface method serves several screens: item
 * clicks, coupon clicks, bridge resolution and toString. The only state is kind and target, so the
 * creator must pair each kind with a target of the matching type, or the cast inside the called
 * method fails at runtime with a ClassCastException. Callbacks update a screen, navigate by route,
 * or send a result back through a bridge or promise.
 */
package app.common.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.lifecycle.viewModelScope
import util.CommonUtils as AccountCommonUtils
import app.clicklisteners.DispatchingClickListener
import app.credit.callback2.OcApplyBaseClickListener
import app.credit.loan.aliFaceResultUploader
import logging.Logger2
import app.util.CommonUtils
import app.util.StatisticsUtil
import airtime.CreditNavigationClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.facebook.react.bridge.Promise
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.nimbusds.jose.shaded.gson.internal.UnsafeAllocator
import com.jalrevo.lib.bridge.AsyncBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.ui.picker.wheel.adapter.WheelAdapter
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.core.viewmodel.TimeRemindViewHandler
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.other.OcContactSocialLabelBean
import com.galviza.jalrevo.credit.bean.req.OcUploadALiFaceResultReq
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.credit.businessLoan.location.LocationServiceManager
import com.galviza.jalrevo.credit.businessLoan.fendenex.LocationServiceBridge
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity
import com.galviza.jalrevo.credit.ui.dialog.OcALiFaceFailedDialog
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLShortCashBorrowFragment
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity
import com.galviza.jalrevo.teller.ui.view.BillerCouponClickListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.permission.LocationPermissionStatus

class TypedDelegate : OnRvItemClickListener, BillerCouponClickListener, IBridgeCallback,
    TimeRemindViewHandler.CallBack1, ObservableOnSubscribe<Any>, ObjectConstructor<Any>, LocationServiceManager.LocationServiceCallback, WheelAdapter, Argument2Callback<Any?, Any?>, ScanFaceLogicUtil.IScanFaceResultCallBack,
    location.permission.LocationPermissionObserver {
    /**
     * Chooses the branch in the multi-branch callbacks: 0 formats a map in toString, 2 and 4 pick
     * item-click handling, 5 picks the betting screen for coupons, 6 picks a React Native Promise
     * in resolved, and 16 marks a list-backed wheel adapter.
     */
    val kind: Int
    /**
     * Exposed as a plain field to Java callers; its runtime type depends on kind and on which
     * callback will fire, and it is cast again on every use.
     */
    @JvmField var target: Any? = null

    constructor(kind0: Int) {
        kind = kind0
    }

    constructor(target0: Any?, kind0: Int) {
        kind = kind0
        target = target0
    }

    /**
     * Wheel-adapter form: the list becomes the target that getItemsCount, getItem and indexOf
     * read.
     */
    constructor(listData: List<*>) {
        kind = 16
        target = listData
    }

    override fun onUserChooseToEnableGps() {
        //用户选择开启GPS
        val result = "User chose to enable GPS"
        val data = mapOf(
            "userChoice" to "ENABLE_GPS"
        )
        // Reports success under the bridge method name "showGpsDialog", with the user's choice as
        // the data map, so the bridge caller can tell the two choices apart.
        val bridgeResult = LocationServiceBridge.createSuccessResult("showGpsDialog", result, data)
        (target as LocationServiceBridge).sendResult(bridgeResult)
    }

    override fun onUserChooseNotToEnableGps() {
        //用户选择不开启GPS
        val result = "User chose not to enable GPS"
        val data = mapOf(
            "userChoice" to "NOT_ENABLE_GPS"
        )
        // The refusal is sent as a failure result rather than a success, with the choice carried
        // in details.
        val bridgeResult = LocationServiceBridge.createFailureResult(
            "showGpsDialog",
            result,
            details = data
        )
        (target as LocationServiceBridge).sendResult(bridgeResult)
    }

    /**
     * Not an override; it logs the error and sends a failure for the same "showGpsDialog" method,
     * passing the raw error string as details.
     */
    fun onError(error: String, exception: Exception?) {
        Logger2.e("LocationServiceBridge", "Error showing GPS dialog: $error", exception)
        val errorResult =
            LocationServiceBridge.createFailureResult("showGpsDialog", "Error showing GPS dialog: $error", error)
        (target as LocationServiceBridge).sendResult(errorResult)
    }

    /**
     * Lets the beneficiary form decide when submitting is allowed: the validity flag is stored
     * first, then the save button is refreshed so it reads the new value.
     */
    override fun onInputChanged(valid: Boolean) {
        (target as EditBeneficiaryActivity).canSubmit = valid
        (target as EditBeneficiaryActivity).updateSaveButton()
    }

    override fun getItemsCount(): Int {
        return (target as List<*>).size
    }

    override fun getItem(index: Int): Any? {
        val listData = (target as List<*>)
        // An index past the end is clamped to the last element, so for a list of 3 items, index 5
        // returns the item at index 2.
        return if (index >= listData.size) listData.last() else listData[index]
    }

    override fun indexOf(o: Any): Int {
        return (target as List<*>).indexOf(o)
    }

    override fun onItemClick(
        view: View,
        position: Int,
    ) {
        // Kind 2 serves the bill list, kind 4 serves the repayment plan list, and every other kind
        // is treated as the social contact list of OcMediaActivity.
        when (kind) {
            2 -> {
                val element = (target as OcBillFragment).mInstalmentListData[position] as OcRepaidListDetail
                // Rows with operationType 9 are ignored on click.
                if (element.operationType == 9) {
                    return
                }
                // installmentType 1 opens the offline installment detail screen; every other type
                // opens the bill installment screen. Each route passes the same order number under
                // its own extra key.
                if (element.installmentType != 1) {
                    ARouter.getInstance().build("/credit_score/oc_bill_installment_activity")
                        .withString(
                            "oc_bill_installment_order_id",
                            element.installmentOrderNo
                        )
                        .navigation()
                } else {
                    ARouter.getInstance().build("/credit_score/oc_offline_installment_detail_activity")
                        .withString(
                            "oc_installment_order_id",
                            element.installmentOrderNo
                        ).navigation()
                }
            }
            4 -> {
                val fragment = target as CLShortCashBorrowFragment
                // Selection index and plan data are set before updateRepaymentView so the view
                // redraws from the newly chosen plan.
                fragment.selectedIndex = position
                fragment.repaymentPlanData = fragment.primaryList[position] as CLRepaymentPlanData
                fragment.updateRepaymentView()
            }
            else -> {
                val activity = target as OcMediaActivity
                // The permission check runs before the click is tracked; the event name is the
                // activity name plus "_element_click", with the row's label name as the value.
                activity.checkContactPermission()
                val label = (activity.mSocialLabelData[position] as OcContactSocialLabelBean).name
                StatisticsUtil.getInstance().trackClickElement(
                    "OcMediaActivity" + "_element_click",
                    "social_contact_rv",
                    label
                )
            }
        }
    }

    /**
     * Left empty on purpose: these coupon-interface callbacks have no effect for any kind.
     */
    override fun isChecked(largeCheck: Boolean) {
    }

    override fun onSelectBillType(type: Int) {
    }

    /**
     * Here target holds a Class; UnsafeAllocator creates the instance without running any
     * constructor, and any failure is rethrown as a RuntimeException naming the type.
     */
    override fun construct(): Any {
        val type = target as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + type +
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * Kind 6 answers a React Native Promise; every other kind resolves an AsyncBridge with the
     * same string.
     */
    override fun resolved(result: String) {
        when(kind){
            6 -> {
                (target as Promise).resolve(result)
            }
            else -> {
                (target as AsyncBridge<*>).resolve(result)
            }
        }
    }

    /**
     * The four location-permission callbacks do nothing here.
     */
    override fun onLocationReady(status: LocationPermissionStatus) {
    }

    override fun onLocationNotReady(status: LocationPermissionStatus, reason: String) {
    }

    override fun onPermissionDenied(status: LocationPermissionStatus) {
    }

    override fun onGpsDisabled(status: LocationPermissionStatus) {
    }

    override fun onProcessing() {
        (target as OcApplyBaseActivity).showLoadingDialog(true)
    }

    override fun onFailed(errorCode: String?, errorMessage: String?, errorDetail: String?) {
        val activity = (target as OcApplyBaseActivity)
        // The loading dialog is dismissed before any failure dialog is shown, so the two are never
        // on screen together.
        activity.showLoadingDialog(false)
        val TAG = activity.TAG
        Logger2.log(
            TAG,
            3,
            "checkAliFaceResultFailed >>> errorCode=" + errorCode + ", errorMsg=" + errorMessage
        )
        // Each known error code gets its own dialog layout and button handlers; any other code,
        // including null, falls to the last branch.
        if (errorCode == "VL000073") {
            val dialog = OcALiFaceFailedDialog(
                activity, null, activity.getString(CoreR.string.core_sign_out),
                activity.getString(R.string.cs_oc_face_recognition_failed),
                activity.getString(R.string.cs_oc_ali_face_max_time)
            )
            // This layout has only a right button, wired to OcApplyBaseClickListener with kind 0.
            dialog.setRightListener(OcApplyBaseClickListener(activity, 0))
            dialog.show()
        } else if (errorCode == "VL000075") {
            val dialog = OcALiFaceFailedDialog(
                activity,
                activity.getString(R.string.cs_oc_face_give_up),
                activity.getString(CoreR.string.core_try_again1),
                activity.getString(R.string.cs_oc_face_recognition_failed),
                activity.getString(R.string.cs_oc_face_common_failed_reason)
            )
            // Two buttons: the left goes to OcApplyBaseClickListener with kind 1, the right to
            // CreditNavigationClickListener with kind 17.
            dialog.setLeftListener(OcApplyBaseClickListener(activity, 1))
            dialog.setRightListener(CreditNavigationClickListener(17))
            dialog.show()
        } else {
            val dialog = OcALiFaceFailedDialog(
                activity, null, activity.getString(CoreR.string.core_got_it),
                activity.getString(R.string.cs_oc_face_recognition_failed),
                activity.getString(R.string.cs_oc_face_service_unavailable)
            )
            // The error code travels with the click handler so the handler can act on which
            // failure happened.
            dialog.setRightListener(DispatchingClickListener(14, errorCode, activity))
            dialog.show()
        }
    }

    override fun onSuccess(resp: ALiFaceCheckResultData) {
        val activity = (target as OcApplyBaseActivity)
        activity.showLoadingDialog(false)
        activity.canRefresh = true
        val TAG = activity.TAG
        Logger2.log(TAG, 3, "checkAliFaceResultSuccess >>> resp=$resp")
        if (!activity.canRefresh) return
        val s3Url = resp.s3Url
        // The scene is derived from businessType: "OK_CARD" gives "OK_CARD_APPLY", and any other
        // value, including null, gives "CASH_LOAN_APPLY".
        val scene =
            if (activity.businessType == "OK_CARD") "OK_CARD_APPLY" else "CASH_LOAN_APPLY"
        // applyId and product stay null when the activity has no applyData.
        val req = OcUploadALiFaceResultReq(
            s3Url,
            activity.applyData?.applyId,
            activity.applyData?.product,
            scene
        )

        //上传
        val model = activity.viewModel as OcApplyBaseViewModel
        // Runs the upload through the view model; its result is delivered to
        // uploadFaceResultLiveData for the activity to observe.
        model.runRequest({ aliFaceResultUploader(req) }, model.uploadFaceResultLiveData)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Writes the bitmap in target into a "share" folder under a public external-storage
        // directory and gets back the saved file's path.
        val path = AccountCommonUtils.saveQrCodeImage(
            target as Bitmap, File(
                Environment.getExternalStoragePublicDirectory(
                    "NovaWallet"
                ), "share"
            )
        )
        // Sharing is started with whatever path came back, before the emitter is signalled.
        CommonUtils.shareFile(BaseApplication.getContext(), path)
        // Emits the saved path once, then completes. A failed save (null path) ends in onError, as
        // the emitter does for a null value.
        if (path != null) emitter.onNext(path) else emitter.onError(NullPointerException("onNext called with null."))
        emitter.onComplete()
    }

    override fun invoke(resultCode: Any?, data: Any?) {
        // resultCode arrives untyped and must be a Number; data may be null or an Intent.
        val code = (resultCode as Number).toInt()
        val intent = data as Intent?
        if (code == Activity.RESULT_OK) {
            try {
                // Credentials are saved before the feature is turned on and the dialog animates;
                // an exception at any of the three steps is caught and discarded, which skips the
                // steps after it.
                AccountCommonUtils.saveTouchIdPayCredentials(intent)
                AccountCommonUtils.setTouchIdPayEnabled(true)
                (target as EnableTouchIdDialog).animateSuccess()
            } catch (e: Exception) {
            }
        }
    }

    override fun toString(): String {
        when(kind) {
            0 -> {
                val sb = StringBuilder()
                // Kind 0 prints each map entry as "key=value" plus a newline, so {a=1, b=2} gives
                // "a=1\nb=2\n" in the map's iteration order, and an empty map gives "".
                if ((target as HashMap<String, String>).isNotEmpty()) {
                    var iterator = (target as HashMap<String, String>).keys.iterator()
                    var key: String? = ""
                    while (iterator.hasNext()) {
                        key = iterator.next()
                        sb.append(key).append("=").append((target as HashMap<String, String>)[key]).append("\n")
                    }
                }
                return sb.toString()
            }
            else -> {
                // Other kinds fall back to the default object description.
                return  super.toString()
            }
        }
    }

    override fun onCouponUseClick(datas: List<String>?, minSpendAmount: Long) {
        when(kind) {
            // Kind 5 hands the coupon codes and minimum spend to the betting screen; every other
            // kind updates the airtime top-up fragment.
            5 -> {
                (target as BettingHomeActivity).applyMatchedBiller(datas, minSpendAmount)
            }
            else -> {
                (target as TopUpAirtimeByNgFragment).lazyQuickBuyView(datas)
                //优惠券金额
                (target as TopUpAirtimeByNgFragment).mPreferentialAmount = minSpendAmount
                // A minimum spend of zero or less only refreshes the adapter; a positive amount is
                // written into the amount input as its formatted integer part.
                if (minSpendAmount <= 0) {
                    (target as TopUpAirtimeByNgFragment).toAdapterUpdate()
                }else{
                    (target as TopUpAirtimeByNgFragment).amountInput?.setAmount(
                        CommonUtils.formatAmountIntegerPart(
                            minSpendAmount
                        )
                    )
                }

                val adapter = (target as TopUpAirtimeByNgFragment).amountAdapter
                // The adapter is read once; if it and the view model both exist, the preferential
                // amount is applied on the main thread inside the view model's scope, so it is
                // dropped once that scope is cancelled.
                if (adapter != null) {
                    ((target as TopUpAirtimeByNgFragment).mViewModel as AirTimeTopupViewModel?)?.viewModelScope?.let {
                        it.launch(Dispatchers.Main) {
                            adapter.setPreferentialAmount(minSpendAmount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the coupon banner on the screen chosen by kind; if that banner view is null, nothing
     * happens.
     */
    override fun onCouponClaimComplete() {
        when(kind) {
            5 -> {
                (target as BettingHomeActivity).bannerView?.loadBannerWithCoupon()
            }
            else -> {
                (target as TopUpAirtimeByNgFragment).bannerWithCoupon?.loadBannerWithCoupon()
            }
        }
    }
}
