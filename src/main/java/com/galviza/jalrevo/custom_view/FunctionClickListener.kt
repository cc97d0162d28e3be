package com.galviza.jalrevo.custom_view

import android.view.View

/**
 * Runs the given action on a click. kind names the control it is set on (2 the title of an
 * order info row, 3 the contact icon of an input) and shows up in the description for tests and
 * accessibility dumps.
 */
class FunctionClickListener(private val action: (() -> Unit)?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        action?.invoke()
    }

    override fun toString(): String = "FunctionClickListener(kind=$kind)"
}
