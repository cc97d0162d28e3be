/*
 * Presents a bank payee's member info as a card with avatar, account name, formatted phone and a
 * tips line, plus an add control that runs a callback supplied by the caller. The init block
 * inflates the layout and sets the background and a 106 dp minimum height. setData fills the
 * views, and enableAdd toggles the add control independently.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.BankPayeeMemberInfoBean
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources8.ViewIds

class TransferToBankMatchPPModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.sm_layout_transfer_to_bank_match_pp, this)
        setBackgroundResource(DrawableIds.sm_bg_to_bank_match_pp)
        minHeight = getDp(106)
    }

    /**
     * A disabled view does not fire its click listener on taps, so this gates the callback set in
     * setData.
     */
    fun enableAdd(enabled: Boolean) {
        findViewById<TextView>(ViewIds.tv_add).apply {
            isEnabled = enabled
        }
    }

    /**
     * A null bean leaves every view and the add listener as they were; each non-null call replaces
     * the listener with the new callback.
     */
    fun setData(data: BankPayeeMemberInfoBean?, function: () -> Unit) {
        data?.apply {
            ImageLoader.load(findViewById<ImageView>(ViewIds.iv_avatar), url)
            findViewById<TextView>(ViewIds.tv_name).text = accountName
            findViewById<TextView>(ViewIds.tv_phone).text = PayStringUtils.formatPhoneNumber(phone)
            findViewById<TextView>(ViewIds.tv_tips).text = desc
            findViewById<TextView>(ViewIds.tv_add).setOnClickListener { function() }
        }
    }
}
