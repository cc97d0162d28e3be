/*
 * Shows a prompt pinned to the bottom of the window that offers to enable a feature. It logs a
 * view event on show and a click event for each button. Both buttons dismiss the dialog. The
 * enable button first forwards its click to the listener set through the chainable setter, and
 * does nothing more when no listener is set. Every event sends the same parameter map.
 */
package com.galviza.jalrevo.common.export.dialog

import android.content.Context
import android.view.View

import com.galviza.jalrevo.custom_view.dialog.BaseDialog

import res.R

import app.util.StatisticsUtil

import app.event.EventPoster

class EnableLoginPasswordDialog(context: Context) :
    BaseDialog(context, R.layout.cm_dialog_enable_login_password) {

    /**
     * The map is built once per dialog, so the member id is read when the dialog is created, not
     * when each event fires.
     */
    private val params = mapOf(
        "memberid" to EventPoster.getMemberId(),
        "functionType" to "4"
    )

    interface OnEnableTouchIdListener {
        fun onEnableClick(v: View)
    }

    private var listener: OnEnableTouchIdListener? = null

    override fun initViews() {
        showAtBottom(window)
        findViewById<View>(R.id.btn_later).setOnClickListener {
            StatisticsUtil.getInstance().trackClickWithDetails("ResultPage_FunctionGuideLater_Click", params)
            dismiss()
        }
        findViewById<View>(R.id.btn_enbale).setOnClickListener {
            StatisticsUtil.getInstance().trackClickWithDetails("ResultPage_FunctionGuideEnable_Click", params)
            listener?.onEnableClick(it)
            dismiss()
        }
    }

    fun setOnEnableTouchIdListener(listener: OnEnableTouchIdListener): EnableLoginPasswordDialog {
        this.listener = listener
        return this
    }

    override fun show() {
        StatisticsUtil.getInstance().trackViewWithParams("ResultPage_FunctionGuide_View", params)
        super.show()
    }
}
