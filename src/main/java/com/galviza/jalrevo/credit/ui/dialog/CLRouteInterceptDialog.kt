/*
 * Shows a blocking notice built from a BlockItem, with an optional title, content, up to two phone
 * numbers and an action button with an optional icon. initViews hides each part whose data is
 * empty, so the layout shrinks to what the item holds. The dialog cannot be cancelled, so it
 * closes only through the close icon or the action button. The action button always closes the
 * dialog, and it also navigates through IntentFactory when the item supplies a jump path and type.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CommonUtils
import app.util.IntentFactory
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.BlockItem
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CLRouteInterceptDialog(context: Context, private val blockItem: BlockItem): BaseDialog(context, R.layout.cs_cl_credit_route_intercept_dialog) {

    private val ivClose: AppCompatImageView? by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val tvContent: TextView? by lazy { findViewById<TextView>(R.id.tvContent) }
    private val layoutBtn: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(R.id.layoutBtn) }
    private val tvBtn: TextView? by lazy { findViewById<TextView>(R.id.tvBtn) }
    private val layoutAccount: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.layoutAccount) }
    private val tvAccount1: TextView? by lazy { findViewById<TextView>(R.id.tvAccount1) }
    private val tvAccount2: TextView? by lazy { findViewById<TextView>(R.id.tvAccount2) }
    private val ivBtnIcon: ImageView? by lazy { findViewById<ImageView>(R.id.ivBtnIcon) }

    override fun initViews() {
        setCancelable(false)
        //set title
        tvTitle?.setVisibleOrGone(!TextUtils.isEmpty(blockItem.title))
        tvTitle?.text = blockItem.title
        //set content
        tvContent?.setVisibleOrGone(!TextUtils.isEmpty(blockItem.content))
        tvContent?.text = blockItem.content
        //set account
        val phoneNumList = blockItem.phoneNumList
        // The account row shows when the list has at least one entry; with one entry, getOrNull
        // gives null for the second view, and entries beyond the second are not shown.
        layoutAccount?.setVisibleOrGone((phoneNumList?.size ?: 0) > 0)
        tvAccount1?.text = phoneNumList?.getOrNull(0)
        tvAccount2?.text = phoneNumList?.getOrNull(1)
        //set btn icon
        val hasIcon = !TextUtils.isEmpty(blockItem.iconUrl)
        ivBtnIcon?.setVisibleOrGone(hasIcon)
        // The remote image is loaded only when there is a URL, so an empty URL never starts a
        // request.
        if(hasIcon){
            CommonUtils.loadRemoteImage(ivBtnIcon, blockItem.iconUrl)
        }
        //set btn text
        if(!TextUtils.isEmpty(blockItem.button)){
            tvBtn?.text = blockItem.button
        }
        ivClose?.let {
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }
        //jump to the configured page when both path and type are present
        layoutBtn?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onJumpClick(v) }, it)
        }
    }

    /**
     * The dialog is dismissed before the check, so a tap closes it even when no jump follows.
     * jumpParams is passed as it is, including when it is null.
     */
    fun onJumpClick(view: View?) {
        dismiss()
        if (blockItem.jumpPath != null && blockItem.jumpType != null) {
            IntentFactory.jump(blockItem.jumpPath, blockItem.jumpType, blockItem.jumpParams)
        }
    }
}
