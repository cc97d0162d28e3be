package handler

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.R

/**
 * One row of the bill-saving pages' unused-savings block (coupons, points): the row's title, a
 * note under it (hidden when empty), the amount, and the info icon, which only the points row
 * shows.
 */
class SavingItemHandler @JvmOverloads constructor(
    val itemView: View,
    title: String,
    note: String,
    showIcon: Boolean = false
) {
    private val titleTv: TextView? = itemView.findViewById(R.id.tv_title)
    private val noteTv: TextView? = itemView.findViewById(R.id.tv_subtitle)
    private val amountTv: TextView? = itemView.findViewById(R.id.tv_value)

    init {
        titleTv?.text = title
        noteTv?.text = note
        noteTv?.visibility = if (TextUtils.isEmpty(note)) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.ivIcon)?.visibility = if (showIcon) View.VISIBLE else View.GONE
    }

    fun setAmount(amount: CharSequence?) {
        amountTv?.text = amount
    }
}
