/*
 * Holds the views of one tier 3 pending status layout, found once from the given item view. On
 * creation it sets the first icon to IconResources.pay_SelectedFill, tinted with the success
 * colour at size 24. The other views are only held here and are not filled in. A shared date
 * format in the companion gives timestamps in the layout's style.
 */
package account.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account.res.ResourceIds
import app.drawable.DrawableUtils
import icons.jalrevo.IconResources
import app.theme.ColorRes2
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3PendingActivity
import java.text.SimpleDateFormat
import java.util.Locale

class Tier3PendingViewHolder(
    mContext: JalreVoTier3PendingActivity,
    val itemView: View
) {

    /**
     * Every lookup runs during construction, so itemView must contain each listed id; a missing id
     * returns null and the assignment to a non-null TextView or View type throws.
     */
    val tvTime1: TextView = itemView.findViewById(ResourceIds.tvTime1)
    val tvTime2: TextView = itemView.findViewById(ResourceIds.tvTime2)
    val tvTitle: TextView = itemView.findViewById(ResourceIds.tvTitle)
    val tvTitle1: TextView = itemView.findViewById(ResourceIds.tvTitle1)
    val tvTitle2: TextView = itemView.findViewById(ResourceIds.tvTitle2)
    val tvTitle3: TextView = itemView.findViewById(ResourceIds.tvTitle3)
    val tvMessage1: TextView = itemView.findViewById(ResourceIds.tvMessage1)
    val tvMessage2: TextView = itemView.findViewById(ResourceIds.tvMessage2)
    val ivIcon1: ImageView = itemView.findViewById(ResourceIds.ivIcon1)
    val ivIcon2: ImageView = itemView.findViewById(ResourceIds.ivIcon2)
    val ivIcon3: ImageView = itemView.findViewById(ResourceIds.ivIcon3)
    val successView: View = itemView.findViewById(ResourceIds.successView)
    val failView: View = itemView.findViewById(ResourceIds.failView)
    val tvError: TextView = itemView.findViewById(ResourceIds.tvError)

    /**
     * The first icon always shows as success when the holder is built; ivIcon2 and ivIcon3 are
     * left unset here.
     */
    init {
        ivIcon1.setImageDrawable(
            DrawableUtils.getIonicDrawable(
                mContext,
                IconResources.pay_SelectedFill,
                color = ColorRes2.ppColorSuccess,
                size = 24f,
            )
        )
    }

    companion object {

        /**
         * Uses a 12-hour clock with an English AM/PM marker; for example, 3 March at 14:05 formats
         * as Mar-03 02:05PM.
         */
        val dateFormat = SimpleDateFormat("MMM-dd hh:mmaa", Locale.ENGLISH)
    }
}
