/*
 * Shows a bottom-anchored dialog for picking an appointment date and hour. setData stores the
 * server time and available time ranges in a ReservationTimeModel, and mListener holds the
 * date-and-hour callback. initViews sets the layout, styles the window and wires the close button.
 * The lazy view properties look up views on first access, so they are usable only after the
 * content view is set.
 */
package com.galviza.jalrevo.raldarel.ui.atm.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.util.ScreenUtils
import app.resources9.StyleIds
import app.resources2.LayoutRes
import p2pres.ViewResIds
import app.reservation.ReservationTimeBinder
import app.reservation.ReservationTimeModel

class ReservationTimeDialog : BaseDialog {

    /**
     * Created on first access with this dialog. setData writes into this same instance.
     */
    val mD: ReservationTimeModel by lazy { ReservationTimeModel(this) }

    val mU by lazy { ReservationTimeBinder(this) }

    /**
     * Each lookup is cached on first access, so it must not be reached before setContentView in
     * initViews, when there is nothing to find.
     */
    val p2p_time_selector: AppointmentTimeSelectorView by lazy {
        findViewById<AppointmentTimeSelectorView>(ViewResIds.p2p_time_selector)
    }
    val p2p_confirm: P2PButton by lazy { findViewById<P2PButton>(ViewResIds.p2p_confirm) }
    private val p2p_close: ImageView by lazy { findViewById<ImageView>(ViewResIds.p2p_close) }

    /**
     * Defaults to a no-op, so calling it before setListener does nothing. setListener replaces it.
     */
    @JvmField
    var mListener: (date: Long, hour: Long) -> Unit = { _, _ -> }
    @JvmField
    var agentShopId: String? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, layoutId: Int) : super(context, layoutId) {
        mContext = context
    }

    constructor(context: Context, layoutId: Int, styleId: Int) : super(context, layoutId, styleId) {
        mContext = context
    }

    public override fun initViews() {
        setContentView(LayoutRes.p2p_reservation_time_dialog_layout)

        // renderWindow uses window!!, which throws if the dialog has no window.
        renderWindow()

        p2p_close.setOnClickListener { dismiss() }
    }

    fun setData(serverTime: Long,
                timeRangeData: ArrayList<QueryAppointmentTimeResp.TimeRangeListBean>) {
        mD.serverTime = serverTime
        mD.timeRangeData = timeRangeData
    }

    fun setListener(listener: (date: Long, hour: Long) -> Unit) {
        mListener = listener
    }

    private fun renderWindow() {
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val lp: WindowManager.LayoutParams = it.attributes
            // Makes the dialog full screen width at the bottom, sliding with dialog_bottom_in_out
            // and dimming what lies behind it to 40%.
            lp.width = ScreenUtils.getScreenWidth()
            it.attributes = lp
            it.setDimAmount(0.4f)
        }
    }
}
