/*
 * Builds a MoreFunctionDialogFragment whose arguments carry the optional state info under
 * "state_info"; a null state info is stored as null.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.ui.dialog.MoreFunctionDialogFragment

object MoreFunctionDialogFactory {
    fun newInstance(stateInfo: GetBeforeOrderResp.StateInfo? = null) = MoreFunctionDialogFragment().apply {
        arguments = Bundle().also {
            it.putParcelable("state_info", stateInfo)
        }
    }
}
