package attach

import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps [target]'s scroll-changed callback on the view's tree observer while the view is attached:
 * it is added again on each attach (the observer changes with the window) and removed on detach,
 * so a detached page gets no scroll callbacks. [kind] names the page that registered it.
 */
class ScrollViewAttachListener(
    private val target: ViewTreeObserver.OnScrollChangedListener,
    private val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing first keeps a repeated attach from registering the callback twice.
        v.viewTreeObserver.removeOnScrollChangedListener(target)
        v.viewTreeObserver.addOnScrollChangedListener(target)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnScrollChangedListener(target)
    }
}
