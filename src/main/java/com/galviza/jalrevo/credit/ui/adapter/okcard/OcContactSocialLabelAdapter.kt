/*
 * Lists contact social labels, each shown as a CheckedTextView with its name and an icon above the
 * text. The init block sets selectedIndex to the first item whose name equals selectedName. Every
 * bind derives the checked state from that index and attaches a ContactSocialLabelClickListener
 * that carries this holder, the adapter and the row position.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener

import com.galviza.jalrevo.credit.bean.other.OcContactSocialLabelBean
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

import app.credit.label.ContactSocialLabelClickListener

import java.util.ArrayList
import java.util.HashMap

class OcContactSocialLabelAdapter(
    context: OcMediaActivity,
    data: ArrayList<OcContactSocialLabelBean>,
    private val selectedName: String?
) : MultipleRvAdapter<OcContactSocialLabelBean>(context, data) {

    private val singleSelect: Boolean = true
    val selectedPositions: HashMap<Int, Any?> = HashMap()
    /**
     * -1 means no label is selected. It stays -1 when selectedName is null or matches no item, so
     * no row is checked.
     */
    var selectedIndex = -1

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LabelViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.cs_contact_social_label_item,
                parent, false
            )
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LabelViewHolder).apply {
            checkTv.text = data[position].name
            //图标显示 选中/非选中
            val iconResource = data[position].icon
            checkTv.setCompoundDrawablesWithIntrinsicBounds(
                null, iconResource,
                null, null
            )
            if (singleSelect) {
                // The checked state is recomputed on every bind, so a recycled row never keeps an
                // old check and only the row at selectedIndex is checked.
                checkTv.isChecked = selectedIndex == position
                setDebouncedClickListener(
                    ContactSocialLabelClickListener(
                        holder,
                        this@OcContactSocialLabelAdapter,
                        position,
                        0
                    ), checkTv
                )
            } else {
                //多选
                checkTv.isChecked = selectedPositions.containsKey(position)
                setDebouncedClickListener(
                    ContactSocialLabelClickListener(
                        holder,
                        this@OcContactSocialLabelAdapter,
                        position,
                        1
                    ), checkTv
                )
            }


        }
    }

    /**
     * The count is the size of data alone.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkTv: CheckedTextView = itemView.findViewById(ViewIds.check_tv)

    }

    /**
     * This runs after selectedIndex = -1 because property initializers and init blocks run in
     * declaration order. With names A, B, A and selectedName A, the loop stops at index 0.
     */
    init {
        for (i in data.indices) {
            if (data[i].name == selectedName) {
                selectedIndex = i
                break
            }
        }
    }
}
