/*
 * Shows a full-width bottom dialog asking for contacts access and reports the user's choice
 * through the required ContactsPermissionCallBack. The OK button routes to confirm and the close
 * icon to close, and each then dismisses the dialog.
 */
package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.resources9.LayoutIds
import app.resources9.StyleIds
import app.resources9.ViewIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

/**
 * 获取通信录授权
 */
class ContactsPermissionDialog(
    context: Context,
    val mCallback: ContactsPermissionCallBack
) :
    BaseDialog(context, LayoutIds.core_contacts_permission_dialog_layout) {

    interface ContactsPermissionCallBack {
        fun confirm()
        fun close()
    }

    var listener: View.OnClickListener? = null

    override fun initViews() {
        findViewById<View>(ViewIds.btnOk).setOnClickListener { onConfirmClick() }
        findViewById<View>(ViewIds.ivClose).setOnClickListener { onCloseClick() }
        // The window is pinned to the bottom at full screen width, and its height follows the
        // content.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams = attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }

    }

    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    fun onConfirmClick() {
        mCallback.confirm()
        dismiss()
    }

    /**
     * Closing reports through the callback too, so callers can react to a refusal as well as to
     * consent.
     */
    fun onCloseClick() {
        mCallback.close()
        dismiss()
    }

}
