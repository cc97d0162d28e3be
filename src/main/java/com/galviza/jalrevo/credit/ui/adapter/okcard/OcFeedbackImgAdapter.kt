/*
 * Shows the strings in mData as images, one ShapeableImageView per item. Each bind hands the
 * string to Glide with a center crop. Glide.with on the activity ties these requests to that
 * activity's lifecycle.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackDetailActivity

import app.resources7.LayoutIds
import app.resources7.ViewIds

class OcFeedbackImgAdapter(
    private val mContext: OcFeedbackDetailActivity,
    private val mData: ArrayList<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Loading into the same view replaces any request that a recycled holder still had running for
     * an earlier position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OcFeedbackImgViewHolder).apply {
            (Glide.with(mContext)
                .load(mData[position])
                .centerCrop() as RequestBuilder<*>)
                .into(feedbackImg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OcFeedbackImgViewHolder(
            LayoutInflater.from(mContext).inflate(
                LayoutIds.cs_oc_feedback_img_item, parent, false
            )
        )
    }

    class OcFeedbackImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedbackImg: ShapeableImageView = itemView.findViewById(ViewIds.feedback_img)

    }
}
