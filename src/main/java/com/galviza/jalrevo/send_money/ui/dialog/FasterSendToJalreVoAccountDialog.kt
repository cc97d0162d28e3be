/*
 * Shows a full-width dialog at the bottom of the screen with an account's avatar, name, bank name
 * and phone, plus a "not asking again" checkbox. setData and setOnButtonClickListener only store
 * their arguments. initViews reads the stored data once, so data has to be set before initViews
 * runs or the views keep the layout's contents. Both buttons follow the same order: save the
 * show-again flag, notify the listener, then dismiss. The companion functions repeat these same
 * steps for callers that pass the dialog in.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.view.View
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.resources9.LayoutIds
import app.resources12.ViewIds
import app.resources9.StyleIds
import app.theme.ColorRes2
import app.util.CommonUtils
import spans.EventPoster
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsCheckBox
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils

class FasterSendToJalreVoAccountDialog(context: Context) : BaseDialog(context) {
    private var data: BankAccountMemberInfoResp? = null
    private var listener: OnButtonClickListener? = null
    private val iicb_not_asking_again: IconicsCheckBox by lazy { findViewById<IconicsCheckBox>(ViewIds.iicb_not_asking_again) }
    private val result_right_btn: TextView by lazy { findViewById<TextView>(ViewIds.result_right_btn) }
    private val result_left_btn: TextView by lazy { findViewById<TextView>(ViewIds.result_left_btn) }
    private val tv_phone: TextView by lazy { findViewById<TextView>(ViewIds.tv_phone) }
    private val tv_name: TextView by lazy { findViewById<TextView>(ViewIds.tv_name) }
    private val iv_avatar: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_avatar) }
    private val iiv_close: IconicsImageView by lazy { findViewById<IconicsImageView>(ViewIds.iiv_close) }

    private fun renderWindow() {
        window!!.let { window: Window ->
            /**
             * 设置显示在底部
             */
            window.setGravity(Gravity.BOTTOM);
            /**
             * 设置动画
             */
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            /**
             * 设置宽度，根据屏幕资宽，已达到让dialog填充底部铺满手机屏幕的宽度
             */
            val attributes: WindowManager.LayoutParams = window.attributes
            // Setting the width on the attributes object does nothing until setAttributes hands it
            // back to the window.
            attributes.width = ScreenUtils.getScreenWidth()
            window.setAttributes(attributes)
        }
    }

    override fun initViews() {
        setContentView(LayoutIds.sm_dialog_faster_send_to_jalrevo_account)
        // The window settings are applied after setContentView, on the dialog's own window, which
        // must not be null here.
        renderWindow()
        iiv_close?.setOnClickListener { dismiss() }
        // The stored flag is the opposite of the checkbox, so a ticked box stores false and an
        // unticked box stores true. A missing listener still lets the flag be saved and the dialog
        // dismissed.
        result_left_btn.setOnClickListener {
            // Remember whether the dialog should be shown again
            SPUtils.get()
                .put("KEY_SHOW_FASTER_SEND_TO_JALREVO_DIALOG", !iicb_not_asking_again.isChecked)
            listener?.onLeftClick()
            dismiss()
        }
        // Same steps as the left button; only the listener callback differs.
        result_right_btn.setOnClickListener {
            SPUtils.get()
                .put("KEY_SHOW_FASTER_SEND_TO_JALREVO_DIALOG", !iicb_not_asking_again.isChecked)
            listener?.onRightClick()
            dismiss()
        }
        // With null data nothing is filled in. Otherwise the phone line is the bank name and the
        // formatted phone joined by a space, drawn in the primary colour.
        data?.let {
            CommonUtils.loadRemoteImage(iv_avatar, data!!.bankUrl)
            tv_name.text = data!!.accountName
            EventPoster.setColoredText(
                context,
                ColorRes2.ppColorPrimary,
                ScreenHelpers.appendJoined(
                    " ", data!!.bankName,
                    SpanUtils().append(CommonUtils.formatNumberAfterPrefix(data!!.phone))
                ),
                tv_phone
            )
        }
    }

    /**
     * The data is stored only, with no view update. It returns this so calls can be chained with
     * setOnButtonClickListener.
     */
    fun setData(data: BankAccountMemberInfoResp?): FasterSendToJalreVoAccountDialog {
        this.data = data
        return this
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener): FasterSendToJalreVoAccountDialog {
        this.listener = listener
        return this
    }

    /**
     * onLeftClick is fired by result_left_btn and onRightClick by result_right_btn, each before
     * the dialog dismisses.
     */
    interface OnButtonClickListener {
        fun onRightClick()
        fun onLeftClick()
    }

    companion object {
        // The close, left and right steps of initViews, as FasterSendClickListener calls them.
        @JvmStatic
        fun onCloseClick(dialog: FasterSendToJalreVoAccountDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onLeftButtonClick(dialog: FasterSendToJalreVoAccountDialog, view: View) {
            // Same as the left button handler in initViews: the inverse of the checkbox is saved,
            // then the listener is notified, then the dialog dismisses.
            SPUtils.get().put("KEY_SHOW_FASTER_SEND_TO_JALREVO_DIALOG", !dialog.iicb_not_asking_again.isChecked)
            dialog.listener?.onLeftClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun onRightButtonClick(dialog: FasterSendToJalreVoAccountDialog, view: View) {
            SPUtils.get().put("KEY_SHOW_FASTER_SEND_TO_JALREVO_DIALOG", !dialog.iicb_not_asking_again.isChecked)
            dialog.listener?.onRightClick()
            dialog.dismiss()
        }
    }
}
