/*
 * A base for result dialogs whose initViews wires the close icon to dismiss. It inflates the flexi
 * success layout unless a caller or subclass passes another layoutId through the overloaded
 * constructor.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import viewutil.ViewUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import csres.CsIds
import csres.CsLayouts

open class CLCongratulationsBaseDialog @JvmOverloads constructor(context: Context, layoutId: Int = CsLayouts.cs_cl_result_open_flexi_succ_dialog) : BaseDialog(context, layoutId) {

    override fun initViews() {
        ViewUtils.setClickListener(findViewById<IconicsImageView>(CsIds.close)) { dismiss() }
    }
}
