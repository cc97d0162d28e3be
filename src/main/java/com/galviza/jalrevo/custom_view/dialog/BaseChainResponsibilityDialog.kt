/*
 * A BaseDialog that can point to a next dialog and carry a loanProduct value; interceptChain shows
 * this dialog and drops its link to nextChain.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.content.Context

abstract class BaseChainResponsibilityDialog @JvmOverloads constructor(
    context: Context,
    layoutId: Int
) : BaseDialog(context, layoutId) {

    var nextChain: BaseChainResponsibilityDialog? = null
    var loanProduct : String? = null

    /**
     * subclass runs here.
     */
    abstract fun handlerChain()

    fun interceptChain() {
        show()
        // detach the rest of the chain
        nextChain = null
    }
}
