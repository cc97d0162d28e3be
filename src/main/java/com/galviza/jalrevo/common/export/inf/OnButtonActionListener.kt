/*
 * Callback contract that reports which button was acted on, identified by btnId.
 */
package com.galviza.jalrevo.common.export.inf

interface OnButtonActionListener {
    fun onButtonAction(btnId: Int)
}
