/*
 * Returns a new DownloadCashPageDialogFragment on each call, with no arguments set.
 */
package com.galviza.jalrevo.credit.ui.dialog

object DownloadCashPageDialogFactory {

    fun newInstance(): DownloadCashPageDialogFragment {
        return DownloadCashPageDialogFragment()
    }

}
