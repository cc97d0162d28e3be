/*
 * Fills each savings target row with a title, an optional picture, up to two member avatars and a
 * joined-user count. BaseQuickAdapter calls convert once per bound row, and convert reads only the
 * item it is given, so rows share no state. The count text comes from formatUserCount, which turns
 * the raw number into a short label before " users" is added.
 */
package com.galviza.jalrevo.ui.adapter.saving

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingsModul
import com.galviza.jalrevo.ui.view.MultiAvatarLayout
import java.util.Locale
import kotlin.math.floor

/**
 * Binds one savings target per row. Views are set only for non-null fields; the picture is
 * hidden when there is none.
 */
class SavingTargetAdapter : BaseQuickAdapter<QueryTargetSavingsModul, BaseViewHolder>(
    LayoutIds.main_item_saving_target_h
) {
    override fun convert(holder: BaseViewHolder, item: QueryTargetSavingsModul) {
        item.targetName?.let {
            holder.setText(ViewIds.tvTitle, it)
        }
        // Visibility is set in both directions because rows are reused. If the earlier item had no
        // picture, the ImageView would still be GONE.
        item.targetPic?.let {
            holder.getView<ImageView>(ViewIds.ivPic).visibility = View.VISIBLE
            CommonUtils.loadImageWithDarkFilter(
                holder.getView(ViewIds.ivPic),
                it,
                AppCommonUtils.isDarkMode()
            )
        }
        if (item.targetPic == null) {
            holder.getView<ImageView>(ViewIds.ivPic).visibility = View.GONE
        }

        val avatarUrls = item.iconList
        avatarUrls?.let {
            holder.getView<MultiAvatarLayout>(ViewIds.adViewLayout)
                .setAvatars(
                    if (it.size > 1) avatarUrls.subList(
                        0,
                        2
                    ) else avatarUrls
                )
        }

        // The count is widened to Long so that formatUserCount gets the type it expects. A null
        // count leaves tvCountDetail untouched.
        val joinCount: Long? = item.joinCount?.toLong()
        joinCount?.let {
            val tvCount: TextView? = holder.getView(ViewIds.tvCountDetail)
            tvCount?.text = formatUserCount(it) + " users"
        }
    }

    // Shortens large counts to "K" / "M" with at most one decimal, rounded down.
    private fun formatUserCount(count: Long): String {
        return when {
            count >= 1_000_000 -> {
                // Scaling by 10, flooring and dividing again keeps one decimal, always rounded
                // down. For example, 1_250_000 becomes 12.5, floors to 12 and gives 1.2, so the
                // label is "1.2M". 2_000_000 gives 2.0, which has no fraction, so the label is
                // "2M".
                val millions = floor(count / 1_000_000.0 * 10) / 10
                if (millions == millions.toLong().toDouble()) {
                    String.format(Locale.getDefault(), "%dM", millions.toLong())
                } else {
                    String.format(Locale.getDefault(), "%.1fM", millions)
                }
            }

            // The K form starts at 10_000, not 1_000, so 9_999 prints as "9999". For 12_345, the
            // value 123.45 floors to 123, giving "12.3K". Locale.getDefault() may put a comma in
            // place of the decimal point.
            count >= 10_000 -> {
                val thousands = floor(count / 1_000.0 * 10) / 10
                if (thousands == thousands.toLong().toDouble()) {
                    String.format(Locale.getDefault(), "%dK", thousands.toLong())
                } else {
                    String.format(Locale.getDefault(), "%.1fK", thousands)
                }
            }

            else -> {
                count.toString()
            }
        }
    }
}
