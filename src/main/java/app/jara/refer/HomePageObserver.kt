/*
 * Receives timer emissions for the home page, with type 0 driving the countdown text and any other
 * type driving the rotating order ticker. Each subscription is added to the activity's countdown
 * or interval container so the activity can dispose it. On success, type 0 writes the emitted
 * string into mCountdownText. Other types advance activity.counter and slide the next order into
 * the view switcher. Failures are ignored.
 */
package app.jara.refer

import app.resources11.AnimRes
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnOrderLatestResp
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.jara_packet.ui.model.ReferEarnTextSwitcherModel
import io.reactivex.disposables.Disposable

class HomePageObserver(val activity: ReferEarnHomePageActivity,
                       val type: Int) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> {
                // With ?.add, the subscription goes untracked if the container is null.
                activity.countdownDisposable?.add(d)
            }
            else -> {
                activity.intervalDisposable?.add(d)
            }
        }

    }

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                // For type 0 the emission is expected to be a String.
                activity.mCountdownText.text = result as String
            }
            else -> {
                activity.counter++
                val model = activity.mViewSwitcher.nextView as ReferEarnTextSwitcherModel
                // The counter wraps around: with 3 orders it runs 0, 1, 2 and back to 0, and a
                // negative value jumps to the last index.
                if (activity.counter < 0) {
                    activity.counter = activity.orderList.size - 1
                } else if (activity.counter >= activity.orderList.size) {
                    activity.counter = 0
                }
                // With an empty list the model keeps its old content, but the switcher still
                // flips.
                if (activity.orderList.size != 0) {
                    model.setModel(activity.orderList[activity.counter] as ReferEarnOrderLatestResp)
                }
                activity.mViewSwitcher.setInAnimation(activity, AnimRes.slide_in_bottom)
                activity.mViewSwitcher.setOutAnimation(activity, AnimRes.slide_out_top)
                activity.mViewSwitcher.showNext()
            }
        }
    }

    override fun onFailure(message: String?) {
    }
}
