/*
 * Binds a flat bank list. Each row shows a logo and a name, with the first case-insensitive match
 * of keyword coloured and set in medium weight, plus an optional label image. showDarkMark, fixed
 * at construction, chooses between the dark and the normal label URL for every row. The keyword
 * has to be set before rebinding for the highlight to show.
 */
package com.galviza.jalrevo.send_money.adapter

import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import java.util.Locale

class SelectBankTopListAdapter(val showDarkMark: Boolean = false) :
    BaseQuickAdapter<BankInfo, BaseViewHolder>(LayoutIds.sm_select_bank_list_item_layout_v2) {
    var keyword: String? = null
    override fun convert(helper: BaseViewHolder, item: BankInfo) {
        CommonUtils.loadBankLogo(
            helper.getView<ImageView>(ViewIds.bank_logo),
            item.bankUrl
        )

        helper.setText(ViewIds.bank_name,
            if (TextUtils.isEmpty(keyword)) {
                item.bankName
            } else {
                // A null bankName or no match gives -1, so the plain name is shown. Otherwise the
                // span covers keyword.length characters from the match. For example, with "City
                // Bank" and keyword "ty", the span is 2 to 4.
                val spanStart = item.bankName?.lowercase(Locale.ROOT)?.indexOf(
                    keyword?.lowercase(Locale.ROOT) ?: ""
                ) ?: -1
                val spanFinish = spanStart + (keyword?.length ?: 0)
                if (spanStart != -1) {
                    with(
                        SpannableString(item.bankName)
                    ) {
                        setSpan(
                            ForegroundColorSpan(colorInt(ColorRes2.ppColorPrimary, context)),
                            spanStart,
                            spanFinish,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            TypefaceSpan("sans-serif-medium"),
                            spanStart,
                            spanFinish,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        this
                    }
                } else {
                    item.bankName
                }
            })
        // The dark label is used only when showDarkMark is true and bankDarkMark is non-empty. In
        // every other case bankMark is used, so a missing dark label falls back to the normal one.
        var url = if (showDarkMark && !TextUtils.isEmpty(item.bankDarkMark)) {
            item.bankDarkMark
        } else {
            item.bankMark
        }
        // With no label URL the label view is removed, so a recycled row cannot show the previous
        // bank's label. Otherwise the label is loaded at a 16dp size.
        if (TextUtils.isEmpty(url)) {
            helper.setGone(ViewIds.iv_label, true)
        } else {
            helper.setGone(ViewIds.iv_label, false)
            CommonUtils.loadImageWithSize(
                helper.getView(ViewIds.iv_label),
                url,
                Int.MIN_VALUE,
                16.getDp()
            )
        }
    }
}
