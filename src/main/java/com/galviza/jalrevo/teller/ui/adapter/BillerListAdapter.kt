package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.BillerListItemBean

/**
 * Billers with a letter index: one row (logo and name) per biller; the index letters are the
 * upper-cased first letters of the names, in row order. Logos are drawn with the dark filter when
 * [darkMode] is on.
 */
class BillerListAdapter(context: Context, private val darkMode: Boolean) :
    BaseRecyclerViewAdapter<BillerListItemBean>(context), SectionIndexer {

    private val sectionPositions = ArrayList<Int>()

    override fun getSections(): Array<Any> {
        val sections = ArrayList<String>()
        sectionPositions.clear()
        data.forEachIndexed { position, biller ->
            val name = biller?.billerName
            if (!TextUtils.isEmpty(name)) {
                val section = name!!.substring(0, 1).uppercase()
                if (!sections.contains(section)) {
                    sections.add(section)
                    sectionPositions.add(position)
                }
            }
        }
        return sections.toTypedArray<Any>()
    }

    /** Valid after [getSections] has built the positions for the current rows. */
    override fun getPositionForSection(sectionIndex: Int): Int = sectionPositions[sectionIndex]

    override fun getSectionForPosition(position: Int): Int =
        (sectionPositions.indexOfLast { it <= position }).coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.qt_layout_pick_biller_list_item, parent, false)
        return BillerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val biller = data.getOrNull(position) ?: return
        holder as BillerViewHolder
        holder.nameView.text = biller.billerName
        CommonUtils.loadImageWithDarkFilter(holder.logoView, biller.institutionLogo, darkMode)
    }

    inner class BillerViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.tvBillerName)
        val logoView: ImageView = itemView.findViewById(ViewIds.ivBillerLogo)
    }
}
