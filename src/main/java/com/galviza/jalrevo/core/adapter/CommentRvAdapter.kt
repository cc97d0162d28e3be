/*
 * Shows a fixed three-cell image grid for the comment screen. Cells below imgItems.size show a
 * picked image with a close button, and the remaining cells show an empty cell that starts image
 * picking. Both actions are forwarded to the activity passed as listener.
 */
package com.galviza.jalrevo.core.adapter

import app.util.CommonUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.CommentImgItem
import com.galviza.jalrevo.core.ui.activity.CoreCommentActivity

/**
 * The same activity may be passed twice: context is used only to inflate the cells, and listener
 * receives chooseImg and closeShareImg.
 */
class CommentRvAdapter(private val context: CoreCommentActivity, val listener: CoreCommentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val imgItems: ArrayList<CommentImgItem> = ArrayList<CommentImgItem>()
    private val imgViewType = 1
    private val emptyViewType = 2

    override fun getItemViewType(position: Int): Int {
        // For example, with one image, position 0 is an image cell and positions 1 and 2 are empty
        // cells.
        return if (position < imgItems.size) imgViewType else emptyViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) === imgViewType) {
            val holder1: GrabShareImageViewHolder = holder as GrabShareImageViewHolder
            val imgUrl: String = imgItems.get(position).uri.toString()
            // The picked uri's text is tried first. Only when that text is empty does the item's
            // url get loaded instead.
            if (imgUrl.isEmpty()) {
                CommonUtils.loadRemoteImage(holder1.ivShareImg, imgItems.get(position).url)
            } else {
                CommonUtils.loadRemoteImage(holder1.ivShareImg, imgUrl)
            }
            // The position captured at bind time is passed to closeShareImg.
            holder1.ivShareClose.setOnClickListener({ view: View? ->
                listener.closeShareImg(
                    position
                )
            })
        } else {
            val holder1: GrabShareEmptyHolder = holder as GrabShareEmptyHolder
            holder1.ivEmpty.setOnClickListener({ view: View? -> listener.chooseImg() })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType === imgViewType) {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(
                R.layout.core_grab_share_img,
                parent,
                false
            )
            return GrabShareImageViewHolder(view)
        } else {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(
                R.layout.core_grab_share_empty,
                parent,
                false
            )
            return GrabShareEmptyHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed at three cells, whatever the size of imgItems.
        return 3
    }

    inner class GrabShareImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivShareImg: ImageView = itemView.findViewById<ImageView>(R.id.ivShareImg)
        val ivShareClose: ImageView = itemView.findViewById<ImageView>(R.id.ivShareClose)
    }

    inner class GrabShareEmptyHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivEmpty: ImageView = itemView.findViewById<ImageView>(R.id.ivGrabEmpty)
    }

    interface GrabShareInterface {
        fun chooseImg()

        fun closeShareImg(position: Int)
    }
}
