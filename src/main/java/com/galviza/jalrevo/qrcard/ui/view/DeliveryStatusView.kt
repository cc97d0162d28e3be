/*
 * Draws a three-step horizontal progress row from an integer status code. All content comes from
 * update: it clears the row, inflates one item per step, and gives each item equal width, a fixed
 * label and hidden outer dividers. It then sets a level on each step badge's LevelListDrawable,
 * plus the badge text and enabled flags chosen by the code. Nothing is kept between calls, so the
 * most recent update alone decides what is shown.
 */
package com.galviza.jalrevo.qrcard.ui.view

import aj.AppIdRes
import aj.AppLayoutRes
import aj.AppStringRes

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class DeliveryStatusView : LinearLayout {
    /**
     * Both shorter constructors chain to the three-argument one, so the orientation is set
     * whichever constructor creates the view.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs,0)
    constructor(context: Context, attr: AttributeSet?, defAttr: Int) : super(context, attr, defAttr) {
        // Horizontal orientation is what lets the zero-width, weight-1 item params in update split
        // the row into three equal columns.
        orientation = HORIZONTAL
    }

    /**
     * Every call removes the earlier children, then inflates and appends three new ones.
     * Codes other than 2, 4, 7, 11, 14, 17 and 31 set only labels and divider visibility, leaving
     * step level, step text and enabled states at the layout defaults.
     */
    fun update(status: Int) {
        removeAllViews()
        (0..2).forEach { index ->
            val itemView = LayoutInflater.from(context).inflate(AppLayoutRes.qr_delivery_status_item_view, null)
            // Width 0 with weight 1 gives each of the three items one third of the row width.
            itemView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

            // The first item has no leading line and the last has no trailing one; whether the
            // remaining dividers are enabled is decided per status below.
            itemView.findViewById<View>(AppIdRes.preDivider).visibility = if (index == 0) View.GONE else View.VISIBLE
            itemView.findViewById<View>(AppIdRes.nextDivider).visibility = if (index == 2) View.GONE else View.VISIBLE

            // The badge background must be a LevelListDrawable or this cast throws; its level
            // selects which of its drawables is shown.
            val shapeDrawable = itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).background as LevelListDrawable

            // Labels depend only on position, never on status.
            itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).text = if (index == 0) {
                itemView.context.getString(AppStringRes.qr_delivery_status_pending)
            } else if (index == 1) {
                itemView.context.getString(AppStringRes.qr_delivery_status_in_transit)
            } else {
                itemView.context.getString(AppStringRes.qr_delivery_status_delivered)
            }

            // Step level, label and divider states depend on the order status code
            if (status == 2) {
                shapeDrawable.level = if (index == 0) 4 else 2
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).text = (index + 1).toString()
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).isEnabled = index == 0

                // Enabling only index 1's preDivider and index 0's nextDivider lights the link
                // between steps one and two, while the link between two and three stays disabled;
                // codes 7, 11, 17 and 31 repeat this pattern.
                itemView.findViewById<View>(AppIdRes.preDivider).isEnabled = index == 1
                itemView.findViewById<View>(AppIdRes.nextDivider).isEnabled = index == 0
            } else if (status == 7) {
                // For 7 the first badge drops to level 1 with blank text, while the later badges
                // keep their numbers at level 2.
                shapeDrawable.level = if (index == 0) 1 else 2
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).text =
                        if (index != 0) (index + 1).toString() else ""
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).isEnabled = index == 0

                itemView.findViewById<View>(AppIdRes.preDivider).isEnabled = index == 1
                itemView.findViewById<View>(AppIdRes.nextDivider).isEnabled = index == 0
            } else if (status == 11) {
                // Example for 11: index 0 gets level 1 and blank text; index 1 gets level 4 and
                // "2"; index 2 gets level 2 and "3". Only the third label is disabled.
                shapeDrawable.level = if (index == 0) 1 else if (index == 1) 4 else 2
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).text =
                        if (index == 1 || index == 2) (index + 1).toString() else ""
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).isEnabled = index != 2

                itemView.findViewById<View>(AppIdRes.preDivider).isEnabled = index == 1
                itemView.findViewById<View>(AppIdRes.nextDivider).isEnabled = index == 0
            } else if (status == 17 || status == 31) {
                // 17 and 31 share this branch: the third badge is at level 3, the others at level
                // 1, every badge is blank and every label is enabled.
                shapeDrawable.level = if (index == 2) 3 else 1
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).text = ""
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).isEnabled = true

                itemView.findViewById<View>(AppIdRes.preDivider).isEnabled = index == 1
                itemView.findViewById<View>(AppIdRes.nextDivider).isEnabled = index == 0
            } else if (status == 14) {
                // For 14 every badge is at level 1 and every divider is enabled; the two outer
                // dividers stay GONE anyway.
                shapeDrawable.level = 1
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).text = ""
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).isEnabled = true

                itemView.findViewById<View>(AppIdRes.preDivider).isEnabled = true
                itemView.findViewById<View>(AppIdRes.nextDivider).isEnabled = true
            } else if (status == 4) {
                shapeDrawable.level = if (index == 0) 3 else 2
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatusStep).text =
                        if (index != 0) (index + 1).toString() else ""
                itemView.findViewById<TextView>(AppIdRes.tvDeliveryStatus).isEnabled = index == 0

                // For 4 all dividers are disabled, unlike every other handled code.
                itemView.findViewById<View>(AppIdRes.preDivider).isEnabled = false
                itemView.findViewById<View>(AppIdRes.nextDivider).isEnabled = false
            }
            // Items are added in index order, so index 0 ends up leftmost.
            addView(itemView)
        }
    }
}
