/*
 * Creates a CheckFraudAlertFragment whose arguments copy the order response's transaction type,
 * order number, token and risk tips; the risk tips are stored under the key desc.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.ui.fragment.verify.CheckFraudAlertFragment

object FraudAlertFragmentFactory {
    @JvmStatic
    fun newInstance(bean: PayByOrderResp.DataBean): CheckFraudAlertFragment {
        val fragment = CheckFraudAlertFragment()
        val args = Bundle()
        args.putString("transType", bean.transType)
        args.putString("orderNo", bean.orderNo)
        args.putString("token", bean.token)
        args.putString("desc", bean.riskTips)
        fragment.arguments = args
        return fragment
    }
}
