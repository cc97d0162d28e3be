/*
 * Turns server data assigned to ReservationTimeModel into picker slots and starts the
 * business-count query when a date is picked. Assigning timeRangeData yields timeQuantumData.
 * Assigning selectDateStamp sends one request per slot in timeQuantumData; BusinessCountObserver
 * stores the reply in busyStatusData, which in turn yields timeQuantumData2. A date picked before
 * any time ranges arrive sends nothing.
 */
package app.reservation

import app.clicks.PickerState
import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.raldarel.bean.req.QueryAppointmentTimeBusinessCountReq
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeBusinessCountResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import kotlin.properties.ObservableProperty as ObservableFieldBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.reflect.KProperty

class SlotSyncObservedProperty<T>(
    initialValue: T,
    val model: ReservationTimeModel,
    val type: Int
) : ObservableFieldBase<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (type) {
            0 -> {
                // timeRangeData
                val newList = newValue as ArrayList<QueryAppointmentTimeResp.TimeRangeListBean>
                val oldList = oldValue as ArrayList<QueryAppointmentTimeResp.TimeRangeListBean>
                // Slot bounds are copied as they come, and a slot is enabled only when its
                // businessFlag is non-null. A new list is assigned so that
                // ReservationObservedProperty rebuilds the selector.
                model.timeQuantumData = ArrayList(newList.map {
                    PickerState().apply {
                        first = it.beginTime
                        second = it.endTime
                        enabled = it.businessFlag != null
                    }
                })
            }
            1 -> {
                // busyStatusData
                val newList = newValue as ArrayList<QueryAppointmentTimeBusinessCountResp.DataBean>
                val oldList = oldValue as ArrayList<QueryAppointmentTimeBusinessCountResp.DataBean>
                model.timeQuantumData2 = ArrayList(newList.map {
                    PickerState().apply {
                        // Millisecond bounds become hours in the device's default time zone with
                        // the minutes dropped, so a slot from 14:30 to 16:45 gives first 14 and
                        // second 16.
                        val startCalendar = Calendar.getInstance().apply {
                            timeInMillis = it.startTime
                        }
                        val endCalendar = Calendar.getInstance().apply {
                            timeInMillis = it.endTime
                        }
                        first = startCalendar.get(Calendar.HOUR_OF_DAY)
                        second = endCalendar.get(Calendar.HOUR_OF_DAY)
                        enabled = it.businessFlag != null
                    }
                })
            }
            else -> {
                // selectDateStamp
                val newTime = newValue as Long
                val oldTime = oldValue as Long
                // With no slots there is nothing to query, so the date change is ignored and no
                // request goes out.
                if (model.timeQuantumData.isNotEmpty()) {
                    // Query the business count of every slot on the selected date
                    val data = model.timeQuantumData
                    val businessCountReq = data.map {
                        // Each bound is the selected day at the slot's hour, exactly on the hour.
                        // For example, a stamp at 10:37:12.500 with a slot of 9 to 10 gives
                        // 09:00:00.000 and 10:00:00.000 of that day.
                        val startTime = Calendar.getInstance().run {
                            timeInMillis = model.selectDateStamp
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            set(Calendar.HOUR_OF_DAY, it.first)
                            timeInMillis
                        }
                        val endTime = Calendar.getInstance().run {
                            timeInMillis = model.selectDateStamp
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            set(Calendar.HOUR_OF_DAY, it.second)
                            timeInMillis
                        }
                        QueryAppointmentTimeBusinessCountReq().apply {
                            this.startTime = startTime
                            this.endTime = endTime
                            // Every request carries the dialog's shop id, and all of them go out
                            // together in one call.
                            this.shopId = model.dialog.agentShopId
                        }
                    }
                    (RaldaRelApiHolder.service.api as IApiRaldaRelService).queryAppointmentTimeBusinessCount(businessCountReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BusinessCountObserver(model.dialog, model))
                }
            }
        }
    }
}
