/*
 * Funnels callbacks from many unrelated listener interfaces into one object that holds a target
 * and an integer kind. Each override casts target to the type that callback expects, then either
 * updates that screen's state or forwards to a static helper on it. Three overrides read kind to
 * choose among targets: the item view click, the success callback and the single-argument item
 * click. The rest assume one target type whatever kind is, so a mismatched target and kind fails
 * with ClassCastException at the cast, not at construction.
 */
package com.google.firebase.crashlytics.internal.concurrency

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.bill.BillDetailHelper
import callbacks.ResultCallback2
import app.cashbox.QueryOrderNoByPayId
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPswFragment
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.rsp.UssdListRsp
import com.galviza.jalrevo.core.dialog.SelectBankDialog
import com.galviza.jalrevo.core.init.FaceGuardInitTask
import com.galviza.jalrevo.core.init.`FaceGuardInitTask$getTask$1`
import com.galviza.jalrevo.core.ui.activity.AddNewCardWithPaymentActivity
import com.galviza.jalrevo.core.ui.activity.CoreUssdListActivity
import com.galviza.jalrevo.core.ui.activity.FlexiPayOneClickOpenActivity
import com.galviza.jalrevo.core.ui.activity.MapsActivity
import com.galviza.jalrevo.credit.ui.dialog.AvailableCouponListDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.PreferredLanguageDialog
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.valrebex.bean.req.QueryOrderNoReq
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragment
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxTransactionHistoryFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.GooglePlayInnerAppHelper
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.PhoneUtils
import account.callbacks.CallbackDispatcher
import face.security.device.api.FaceSecInitListener
import app.drawee.AppUtils2
import app.login.nav.PinLengthConfig
import app.resources9.CoreResourceRefs
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.screens.support.JoinTransform

