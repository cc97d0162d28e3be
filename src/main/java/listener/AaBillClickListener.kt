package listener

import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.galviza.jalrevo.core.manager.CustomerServiceManager
import com.galviza.jalrevo.send_money.bean.resp.AABillResp

/**
 * "To Pay" / "To Collect" on a split bill, or the bill itself: opens the bill's detail page, where
 * the payer pays their share and the requester follows the payments.
 */
class AaBillClickListener(private val bill: AABillResp) : View.OnClickListener {

    override fun onClick(v: View?) {
        CustomerServiceManager.openRnPage("SplitBillOrderDetail", bundleOf("data" to Gson().toJson(bill)))
    }
}
