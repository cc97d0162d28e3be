/*
 * Shows a non-cancelable tip about the contacts permission, with optional text supplied by the
 * caller, and reports back to the owning OcContactActivity when it is closed. mContent is read
 * only in initViews, so setContent has to run before the views are initialised or the layout's own
 * text stays. The close image and the confirm button both call updateContactState on the activity
 * and then dismiss.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import viewutil.ClickUtils
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class OcContactPermissionTipsDialog(
    private val activity: OcContactActivity
) : BaseDialog(activity, LayoutIds.cs_contact_permission_tips_dialog_layout) {

    /**
     * Null or empty content leaves the text view with whatever the layout defines.
     */
    private var mContent: StringBuilder? = null
    private val noPermissionSureBt : Button? by lazy { findViewById<Button>(ViewIds.no_permission_sure_bt) }
    private val permissionContentTv : TextView? by lazy { findViewById<TextView>(ViewIds.permission_content_tv) }
    private val noPermissionCloseIImg : ImageView? by lazy { findViewById<ImageView>(ViewIds.no_permission_closeI_img) }

    override fun initViews() {

        // The back key cannot close the dialog, so the activity's contact state is updated only
        // through the two click handlers.
        setCancelable(false)
        // TextUtils.isEmpty treats null and a zero-length builder alike, so both skip the setText
        // call.
        if (!TextUtils.isEmpty(mContent)){
            permissionContentTv?.setText(mContent)
        }

        noPermissionCloseIImg?.let { closeImg ->
            ClickUtils.setDebouncedClickListener(View.OnClickListener { v -> onFirstClick(v) }, closeImg)
        }

        noPermissionSureBt?.let { sureBt ->
            ClickUtils.setDebouncedClickListener(View.OnClickListener { v -> onSecondClick(v) }, sureBt)
        }
    }

    /**
     * 外部设置内容
     */
    fun setContent(content:StringBuilder?){
        mContent = content
    }

    /**
     * Wraps the string in a new StringBuilder, so later changes to the caller's data cannot reach
     * mContent.
     */
    fun setContent(content: String) {
        mContent = StringBuilder(content)
    }

    /**
     * Calls the activity before dismissing. onSecondClick does the same.
     */
    fun onFirstClick(view: View?) {
        activity.updateContactState()
        dismiss()
    }

    fun onSecondClick(view: View?) {
        activity.updateContactState()
        dismiss()
    }
}
