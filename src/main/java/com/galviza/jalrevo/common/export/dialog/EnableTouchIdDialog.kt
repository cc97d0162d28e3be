/*
 * Shows a prompt pinned to the bottom of the window with close, later and enable buttons. Each
 * button logs a click event using one shared parameter map. Close and later dismiss the dialog,
 * but enable only notifies the listener and leaves the dialog open. animateSuccess hides the
 * prompt group, shows the success group, plays a success animation and logs an event. It depends
 * on initViews having looked up the views first.
 */
package com.galviza.jalrevo.common.export.dialog

import res.R

import app.util.StatisticsUtil

import app.view.gone
import app.view.visible

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.Raw

import app.event.EventPoster

class EnableTouchIdDialog(context: Context) :
    BaseDialog(context, R.layout.cm_dialog_enable_touch_id) {

    /**
     * The map is built at construction, so the member id is fixed from that moment onward.
     */
    private val params = mapOf(
        "memberid" to EventPoster.getMemberId(),
        "functionType" to "1"
    )

    interface OnEnableTouchIdListener {
        fun onEnableClick(v: View)
    }

    private var listener: OnEnableTouchIdListener? = null

    private var g_touch_id: View? = null
    private var g_enable_success: View? = null

    private var loadingAnim: LottieAnimationView? = null

    /**
     * The view fields stay null until initViews runs, so any earlier call only logs the event. It
     * never dismisses the dialog.
     */
    fun animateSuccess() {
        g_touch_id?.gone()
        g_enable_success?.visible()
        loadingAnim?.apply {
            // A repeatCount of 0 plays the success animation once instead of looping it.
            repeatCount = 0
            repeatMode = 1
            setAnimation(Raw.cv_result_success)
            playAnimation()
        }
        StatisticsUtil.getInstance().trackViewWithParams("ResultPage_FunctionGuideSuccess_Click", params)
    }

    override fun initViews() {
        showAtBottom(window)
        g_touch_id = findViewById(R.id.g_touch_id)
        g_enable_success = findViewById(R.id.g_enable_success)
        loadingAnim = findViewById(R.id.loadingAnim)
        findViewById<View>(R.id.btn_close).setOnClickListener {
            StatisticsUtil.getInstance().trackClickWithDetails("ResultPage_FunctionGuideClose_Click", params)
            dismiss()
        }
        findViewById<View>(R.id.btn_later).setOnClickListener {
            StatisticsUtil.getInstance().trackClickWithDetails("ResultPage_FunctionGuideLater_Click", params)
            dismiss()
        }
        findViewById<View>(R.id.btn_enbale).setOnClickListener {
            StatisticsUtil.getInstance().trackClickWithDetails("ResultPage_FunctionGuideEnable_Click", params)
            // Unlike close and later, this does not dismiss the dialog. With no listener set, the
            // tap only logs the event.
            listener?.onEnableClick(it)
        }
    }

    fun setOnEnableTouchIdListener(listener: OnEnableTouchIdListener): EnableTouchIdDialog {
        this.listener = listener
        return this
    }

    override fun show() {
        StatisticsUtil.getInstance().trackViewWithParams("ResultPage_FunctionGuide_View", params)
        super.show()
    }
}
