/*
 * Builds a CheckAirtimeSharePinFragment whose arguments bundle holds the order response's prompt
 * message, order data and error message under the keys extra_message, extra_data and extra_data_1.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.ui.fragment.verify.CheckAirtimeSharePinFragment

object AirtimeSharePinFragmentFactory {
    @JvmStatic
    fun newInstance(bean: PayByOrderResp.DataBean): CheckAirtimeSharePinFragment {
        val fragment = CheckAirtimeSharePinFragment()
        val args = Bundle()
        args.putString("extra_message", bean.promptMessage)
        args.putString("extra_data", bean.orderData)
        args.putString("extra_data_1", bean.errorMsg)
        fragment.arguments = args
        return fragment
    }
}
