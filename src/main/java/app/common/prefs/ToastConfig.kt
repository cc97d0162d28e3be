package app.common.prefs

import com.hjq.toast.config.IToastStrategy
import com.hjq.toast.config.IToastStyle
import toast.ToastInterceptor

/**
 * One toast request: its text, how long it shows (-1 lets the text length decide), and the
 * strategy, interceptor and style that show it. Those left null take the app-wide ones.
 */
class ToastConfig {

    @JvmField
    var text: CharSequence? = null

    @JvmField
    var duration: Int = -1

    @JvmField
    var style: IToastStyle<*>? = null

    @JvmField
    var strategy: IToastStrategy? = null

    @JvmField
    var interceptor: ToastInterceptor? = null
}
