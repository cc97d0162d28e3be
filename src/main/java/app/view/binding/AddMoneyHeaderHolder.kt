package app.view.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources4.ViewIdRes
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity

/**
 * Looks up every header view once, when the holder is built. The layout in mItemView must contain
 * all of these ids, because each property is non-null. Only the copy, share and exchange views
 * take a click listener here. activity may be null.
 */
class AddMoneyHeaderHolder(val activity: AddMoneyHomeActivity?, val mItemView: View) {
        val iconView: ImageView = mItemView.findViewById(ViewIdRes.ivIcon)
        val cornerView: ImageView = mItemView.findViewById(ViewIdRes.ivCorner)
        val levelIconView: ImageView = mItemView.findViewById(ViewIdRes.ivLevel)
        val line1View: TextView = mItemView.findViewById(ViewIdRes.tvLine1)
        val line2View: TextView = mItemView.findViewById(ViewIdRes.tvLine2)
        val accountNoView: TextView = mItemView.findViewById(ViewIdRes.tvAccountNo)
        val levelView: IconicsTextView = mItemView.findViewById(ViewIdRes.tvLevel)
        val copyButton: PpButton = mItemView.findViewById(ViewIdRes.rtvCopy)
        val shareButton: PpButton = mItemView.findViewById(ViewIdRes.rtvShare)
        val exchangeView: IconicsTextView = mItemView.findViewById(ViewIdRes.ivExchange)
        val topLayout: ConstraintLayout = mItemView.findViewById(ViewIdRes.csl_top)

        // The add-money page names these views by their roles: the card title and message, the
        // tier label and its arrow, the card itself (opens the bank transfer instructions), the
        // account-number info icon, the copy button and the share button.
        val titleView: TextView get() = line1View
        val messageView: TextView get() = line2View
        val tierView: IconicsTextView get() = levelView
        val tierArrowView: ImageView get() = levelIconView
        val accountCopyView: ConstraintLayout get() = topLayout
        val infoView: IconicsTextView get() = exchangeView
        val tierEntryView: PpButton get() = copyButton
        val accountActionView: PpButton get() = shareButton
    }
