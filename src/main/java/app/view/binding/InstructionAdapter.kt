/*
 * Shows bank cash-in instruction entries in a list, with each row holding an icon and a bank name.
 * onCreateViewHolder inflates the row layout and wires its views into an ImageTextViewHolder.
 * onBindViewHolder then fills those views from the item at the given position.
 */
package app.view.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.util.CommonUtils
import com.galviza.jalrevo.cash_in.bean.response.BankCashInInstructionBean
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

class InstructionAdapter(context: Context?) : BaseRecyclerViewAdapter<Any?>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageTextViewHolder) {
            // Each item is cast to BankCashInInstructionBean. A null item passes a null icon URL
            // and sets the label text to null. Holders of any other type are left unbound.
            val item = getItem(position) as BankCashInInstructionBean?
            CommonUtils.loadRemoteImage(holder.icon, item?.bankIcon1)
            holder.label?.text = item?.bankName?.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        // attachToRoot is false, so the RecyclerView adds the row to the parent rather than the
        // inflater.
        val itemView: View = layoutInflater.inflate(LayoutRes.ci_layout_inter_bank_cash_in_instruction_item, parent, false)
        val holder = ImageTextViewHolder(this, itemView)
        // The item view's clicks go to the holder before the icon and label references are filled
        // in.
        holder.bindClickView(itemView)
        holder.icon = itemView.findViewById(ViewIdRes.ivIcon)
        holder.label = itemView.findViewById(ViewIdRes.tvBankName)
        return holder
    }
}
