/*
 * Binds a sectioned bank list. Header rows show the index letter taken from the bank name. Item
 * rows show the logo and the bank name, with the first case-insensitive match of keyword coloured
 * and set in medium weight. positionOfLetter finds where a letter's rows begin in the same data
 * list that headers and items share. The keyword has to be set before the list is rebound for the
 * highlight to appear.
 */
package com.galviza.jalrevo.send_money.adapter

import app.date.TransferDisplayUtils
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.image.ImageRequestOptions
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import java.util.Locale

class SelectBankListAdapter :
    BaseSectionQuickAdapter<BankInfo, BaseViewHolder>(LayoutIds.sm_select_bank_list_title_layout) {
    var keyword: String? = null

    init {
        // normal (non-header) item layout
        addItemType(-100, LayoutIds.sm_select_bank_list_item_layout)
    }

    public override fun convertHeader(helper: BaseViewHolder, item: BankInfo) {
        helper.setText(
            ViewIds.title_tv,
            TransferDisplayUtils.indexLetter(item.bankName)
        )
    }

    /**
     * "#" always maps to position 0. Any other letter does a linear scan over every row, headers
     * included, and returns the first index whose bankName index letter equals it, or -1. For
     * example, for [header A, ABC Bank, header B] and the letter "B", the result is 2.
     */
    fun positionOfLetter(letter: String): Int {
        return if ("#" == letter) {
            0
        } else {
            data.indices.firstOrNull {
                val bankInfo = data[it]
                TransferDisplayUtils.indexLetter(bankInfo.bankName) == letter
            } ?: -1
        }
    }

    override fun convert(helper: BaseViewHolder, item: BankInfo) {
        CommonUtils.loadImageWithRequestOptions(
            helper.getView<ImageView>(ViewIds.bank_logo),
            item.bankUrl,
            ImageRequestOptions.placeholderOf(DrawableIds.cv_default_bank_logo)
        )

        helper.setText(ViewIds.bank_name,
            if (TextUtils.isEmpty(keyword)) {
                item.bankName
            } else {
                // Both strings are lowercased with Locale.ROOT. A null bankName yields -1, so the
                // plain name is shown. For example, with "Metro Bank" and keyword "BAN", indexOf
                // gives 6 and the end is 9, so "Ban" gets the colour and medium typeface.
                val spanStart = item.bankName?.lowercase(Locale.ROOT)?.indexOf(
                    keyword?.lowercase(Locale.ROOT) ?: ""
                ) ?: -1
                val spanFinish = spanStart + (keyword?.length ?: 0)
                if (spanStart != -1) {
                    with(
                        SpannableString(item.bankName)
                    ) {
                        setSpan(
                            ForegroundColorSpan(
                                colorInt(
                                    ColorRes2.ppColorPrimary,
                                    context
                                )
                            ),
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
            }
        )
    }
}
