/*
 * Shows a failure message from `AddBankCardFragmentV2`: both modes cast `p1` to a String (throwing
 * on anything else), reset the submit button's loading state and show the message as a long toast.
 */
package com.galviza.jalrevo.core.ui.fragment

import com.galviza.jalrevo.util.ToastUtils

class ToastErrorCallback(val fragment: AddBankCardFragmentV2, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
        val msg = p1 as String
        fragment.submitButton?.setLoading(false)
        ToastUtils.showLong(msg)
                
            }
            else -> {
        val msg = p1 as String
        fragment.submitButton?.setLoading(false)
        ToastUtils.showLong(msg)
                
            }
        }
    }
}
