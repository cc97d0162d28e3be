package account.callbacks

import android.view.View
import app.span.BaseClickableSpan

public class ClickableLinkSpan(color: Int, clickListener: View.OnClickListener?) : BaseClickableSpan(
  color, clickListener) {
  /**
   * Only defers to the base span. Colour and click handling come from BaseClickableSpan.
   */
  override fun onClick(widget: View) {
    super.onClick(widget)
  }
}
