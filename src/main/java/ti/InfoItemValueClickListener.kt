package ti

import android.view.View
import com.galviza.jalrevo.qrcard.ui.view.OrderInfoItem

/**
 * Click on an info row's value. An [OrderInfoItem.ItemData] value runs its onRightClick, since its
 * icon sits at the right end of the value text.
 */
class InfoItemValueClickListener(private val target: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (target) {
            is OrderInfoItem.ItemData -> target.onRightClick()
            else -> throw IllegalStateException("InfoItemValueClickListener: no click for ${target?.javaClass?.name}")
        }
    }
}