// Shared listener: [kind] selects which callback a call is forwarded to and what [target] holds.
@Suppress("UNCHECKED_CAST")
class ListenerDispatcher(val target: Any, val kind: Int) :
    MMKV.LibLoader, FaceSecInitListener, SelectBankDialog.CallBack, BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>, ActivityResultCallback<Any?>, GoogleMap.OnMapClickListener,
    OnItemClickListener, WheelView.OnWheelItemClickListener<Any?>, com.galviza.jalrevo.custom_view.interfac.OnItemClickListener, OnSuccessListener<Any?>, PinEntryView.OnPinEnteredListener {
    /**
     * Kind 18 treats the clicked row as a USSD entry. Any other kind treats it as a coupon item
     * whose detail arrow toggles expansion.
     */
    override fun OnItemViewOnClick(view: View, o: Any?, holder: RecyclerView.ViewHolder?) {
        when (kind) {
            18 -> {
                val rsp = o as UssdListRsp
                val activity = target as CoreUssdListActivity
                // opGuide is stored on the activity before branching, and the dial fallback reads
                // it back from there.
                activity.opGuide = rsp.opGuide
                // On API 26 or higher with a ready SIM, the activity sends the request itself.
                // Older devices, or devices without a ready SIM, fall back to dialing the code.
                if (Build.VERSION.SDK_INT >= 26 && PhoneUtils.isSimCardReady()) {
                    activity.sendUssdRequest()
                } else {
                    CoreUssdListActivity.dialUssd(activity.opGuide)
                }
            }
            else -> {
                val item = o as CouponItem
                // Clicks on any other view of the coupon row change nothing. The detail arrow
                // alone flips layoutExpand.
                if (view.id == CoreResourceRefs.llDetailArrow) {
                    // Notifying the whole list redraws the row in its new state. Without it the
                    // flag changes but the view keeps its old layout.
                    item.layoutExpand = !item.layoutExpand
                    (target as AvailableCouponListDialogFragment).adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Native library loading hook that passes the requested name on to the application's loader.
     */
    override fun loadLibrary(s: String) {
        BaseApplication.initSoLoader(target as BaseApplication, s)
    }

    /**
     * The result is a map of permission name to granted flag. Any false entry reports denial at
     * once and returns, so the check below runs only when every entry was granted or the map is
     * empty.
     */
    override fun onActivityResult(o: Any?) {
        val map = o as Map<*, *>
        val activity = target as FlexiPayOneClickOpenActivity
        if (!map.isEmpty()) {
            for (entry in map.entries) {
                if (!(entry.value as Boolean)) {
                    FlexiPayOneClickOpenActivity.onPermissionDenied(activity, 0)
                    return
                }
            }
        }
        // Re-checks the actual grant state, where phone state plus either fine or coarse location
        // is enough. For example, phone state and coarse location granted with fine location
        // denied still leads to onPermissionGranted.
        if (PermissionUtils.isGranted("android.permission.READ_PHONE_STATE")
            && (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
                    || PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION"))
        ) {
            activity.onPermissionGranted()
        } else {
            FlexiPayOneClickOpenActivity.onPermissionDenied(activity, 0)
        }
    }

    /**
     * Stores the chosen bank on the activity first, then pushes that stored value to the card item
     * and closes the dialog.
     */
    override fun onChooseBankClick(bankInfo: BankInfo) {
        val activity = target as AddNewCardWithPaymentActivity
        activity.bankInfo = bankInfo
        val item = activity.bankCardItem
        // If the card item is null, the update is skipped silently, but the selection is still
        // kept in activity.bankInfo.
        item?.setBankInfo(activity.bankInfo)
        activity.selectBankDialog?.dismiss()
    }

    override fun onInitFinish(i: Int) {
        // Forwards the init result code unchanged to the init task's static handler.
        `FaceGuardInitTask$getTask$1`.onFaceSecInitFinish(target as FaceGuardInitTask, i)
    }

    /**
     * This is the three-argument click from BaseQuickAdapter. The language dialog receives the
     * adapter, view and position as given.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        PreferredLanguageDialog.onLanguageItemClick(target as PreferredLanguageDialog, baseQuickAdapter, view, i)
    }

    /**
     * Records the tapped point. It then clears the map so a single marker shows, adds a marker at
     * the point and pans the camera there.
     */
    override fun onMapClick(latLng: LatLng) {
        val activity = target as MapsActivity
        activity.pickedLocation = latLng
        // If googleMap is null, all three map calls are skipped, but pickedLocation is still
        // updated.
        activity.googleMap?.clear()
        activity.googleMap?.addMarker(MarkerOptions().position(latLng))
        activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    override fun onPinEntered(s: String?) {
        // Null input, or input whose length differs from PinLengthConfig.PIN_LENGTH, is ignored,
        // so a partial entry triggers nothing.
        if (s != null && s.length == PinLengthConfig.PIN_LENGTH) {
            // The PIN goes through SecurityUtils.encryptPin before verification. A null view model
            // drops the entry.
            val viewModel = (target as AuthPswFragment).viewModel as SafeVerifyViewModel?
            viewModel?.verifySafeCode(SecurityUtils.encryptPin(s))
        }
    }

    /**
     * Kinds 26 and 27 select specific target types, and every other kind assumes a
     * CallbackDispatcher. The task result o is passed on as is.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            26 -> GooglePlayInnerAppHelper.onTransformSuccess(target as JoinTransform, o)
            27 -> GooglePlayInnerAppHelper.onCallbackSuccess(target as ResultCallback2, o)
            else -> GooglePlayInnerAppHelper.onDispatcherSuccess(target as CallbackDispatcher, o)
        }
    }

    /**
     * The wheel selection is delivered only when a listener is set, and the dialog is then
     * dismissed with state loss allowed. Without a listener the dialog stays open.
     */
    override fun onItemClick(i: Int, item: Any?) {
        val fragment = target as PickStateDialogFragment<Any?>
        val listener = fragment.areaSelectedListener
        if (listener != null) {
            listener.onAreaSelected(item)
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Both branches route a cash box transaction by its redirect field in the same order. A value
     * of "2" opens an H5 route, "3" opens the CommonDetail page and "4" opens a custom link. All
     * other values go to bill detail or a pay ID lookup. Kind 24 targets the main fragment, and
     * every other kind targets the history fragment.
     */
    override fun onItemClick(o: Any?) {
        when (kind) {
            24 -> {
                val transaction = o as QueryCashBoxTransactionListResp.CashBoxTransaction
                // Redirects "2" and "3" also need a non-empty orgOrderNo. Without one, the row
                // falls through to the later checks.
                if ("2" == transaction.redirect && !TextUtils.isEmpty(transaction.orgOrderNo)) {
                    AppCommonUtils.openUrl(
                        "/h5/transaction-router/home?transType=" + transaction.orgTransactionType
                                + "&orderId=" + transaction.orgOrderNo
                    )
                } else if ("3" == transaction.redirect && !TextUtils.isEmpty(transaction.orgOrderNo)) {
                    val orgOrderNo = transaction.orgOrderNo
                    val transType = transaction.transType
                    AppUtils2.goToRnPage(bundleOf("orderNo" to orgOrderNo, "transType" to transType), "CommonDetail")
                } else {
                    val isCustomLink = "4" == transaction.redirect
                    val fragment = target as CashBoxMainFragment
                    if (isCustomLink) {
                        // The H5 link is used when set, otherwise the Android link. If both are
                        // empty, the click does nothing.
                        val customLinkH5 = if (!TextUtils.isEmpty(transaction.customLinkH5)) {
                            transaction.customLinkH5
                        } else {
                            transaction.customLinkAndroid
                        }
                        if (!TextUtils.isEmpty(customLinkH5)) {
                            ActivityUtils.startActivity(IntentFactory.buildLinkIntent(fragment.requireContext(), customLinkH5))
                        }
                    } else if (!TextUtils.equals(transaction.orgTransactionType, "u8")
                        && !TextUtils.equals(transaction.orgTransactionType, "v3")
                        || TextUtils.isEmpty(transaction.orgOrderNo)
                    ) {
                        // Reached when orgTransactionType is neither "u8" nor "v3", or when
                        // orgOrderNo is empty. For example, type "u8" with order "A1" goes to bill
                        // detail, while type "u8" with an empty order comes here.
                        if (!TextUtils.isEmpty(transaction.payId)) {
                            val viewModel = fragment.viewModel as CashBoxViewModel
                            val payId = transaction.payId
                            if (!payId.isNullOrEmpty()) {
                                val query = QueryOrderNoByPayId(payId)
                                val req = QueryOrderNoReq(payId)
                                val liveData = viewModel.queryOrderNoLiveData
                                // The request object is stored on the live data before
                                // runLoadingRequest starts, and the lookup itself runs through the
                                // query lambda.
                                liveData.requestData = req
                                com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(viewModel, { query() }, liveData, 0L)
                            }
                        }
                    } else {
                        // Reached for type "u8" or "v3" with a non-empty orgOrderNo.
                        BillDetailHelper.navigateToBillDetailDefault(transaction.orgTransactionType, transaction.orgOrderNo)
                    }
                }
            }
            else -> {
                val transaction = o as QueryCashBoxTransactionListResp.CashBoxTransaction
                if ("2" == transaction.redirect && !TextUtils.isEmpty(transaction.orgOrderNo)) {
                    AppCommonUtils.openUrl(
                        "/h5/transaction-router/home?transType=" + transaction.orgTransactionType
                                + "&orderId=" + transaction.orgOrderNo
                    )
                } else if ("3" == transaction.redirect && !TextUtils.isEmpty(transaction.orgOrderNo)) {
                    val orgOrderNo = transaction.orgOrderNo
                    val transType = transaction.transType
                    AppUtils2.goToRnPage(bundleOf("orderNo" to orgOrderNo, "transType" to transType), "CommonDetail")
                } else {
                    val isCustomLink = "4" == transaction.redirect
                    val fragment = target as CashBoxTransactionHistoryFragment
                    if (isCustomLink) {
                        val customLinkH5 = if (!TextUtils.isEmpty(transaction.customLinkH5)) {
                            transaction.customLinkH5
                        } else {
                            transaction.customLinkAndroid
                        }
                        if (!TextUtils.isEmpty(customLinkH5)) {
                            ActivityUtils.startActivity(IntentFactory.buildLinkIntent(fragment.requireContext(), customLinkH5))
                        }
                    } else if (TextUtils.equals(transaction.orgTransactionType, "u8")
                        && !TextUtils.isEmpty(transaction.orgOrderNo)
                    ) {
                        // In the history list, "u8" with an order number goes straight to bill
                        // detail, ahead of the broader check below.
                        BillDetailHelper.navigateToBillDetailDefault(transaction.orgTransactionType, transaction.orgOrderNo)
                    } else if (!TextUtils.equals(transaction.orgTransactionType, "v2")
                        && !TextUtils.equals(transaction.orgTransactionType, "v4")
                        && !TextUtils.equals(transaction.orgTransactionType, "v3")
                        || TextUtils.isEmpty(transaction.orgOrderNo)
                    ) {
                        // Reached when the type is not "v2", "v4" or "v3", or when the order
                        // number is empty. For example, "v4" with an empty orgOrderNo does a pay
                        // ID lookup, while "v4" with "A1" goes to bill detail.
                        if (!TextUtils.isEmpty(transaction.payId)) {
                            // The history view model may be null, and in that case the lookup is
                            // skipped.
                            val viewModel = fragment.viewModel as CashBoxTransactionHistoryViewModel?
                            if (viewModel != null) {
                                val payId = transaction.payId
                                if (!payId.isNullOrEmpty()) {
                                    val query = QueryOrderNoByPayId(payId)
                                    val req = QueryOrderNoReq(payId)
                                    val liveData = viewModel.queryOrderNoLiveData
                                    liveData.requestData = req
                                    // Same load sequence as the main fragment branch, with the
                                    // request stored on the live data before the query runs.
                                    com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(viewModel, { query() }, liveData, 0L)
                                }
                            }
                        }
                    } else {
                        // Reached for "v2", "v3" or "v4" with a non-empty orgOrderNo.
                        BillDetailHelper.navigateToBillDetailDefault(transaction.orgTransactionType, transaction.orgOrderNo)
                    }
                }
            }
        }
    }
}
