/*
 * Lists invitee reward records, each with a registration task and an activation task, and can cap
 * the list at three rows. The ViewHolder wraps every child view in LazyFactory.silentCallable and
 * reads each one through .value. The records list is shared by getItemCount, onBindViewHolder and
 * the click handler set up in onCreateViewHolder. That handler turns the root view's tag back into
 * a record and passes it to clickListener. showAll is a plain field, so changing it does not
 * update the RecyclerView on its own.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.resources11.DrawableRes2
import app.resources11.IdRes
import com.galviza.jalrevo.R
import app.resources11.LayoutRes
import app.text.UtilHelpers
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecord
import app.lazy.LazyFactory

class ReferEarnInviteesRVAdapter(
    private val mContext: Context,
    val clickListener: ReferEarnInviteesOnclickInterface?
) : RecyclerView.Adapter<ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder>() {

    class ReferEarnInviteesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val rootView = LazyFactory.silentCallable { itemView.findViewById<View>(IdRes.parent) }
        val phoneView = LazyFactory.silentCallable { itemView.findViewById<TextView>(IdRes.jp_invitees_phone) }
        val regRewardView = LazyFactory.silentCallable { itemView.findViewById<TextView>(R.id.jp_invitees_reg_reward) }
        val activeRewardView = LazyFactory.silentCallable { itemView.findViewById<TextView>(R.id.jp_invitees_active_reward) }
        private val amountView = LazyFactory.silentCallable { itemView.findViewById<TextView>(R.id.jp_invitees_item_amount) }
        val remarkView = LazyFactory.silentCallable { itemView.findViewById<TextView>(R.id.jp_invitees_remark) }
        val regIconView = LazyFactory.silentCallable { itemView.findViewById<ImageView>(R.id.jp_invitees_reg_icon) }
        val activeIconView = LazyFactory.silentCallable { itemView.findViewById<ImageView>(R.id.jp_invitees_active_icon) }
        val typeBadgeView = LazyFactory.silentCallable { itemView.findViewById<View>(R.id.jp_invitees_item_type) }
        private val contentView = LazyFactory.silentCallable { itemView.findViewById<View>(R.id.jp_item_invitees_content) }
        val regTaskNameView = LazyFactory.silentCallable { itemView.findViewById<TextView>(R.id.jp_invitees_reg_task_name) }
        val activeTaskNameView = LazyFactory.silentCallable { itemView.findViewById<TextView>(R.id.jp_invitees_active_task_name) }
        val guidelineView = LazyFactory.silentCallable { itemView.findViewById<Guideline>(R.id.invitees_alignment_guideline) }

        // Aligns the content start either to the guideline or to the parent
        fun alignStart(atGuideline: Boolean) {
            val param = getContentView().layoutParams as ConstraintLayout.LayoutParams
            if (atGuideline) {
                (param).startToStart = guidelineView.value.id
            } else {
                param.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            getContentView().layoutParams = param
        }

        fun getRootView(): View {
            return rootView.value
        }

        fun getContentView(): View {
            return contentView.value
        }

        fun getAmountView(): TextView {
            return amountView.value
        }

        companion object {
            /**
             * Compared against a record's inviteeType: only this value keeps the type badge and
             * aligns the content to the guideline.
             */
            const val defaultType = 0
        }

        /**
         * The number font is applied once per holder at creation, which resolves these three views
         * immediately instead of at first bind.
         */
        init {
            CommonUtils.setCustomFont(activeRewardView.value, "fonts/JalreVoNum-Bold.ttf")
            CommonUtils.setCustomFont(regRewardView.value, "fonts/JalreVoNum-Bold.ttf")
            CommonUtils.setCustomFont(getAmountView(), "fonts/JalreVoNum-Bold.ttf")
        }
    }

    /**
     * The backing list for every adapter method here; callers add or replace records in it
     * directly.
     */
    val records: ArrayList<ReferEarnRecord> by LazyFactory.silentCallable {
        ArrayList<ReferEarnRecord>()
    }

    @JvmField var showAll: Boolean = false
    private val maxVisibleCount = 3

    /**
     * With showAll false the count is capped: 5 records give 3 rows and 2 records give 2; with
     * showAll true 5 records give 5 rows.
     */
    override fun getItemCount(): Int {
        return if (showAll) {
            records.size
        } else {
            records.size.takeIf {
                it > maxVisibleCount
            }?.run {
                maxVisibleCount
            } ?: run {
                records.size
            }
        }
    }

    override fun onBindViewHolder(holder: ReferEarnInviteesViewHolder, position: Int) {
        // runCatching drops any exception thrown while binding, so a failing record leaves the row
        // partly bound instead of stopping the list.
        runCatching {
            val data = records.get(position)
            holder.phoneView.value.text = CommonUtils.formatMaskedPhone(data.phone)
            holder.regRewardView.value.text = data.regRewardAmt.formatReward()
            holder.activeRewardView.value.text = data.activeRewardAmt.formatReward()

            // Starts at zero and collects only the rewards of steps counted as done below, which
            // requires status 1.
            var totalRewardAmount = 0L
            // For status 2 or 9 the row shows the remark text and hides the type badge and the
            // task content; every other status does the reverse.
            if (data.status == 2 || data.status == 9) {
                holder.remarkView.value.text = data.remark
                holder.remarkView.value.visible()
                holder.typeBadgeView.value.gone()
                holder.getContentView().gone()
            } else {
                holder.remarkView.value.gone()
                holder.typeBadgeView.value.visible()
                holder.getContentView().visible()
            }

            // For example, status 1 with regStatus 1, activeStatus 0, regRewardAmt 100 and
            // activeRewardAmt 200 marks only the registration icon as selected and leaves
            // totalRewardAmount at 100.
            if (data.status == 1 && data.regStatus == 1) {
                holder.regIconView.value.setImageResource(DrawableRes2.jp_invitees_selected)
                totalRewardAmount += data.regRewardAmt
            } else {
                holder.regIconView.value.setImageResource(DrawableRes2.jp_invitees_unselected)
            }

            if (data.status == 1 && data.activeStatus == 1) {
                holder.activeIconView.value.setImageResource(DrawableRes2.jp_invitees_selected)
                totalRewardAmount += data.activeRewardAmt
            } else {
                holder.activeIconView.value.setImageResource(DrawableRes2.jp_invitees_unselected)
            }

            // The total is hidden for status 2 or 9; otherwise it is shown with the same "+" and
            // currency formatting as the per-task rewards.
            if (data.status == 2 || data.status == 9) {
                holder.getAmountView().gone()
            } else {
                holder.getAmountView().visible()
                holder.getAmountView().text = totalRewardAmount.formatReward()
            }

            // The whole row is hidden for status 2 or 9, or when both steps have status 1;
            // otherwise it is shown and tagged with its position for the click handler.
            if (data.status == 2 || data.status == 9 ||
                (data.regStatus == 1 && data.activeStatus == 1)
            ) {
                holder.getRootView().gone()
            } else {
                holder.getRootView().visible()
                holder.getRootView().tag = position
            }

            holder.regTaskNameView.value.text = data.regTaskName
            holder.activeTaskNameView.value.text = data.activeTaskName

            // This runs after the status checks, so a non-default inviteeType hides the badge even
            // when the status branch above made it visible.
            if (data.inviteeType == ReferEarnInviteesViewHolder.defaultType) {
                holder.alignStart(true)
            } else {
                holder.typeBadgeView.value.gone()
                holder.alignStart(false)
            }

        }
    }

    /**
     * The listener is attached once per holder and reads the tag at tap time, so it follows
     * whichever position was bound last. A missing or non-Int tag, or an index outside records,
     * does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferEarnInviteesViewHolder {
        val v = LayoutInflater.from(mContext).inflate(LayoutRes.jp_item_cs_invitees, parent, false)
        val holder = ReferEarnInviteesViewHolder(v)
        holder.getRootView().setOnClickListener {
            // The bound position is stored as the view's tag
            val index = holder.getRootView().tag as? Int ?: return@setOnClickListener
            records.getOrNull(index)?.let { record -> clickListener?.inviteesClick(record) }
        }
        return holder
    }

    companion object {
        @JvmStatic
        fun Long.formatReward(): String {
            return UtilHelpers.concatThreeStrings("+", BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountIntegerPart(this))
        }
    }

    /**
     * As a fun interface, callers can pass a lambda for clickListener.
     */
    fun interface ReferEarnInviteesOnclickInterface {
        fun inviteesClick(data: ReferEarnRecord)
    }
}
