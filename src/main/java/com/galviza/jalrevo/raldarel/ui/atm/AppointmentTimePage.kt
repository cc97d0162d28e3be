/*
 * Shows an agent's details and lets the user pick an appointment day and time slot, then passes
 * the booking on to CashierDeskPage. Launch extras are read lazily, and all changing booking data
 * lives in BookingState, whose observable properties push each change back into the views through
 * PageBinder. Data flows from the first time query in processLogic, through the selector's date
 * and slot callbacks into BookingState, and on to a per-slot business count query for the chosen
 * day. Once both timestamps are positive the next button changes status, and its click hands the
 * selection to CashierNavigator.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.model.ModelTitleBar
import com.galviza.jalrevo.raldarel.R
import com.galviza.jalrevo.raldarel.bean.req.QueryAppointmentTimeBusinessCountReq
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeBusinessCountResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView
import app.clicks.PickerState
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import app.view.hide
import app.view.show
import com.galviza.jalrevo.custom_view.R as CustomViewR

class AppointmentTimePage : BaseActivity() {

    /**
     * Each launch extra is read from the intent once, on first access; a missing numeric extra
     * reads as zero and a missing string as null.
     */
    private val bookingAmount: Long by lazy {
        intent.getLongExtra("BOOKING_AMOUNT", 0L)
    }

    private val agentName: String? by lazy {
        intent.getStringExtra("AGENT_NAME")
    }

    private val agentAddress: String? by lazy {
        intent.getStringExtra("AGENT_ADDRESS")
    }

    private val agentDistance: Double by lazy {
        intent.getDoubleExtra("AGENT_DISTANCE", 0.0)
    }

    private val agentId: String? by lazy {
        intent.getStringExtra("AGENT_ID")
    }

    private val agentShopId: String? by lazy {
        intent.getStringExtra("AGENT_SHOP_ID")
    }

    private val pageBinder: PageBinder by lazy {
        PageBinder()
    }

    private val bookingState: BookingState by lazy {
        BookingState()
    }

    private val cashierNavigator: CashierNavigator by lazy {
        CashierNavigator()
    }

    private val placeholder: Placeholder by lazy {
        Placeholder()
    }

    override fun getLayoutId(): Int {
        return R.layout.p2p_book_appointment_page_layout
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The first time query runs on an IO thread and delivers on the main thread; its result
        // goes to QueryAppointmentTimeObserver along with bookingState, so any BookingState
        // property it assigns fires the observers below.
        RaldaRelApiHolder.instance.service.queryAppointmentTime().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QueryAppointmentTimeObserver(this, bookingState))
    }

    override fun setupView() {
        pageBinder.apply {
            initStatusBar(ContextCompat.getColor(this@AppointmentTimePage, CustomViewR.color.ppColorBackgroundLight))
            findViewById<ModelTitleBar>(R.id.p2p_title).post {
            }

            findViewById<TextView>(R.id.p2p_agent_name).text = this@AppointmentTimePage.agentName

            findViewById<TextView>(R.id.p2p_agent_address).text =
                this@AppointmentTimePage.agentAddress
            // Zero is also the value when the AGENT_DISTANCE extra is missing, so the distance
            // view is hidden in that case.
            if (agentDistance == 0.0) {
                hide(findViewById<View>(R.id.p2p_agent_distance))
            } else {
                show(findViewById<View>(R.id.p2p_agent_distance))
                // Distances of one kilometre or more are shown in km, shorter ones in metres
                if (agentDistance >= 1) {
                    // String.format uses the default locale, so 2.5 shows as 2.50km with that
                    // locale's decimal separator.
                    findViewById<TextView>(R.id.p2p_agent_distance).text = String.format(
                        "%.2fkm",
                        agentDistance)
                } else {
                    // Metres are truncated, not rounded: 0.2567 gives about 256.7, shown as 256m.
                    findViewById<TextView>(R.id.p2p_agent_distance).text =
                        String.format("%dm", (agentDistance * 1000).toInt())
                }
            }
            findViewById<TextView>(R.id.p2p_change).setOnClickListener {

            }

            // This binds whatever BookingState holds now, which is the construction time as server
            // time and an empty slot list until those are replaced.
            bindTimeSelector()

            findViewById<LinearLayout>(R.id.p2p_about_m).setOnClickListener {

            }
        }
    }

    override fun initData() {
    }

    inner class PageBinder {
        /**
         * This runs again on every change of serverTime or timeQuantumData, so each call pushes
         * the current data and registers both listeners again. A picked date goes to
         * selectDateStamp, which queries business counts. A picked slot sets both timestamps, and
         * each of those assignments rebinds the next button.
         */
        fun bindTimeSelector() {
            findViewById<AppointmentTimeSelectorView>(R.id.p2p_time_selector).setData(
                bookingState.serverTime,
                bookingState.timeQuantumData
            )
            findViewById<AppointmentTimeSelectorView>(R.id.p2p_time_selector)
                .setSelectDateListener() {
                    bookingState.selectDateStamp = it
                }
            findViewById<AppointmentTimeSelectorView>(R.id.p2p_time_selector)
                .setSelectTimeQuantumListener { startTime, endTime ->
                    bookingState.apply {
                        startTimestamp = startTime
                        endTimestamp = endTime
                    }
                }
        }

        fun bindNextButton() {
            // Both timestamps must be positive. Because each assignment triggers this check,
            // setting startTimestamp alone leaves status 2 until a positive endTimestamp follows.
            if (bookingState.startTimestamp > 0 && bookingState.endTimestamp > 0) {
                findViewById<P2PButton>(R.id.p2p_next).setStatus(1)
            } else {
                findViewById<P2PButton>(R.id.p2p_next).setStatus(2)
            }
            // The listener is set again on every call, and the cashier desk reads the timestamps
            // held at click time.
            findViewById<P2PButton>(R.id.p2p_next).setOnP2PButtonClickListener {
                cashierNavigator.openCashierDesk()
            }
        }
    }

    /**
     * Except for isReady, each var here is a Delegates.observable, whose callback runs after every
     * assignment, even when the new value equals the old one.
     */
    inner class BookingState {
        /**
         * This delegate backs serverTime. It starts at the device clock when BookingState is
         * created, which happens on first access through the lazy field.
         */
        private val properties = Delegates.observable(System.currentTimeMillis()) {
                property: KProperty<*>, oldValue: Long, newValue: Long ->
            pageBinder.bindTimeSelector()
        }
        var isReady = true
        var serverTime by properties

        var timeQuantumData by Delegates.observable(
            ArrayList<PickerState>()) {
            property, oldValue, newValue ->
            pageBinder.bindTimeSelector()
        }

        /**
         * Unlike timeQuantumData, this only replaces the selector's slots through setTimeQuantum.
         * It does not reset the server time or the listeners.
         */
        var timeQuantumData2 by Delegates.observable(
            ArrayList<PickerState>()) {
                property, old, new ->
            findViewById<AppointmentTimeSelectorView>(R.id.p2p_time_selector).setTimeQuantum(new)
        }

        /**
         * Each range becomes a PickerState holding the begin and end times, enabled only when
         * businessFlag is non-null. Assigning timeQuantumData then rebinds the selector.
         */
        var timeRangeData by Delegates.observable(
            ArrayList<QueryAppointmentTimeResp.TimeRangeListBean>()) {
            property: KProperty<*>,
            old: ArrayList<QueryAppointmentTimeResp.TimeRangeListBean>,
            new: ArrayList<QueryAppointmentTimeResp.TimeRangeListBean> ->
            this.timeQuantumData = ArrayList(new.map {
                PickerState().apply {
                    first = it.beginTime
                    second = it.endTime
                    enabled = (it.businessFlag != null)
                }
            })
        }

        /**
         * Business count entries become selector slots fed to timeQuantumData2, each enabled only
         * when its businessFlag is non-null.
         */
        var busyStatusData by Delegates.observable(
            ArrayList<QueryAppointmentTimeBusinessCountResp.DataBean>()) {
            property: KProperty<*>,
            old: ArrayList<QueryAppointmentTimeBusinessCountResp.DataBean>,
            new: ArrayList<QueryAppointmentTimeBusinessCountResp.DataBean> ->
            this.timeQuantumData2 = ArrayList(new.map {
                PickerState().apply {
                    // Hours come from device-local time and any minutes are dropped. For example,
                    // 14:30 becomes first 14.
                    first = Calendar.getInstance().apply { timeInMillis = it.startTime }
                        .get(Calendar.HOUR_OF_DAY)
                    second = Calendar.getInstance().apply { timeInMillis = it.endTime }
                        .get(Calendar.HOUR_OF_DAY)
                    enabled = (it.businessFlag != null)
                }
            })
        }

        // Asks for the business count of every time quantum on the selected day
        var selectDateStamp by Delegates.observable(0L) {
            property: KProperty<*>,
            old: Long,
            new: Long ->
            if (timeQuantumData.isNotEmpty()) {
                // One request is built per slot, in the same order as timeQuantumData, and each
                // carries the agent's shop id.
                val requestData =
                    timeQuantumData.map {
                        val request = QueryAppointmentTimeBusinessCountReq()
                        val calendar = Calendar.getInstance()
                        // The same calendar builds both ends, so startTime and endTime fall on the
                        // selected day. For first 9 and second 10 this gives 09:00:00.000 and
                        // 10:00:00.000 in the device time zone.
                        calendar.timeInMillis = new
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        calendar.set(Calendar.HOUR_OF_DAY, it.first)
                        request.startTime = calendar.timeInMillis
                        calendar.set(Calendar.HOUR_OF_DAY, it.second)
                        request.endTime = calendar.timeInMillis
                        request.shopId = agentShopId
                        request
                    }
                // The whole list goes out in one call, and its result reaches
                // QueryBusinessCountObserver on the main thread along with bookingState.
                RaldaRelApiHolder.instance.service.queryAppointmentTimeBusinessCount(requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(QueryBusinessCountObserver(this@AppointmentTimePage, bookingState))
            }
        }

        var startTimestamp by Delegates.observable(0L) {
            property: KProperty<*>,
            old: Long,
            new: Long ->
            pageBinder.bindNextButton()
        }

        var endTimestamp by Delegates.observable(0L) {
            property: KProperty<*>,
            old: Long,
            new: Long ->
            pageBinder.bindNextButton()
        }

    }

    inner class CashierNavigator {
        fun openCashierDesk() {
            // Forwards the agent and amount extras unchanged, together with TYPE 3 and the slot
            // held in bookingState when clicked.
            startActivity(Intent(this@AppointmentTimePage, CashierDeskPage::class.java).apply {
                putExtra("TYPE", 3)
                putExtra("AGENT_ID", agentId)
                putExtra("AGENT_SHOP_ID", agentShopId)
                putExtra("BOOKING_AMOUNT", bookingAmount)
                putExtra("START_TIME", bookingState.startTimestamp)
                putExtra("END_TIME", bookingState.endTimestamp)
            })
        }
    }

    inner class Placeholder

}
