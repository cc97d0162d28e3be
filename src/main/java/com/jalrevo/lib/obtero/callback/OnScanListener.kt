/*
 * Three callbacks: a CodeBean list answered with a Boolean, a cancel, and a single CodeBean's
 * click.
 */
package com.jalrevo.lib.obtero.callback

import com.jalrevo.lib.obtero.bean.CodeBean

interface OnScanListener {
    fun onResult(result: List<CodeBean>): Boolean
    fun onCancel()
    fun onPointClick(codeBean: CodeBean)
}
