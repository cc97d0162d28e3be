/*
 * Asks a yes/no question about the last order in a dialog centred on screen and as wide as the
 * screen. Yes hands control to the caller's DialUssdCallback and then closes. No closes and opens
 * the bill detail route for orderNo. The two buttons are looked up lazily, so the lookup happens
 * when initViews registers the listener, after setContentView has installed the layout.
 */
package com.galviza.jalrevo.cash_in.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.view.setClickListeners
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class FundUSSDCompleteLastOrderDialog(
    context: Context,
    val orderNo: String?,
    val dialUssdCallback: DialUssdCallback
) : BaseDialog(context) {

    override fun initViews() {
        setContentView(LayoutRes.ci_dialog_fund_ussd_complete_last_order)
        // The window attributes are edited in place: full screen width, with height sized to the
        // content.
        window!!.run {
            setGravity(Gravity.CENTER)
            val params = attributes
            params.width = ScreenUtils.getScreenWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        setClickListeners(mOnclickListener, cdfucl_no, cdfucl_yes)
    }

    /**
     * The caller implements this to start the USSD dial when the user picks yes.
     */
    interface DialUssdCallback {
        fun dialUssd()
    }

    private val cdfucl_yes by lazy {
        findViewById<TextView>(ViewIdRes.cdfucl_yes)
    }

    private val cdfucl_no by lazy {
        findViewById<TextView>(ViewIdRes.cdfucl_no)
    }

    /**
     * Picks the action by the clicked view's id and ignores any other id.
     */
    val mOnclickListener = View.OnClickListener {
        when (it.id) {
            ViewIdRes.cdfucl_no -> {
                dismiss()
                // The dialog is dismissed before navigation starts. orderNo is passed as given and
                // may be null.
                ARouter.getInstance().build("/cash_in_out/billdetail")
                    .withString("orderNo", orderNo)
                    .withString(
                        "extra_type",
                        "01"
                    )
                    .navigation()
            }
            ViewIdRes.cdfucl_yes -> {
                //dial
                dialUssdCallback?.dialUssd()
                dismiss()
            }
            else -> {}
        }
    }

}
