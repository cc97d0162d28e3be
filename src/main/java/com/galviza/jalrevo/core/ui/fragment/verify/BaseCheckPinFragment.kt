/*
 * Base for PIN checks in the payment verification flow. onCreate reads the order number,
 * transaction type, amounts and payAmountShow flag from the arguments. switchFragment writes the
 * same keys into the next fragment, so these values carry over between steps. handleCheckResult
 * turns a check response into a dialog and reports whether it handled it. goBack chooses between
 * finishing the activity and the activity's own back handling. addFeeItems renders the host
 * activity's paymentInfo map as rows.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import app.resources9.ResourceIds
import app.ui.click.ClickDispatcher
import app.dialog3.DialogBuilders
import app.ui.verify.CheckPinFragmentFactory
import app.util.CommonDialogHelper
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import app.view.showToastDialog
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.custom_view.DimenResources
import icons.jalrevo.IconResources

abstract class BaseCheckPinFragment : BaseVerifyFragment<PayVerifyViewModel>() {
    @JvmField
    var orderNo: String? = null

    @JvmField
    var payAmount: Long = 0

    @JvmField
    var orderAmount: Long = 0

    @JvmField
    var feeAmount: Long = 0

    @JvmField
    var transType: String? = null
    @JvmField
    var payAmountShow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            orderNo = bundle.getString("_order_no")
            transType = bundle.getString("transType")
            // Long keys that are missing read as 0.
            payAmount = bundle.getLong("payAmount")
            payAmountShow = bundle.getBoolean("payAmountShow", true)     //default true
            orderAmount = bundle.getLong("orderAmount")
            feeAmount = bundle.getLong("feeAmount")
        }
    }

    /**
     * Returns false for a null response, or when CommonDialogHelper shows nothing for it; true
     * means a dialog or toast was shown. Codes are compared ignoring case.
     */
    open fun handleCheckResult(resp: CheckPayResp?): Boolean {
        if (resp == null) {
            return false
        }
        val respCode = resp.respCode
        if ("pin_300044".equals(respCode, true) || "CFRONT_300024".equals(respCode, true)
            || "pin_300026".equals(respCode, true)
        ) {
            // The listed codes get a failure dialog. Its positive button goes to ClickDispatcher
            // with index 9, and its negative button has no listener.
            with (DialogBuilders.Builder(activity)) {
                setTitle(ResourceIds.core_failed_all_cap)
                message = resp.respMsg
                setPositiveButton(ResourceIds.core_forgot_pin,
                    ClickDispatcher(this@BaseCheckPinFragment, 9)
                )
                setNegativeButton(ResourceIds.core_confirm, null)
                show()
            }
        } else if ("pin_300001".equals(respCode, true)) {
            context?.showToastDialog(resp.respMsg, icon = IconResources.pay_WarningOutline)
        } else if (!CommonDialogHelper.showFailedDialogFor(activity, resp)) {
            return false
        }
        return true
    }

    /**
     * The keys must match those read in onCreate, because the new fragment rebuilds its state only
     * from this bundle. If getPayVerificationActivity returns null, the bundle is attached but no
     * fragment is shown.
     */
    fun switchFragment(fragment: BaseCheckPinFragment) {
        val bundle = Bundle()
        bundle.putString("_order_no", orderNo)
        bundle.putLong("payAmount", payAmount)
        bundle.putBoolean("payAmountShow", payAmountShow)
        bundle.putLong("orderAmount", orderAmount)
        bundle.putLong("feeAmount", feeAmount)
        bundle.putString("transType", transType)
        fragment.arguments = bundle
        getPayVerificationActivity()?.showFragment(fragment)
    }

    fun showJalreVoPin() {
        switchFragment(CheckJalreVoPinFragment())
        StatisticsUtil.getInstance().trackViewWithParams(
            "JalreVoCashier_PIN_VerifyType",
            mapOf(
                "orderNo" to orderNo,
                "transType" to transType,
                "VerifyType" to "1"
            )
        )
    }

    fun goBack() {
        if (activity is PayVerificationActivity) {
            // Transaction type t6 closes the activity outright; other types go through
            // handleBackPress.
            if (TextUtils.equals(transType, "t6")) {
                activity?.finish()
            } else {
                (activity as PayVerificationActivity).handleBackPress()
            }
        } else {
            activity?.finish()
        }
    }

    fun addFeeItems(feeList: ViewGroup?) {
        // Without a PayVerificationActivity host, nothing is added and the list keeps its current
        // visibility.
        val handler = getPayVerificationActivity() ?: return
        val map = handler.paymentInfo
        if (map != null) {
            // Each row is inserted at index 0, so rows appear in reverse iteration order: keys A
            // then B show B above A.
            for (key in map.keys) {
                val feeItem = ModelItemFee(requireContext())
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(DimenResources.cv_preview_item_height)
                )
                feeList?.addView(feeItem, 0, params)
                with(feeItem) {
                    // Keys and values are cast to CharSequence?, so an entry that is not text
                    // throws.
                    titleTv.text= key as CharSequence?
                    setContent(map[key] as CharSequence?)
                }
            }
            // Shown whenever the map is non-null, even if it had no entries.
            feeList?.setVisibleOrGone(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(req: CheckPayReq?): BaseCheckPinFragment = CheckPinFragmentFactory.newInstance(req)
    }
}
