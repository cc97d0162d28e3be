/*
 * Suggestion adapter for phone numbers that keeps two lists. mAllData holds every record, and
 * mData holds the rows on screen, capped at ModelMobileWithIconInputLayout.maxItemSize. The filter
 * searches mAllData and replaces mData with the matches. getView binds rows through a ViewHolder
 * kept in the view tag. If a delete callback is set when a row is inflated, that row gets a delete
 * button that removes the record from both lists, and the button's tag tracks the position the row
 * currently shows.
 */
package com.galviza.jalrevo.custom_view.input

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import app.util.CommonUtils as AmountFormatter

class ModelMobileInputAdapter<T> (
    context: Context,
    list: List<T>
) : ArrayAdapter<T>(
    context,
    R.layout.cv_layout_phone_number_input_item
) where T : InputMobileImpl {

    /**
     * Receives the record to delete and a completion callback; it must be set before rows are
     * inflated for them to get a delete button.
     */
    var deleteRecordListener: ((T,() -> Unit) -> Unit)? = null

    var mAllData = mutableListOf<T>().apply {
        addAll(list)
    }

    var mData = mutableListOf<T>().apply {
        addAll(list.take(ModelMobileWithIconInputLayout.maxItemSize))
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
             * Spaces are stripped from the query, which is then matched as a substring of the
             * stored number, e.g. "555 12" becomes "55512" and matches "5551234"; a null query
             * becomes an empty string, which matches every record whose number is not null.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val r = FilterResults()
                val result = mAllData.filter {
                    it.phoneNumber?.contains(
                        constraint
                            ?.toString()
                            ?.replace(" ","")
                            ?:""
                    ) == true
                }
                val r2 = result.take(ModelMobileWithIconInputLayout.maxItemSize)
                r.values = r2
                r.count = r2.size
                return r
            }

            /**
             * A result that is not a List is ignored and leaves the current rows in place.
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
        // Recycled row: rebind the data and move the delete tag to this position, because the
        // click handler reads its position from the tag rather than keeping the one it was created
        // with.
        if (view != null) {
            holder = view.tag as ViewHolder
            val item = getItem(position)
            holder.update(item, position, count)
            view.findViewById<View>(R.id.ivDelete).tag = position
            return view
        }
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cv_layout_phone_number_input_item, parent, false).apply {
            holder = ViewHolder(this)
            tag = holder
            val item = getItem(position)
            holder.update(item, position, count)
            //delete record button
            var ivDelete: View = findViewById(R.id.ivDelete)
            ivDelete.tag = position
            val deleteRecordListener = deleteRecordListener
            // The listener captured here is the one set when the row is inflated; visibility and
            // click handling are not revisited when the row is recycled.
            if (deleteRecordListener != null) {
                ivDelete.visibility = View.VISIBLE
                ivDelete.setOnClickListener {
                    if (AmountFormatter.isRapidClick()){
                        return@setOnClickListener
                    }
                    // The row currently shown by this view, as set at its last bind.
                    val currentPosition = it.tag as? Int ?: return@setOnClickListener
                    val currentItem = mData.getOrNull(currentPosition) ?: return@setOnClickListener

                    // An empty completion callback is passed, and the record is removed as soon as
                    // this call returns.
                    deleteRecordListener.invoke(currentItem){ }
                    // mData may be filtered, so the position does not index into mAllData
                    mAllData.remove(currentItem)
                    // The guard skips removeAt when mData has already shrunk to the saved position
                    // or below.
                    if (currentPosition < mData.size){
                        mData.removeAt(currentPosition)
                    }
                    notifyDataSetChanged()
                }
            } else {
                ivDelete.visibility = View.GONE
            }

        }

        return view
    }

    companion object {
        /**
         * Reports the record to [listener] with its number, then drops it from the suggestions.
         */
        @JvmStatic
        fun <T : InputMobileImpl> onDeleteClick(
            listener: (InputMobileImpl?, String?) -> Unit,
            input: T,
            position: Int,
            adapter: ModelMobileInputAdapter<T>,
            view: View?,
        ) {
            // Same removal as the row's click handler, for callers that supply their own listener;
            // position must index mData, not mAllData.
            listener(input, input.phoneNumber)
            adapter.mAllData.remove(input)
            if (position < adapter.mData.size) {
                adapter.mData.removeAt(position)
            }
            adapter.notifyDataSetChanged()
        }
    }

    class ViewHolder {
        val itemView: View

        constructor(itemView: View) {
            this.itemView = itemView
        }

        /**
         * size is the row count, so the bottom shadow shows only on the last row, e.g. position 2
         * when there are 3 rows.
         */
        fun <T> update(data: T, position: Int,size: Int) where T : InputMobileImpl {
            itemView.findViewById<ImageView>(R.id.iv_bottom_shadow).visibility =
                if (position == size - 1) View.VISIBLE else View.GONE

            val tvItemNumber: TextView? = itemView.findViewById(R.id.tv_item_name)
            tvItemNumber?.run {
                val number = PhoneBaseNumberUtils.formatMobileNumber(data.phoneNumber,false)
                text = number
            }

            val tvItemHint: TextView? = itemView.findViewById(R.id.tv_item_hint)
            val tvItemTag: TextView? = itemView.findViewById(R.id.tv_item_tag)

            // An empty or null time hides the hint view, whose previous text stays but is not
            // visible; the tag view follows the same rule.
            data.time.takeIf {
                !TextUtils.isEmpty(it)
            }?.let {
                tvItemHint?.run {
                    text = it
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
                    text = data.tag ?: ""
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
