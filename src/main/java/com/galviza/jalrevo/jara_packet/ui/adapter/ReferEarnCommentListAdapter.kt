/*
 * Binds Comment records from the base adapter's mDataList into inflated comment cards, using its
 * mContext for inflation and its itemClickListener for taps. onCreateViewHolder inflates one card
 * and the inner ViewHolder looks up all its child views once. onBindViewHolder then fills avatar,
 * name, date, amount and text from the comment at that position. It also fills up to three picture
 * slots through getPicture, showing a slot only when the comment has a picture at that index. Each
 * of the three picture views reports taps with the bound comment and holder.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.jara_packet.bean.resp.Comment

class ReferEarnCommentListAdapter(
    context: Context
) : BaseRecyclerViewAdapter<Comment>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(
            LayoutRes.jp_model_comment, parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // The rounded background is reapplied on every bind: white fill, light grey border and a
        // radius argument of 20, passed to the shared helper.
        AppCommonUtils.setRoundedBackground(
            holder.rootView,
            Color.parseColor("#ffffff"),
            Color.parseColor("#e5e5e5"),
            20
        )
        val comment = mDataList[position]
        val headPortrait = comment.headPortrait
        // The avatar helper is given a default drawable, which it can show in place of the avatar.
        CommonUtils.loadImageWithDefault(holder.avatarView, headPortrait, DrawableIds.cv_avatar_default)
        holder.nameView.text = comment.nickName
        holder.timeView.text = CommonUtils.formatDateMmDdYyyy(comment.createTime)
        // The amount is shown as the app's currency symbol directly followed by the integer-part
        // formatting of comment.amount, with no separator.
        holder.moneyView.text = "${BaseApplication.getCurrencySymbol()}${CommonUtils.formatAmountIntegerPart(comment.amount)}"
        holder.commentsView.text = comment.commentsContent

        // Each slot's visibility is set in both directions on every bind, because RecyclerView
        // reuses holders and a slot shown for an earlier comment would otherwise stay visible; a
        // comment with two pictures shows slots 1 and 2 and hides slot 3.
        getPicture(0, comment)?.let {
            holder.picture1View.apply {
                visibility = View.VISIBLE
                CommonUtils.loadRemoteImage(this, it)
            }
        } ?: run {
            holder.picture1View.visibility = View.GONE
        }

        getPicture(1, comment)?.let {
            holder.picture2View.apply {
                visibility = View.VISIBLE
                CommonUtils.loadRemoteImage(this, it)
            }
        } ?: run {
            holder.picture2View.visibility = View.GONE
        }

        getPicture(2, comment)?.let {
            holder.picture3View.apply {
                visibility = View.VISIBLE
                CommonUtils.loadRemoteImage(this, it)
            }
        } ?: run {
            holder.picture3View.visibility = View.GONE
        }
        // A picture tap opens the photo viewer on that picture (the list's item view listener).
        listOf(holder.picture1View, holder.picture2View, holder.picture3View).forEach { view ->
            view.setOnClickListener { itemClickListener?.OnItemViewOnClick(it, comment, holder) }
        }
    }

    inner class ViewHolder(itemView: View) :
        BaseRecyclerViewAdapter<Comment>.BaseRecyclerViewHolder(itemView) {
        /**
         * The `!!` makes a layout that lacks one of these ids fail when the holder is created,
         * rather than later during binding.
         */
        val rootView: View = itemView.findViewById(IdRes.parent)!!
        val avatarView: ImageView = itemView.findViewById(IdRes.ivAvatar)!!
        val markView: ImageView = itemView.findViewById(IdRes.ivMark)!!
        val picture1View: ImageView = itemView.findViewById(IdRes.ivPic1)!!
        val picture2View: ImageView = itemView.findViewById(IdRes.ivPic2)!!
        val picture3View: ImageView = itemView.findViewById(IdRes.ivPic3)!!
        val nameView: TextView = itemView.findViewById(IdRes.tvName)!!
        val timeView: TextView = itemView.findViewById(IdRes.tvTime)!!
        val moneyView: TextView = itemView.findViewById(IdRes.tvMoney)!!
        val commentsView: TextView = itemView.findViewById(IdRes.tvComments)!!

        init {
            // Pictures are registered as clickable children of the item
            bindClickView(picture1View)
            bindClickView(picture2View)
            bindClickView(picture3View)
        }
    }

    companion object {

        // Returns the picture URL at the given index, or null when there is none
        @JvmStatic
        fun getPicture(index: Int, comment: Comment): String? {
            // A null or empty picture list gives null for every index, so all three slots are
            // hidden.
            if (comment.pictureList.isNullOrEmpty()) {
                return null
            }
            // An index at or past the end also gives null; with two pictures, index 2 returns null
            // and slot 3 is hidden.
            return if (index < comment.pictureList!!.size) {
                comment.pictureList!![index]
            } else null
        }
    }
}
