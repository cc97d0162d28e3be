/*
 * Fills a RecyclerView with menu rows, one for each LabeledIcon in the given list, each showing a
 * label, an optional icon and a divider. onCreateViewHolder inflates the row layout with the
 * activity's inflater, and onBindViewHolder fills it in. A tap sends the row's view and position
 * to clickListener. The list is read directly, so any change to it must be followed by a notify
 * call on this adapter.
 */
package com.galviza.jalrevo.custom_view.popupwindow

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks2.CallbackDispatcher
import com.galviza.jalrevo.custom_view.R
import app.popup.LabeledIcon

class TopRightMenuAdapter(private val mActivity:Activity, private val mLiteMenuData:ArrayList<LabeledIcon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May be null or set at any time; it is read when a row is tapped, not when it is bound.
     */
    var clickListener: CallbackDispatcher? = null

    override fun getItemCount(): Int {
        return mLiteMenuData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TopMenuHolder.
        val topMenuHolder = holder as TopMenuHolder
        val liiteMenu = mLiteMenuData[position]
        // Rows are recycled, so visibility is set in both branches; a null icon hides the view
        // rather than leaving an earlier row's image showing.
        if (mLiteMenuData[position].icon != null) {
            topMenuHolder.iconView.visibility = View.VISIBLE
            topMenuHolder.iconView.setImageDrawable(mLiteMenuData[position].icon)
        } else {
            topMenuHolder.iconView.visibility = View.GONE
        }

        // Only the last row hides its divider; with three items, that is position 2.
        if(position == mLiteMenuData.size -1){
            topMenuHolder.dividerView.visibility = View.GONE
        }else{
            topMenuHolder.dividerView.visibility = View.VISIBLE
        }
        topMenuHolder.titleView.text =liiteMenu.label


        // The listener reports the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(topMenuHolder.itemView, position)
        }
    }

    class TopMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView =itemView.findViewById<TextView>(R.id.top_menu_tv)
        val iconView: ImageView =itemView.findViewById<ImageView>(R.id.top_menu_img)
        val dividerView: View =itemView.findViewById(R.id.divider_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.cv_oc_top_right_menu_item, parent, false)
        return TopMenuHolder(view)
    }

}
