package account.callbacks

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in the auto-save agreement text. The listener tells the links apart by view id, so a tap
 * hands it a view carrying this link's id ([viewId]).
 */
public class ClickableLinkSpan(private val viewId: Int, private val clickListener: View.OnClickListener?) : ClickableSpan() {
  override fun onClick(widget: View) {
    clickListener?.onClick(View(widget.context).apply { id = viewId })
  }
}
