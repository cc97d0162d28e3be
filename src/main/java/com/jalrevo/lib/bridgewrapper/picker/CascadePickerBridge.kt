/*
 * Serves the "/picker/cascade" route: given a bean, it opens a cascading picker built from the
 * bean's title, items and selected index, then returns before any choice is made. The reply comes
 * later from the picker listener, so handle itself calls sendResult only for a null bean.
 */
package com.jalrevo.lib.bridgewrapper.picker

import app.calendar2.CalendarDrawLambda
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.bridgewrapper.picker.bean.CascadePickerBean
import picker.CascadePickerBuilder

@Service(
    function = [IBridge::class], alias = ["/picker/cascade"]
)
class CascadePickerBridge :
    SyncBridge<CascadePickerBean?>() {
    override fun handle(
        data: CascadePickerBean?,
        callback: IBridgeCallback?,
    ) {
        // If the host activity is not an AppCompatActivity, no picker is shown and no reply is
        // sent.
        val bean = data as CascadePickerBean?
        if (null != bean) {
            (activity as? AppCompatActivity)?.let {
                CascadePickerBuilder(it).apply {
                    title = bean.title
                    items = bean.data
                    // The result is sent only when the user picks an item: the picked indexes
                    // go back as a three-entry list.
                    listener = CalendarDrawLambda(this@CascadePickerBridge, 2)
                    selectedIndex = bean.selectedIndex
                }.build().show()
            }
        } else {
            sendResult(null)
        }
    }
}
