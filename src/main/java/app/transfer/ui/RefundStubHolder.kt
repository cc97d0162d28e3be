/*
 * Inflates a refund card from a ViewStub as soon as the holder is built and keeps references to
 * its icon, title, description, send texts, button and dot view. It also holds mutable slots for
 * the refund data and a countdown timer, which other code sets.
 */
package app.transfer.ui

import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.send_money.bean.RecentlyCompensationBean
import airtime.ListenerDispatcher
import app.resources8.ViewIds

class RefundStubHolder(viewStub: ViewStub, val listener: ListenerDispatcher?) {

    /**
     * Inflation happens in the constructor; a ViewStub inflates only once, so a stub cannot back
     * two holders.
     */
    val rootView = viewStub.inflate()
    var refundInfo: RecentlyCompensationBean? = null
    var countDownTimer: CountDownTimer? = null

    var refundIcon: ImageView? = null
    var refundTitleText: TextView? = null
    var refundDescText: TextView? = null

    var sendTitleText: TextView? = null
    var sendTimeText: TextView? = null

    var viewButton: TextView? = null
    var pointView: View? = null

    init {
        // If inflation gives no view, every child field stays null, and callers must null-check
        // them anyway.
        rootView?.let {
            refundIcon = it.findViewById(ViewIds.ivRefundIcon)
            refundTitleText = it.findViewById(ViewIds.tvRefundTitle)
            refundDescText = it.findViewById(ViewIds.tvRefundDesc)
            sendTitleText = it.findViewById(ViewIds.tvSendTitle)
            sendTimeText = it.findViewById(ViewIds.tvSendTime)
            viewButton = it.findViewById(ViewIds.btnView)
            pointView = it.findViewById(ViewIds.vPoint2)
        }
    }

}
