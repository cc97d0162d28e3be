package receiptdownload

import android.view.View
import com.galviza.jalrevo.core.util.StringUtils
import com.galviza.jalrevo.group_buy.ui.activity.GroupBuyOrderDetailActivity

/**
 * The group-buy order detail's download icon: the icon hides while the page is captured as a
 * receipt file, which goes to the page's onComplete (that shows the icon again and opens sharing).
 */
class DismissClickListener(private val activity: GroupBuyOrderDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.titleBar?.downloadIcon?.visibility = View.GONE
        StringUtils.convertViewToFile(activity.scrollView, "GBOD_" + System.currentTimeMillis(), activity)
    }
}
