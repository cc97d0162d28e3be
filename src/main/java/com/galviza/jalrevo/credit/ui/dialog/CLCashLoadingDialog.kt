/*
 * Shows a full-width, centred loading dialog with a light dim and an optional message. The
 * constructor binds the view and sets how the dialog can be cancelled. show() skips a finishing or
 * destroyed owner activity and then shows or hides the message line.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class CLCashLoadingDialog : BaseDialog {
    private var loadingMsg: TextView? = null

    @JvmOverloads
    constructor(
        context: Context,
        message: String? = null,
        cancelable: Boolean? = false,
        cancelListener: DialogInterface.OnCancelListener? = null
    ) : super(context, LayoutResources.cs_layout_loading_dialog) {
        initViews()
        // A null cancelable counts as false.
        setCancelable(cancelable == true)
        setOnCancelListener(cancelListener)
        // A secondary constructor body runs after all property initializers, so the null
        // initializer below does not overwrite this value.
        mMesaage = message
    }

    private var mMesaage: String? = null

    override fun initViews() {
        loadingMsg = findViewById(IdResources.loadingMsg)
        val window = window!!
        window.run {
            val lp = attributes
            setGravity(Gravity.CENTER)
            setDimAmount(0.1f)  //设置阴影程度
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    override fun show() {
        //已经被销毁不再弹框
        if (ownerActivity != null) {
            val activity = ownerActivity
            if (activity!!.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // Any exception from super.show() is caught, and the message visibility below is still
        // applied.
        try {
            super.show()
        } catch (e: Exception) {
        }
        // A null or empty message hides the line entirely.
        if (TextUtils.isEmpty(mMesaage)) {
            loadingMsg?.visibility = View.GONE
        } else {
            loadingMsg?.visibility = View.VISIBLE
            loadingMsg?.text = mMesaage
        }
    }
}
