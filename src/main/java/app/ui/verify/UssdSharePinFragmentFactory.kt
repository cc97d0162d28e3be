/*
 * Creates the USSD airtime share-PIN fragment with the order response, the check-pay request and
 * the optional calculation ext info packed into its arguments.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment

object UssdSharePinFragmentFactory {
    @JvmStatic
    fun newInstance(bean: PayByOrderResp.DataBean, req: CheckPayReq, extInfo: String?): CheckUssdAirtimeSharePinFragment =
        CheckUssdAirtimeSharePinFragment().apply {
            arguments = Bundle().apply {
                // bean goes in as a Parcelable and req as a Serializable, so their types must
                // implement those interfaces; extInfo may be null.
                putParcelable("extra_data", bean)
                putSerializable("core_check_pay_info", req)
                putString("core_calculation_ext_info", extInfo)
            }
        }
}
