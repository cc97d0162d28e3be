/*
 * Lists recommended phone numbers for scheduled top-ups with two item providers that bind
 * identically and differ only in layout. getItemType picks the provider from the size of the whole
 * list, so every row in one list uses the same layout. Each provider strips the country code from
 * the phone, formats it for display and shows a tag label only when the tag is non-empty.
 */
package com.galviza.jalrevo.airtime.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendBean
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.utils.formatWithPhone
import app.resources11.IdRes
import mainres.LayoutRes2

class ScheduleRecommendListAdapter : BaseProviderMultiAdapter<ScheduleTopUpRecommendBean>() {
    init {
        // The multi adapter matches providers by their itemViewType, which must equal the values
        // getItemType returns: 2 for the list provider and 1 for the match provider.
        addItemProvider(RecommendListProvider())
        addItemProvider(MatchListProvider())
    }

    // A single result uses the match layout, several results use the list layout
    override fun getItemType(data: List<ScheduleTopUpRecommendBean>, position: Int): Int {
        // Example: a list of three numbers gives type 2 to all three rows, while a list of one
        // number gives type 1.
        return if (data.size == 1) 1 else 2
    }

    class RecommendListProvider : BaseItemProvider<ScheduleTopUpRecommendBean>() {

        override val itemViewType: Int
            get() = 2

        override val layoutId: Int
            get() = LayoutRes2.qt_item_schedule_recommend_list

        override fun convert(helper: BaseViewHolder, item: ScheduleTopUpRecommendBean) {
            // The phone is reduced to its part without the country code before formatWithPhone
            // formats it for display.
            val formatNumber = PayStringUtils.getPhoneNumberWithoutCountryCode(item.phone)

            val formatMobileStr =
                formatNumber.formatWithPhone()
            helper.setText(IdRes.tvScheduleRecommendNumber, formatMobileStr)


            if (!TextUtils.isEmpty(item.tag)) {
                helper.setText(
                    IdRes.tvTagName,
                    item.tag
                )
                // setGone false shows the tag, and the else branch hides it so a reused row does
                // not keep an old tag.
                helper.setGone(
                    IdRes.tvTagName,
                    false
                )
            } else {
                helper.setGone(
                    IdRes.tvTagName,
                    true
                )
            }
        }
    }

    class MatchListProvider : BaseItemProvider<ScheduleTopUpRecommendBean>() {

        override val layoutId: Int
            get() = LayoutRes2.qt_item_schedule_recommend_match_list

        override val itemViewType: Int
            get() = 1

        override fun convert(helper: BaseViewHolder, item: ScheduleTopUpRecommendBean) {
            val formatNumber = PayStringUtils.getPhoneNumberWithoutCountryCode(item.phone)

            val formatMobileStr =
                formatNumber.formatWithPhone()

            helper.setText(
                IdRes.tvScheduleRecommendNumber,
                formatMobileStr
            )


            if (!TextUtils.isEmpty(item.tag)) {
                helper.setText(
                    IdRes.tvTagName,
                    item.tag
                )
                helper.setGone(
                    IdRes.tvTagName,
                    false
                )
            } else {
                helper.setGone(
                    IdRes.tvTagName,
                    true
                )
            }
        }
    }
}
