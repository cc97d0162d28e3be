/*
 * Builds the credit application dialog fragment and stores a copy of the optional route list in
 * its arguments Bundle under the "route_list" key.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import logging.Logger2
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

object CreditApplicationDialogFactory {

    fun newInstance(list: List<OcRouterDetail>?): CreditApplicationDialogFragment {
        // 3 is the debug log priority
        Logger2.log("CreditApplicationDialogFragment", 3, "newInstance >>>")
        // A null list gives an empty ArrayList, so the "route_list" key is always present.
        val routeList = ArrayList<OcRouterDetail>()
        list?.let {
            routeList.addAll(it)
        }
        return CreditApplicationDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("route_list",
                    routeList)
            }
        }
    }


}
