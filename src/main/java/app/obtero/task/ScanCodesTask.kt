/*
 * Passes a list of detected codes to the codePointView of a ScanView as a Runnable. Mode 0 clears
 * the shown points and sets the new ones. Any other mode does the same after first moving a
 * LifecycleRegistry lifecycle back to CREATED.
 */
package app.obtero.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.view.ScanView

internal class ScanCodesTask(
    private val view: ScanView,
    private val codeBeans: ArrayList<CodeBean>,
    private val mode: Int
) : Runnable {

    override fun run() = when (mode) {
        0 -> view.codePoint(codeBeans)
        else -> view.codePointState(codeBeans)
    }

    /**
     * @description: 更新二维码点
     * @param codeBeans
     */
    private fun ScanView.codePoint(codeBeans: ArrayList<CodeBean>) {
        codePointView?.clear()
        codePointView?.setQrCodes(codeBeans)
    }

    /**
     * @description: 更新二维码状态
     * @param codeBeans
     */
    private fun ScanView.codePointState(codeBeans: ArrayList<CodeBean>) {
        // The state is lowered only when the lifecycle is a LifecycleRegistry and is not already
        // DESTROYED, so a destroyed lifecycle is left as it is.
        if (lifecycle is LifecycleRegistry && (lifecycle as LifecycleRegistry).currentState != Lifecycle.State.DESTROYED) {
            (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        }
        codePointView?.clear()
        codePointView?.setQrCodes(codeBeans)
    }

}
