/*
 * Binds one member search result row: the avatar, a name line with an optional tag, a secondary
 * number line, the optional head title, subtitle and cash-back image, and then, when a keyword is
 * set, marks where the keyword matched. The keyword is the only state shared by convert,
 * bindSearchType and highlightKeyword. It has to be set, through keyword or searchKey, before rows
 * are bound or rebound, or the rows show no match marking. In the keyword block the strip, tag,
 * agent icon and text colours are first put back to defaults, because rows are recycled and the
 * branches after that only switch things on. One branch is then chosen by phone, email, "@",
 * keywordType codes or plain substring matches.
 */
package com.galviza.jalrevo.send_money.adapter

import app.resources9.DrawableIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.util.RegexUtils
import java.util.Locale

class SearchResultAdapter() :
    BaseQuickAdapter<QueryMemberDetailResp.Data, BaseViewHolder>(LayoutIds.sm_search_result_info_layout) {

    /**
     * An empty string means no search. Every match test below compares uppercased copies using
     * Locale.ROOT, so matching ignores case.
     */
    var keyword: String = ""

    /**
     * The keyword under the name the search page sets it by.
     */
    var searchKey: String
        get() = keyword
        set(value) {
            keyword = value
        }

    companion object {
        /**
         * Serves two purposes: it is the keywordType value that the fallback full-name check
         * requires, and it is the drawable id for which bindSearchType hides the search-type icon.
         */
        const val DEFAULT_CODE = 0
    }

    public override fun convert(helper: BaseViewHolder, item: QueryMemberDetailResp.Data) {
        val data = item
        // item click
        helper.itemView.setOnClickListener(
            DispatchClickListener(data, 15)
        )

        CommonUtils.loadAvatar(helper.getView<ImageView>(ViewIds.photoIv), data.headPortrait)

        // Without a full name, the first line shows lastTenChars of ppAccountNo, or of phone when
        // ppAccountNo is empty. The tag text is cleared and the second line is removed, so a
        // recycled row keeps nothing from its previous item.
        var isFullNameEmpty = TextUtils.isEmpty(data.fullName)
        // Name & phone / text2
        if (isFullNameEmpty) {
            helper.setText(
                ViewIds.text1Tv,
                if (TextUtils.isEmpty(data.ppAccountNo)) {
                    CommonUtils.lastTenChars(data.phone)
                } else {
                    CommonUtils.lastTenChars(data.ppAccountNo)
                }
            ).setText(ViewIds.tv_jalrevo_tag, "")
                .setGone(ViewIds.text2Tv, true)
        } else {
            // With a full name, the second line prefers lastTenChars of ppAccountNo. Otherwise it
            // shows the phone, through lastTenChars for beneficiaries or when the keyword is a
            // valid mobile number, and through maskCardNumber in all other cases. A null phone
            // leaves text2 null.
            val text2 = if (TextUtils.isEmpty(data.ppAccountNo)) {
                if ((data.isBeneficiary || CommonUtils.isValidMobileNumber(keyword)) && !TextUtils.isEmpty(
                        data.phone
                    )
                ) {
                    data.phone?.let { CommonUtils.lastTenChars(it) }
                } else {
                    data.phone?.let { CommonUtils.maskCardNumber(it) }
                }
            } else {
                data.ppAccountNo?.let { CommonUtils.lastTenChars(it) }
            }

            // A null or blank tag is written as "" rather than skipped, so a recycled row never
            // keeps the previous item's tag.
            helper.setText(ViewIds.text1Tv, data.fullName)
                .setText(
                    ViewIds.tv_jalrevo_tag,
                    if (!data.jalreVoTag.isNullOrBlank()) data.jalreVoTag else ""
                )
                .setText(ViewIds.text2Tv, text2)
                .setGone(ViewIds.text2Tv, false)
        }
        // Head Title
        if (TextUtils.isEmpty(data.headTitle)) {
            helper.setGone(ViewIds.tv_head_title, true)
        } else {
            helper.setGone(ViewIds.tv_head_title, false)
                .setText(ViewIds.tv_head_title, data.headTitle)
        }
        // Head subtitle
        if (TextUtils.isEmpty(data.headSubTitle)) {
            helper.setGone(ViewIds.tv_head_subtitle, true)
        } else {
            helper.setGone(ViewIds.tv_head_subtitle, false)
                .setText(ViewIds.tv_head_subtitle, data.headSubTitle)
        }

        // The cash-back image is removed when there is no URL, so a recycled row cannot keep a
        // stale picture. It is loaded at an 18dp size.
        if (TextUtils.isEmpty(data.cashBackPictureUrl)) {
            helper.setGone(ViewIds.iv_cash_back, true)
        } else {
            helper.setGone(ViewIds.iv_cash_back, false)
            CommonUtils.loadImageWithSize(
                helper.getView(ViewIds.iv_cash_back),
                data.cashBackPictureUrl,
                Int.MIN_VALUE,
                18.getDp()
            )
        }
        //================================Keyword====================================
        if (!TextUtils.isEmpty(keyword)) {
            // These defaults must run before the branch chain, because the branches only reveal
            // the strip, hide the tag or recolour a line. Without the defaults, values from the
            // row's previous bind would remain.
            helper.setGone(ViewIds.ll_search_type, true)
                .setVisible(ViewIds.iv_searchType, true)
                .setGone(ViewIds.tv_jalrevo_tag, false)
                .setGone(ViewIds.iv_agent, true)
                .setTextColor(ViewIds.text1Tv, colorInt(ColorRes2.ppColorTextPrimary, context))
                .setTextColor(ViewIds.text2Tv, colorInt(ColorRes2.ppColorTextPrimary, context))
            //mobile number
            if ((CommonUtils.isValidMobileNumber(
                    CommonUtils.normalizePhoneNumber(
                        keyword
                    )
                ) && if (data.phone != null) data.phone.uppercase(Locale.ROOT)
                    .contains(keyword.uppercase(Locale.ROOT)) else false) || data.keywordType == 1
            ) {
                // Phone branch, taken when the normalized keyword is a valid mobile number
                // contained in phone, or when keywordType is 1. A row with a partnerAccountNo
                // swaps the tag for the agent icon and shows the merchant account id in the strip.
                if (!TextUtils.isEmpty(data.partnerAccountNo)) {
                    helper.setGone(ViewIds.tv_jalrevo_tag, true).setGone(ViewIds.iv_agent, false)
                    bindSearchType(
                        helper,
                        DrawableIds.sm_ic_list_agent,
                        context.getString(StringResources.sm_merchant_account_id_s, data.partnerAccountNo)
                    )
                }
                // The line that holds the number is recoloured: text1 when there is no full name,
                // because the number then sits on the first line, and text2 otherwise.
                if (TextUtils.isEmpty(data.fullName)) {
                    helper.setTextColor(
                        ViewIds.text1Tv,
                        colorInt(ColorRes2.ppColorPrimary, context)
                    )
                } else {
                    helper.setTextColor(
                        ViewIds.text2Tv,
                        colorInt(ColorRes2.ppColorPrimary, context)
                    )
                }
            }
            //email address
            else if (RegexUtils.isEmail(keyword) || data.keywordType == 2) {
                // The branches form an else-if chain, so only the first match applies. A keyword
                // containing "@" that RegexUtils.isEmail accepts takes this branch, so the tag
                // branch below sees other "@" keywords only, unless keywordType is 3.
                bindSearchType(helper, DrawableIds.sm_ic_email, data.userEmail)
            }
            //JalreVo tag
            else if (keyword.contains("@") || data.keywordType == 3) {
                highlightKeyword((helper.getView(ViewIds.tv_jalrevo_tag)))
            }
            //facebook id
            else if (data.facebookName != null && data.facebookName.uppercase(Locale.ROOT)
                    .contains(keyword.uppercase(Locale.ROOT)) && data.keywordType == 4
            ) {
                // Unlike the fallback branch, which needs only a substring match, this branch
                // needs both the substring match and keywordType 4.
                bindSearchType(helper, DrawableIds.sm_ic_list_facebook, data.facebookName)
            }
            //JalreVoCard no
            else if (data.cardNo != null && data.cardNo.uppercase(Locale.ROOT)
                    .contains(keyword.uppercase(Locale.ROOT)) && data.keywordType == 5
            ) {
                // The card branch needs a substring match in cardNo and keywordType 5. The strip
                // shows the card number through a formatted string resource.
                var str = context.getString(
                    StringResources.sm_qr_card_number_s,
                    data.cardNo
                )
                bindSearchType(helper, DrawableIds.sm_ic_list_qrcard, str)
            }
            //MerchantAgentNo
            else if (data.partnerAccountNo != null && data.partnerAccountNo.uppercase(Locale.ROOT)
                    .contains(keyword.uppercase(Locale.ROOT)) && data.keywordType == 6
            ) {
                var str = context.getString(
                    StringResources.sm_merchant_account_id_s,
                    data.partnerAccountNo
                )
                bindSearchType(helper, DrawableIds.sm_ic_list_agent, str)
                // The iv_agent visibility set here is replaced by the transType step at the end of
                // the keyword block. Only the hidden tag has a lasting effect.
                helper.setGone(ViewIds.tv_jalrevo_tag, true).setGone(ViewIds.iv_agent, false)
            }
            //BankAccountNo
            else if (data.accountNo != null && data.accountNo.uppercase(Locale.ROOT)
                    .contains(keyword.uppercase(Locale.ROOT)) && data.keywordType == 7
            ) {
                // The bank account number goes into text2 instead of the strip. This replaces the
                // number written earlier, and the match is highlighted on that line. It uses the
                // same format resource as the merchant id.
                var str = context.getString(
                    StringResources.sm_merchant_account_id_s,
                    data.accountNo
                )
                helper.setGone(ViewIds.tv_jalrevo_tag, true)
                    .setGone(ViewIds.iv_agent, true).setText(
                        ViewIds.text2Tv,
                        str
                    )
                highlightKeyword(helper.getView(ViewIds.text2Tv))
            }
            //JalreVoId
            else if (data.ppAccountNo != null && data.ppAccountNo.uppercase(Locale.ROOT)
                    .contains(keyword.uppercase(Locale.ROOT)) && data.keywordType == 10
            ) {
                // A JalreVoId match only recolours the line that shows ppAccountNo: text1 when
                // there is no full name, and text2 otherwise. No strip is shown.
                if (TextUtils.isEmpty(data.fullName)) {
                    helper.setTextColor(
                        ViewIds.text1Tv,
                        colorInt(ColorRes2.ppColorPrimary, context)
                    )
                } else {
                    helper.setTextColor(
                        ViewIds.text2Tv,
                        colorInt(ColorRes2.ppColorPrimary, context)
                    )
                }
            }

            //another
            else {
                //fullName
                if (data.fullName != null && data.fullName.uppercase(Locale.ROOT)
                        .contains(keyword.uppercase(Locale.ROOT)) && data.isBeneficiary && data.keywordType == DEFAULT_CODE
                ) {
                    // The full name is highlighted only for a beneficiary whose keywordType is
                    // DEFAULT_CODE.
                    highlightKeyword(helper.getView(ViewIds.text1Tv))
                }
                //facebook
                if (data.facebookName != null && data.facebookName.uppercase(Locale.ROOT)
                        .contains(keyword.uppercase(Locale.ROOT))
                ) {
                    // The facebook and tag checks are separate ifs, but the card, merchant and
                    // bank checks form one chain after them. So several strip writes can happen,
                    // and the last one wins. For example, a row whose facebookName and cardNo both
                    // contain the keyword ends up showing the card number.
                    bindSearchType(helper, DrawableIds.sm_ic_list_facebook, data.facebookName)
                }
                //JalreVo ID
                if (data.jalreVoTag != null && data.jalreVoTag.uppercase(Locale.ROOT)
                        .contains(keyword.uppercase(Locale.ROOT))
                ) {
                    // Tag matches are highlighted in place on the tag view.
                    highlightKeyword((helper.getView(ViewIds.tv_jalrevo_tag)))
                }
                //JalreVoCard no
                if (data.cardNo != null && data.cardNo.uppercase(Locale.ROOT)
                        .contains(keyword.uppercase(Locale.ROOT))
                ) {
                    var str = context.getString(
                        StringResources.sm_qr_card_number_s,
                        data.cardNo
                    )
                    bindSearchType(helper, DrawableIds.sm_ic_list_qrcard, str)
                }
                //MerchantAgentNo
                else if (data.partnerAccountNo != null && data.partnerAccountNo.uppercase(Locale.ROOT)
                        .contains(keyword.uppercase(Locale.ROOT))
                ) {
                    var str = context.getString(
                        StringResources.sm_merchant_account_id_s,
                        data.partnerAccountNo
                    )
                    bindSearchType(helper, DrawableIds.sm_ic_list_agent, str)
                    // As in the keyword-typed merchant branch, the transType step that follows
                    // decides iv_agent visibility.
                    helper.setGone(ViewIds.tv_jalrevo_tag, true).setGone(ViewIds.iv_agent, false)
                }
                //BankAccountNo
                else if (data.accountNo != null && data.accountNo.uppercase(Locale.ROOT)
                        .contains(keyword.uppercase(Locale.ROOT))
                ) {
                    var str = context.getString(
                        StringResources.sm_merchant_account_id_s,
                        data.accountNo
                    )
                    helper.setGone(ViewIds.tv_jalrevo_tag, true)
                        .setGone(ViewIds.iv_agent, true).setText(ViewIds.text2Tv, str)
                    // The bank number replaces the second line, and the highlight is applied
                    // there.
                    highlightKeyword(helper.getView(ViewIds.text2Tv))
                }
            }
            // agent / merchant tag by transfer type
            helper.setGone(
                ViewIds.iv_agent,
                !TextUtils.equals("u3", data.transType) && !TextUtils.equals("u4", data.transType)
            ).setImageResource(
                ViewIds.iv_agent,
                if (TextUtils.equals("u3", data.transType))
                    com.galviza.jalrevo.custom_view.DrawableIds.cv_sm_ic_send_agent_tag
                else
                    com.galviza.jalrevo.custom_view.DrawableIds.cv_sm_ic_send_merchant_tag
            )
        } else {
            // With no keyword, the transType step is skipped, so iv_agent stays removed even for
            // "u3" or "u4" rows. With a keyword, that step shows the icon only for "u3" (agent
            // tag) or "u4" (merchant tag).
            helper.setGone(ViewIds.ll_search_type, true)
                .setGone(ViewIds.tv_jalrevo_tag, false)
                .setGone(ViewIds.iv_agent, true)
                .setTextColor(ViewIds.text1Tv, colorInt(ColorRes2.ppColorTextPrimary, context))
                .setTextColor(ViewIds.text2Tv, colorInt(ColorRes2.ppColorTextPrimary, context))
        }

    }

    /**
     * Reveals the strip, sets the icon (which is hidden only when res equals DEFAULT_CODE) and the
     * text, then highlights the keyword inside that text. A null result leaves the text empty, so
     * the highlight finds no match.
     */
    fun bindSearchType(helper: BaseViewHolder, res: Int, result: String?) {
        helper.setGone(ViewIds.iv_searchType, res == DEFAULT_CODE)
            .setImageResource(ViewIds.iv_searchType, res)
            .setText(ViewIds.tv_searchType, result).setGone(ViewIds.ll_search_type, false)
        highlightKeyword(helper.getView(ViewIds.tv_searchType))
    }

    /**
     * Highlights the keyword in the view's text.
     */
    fun highlightKeyword(view: TextView) {
        // Only the first case-insensitive occurrence is coloured. For example, with keyword "an"
        // and text "Joanna An", "JOANNA AN".indexOf("AN") is 2, so characters 2 to 4 ("an" inside
        // Joanna) are coloured.
        val str = this.keyword
        if (str.isNullOrBlank())
            return

        var span = SpannableString(view.text)
        var iStart = span.toString().uppercase(Locale.ROOT)
            .indexOf(keyword.uppercase(Locale.ROOT))
        // If there is no match, the view keeps its current text unchanged.
        if (iStart == -1)
            return
        span.setSpan(
            ForegroundColorSpan(
                colorInt(ColorRes2.ppColorPrimary, context)),
            iStart,
            iStart + keyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = span
    }
}
