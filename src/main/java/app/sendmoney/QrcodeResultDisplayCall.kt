/*
 * Builds a coroutine block that shows the scan result on the presenter's view, if one is attached.
 */
package app.sendmoney

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** 显示扫码结果*/
fun QrcodeScanPresenter.qrcodeResultDisplayCall(result: Ref.ObjectRef<String>): suspend CoroutineScope.() -> Unit? = {
    view?.run {
        // element is read when the block runs, so a value assigned after creation is the one
        // shown.
        showQrcodeResult(result.element)
    }
}
