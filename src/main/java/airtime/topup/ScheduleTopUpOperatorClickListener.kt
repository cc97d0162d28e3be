/*
 * Forwards a chosen operator item to the fragment's network selection and then records a statistic
 * for choosing a biller.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import app.util.StatisticsUtil

class ScheduleTopUpOperatorClickListener(
    val fragment: ScheduleTopUpAddTaskFragment
) : OnOperatorItemClickListener<QueryAirtimeV2Rsp.DataBean> {

    override fun onOperatorItemClick(item: QueryAirtimeV2Rsp.DataBean) {
        // Selection comes first, so the statistic is sent only if selectNetwork returns normally.
        fragment.selectNetwork(item)
        StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Choose_Biller")
    }
}
