package account.callbacks

import android.view.View
import spans.ListenerClickableSpan

class TextLinkSpan(type: Int, listener: View.OnClickListener) :
    ListenerClickableSpan(type, listener) {
    /**
     * Only forwards to the parent span; no extra click handling here.
     */
    override fun onClick(widget: View) {
        super.onClick(widget)
    }

}
