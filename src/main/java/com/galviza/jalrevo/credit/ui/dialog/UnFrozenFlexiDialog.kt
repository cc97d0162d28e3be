/*
 * A dialog, laid out from cs_unfrozen_flexi_dialog, that offers a use-flexi-now button and a close
 * icon. The button opens the "LoanFlexi" RN page, and both views dismiss the dialog. Its
 * handlerChain override has an empty body, so this link takes no action when the chain reaches it.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.drawee.AppUtils2
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.view.setClickListeners
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog

class UnFrozenFlexiDialog @JvmOverloads constructor(
    context: Context
) : BaseChainResponsibilityDialog(context, LayoutResources.cs_unfrozen_flexi_dialog) {

    private var close: ImageView? = null
    private var btnTv: TextView ?= null


    override fun handlerChain() {

    }

    override fun initViews() {
        // The views must be found first, because the text, background and listeners below are
        // applied to them; a view that was not found is null and is skipped by the safe calls.
        findViews()

        btnTv?.text = context.getString(StringResIds.cs_use_flexi_now)
        btnTv?.setBackgroundResource(DrawableResources.cs_cl_use_flexi_txt_bg)
        setClickListeners({ view -> handleClick(this, view) }, btnTv, close)
    }



    private fun findViews() {
        btnTv = findViewById(IdResources.btnTv)
        close = findViewById(IdResources.close)
    }

    companion object {
        @JvmStatic
        fun handleClick(dialog: UnFrozenFlexiDialog, v: View){
            when (v.id) {
                IdResources.close -> {
                    dialog.dismiss()
                }
                IdResources.btnTv -> {
                    AppUtils2.goToRnPage(null, "LoanFlexi")
                    dialog.dismiss()
                }
            }
        }
    }
}
