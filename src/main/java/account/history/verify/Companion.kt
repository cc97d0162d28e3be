/*
 * Builds a VerifyAccountHistoryFragment whose arguments Bundle carries the history list and
 * security-flow data as parcelables, so the fragment can read them back after it is created.
 */
package account.history.verify

import android.os.Bundle
import com.galviza.jalrevo.account.bean.AccountHistoryListRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.ui.fragment.history.VerifyAccountHistoryFragment

object Companion {
    fun newInstance(
                history: AccountHistoryListRsp?,
                securityFlow: GetSecurityFlowRsp?
            ): VerifyAccountHistoryFragment = VerifyAccountHistoryFragment().apply {
                // Either argument may be null, and a null is still stored under its key.
                arguments =
                    Bundle().apply {
                        putParcelable("extra_data", history)
                        putParcelable("_security_flow_info", securityFlow)
                    }
            }
}
