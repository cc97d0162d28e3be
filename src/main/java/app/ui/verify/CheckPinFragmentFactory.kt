/*
 * Builds the PIN-check fragment for a payment and fills its arguments from the request. It picks
 * the touch-enabled variant when touch ID pay is on and the plain PIN fragment otherwise. It then
 * logs a view event that records the chosen verify type.
 */
package app.ui.verify

import android.os.Bundle
import util.CommonUtils
import app.util.StatisticsUtil as Analytics
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.ui.fragment.verify.BaseCheckPinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinWithTouchFragment

object CheckPinFragmentFactory {
    @JvmStatic
    fun newInstance(req: CheckPayReq?): BaseCheckPinFragment {
        val fragment: BaseCheckPinFragment = if (CommonUtils.isTouchIdPayEnabled()) {
            CheckJalreVoPinWithTouchFragment()
        } else {
            CheckJalreVoPinFragment()
        }
        // A null req still gets an empty Bundle, so arguments is never null and only the order
        // keys are left out.
        fragment.arguments = Bundle().apply {
            req?.let {
                putString("_order_no", it.orderNo)
                putLong("payAmount", it.payAmount)
                putBoolean("payAmountShow", it.showPayAmount)
                putLong("orderAmount", it.orderAmount)
                putLong("feeAmount", it.feeAmount)
                putString("transType", it.transType)
            }
        }
        // isTouchIdPayEnabled is read again here, so VerifyType "3" matches the touch fragment and
        // "1" the plain one only if the setting stays the same between the two reads.
        Analytics.getInstance().trackViewWithParams(
            "JalreVoCashier_PIN_VerifyType",
            mapOf(
                "orderNo" to req?.orderNo,
                "transType" to req?.transType,
                "VerifyType" to if (CommonUtils.isTouchIdPayEnabled()) "3" else "1"
            )
        )
        return fragment
    }
}
