/*
 * Binds search results for picking members into a bill split. Each row shows an avatar, a verified
 * badge, a name line, a phone line, an optional section header and a checkbox that mirrors the
 * item's selection flag. The caller sets searchKeyword before refreshing. convert reads it to
 * decide whether the phone is shown in full or masked, and which text to tint. highlightKeyword
 * tints the first case-insensitive match inside the name line.
 */
package com.galviza.jalrevo.send_money.adapter

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.MobileNumberRules
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.util.RegexUtils
import app.resources7.LayoutIds
import app.resources8.ViewIds

class AABillSearchResultAdapter : BaseQuickAdapter<QueryMemberDetailResp.Data, BaseViewHolder>(LayoutIds.sm_item_aabill_search_result) {

    /**
     * When empty, convert neither highlights nor recolors anything. A keyword that is a phone
     * number also unmasks the phone in every row.
     */
    var searchKeyword: String = ""

    private var defaultText1Colors: ColorStateList? = null

    override fun convert(viewHolder: BaseViewHolder, data: QueryMemberDetailResp.Data) {
        val text1View = viewHolder.getView<TextView>(ViewIds.text1Tv)
        // The first bind records the layout's own colors, and later binds restore them, which
        // clears the green tint a phone search can leave on a recycled row.
        defaultText1Colors?.let { text1View.setTextColor(it) } ?: run { defaultText1Colors = text1View.textColors }
        ImageLoader.loadImage(viewHolder.getView(ViewIds.photoIv), data.headPortrait)
        viewHolder.setGone(ViewIds.authIv, !data.authen)
        if (!TextUtils.isEmpty(data.fullName)) {
            // A beneficiary, or any row during a search by phone number, shows the full formatted
            // phone; everyone else gets the masked form.
            val showPhone = if (data.isBeneficiary || MobileNumberRules.isPhoneNumber(
                    searchKeyword)
            ) PayStringUtils.formatPhone(data.phone) else PayStringUtils.maskPhone(data.phone)
            // With a tag the line reads like "Ana Cruz · anac"; a null or blank tag leaves only
            // the name.
            viewHolder.setText(
                ViewIds.text1Tv,
                "${data.fullName}${if (data.jalreVoTag.isNullOrBlank()) "" else " " + "·" + " ${data.jalreVoTag}"}"
            ).setText(ViewIds.text2Tv, showPhone)
        } else {
            // Without a full name, the phone number itself becomes the title line.
            viewHolder.setText(ViewIds.text1Tv, PayStringUtils.formatPhone(data.phone))
                .setText(ViewIds.text2Tv, "This number might not be a Brightwallet member")
        }
        if (TextUtils.isEmpty(data.headTitle)) {
            viewHolder.setGone(ViewIds.tv_head_title, true)
        } else {
            viewHolder.setGone(ViewIds.tv_head_title, false)
                .setText(ViewIds.tv_head_title, data.headTitle)
        }
        viewHolder.getView<CheckBox>(ViewIds.cb_select).isChecked = data.isSelected
        if (!TextUtils.isEmpty(searchKeyword)) {
            val text = searchKeyword.uppercase()
            when {
                MobileNumberRules.isPhoneNumber(searchKeyword) -> {
                    if (!TextUtils.isEmpty(data.fullName)) {
                        // Returning here skips the gray recolor of the phone line below, so the
                        // green tint stays.
                        viewHolder.setTextColor(ViewIds.text2Tv, context.resources.getColor(ColorRes.color_38D79F))
                        return
                    } else {
                        viewHolder.setTextColor(ViewIds.text1Tv, context.resources.getColor(ColorRes.color_38D79F))
                    }
                }
                // An email search highlights nothing, but it still falls through to the gray phone
                // line.
                RegexUtils.isEmail(searchKeyword) -> {}
                searchKeyword.startsWith("@") -> {
                    highlightKeyword(viewHolder.getView(ViewIds.text1Tv) as TextView)
                }
                else -> {
                    // A name match is case-insensitive but is only highlighted for beneficiaries,
                    // while a tag match is highlighted for anyone.
                    var isMatched = data.fullName?.uppercase()?.contains(text) ?: false
                    if (isMatched && data.isBeneficiary) {
                        highlightKeyword(viewHolder.getView(ViewIds.text1Tv) as TextView)
                    }
                    isMatched = data.jalreVoTag?.uppercase()?.contains(text) ?: false
                    if (isMatched) {
                        highlightKeyword(viewHolder.getView(ViewIds.text1Tv) as TextView)
                    }
                }
            }
            viewHolder.setTextColor(
                ViewIds.text2Tv,
                context.resources.getColor(ColorRes.text_color_gray3)
            )
        }
    }

    /**
     * Uppercases both strings to find the first occurrence, then colors that range in place. For
     * example, text "Ana Cruz" and keyword "cruz" give index 4 and a span over 4..8. A blank
     * keyword or no match leaves the text untouched.
     */
    fun highlightKeyword(textView: TextView) {
        if (!searchKeyword.isNullOrBlank()) {
            val spannableString = SpannableString(textView.text)
            val ignoreCase =
                spannableString.toString().uppercase().indexOf(searchKeyword.uppercase())
            if (ignoreCase != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorRes.color_38D79F)),
                    ignoreCase,
                    ignoreCase + searchKeyword.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                textView.text = spannableString
            }
        }
    }
}
