/*
 * Binds member search matches into list rows. For each member, the adapter loads the avatar, shows
 * the full name, and shows the phone number formatted by MobileNumberRules. The outer class holds
 * nothing but this nested adapter, which starts with no data.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.MobileNumberRules
import app.resources8.LayoutIds
import app.resources8.ViewIds

class RecipientsMatchPopWindow {

    class RecipientMatchAdapter : BaseQuickAdapter<QueryMemberDetailResp.Data, BaseViewHolder>(
            layoutResId = LayoutIds.sm_item_recipients_match,
            data = null
    ) {

        /**
         * A null phone skips formatting and sets null text on the account view.
         */
        override fun convert(holder: BaseViewHolder, item: QueryMemberDetailResp.Data) {
            ImageLoader.load(holder.getView<ImageView>(ViewIds.iv_avatar), item.headPortrait)
            holder.setText(ViewIds.tv_name, item.fullName)
                    .setText(ViewIds.tv_account, item.phone?.let { value ->
                        MobileNumberRules.format(value)
                    })
        }

    }
}
