/*
 * Shows a centred dialog with a text message and a remotely loaded image. Its OK button and close
 * icon both just dismiss it. When the window exists, its width is the screen width minus 32dp of
 * horizontal margin, and its height wraps the content.
 */
package com.galviza.jalrevo.core.dialog

import app.util.CommonUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class CommentTicketDialog(context: Context, val content: String, private val imgUrl: String) : BaseDialog(context, R.layout.core_comment_dialog_layout) {
    private var mContentView: TextView? = null
    private var mIvCoupon: ImageView? = null
    private var listener: View.OnClickListener? = null

    fun getListener(): View.OnClickListener? {
        return listener
    }

    fun setListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    override fun initViews() {
        mContentView = findViewById<TextView>(R.id.tvContent)
        mIvCoupon = findViewById<ImageView>(R.id.ivCoupon)

        // The content and image URL are fixed at construction and are applied only once, when the
        // views are initialised.
        mContentView?.text = content

        CommonUtils.loadRemoteImage(mIvCoupon, imgUrl)
        findViewById<View>(R.id.btnOk).setOnClickListener { v ->
            dismiss()
        }
        findViewById<View>(R.id.ivClose).setOnClickListener { v ->
            dismiss()
        }
        // Without a window the sizing and animation are skipped, and the dialog keeps the size
        // from its layout.
        val window = getWindow()
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.dialog_bottom_in_out)
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            // For example, on a 1080px-wide screen where 32dp is 96px, the width is 984px, leaving
            // about 16dp on each side.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
            layoutParams.height =
                WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(layoutParams)
        }
    }

}
