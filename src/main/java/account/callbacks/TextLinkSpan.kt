package account.callbacks

import android.text.style.ClickableSpan
import android.view.View

/**
 * The second link of the auto-save agreement text; like [ClickableLinkSpan], a tap hands the
 * listener a view carrying this link's id ([type]).
 */
class TextLinkSpan(private val type: Int, private val listener: View.OnClickListener) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(View(widget.context).apply { id = type })
    }

}
