package app.account.verify

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountIdFragment
import com.galviza.jalrevo.util.PhoneUtils

/**
 * Click listener of VerifyAccountIdFragment. Action 0 is the "get your BVN / NIN" link, which opens
 * the dialer with the USSD code of the page's id type; action 1 is Next, which sends the typed
 * number to the host's checkVerifyMethod (the result comes back through onCheckVerifyMethodResult).
 */
class VerifyIdClickListener(
    private val fragment: VerifyAccountIdFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // '#' is encoded so the tel: URI keeps the whole code.
                val encodedHash = Uri.encode("#")
                if (fragment.verifyType == 7) {
                    PhoneUtils.dial("*346$encodedHash")
                } else {
                    PhoneUtils.dial("*565*0$encodedHash")
                }
            }
            else -> {
                val idNo = fragment.binding?.inputIdNo?.getEditContent()
                if (TextUtils.isEmpty(idNo)) return
                val req = CheckSecurityVerifyMethodReq()
                req.flowId = fragment.flowId
                req.verifyMethod = fragment.verifyType
                req.verifyParams = HashMap<String, Any>().also {
                    it[if (fragment.verifyType == 7) "nin" else "bvn"] = idNo.orEmpty()
                }
                fragment.getVerifyActivity()?.checkVerifyMethod(req)
            }
        }
    }
}
