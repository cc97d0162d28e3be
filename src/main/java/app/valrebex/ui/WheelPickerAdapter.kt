/*
 * Builds the item views of a looping picker, using one of five layouts fixed by viewType: titles,
 * times, states, date-range filters and weekdays. For each position it reuses convertView when one
 * is given and takes its holder from the tag; otherwise it inflates a layout, finds the text view
 * and stores a new holder in the tag. The text is then filled from the inherited items list at
 * that position, so each item must have the type its branch casts to. Reuse assumes every recycled
 * view came from this same viewType, because the tag cast throws for any other holder type.
 */
package app.valrebex.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.date.DateRangeFilter
import app.resources.LayoutIds
import app.resources.ViewIds
import app.valrebex.ui.StateViewHolder
import app.ui.listener.TimeViewHolder
import app.ui.loop.LoopPagerAdapter
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.R
import app.clicklisteners.DialogTextHolder
import app.clicklisteners.PickerTextHolder
import app.clicklisteners.WeekDayBean

class WheelPickerAdapter(val context: Context, val viewType: Int) : LoopPagerAdapter() {

    /**
     * Ignores flag and only forwards context and viewType.
     */
    constructor(context: Context, viewType: Int, flag: Boolean) : this(context, viewType)

    override fun getItemView(
        position: Int,
        convertView: View?,
        container: ViewGroup?
    ): View {
        // viewType 4 and every value outside 0 to 3 fall to the weekday branch.
        return when (viewType) {
            0 -> {
                val itemView: View
                (if (convertView == null) {
                    // A view inflated without a parent loses its XML root layout params, so this
                    // branch gives each new row full width and a 36 dp height itself; reused rows
                    // keep the params they already have.
                    itemView = LayoutInflater.from(context).inflate(LayoutIds.mm_state_pick_item, null)
                    TitleViewHolder().apply {
                        textView = itemView.findViewById(ViewIds.item_name)
                        itemView.tag = this
                        itemView.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DensityUtil.dp2px(36f)
                            )
                    }
                } else {
                    itemView = convertView
                    // The if-else yields the holder, whether new or recovered, and the let below
                    // fills it.
                    convertView.tag as TitleViewHolder
                }).let {
                    // A null item clears the text, while an item that is not a CharSequence throws
                    // on the cast.
                    it.textView.text = items[position] as CharSequence?
                }
                itemView
            }
            1 -> {
                val itemView: View
                (if (convertView == null) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.cv_item_pick_time, null)
                    TimeViewHolder().apply {
                        textView = itemView.findViewById(R.id.item_name)
                        itemView.tag = this
                    }
                } else {
                    itemView = convertView
                    convertView.tag as TimeViewHolder
                }).let {
                    it.textView.text = items[position] as CharSequence?
                }
                itemView
            }
            2 -> {
                val itemView: View
                (if (convertView == null) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.cv_state_pick_item, null)
                    StateViewHolder().apply {
                        textView = itemView.findViewById(R.id.item_name)
                        itemView.tag = this
                    }
                } else {
                    itemView = convertView
                    convertView.tag as StateViewHolder
                }).let {
                    // toString accepts any item type, unlike the CharSequence casts in the first
                    // two branches.
                    it.textView.text = items[position].toString()
                }
                itemView
            }
            3 -> {
                val itemView: View
                (if (convertView == null) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.cv_item_pick_time, null)
                    DialogTextHolder().apply {
                        text = itemView.findViewById<View>(R.id.item_name) as TextView
                        itemView.tag = this
                    }
                } else {
                    itemView = convertView
                    convertView.tag as DialogTextHolder
                }).let {
                    // A null item passes this cast but fails the non-null assertion below once the
                    // holder has a text view.
                    val dateRangeFilter = items[position] as DateRangeFilter?
                    it.text?.let { textView ->
                        val count = dateRangeFilter!!.type
                        // A positive type shows the label with that count, so label Weekly with
                        // type 4 gives "Weekly, 4 times in total", while zero or a negative shows
                        // No End.
                        textView.text = when {
                            count > 0 -> "${dateRangeFilter.label}, $count times in total"
                            else -> "No End"
                        }
                    }
                }
                itemView
            }
            else -> {
                val itemView: View
                (if (convertView == null) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.cv_item_pick_time, null)
                    PickerTextHolder().apply {
                        text = itemView.findViewById<View>(R.id.item_name) as TextView
                        itemView.tag = this
                    }
                } else {
                    itemView = convertView
                    convertView.tag as PickerTextHolder
                }).let {
                    // The text stays unchanged when the holder's text view is null; otherwise a
                    // null item throws at the assertion.
                    val weekDayBean = items[position] as WeekDayBean?
                    it.text?.let { textView ->
                        textView.text = weekDayBean!!.weekDayStr
                    }
                }
                itemView
            }
        }
    }
}
