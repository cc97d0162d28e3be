/*
 * A base bottom-sheet dialog whose show() first makes the sheet's container background transparent
 * and, when peekHeight is positive, sets it on the sheet's behavior, then shows the dialog as
 * usual.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * peek height applied to the bottom sheet when greater than 0
     */
    @JvmField
    var peekHeight = 0

    override fun show() {
        // If the container can't be found or cast, the error is only printed, and super.show()
        // still runs.
        try {
            val view = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            view.setBackgroundResource(android.R.color.transparent)
            if (peekHeight > 0) {
                val behavior = BottomSheetBehavior.from(view)
                behavior.peekHeight = peekHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.show()
    }
}
