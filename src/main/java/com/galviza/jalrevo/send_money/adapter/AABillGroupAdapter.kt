/*
 * Lists AA bill groups as rows of one rounded card, each with a formatted group name and an
 * overlapping stack of member avatars. The row's adapter position picks the background so only the
 * outer rows round the card's corners. Avatar views in the FrameLayout survive recycling. Each
 * bind reverses the members, caps them at five plus a counter entry, then inflates, rebinds or
 * removes child views until the counts match.
 */
package com.galviza.jalrevo.send_money.adapter

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.forEachIndexed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.GroupNameUtils
import app.resources.DrawableRes2
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupResp
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import com.blankj.utilcode.util.SizeUtils
import app.resources9.LayoutIds as CoreLayoutIds
import app.resources8.ViewIds
import app.resources8.LayoutIds
import viewutil.ViewUtils
import app.theme.ColorRes2 as ColorResources

class AABillGroupAdapter : BaseQuickAdapter<AABillGroupResp, BaseViewHolder>(LayoutIds.sm_item_aabill_group) {
    override fun convert(holder: BaseViewHolder, item: AABillGroupResp) {
        // A null groupName sets null text. Otherwise GroupNameUtils gets the memberList size, 0
        // when null, and 40.
        holder.setText(
                ViewIds.tv_aabill_group_name,
                item.groupName?.let { GroupNameUtils.formatGroupName(
                    it,
                    item.memberList?.size?:0,
                    40
                )
                }
        )
                .setBackgroundResource(
                        ViewIds.cl_root,
                        when (holder.absoluteAdapterPosition) {
                            // With one row, position 0 is also itemCount - 1, but this branch
                            // matches first, so a lone row is rounded on all four corners.
                            0 -> if (itemCount == 1) DrawableRes2.cv_shape_rect_bg_white_corner_12 else DrawableRes2.cv_rect_bg_white_corner_tl_tr_12
                            // The last of several rows rounds only its bottom corners; middle rows
                            // get a flat background color.
                            itemCount - 1 -> DrawableRes2.cv_rect_bg_white_corner_bl_br_12
                            else -> ColorResources.ppColorBackgroundLight
                        }
                )

        val mAvatarLayout =holder.getView<FrameLayout>(ViewIds.fl_aabill_users)
        val splitBillOrderBos = item.splitBillOrderBos
        // An empty member list clears the avatar layout and returns.
        if(splitBillOrderBos.isNullOrEmpty()){
            // Clearing matters because a recycled holder may still hold the previous group's
            // avatars.
            mAvatarLayout.removeAllViews()
            return
        }

        // The copy is mutable so the counter entry can be inserted at the front.
        var mData = if(splitBillOrderBos.size == 1){
            splitBillOrderBos
        } else{
            splitBillOrderBos.reversed()
        }.toMutableList()
        // Show at most 5 avatars, with a "more" counter in front
        if(splitBillOrderBos.size > 5){
            // With 8 members the reversed list is cut to 5. A placeholder with moreNum 3 then goes
            // to index 0, giving 6 entries.
            mData = mData.take(5).toMutableList()
            val b = SplitBillOrderBoBean()
            b.moreNum = splitBillOrderBos.size - 5
            mData.add(0,b)
        }

        // Reuse existing avatar views where possible; each avatar is shifted by 26dp per following item
        if(mAvatarLayout.childCount == 0){
            mData.forEachIndexed { index, splitBillGroupMember ->
                val itemView = LayoutInflater.from(mAvatarLayout.context).inflate(CoreLayoutIds.core_item_recent_aabill_avartar,null)
                // Offsets stack right to left. With 6 entries, index 0 is shifted 5 × 26dp and the
                // last entry 0. The final flag is true only for a single entry.
                ViewUtils.bindAvatar(mAvatarLayout.context,itemView,splitBillGroupMember,(mData.size - index - 1) * SizeUtils.dp2px(26f),true,mData.size == 1)
                mAvatarLayout.addView(itemView)
            }
        }else if(mData.size == mAvatarLayout.childCount){
            // When the counts already match, the views are only rebound.
            mAvatarLayout.forEachIndexed { index, view ->
                ViewUtils.bindAvatar(mAvatarLayout.context,view,mData[index] ,(mData.size - index - 1) * SizeUtils.dp2px(26f),true,mData.size == 1)
            }
        }
        else if(mData.size > mAvatarLayout.childCount){
            mAvatarLayout.forEachIndexed { index, view ->
                ViewUtils.bindAvatar(mAvatarLayout.context,view,mData[index] ,(mData.size - index - 1) * SizeUtils.dp2px(26f),true,mData.size == 1)
            }

            // Views are added for indices from the current child count up to the entry count, so
            // earlier children keep their positions.
            for (i in mAvatarLayout.childCount until mData.size){
                val itemView = LayoutInflater.from(mAvatarLayout.context).inflate(CoreLayoutIds.core_item_recent_aabill_avartar,null)
                ViewUtils.bindAvatar(mAvatarLayout.context,itemView,mData[i],(mData.size - i - 1) * SizeUtils.dp2px(26f),true,mData.size == 1)
                mAvatarLayout.addView(itemView)
            }
        }
        else{
            // Surplus views are removed from the front. With 6 children and 3 entries, views 0 to
            // 2 go and the remaining 3 are rebound to entries 0 to 2.
            mAvatarLayout.removeViews(0, mAvatarLayout.childCount - mData.size)
            mAvatarLayout.forEachIndexed { index, view ->
                ViewUtils.bindAvatar(mAvatarLayout.context,view,mData[index],(mData.size - index - 1) * SizeUtils.dp2px(26f),true,mData.size == 1)
            }
        }
    }
}
