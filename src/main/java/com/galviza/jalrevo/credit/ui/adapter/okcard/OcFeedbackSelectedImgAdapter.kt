/*
 * Shows the feedback form's picked media as a list of thumbnails followed by an add tile, capped
 * at nine cells in total. The adapter works directly on the caller's mData list. Deleting a
 * thumbnail removes it from that list and sends the matching RecyclerView notifications. Tapping
 * the add tile only calls FeedBackAddImgCallBack.addImg, and this adapter never adds to mData
 * itself. Thumbnails load through Glide from each LocalMedia's cut, compressed or original path.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity
import kotlin.math.min
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import viewutil.ClickUtils as ClickHelper

class OcFeedbackSelectedImgAdapter(
    @JvmField val mContext: OcFeedbackActivity,
    @JvmField val mData: ArrayList<LocalMedia>,
    @JvmField val mCallBack: FeedBackAddImgCallBack
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val imageViewType = 1
    @JvmField
    val addViewType = 2
    /**
     * Total cell cap; once mData holds nine items the add tile is no longer shown.
     */
    @JvmField
    val maxCount = 9

    /**
     * One cell per item plus the add tile, clipped to maxCount: 3 items give 4 cells, 8 give 9,
     * and 9 give 9 with no room for the add tile.
     */
    override fun getItemCount(): Int {
        return min(mData.size + 1, maxCount)
    }

    /**
     * Only the last cell is the add tile, and only while mData is below the cap; with 3 items,
     * position 3 is the add tile and positions 0 to 2 are images.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && mData.size < maxCount) {
            addViewType
        } else {
            imageViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == addViewType) {
            ClickHelper.setDebouncedClickListener(View.OnClickListener {
                mCallBack.addImg()
            }, (holder as OcFeedbackSelectedAddImgViewHolder).parentView)
        } else {
            val viewHolder = holder as OcFeedbackSelectedImgViewHolder
            ClickHelper.setDebouncedClickListener(View.OnClickListener {
                // Reads the position when the click happens rather than the position at bind time,
                // since earlier deletions shift items without rebinding every holder.
                val index = viewHolder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    mData.removeAt(index)
                    notifyItemRemoved(index)
                    // Leaving the cap brings the add tile back at the end.
                    if (mData.size == maxCount - 1) notifyItemInserted(mData.size)
                    // Rebinds the items that slid down after the removed one; with 5 items and
                    // index 2 removed, size becomes 4 and positions 2 and 3 are refreshed.
                    // Deleting the last item skips this because index then equals the new size.
                    mData.size.takeIf { sz -> index != sz }
                        ?.let {
                            notifyItemRangeChanged(index, it - index)
                        }
                }
            }, viewHolder.deleteLayout)
            val media: LocalMedia = mData[position]
            //图片资源
            val chooseModel = media.chooseModel
            // Picks the file to show: the cut file only when it was not also compressed, the
            // original when neither step ran, and the compressed file whenever compression
            // happened.
            val path = if (media.isCut && !media.isCompressed) {
                // 裁剪过
                media.cutPath
            } else if (!media.isCut && !media.isCompressed) {
                // 原图
                media.path
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                media.compressPath

            }
            // Audio entries have no thumbnail, so a fixed placeholder drawable is shown instead of
            // a Glide load.
            if (chooseModel == SelectMimeType.ofAudio()) {
                viewHolder.imageView.setImageResource(R.drawable.ps_audio_placeholder)
            } else {
                //通过Glide加载图片
                Glide.with(mContext)
                    .load(
                        if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
                            // Only an untouched original can be a content URI, so only then is it
                            // parsed as a Uri; cut or compressed outputs go to Glide as plain path
                            // strings.
                            Uri.parse(path)
                        } else {
                            path
                        }
                    )
                    .centerCrop()
                    .placeholder(ColorIds.cs_oc_bill_bg_color)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.imageView)
            }
        }
    }

    /**
     * The add tile and the image cells use separate layouts and holder classes, and
     * onBindViewHolder casts the holder according to the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == addViewType) {
            return OcFeedbackSelectedAddImgViewHolder(
                LayoutInflater.from(mContext).inflate(
                    LayoutIds.cs_oc_feedback_selected_add_img_item, parent, false
                )
            )
        }
        return OcFeedbackSelectedImgViewHolder(
            LayoutInflater.from(mContext).inflate(
                LayoutIds.cs_oc_feedback_selected_img_item, parent, false
            )
        )
    }

    interface FeedBackAddImgCallBack {
        fun addImg()
    }

    class OcFeedbackSelectedImgViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        val imageView: ShapeableImageView = itemView.findViewById(ViewIds.selected_img)
        @JvmField
        val deleteLayout: FrameLayout = itemView.findViewById(ViewIds.delete_fl)
    }

    class OcFeedbackSelectedAddImgViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        val parentView: View = itemView.findViewById(ViewIds.cofsParent)
    }
}
