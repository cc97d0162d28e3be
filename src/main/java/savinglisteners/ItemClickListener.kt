package savinglisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder

/**
 * A savings row's click (or a button of the row): the row's item goes to the holder's item click
 * listener with the row's position. Built with the adapter, the item is the one the holder holds.
 */
class ItemClickListener<T>(
    private val data: T?,
    private val holder: BaseRVViewHolder<T>,
) : View.OnClickListener {

    constructor(adapter: RecyclerView.Adapter<*>, holder: BaseRVViewHolder<T>) : this(holder.data, holder)

    override fun onClick(v: View) {
        val item = data ?: holder.data
        holder.onItemClickListener?.invoke(v, item, holder.bindingAdapterPosition)
    }
}
