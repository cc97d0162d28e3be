/*
 * Shows up to five topic cards from the base adapter's dataList, each with a title, a summary, a
 * thumbnail and a label image. Views are found by id during every bind instead of being cached in
 * the holder. Both images are loaded through ImageLoader.
 */
package com.galviza.jalrevo.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.main.export.bean.PalmZoneTopicBean
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class PalmZoneTopicListAdapter(context: Context) : BaseRecyclerViewAdapter<PalmZoneTopicBean>(context) {

    /**
     * Caps the visible count at five: with fewer than six entries the base adapter's own count is
     * used, otherwise 5, so a list of eight entries shows only its first five.
     */
    override fun getItemCount(): Int {
        return if(dataList.size < 6){
            super.getItemCount()
        }else{
            5
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val data = dataList[position]
            (itemView.findViewById(IdResources.mpzt_title_tv) as TextView).text = data.title
            (itemView.findViewById(IdResources.mpzt_desc_tv) as TextView).text = data.summary

            // Both image views are reloaded on every bind, so a recycled card shows this topic's
            // pictures, not the previous topic's.
            ImageLoader.load((itemView.findViewById(IdResources.mpzt_iv) as ImageView),data.phumbnailPicture)
            ImageLoader.load((itemView.findViewById(IdResources.mpzt_label_tv) as ImageView),data.labelPicture)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutResources.main_palm_zone_topics_item, parent, false)
        return ViewHolder(view)
    }

    open inner class ViewHolder(itemview: View) : BaseRecyclerViewAdapter<PalmZoneTopicBean>.BaseRecyclerViewHolder(itemview){
        // Views are looked up in onBindViewHolder; the holder keeps only its root.
        var rootView = itemview

    }

}
