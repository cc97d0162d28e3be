/*
 * Builds a CLVerifyJalreVoAccountDialog by setting its account list and optional confirm callback
 * directly as properties, not through a Bundle.
 */
package com.galviza.jalrevo.credit.ui.dialog

import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

object VerifyJalreVoAccountDialogFactory {

    fun newInstance(
        verifyAccounts: List<OcRouterDetail>?,
        onConfirm: (() -> Unit)? = null
    ): CLVerifyJalreVoAccountDialog {
        return CLVerifyJalreVoAccountDialog().apply {
            this.verifyAccounts = verifyAccounts
            this.onConfirm = onConfirm
        }
    }

}
