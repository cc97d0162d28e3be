package airtime.purchase

import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.airtime.ui.view.GroupPurchaseAvatarLayout

/**
 * The views of one group-purchase row: the row itself, its avatar strip, the airtime amount and
 * the group price.
 */
class GroupPurchaseViewHolder(
    val itemView: View,
    val avatarLayout: GroupPurchaseAvatarLayout,
    val amountView: TextView,
    val groupAmountView: TextView,
)
