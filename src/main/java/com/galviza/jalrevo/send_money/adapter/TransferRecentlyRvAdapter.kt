/*
 * Draws a sectioned list of recent recipients: header rows show an index letter from the nickname,
 * and content rows show avatar, nickname, a shortened account with bank name, optional buttons, a
 * relationship icon and the last transfer time. Three constructor flags, fixed for the adapter's
 * life, decide which of these optional parts appear. Taps on the more and favorite buttons reach
 * the library's child-click listener.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.datastore.preferences.protobuf.UiHelpers
import app.date.TransferDisplayUtils
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import icons.jalrevo.IconResources

class TransferRecentlyRvAdapter(
    private val selectionMode: Boolean = false,
    private val showLastTransferTime: Boolean = false,
    private val useDarkRelationshipPic: Boolean = false,
) :
    BaseSectionQuickAdapter<RecipientListResp.RecipientBean, BaseViewHolder>(
        LayoutIds.sm_select_bank_list_title_layout, LayoutIds.sm_transfer_recently_item, null
    ) {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Always false, so the tag block in convert takes its hiding branch for every row.
     */
    private val showTag = false

    init {
        addChildClickViewIds(ViewIds.ivMore, ViewIds.ivFavorite)
    }

    override fun convertHeader(helper: BaseViewHolder, item: RecipientListResp.RecipientBean) {
        helper.setText(
            ViewIds.title_tv,
            TransferDisplayUtils.indexLetter(item.recipientNickname)
        )
    }

    override fun convert(holder: BaseViewHolder, item: RecipientListResp.RecipientBean) {
        val ivRecentlyBank = holder.getView<ImageView>(ViewIds.ivRecentlyBank)

        UiHelpers.loadImage(ivRecentlyBank, item.recipientHeadImage)
        holder.setText(ViewIds.tvRecentlyBankName, item.recipientNickname)
            .setGone(ViewIds.tvRecentlyBankName, TextUtils.isEmpty(item.recipientNickname))

        // A null account number leaves only the two spaces and the bank name; otherwise the
        // formatter's lastTenChars of it comes first.
        holder.setText(
            ViewIds.tvReceiptName,
            "${item.recipientAccountNumber?.let { AmountFormatter.lastTenChars(it) } ?: ""}  ${item.recipientBankName}"
        )

        // Both buttons are hidden unless selectionMode is set; the favorite icon is filled for
        // favorites and outlined otherwise.
        holder.setGone(ViewIds.ivMore, !selectionMode)
            .setGone(ViewIds.ivFavorite, !selectionMode)
            .setImageDrawable(ViewIds.ivFavorite,
                IconicsDrawable(
                    context,
                    if (item.favorite) IconResources.pay_Like else IconResources.pay_LikeOutline
                ).apply { }
            )

        // The tag is shown on the first row and wherever the label changes
        val preIndex = holder.layoutPosition - 1
        val preBean = if (preIndex >= 0) data[preIndex] else null
        // Example with showTag on and labels A, A, B: rows 0 and 2 show a tag and row 1 hides it,
        // since its previous bean has the same label.
        if (!showTag || (holder.layoutPosition != 0 && (preBean == null || preBean.label == item.label))) {
            holder.setGone(ViewIds.tvTag, true)
        } else {
            holder.setGone(ViewIds.tvTag, false).setText(
                ViewIds.tvTag,
                if (TextUtils.isEmpty(item.label)) "Others" else item.label
            )
        }

        //设置关系pic
        val ivTag = holder.getView<ImageView>(ViewIds.iv_tag)
        // The dark picture is used only when the flag is set and it is non-empty; otherwise
        // relationshipPic, and an empty result hides the icon.
        val relationshipIcon = if (useDarkRelationshipPic && !TextUtils.isEmpty(item.relationshipDarkPic))  item.relationshipDarkPic else item.relationshipPic
        if (!TextUtils.isEmpty(relationshipIcon)) {
            AmountFormatter.loadRemoteImage(ivTag, relationshipIcon)
            ivTag.visible()
        } else {
            ivTag.gone()
            // Clearing the drawable keeps a recycled view from holding the previous recipient's
            // icon.
            ivTag.setImageDrawable(null)
        }


        // A zero or negative orderTime hides the line even when the flag is on; otherwise it reads
        // orderTimeDesc, a space, then the date from formatDateMmDdYyyy.
        if (showLastTransferTime && item.orderTime > 0) {
            holder.setText(
                ViewIds.tvLastTransferTime,
                item.orderTimeDesc + " " + AmountFormatter.formatDateMmDdYyyy(
                    item.orderTime
                )
            )
                .setGone(ViewIds.tvLastTransferTime, false)
        } else {
            holder.setGone(ViewIds.tvLastTransferTime, true)
        }
    }
}
