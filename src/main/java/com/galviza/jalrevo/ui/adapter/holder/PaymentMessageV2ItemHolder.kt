/*
 * Caches the views of a payment message row and the theme's primary color, looking each up once
 * when the holder is created so that binding code can reuse them. The class has no bind logic of
 * its own.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources12.ViewIds
import app.theme.ColorRes2

class PaymentMessageV2ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById(ViewIds.ivIcon)
    val titleView: TextView = itemView.findViewById(ViewIds.textViewTitle)
    val stateView: TextView = itemView.findViewById(ViewIds.textViewState)
    val amountView: TextView = itemView.findViewById(ViewIds.textViewAmount)
    val line10View: TextView = itemView.findViewById(ViewIds.textViewLine10)
    val line11View: TextView = itemView.findViewById(ViewIds.textViewLine11)
    val dateView: TextView = itemView.findViewById(ViewIds.textViewDate)
    val nextView: TextView = itemView.findViewById(ViewIds.textViewNext)
    /**
     * This is resolved from itemView's context at construction, so it follows the theme that was
     * active when the row was inflated.
     */
    val primaryColor = ContextCompat.getColor(
        itemView.context, ColorRes2.ppColorPrimary
    )
}
