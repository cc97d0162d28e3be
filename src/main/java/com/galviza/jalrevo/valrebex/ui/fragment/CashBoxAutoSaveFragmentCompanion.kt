/*
 * Builds a CashBoxAutoSaveFragment whose arguments carry the transfer config under
 * "auto_transfer_config"; a null resp is stored as null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp

object CashBoxAutoSaveFragmentCompanion {

    fun newInstance(resp: GetAutoTransferConfigResp?): CashBoxAutoSaveFragment {
        val fragment = CashBoxAutoSaveFragment()
        val args = Bundle()
        args.putParcelable("auto_transfer_config", resp)
        fragment.arguments = args
        return fragment
    }
}
