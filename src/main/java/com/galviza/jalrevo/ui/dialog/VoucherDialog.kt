/*
 * Centered card announcing money received from the last payer. It shows an avatar, a verification
 * badge, a "sent you" line and the amount, and its confirm button opens the order's detail page by
 * orderId. show does nothing when data is null, and initViews reads data's fields as it fills each
 * view.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.StyleIds
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.LastPayerDataBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class VoucherDialog(context: Context?, val data: LastPayerDataBean?) :
    BaseDialog(context, LayoutIds.main_layout_voucher_dialog) {

    override fun show() {
        if (data != null) {
            super.show()
        }
    }

    override fun initViews() {
        showAtCenter(
            window, StyleIds.dialog_fade_in_out
        )
        val ivAvatar: ImageView = findViewById(ViewIds.ivAvatar)
        CommonUtils.loadImageWithPlaceholder(
            ivAvatar, data?.senderHeadImage, DrawableIds.cv_avatar_default
        )

        val ivIcon: ImageView = findViewById(ViewIds.ivIcon)
        // Only an authenType of exactly 0 hides the badge; any other value, null included, shows
        // it.
        ivIcon.visibility = if (data?.authenType == 0) View.GONE else View.VISIBLE

        // With no nickname, the name view keeps its layout text. The amount in this line goes
        // through formatCurrency, unlike the large amount view below it.
        if (!TextUtils.isEmpty(data?.senderNickname)) {
            val tvName: TextView = findViewById(ViewIds.tvName)
            tvName.text = context.getString(
                StringResources.main_x_sent_you_x,
                data?.senderNickname,
                data?.amount?.let { CommonUtils.formatCurrency(it, true) })
        }

        val amount: TextView = findViewById(ViewIds.tvAmount)
        amount.text =
            "\u20A6${CommonUtils.centsToDouble(data?.amount!!).toString()}"

        findViewById<View>(ViewIds.ivClose)?.setOnClickListener { dismiss() }
        findViewById<View>(ViewIds.btnConfirm)?.setOnClickListener { onConfirmClick() }
    }

    /**
     * Opens the order detail route with data's orderId, passing a null orderId as it is, then
     * closes the card.
     */
    fun onConfirmClick() {
        ARouter.getInstance().build("/smorder/detail")
            .withString("orderId", data?.orderId).navigation()
        dismiss()
    }
}
