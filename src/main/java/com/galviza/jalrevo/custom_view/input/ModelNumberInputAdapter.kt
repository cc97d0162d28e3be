/*
 * Suggestion adapter for named items, built like the phone-number adapter but with no delete
 * buttons and no starting cap, so mData begins as a full copy of mAllData. The filter matches on
 * itemName and keeps at most two matches, which replace mData. getView binds rows through a
 * ViewHolder stored in the view tag.
 */
package com.galviza.jalrevo.custom_view.input

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.galviza.jalrevo.custom_view.R

class ModelNumberInputAdapter<T> (
    context: Context,
    list: List<T>
) : ArrayAdapter<T>(
    context,
    R.layout.cv_layout_customer_input_item
) where T : InputSelectImpl {

    var mAllData = mutableListOf<T>().apply {
        addAll(list)
    }
    var mData = mutableListOf<T>().apply {
        addAll(list)
    }

    override fun getItem(position: Int): T {
        return mData.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-sensitive substring test with no space stripping, and items whose
             * itemName is null never match. With four matches, only the first two in mAllData
             * order are kept.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val r = FilterResults()
                val result = mAllData.filter {
                    it.itemName?.contains(constraint.toString()) == true
                }
                val r2 = result.take(2)
                r.values = r2
                r.count = r2.size
                return r
            }

            /**
             * mData is cleared and refilled in place, so getItem and getCount keep reading the
             * same list object.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                results?.values?.run {
                    (this as? List<T>)?.let {
                        mData.clear()
                        mData.addAll(it)
                        notifyDataSetChanged()
                    }
                }

            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        // A recycled view already holds its ViewHolder in the tag, so only the data is rebound.
        if (view != null) {
            holder = view.tag as ViewHolder
            val item = getItem(position)
            holder.update(item)
            return view
        }
        view = LayoutInflater.from(parent.context).inflate(R.layout.cv_layout_customer_input_item, parent, false).apply {
            holder = ViewHolder(this)
            tag = holder
            val item = getItem(position)
            holder.update(item)
        }
        return view
    }

    class ViewHolder {
        val itemView: View
        constructor(itemView: View) {
            this.itemView = itemView
        }

        /**
         * Each bind looks the views up again, and any view missing from the layout is skipped
         * through the nullable lookups.
         */
        fun <T> update(data: T) where T : InputSelectImpl {
            val tvItemNumber: TextView? = itemView.findViewById(R.id.tv_item_name)
            tvItemNumber?.run {
                text = data.itemName ?: ""
            }

            val tvItemHint: TextView? = itemView.findViewById(R.id.tv_item_hint)
            val tvItemTag: TextView? = itemView.findViewById(R.id.tv_item_tag)

            // An empty or null hint hides the hint view, and the tag view works the same way;
            // hidden views keep their old text.
            data.itemHint.takeIf {
                !TextUtils.isEmpty(it)
            }?.let {
                tvItemHint?.run {
                    text = data.itemHint?:""
                }
                tvItemHint?.run {
                    visibility = View.VISIBLE
                }
            }?: run{
                tvItemHint?.run {
                    visibility = View.GONE
                }
            }

            data.tag.takeIf {
                !TextUtils.isEmpty(data.tag)
            }?.let {
                tvItemTag?.run {
                    text = data.tag?: ""
                }
                tvItemTag?.run {
                    visibility = View.VISIBLE
                }
            } ?: run{
                tvItemTag?.run {
                    visibility = View.GONE
                }
            }

        }
    }

}
