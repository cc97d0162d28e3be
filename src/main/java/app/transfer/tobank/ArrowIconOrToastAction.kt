/*
 * A single callback that does one of two jobs, chosen by actionType. With 0 it treats its argument
 * as an icon drawable, sets it to 12 dp and tints it with the primary color. With any other value
 * it shows its argument as a toast.
 */
package app.transfer.tobank

import app.tint.setIconColorInt
import app.drawable.DrawableUtils
import app.theme.ColorRes2
import app.view.showContextToast
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity

class ArrowIconOrToastAction(
    private val _activity: TransferToBankInputAmountActivity,
    val actionType: Int,
) : Function1<Any, Unit> {
    override fun invoke(any: Any) {
        when (actionType) {
            0 -> {
                // The cast throws if type 0 gets something that is not an IconicsDrawable. The
                // else branch likewise needs a String.
                val drawable = any as IconicsDrawable
                DrawableUtils.setSizeDp(drawable, 12)
                drawable.setIconColorInt(
                    ColorRes2.ppColorPrimary.colorInt(_activity),
                )
            }

            else -> {
                val toastMsg = any as String
                _activity.showContextToast(toastMsg)
            }
        }
    }
}
