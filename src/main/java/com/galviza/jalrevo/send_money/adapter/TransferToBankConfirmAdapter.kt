/*
 * Declares a note-row holder that looks up a `noteTv` text view in the common note layout. It also
 * declares a click callback carrying a row position and a `BalanceAndLimitResp.PurPose`.
 */
package com.galviza.jalrevo.send_money.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import app.resources8.LayoutIds
import app.resources8.ViewIds

class TransferToBankConfirmAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = throw NullPointerException()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommonNoteHolder
        throw NullPointerException()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CommonNoteHolder(
            LayoutInflater.from(throw NullPointerException())
                .inflate(LayoutIds.sm_common_note_item_layout, parent, false)
        )
    }

    /**
     * The text view is looked up once, when the holder is built from the inflated note layout.
     */
    inner class CommonNoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noteText: TextView = itemView.findViewById(ViewIds.noteTv)
    }

    /**
     * Reports the tapped row position together with the purpose shown on that row.
     */
    interface ItemViewOnClickListener {
        fun OnItemViewOnClick(
            position: Int,
            purpose: BalanceAndLimitResp.PurPose
        )
    }
}
