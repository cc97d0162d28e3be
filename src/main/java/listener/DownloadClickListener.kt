package listener

import android.view.View
import app.resources7.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.activity.PrePayTopUpOrderDetailActivity
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle

/**
 * Hides the download icon and draws the title and the scrolling content into a receipt named
 * after the order; the activity's onComplete shows the icon again and opens the share page.
 */
class DownloadClickListener(val activity: PrePayTopUpOrderDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val titleArea = activity.findViewById<ModelBillDetailTitle>(R.id.lite_ard_title_area)
        titleArea.downloadIcon.visibility = View.INVISIBLE
        val content = activity.findViewById<View>(ViewIds.scrollView)
            ?: activity.findViewById(android.R.id.content)
        CommonUtils.downloadFile(activity.orderNo, activity, titleArea, content)
    }
}
