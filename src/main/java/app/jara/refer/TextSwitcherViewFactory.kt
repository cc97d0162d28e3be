/*
 * Builds each child view of the home page's order ticker and fills it with the order at
 * activity.counter when orders exist. HomePageObserver later refills these children and flips
 * between them.
 */
package app.jara.refer

import android.view.View
import android.widget.ViewSwitcher
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnOrderLatestResp
import com.galviza.jalrevo.jara_packet.ui.model.ReferEarnTextSwitcherModel

class TextSwitcherViewFactory(val activity: ReferEarnHomePageActivity) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        var model = ReferEarnTextSwitcherModel(activity)
        // With no orders the view starts empty; when orders exist, counter has to be a valid index
        // into orderList.
        if (activity.orderList.size != 0) {
            model.setModel(activity.orderList[activity.counter] as ReferEarnOrderLatestResp)
        }
        return model
    }
}
