/*
 * Binds one reusable row of icon, title and divider for the two bank detail screens, finding child
 * views by shared ids and sending row clicks to the owning activity. The two constructors differ
 * only in their activity type and in how the icon is drawn. The card screen builds it through a
 * helper given the primary text color and 20f. The account screen uses a plain IconicsDrawable
 * sized to 28 dp with no color set.
 */
package app.bankcard.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util4.AppUtils2
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.galviza.jalrevo.ui.activity.bankcard.BankAccountDetailActivity
import com.galviza.jalrevo.ui.activity.bankcard.BankCardDetailActivity
import icons.jalrevo.IconResources

class BankCardViewHolder {

    @JvmField
    val itemView: View

    @JvmField
    val titleView: TextView

    /**
     * Kept as a field so the owning screen can change the divider after construction.
     */
    @JvmField
    val dividerView: View

    constructor(itemView: View, icon: IconResources, @StringRes title: Int, activity: BankCardDetailActivity) {
        this.itemView = itemView
        val iconView: ImageView = itemView.findViewById(ViewIds.ivIcon)
        titleView = itemView.findViewById(ViewIds.tvText)
        dividerView = itemView.findViewById(ViewIds.viewLine)
        // Every row shares the activity as its listener, so the activity has to tell rows apart by
        // the clicked view.
        itemView.setOnClickListener(activity)
        iconView.setImageDrawable(
            AppUtils2.createIconDrawable(
                itemView.context, icon, null, ContextCompat.getColor(itemView.context, ColorRes2.ppColorTextPrimary), 20f
            )
        )
        titleView.setText(title)
    }

    constructor(mItemView: View, icon: IconResources, @StringRes title: Int, activity: BankAccountDetailActivity) {
        this.itemView = mItemView
        val iconView: ImageView = mItemView.findViewById(ViewIds.ivIcon)
        titleView = mItemView.findViewById(ViewIds.tvText)
        dividerView = mItemView.findViewById(ViewIds.viewLine)
        mItemView.setOnClickListener(activity)
        val context = mItemView.context
        val drawable = IconicsDrawable(context, icon)
        // 28 dp here against the 20f passed in the card constructor, so icons differ in size
        // between the two screens.
        drawable.sizeDp = 28

        iconView.setImageDrawable(drawable)
        titleView.setText(title)
    }
}
