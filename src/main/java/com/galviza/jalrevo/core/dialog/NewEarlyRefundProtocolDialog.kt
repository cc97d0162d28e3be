/*
 * Declares a bottom-sheet dialog that adds only a constant of 0 to BaseBottomSheetDialog.
 */
package com.galviza.jalrevo.core.dialog

import android.content.Context
import com.galviza.jalrevo.custom_view.dialog.BaseBottomSheetDialog

class NewEarlyRefundProtocolDialog(context: Context) :
    BaseBottomSheetDialog(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
