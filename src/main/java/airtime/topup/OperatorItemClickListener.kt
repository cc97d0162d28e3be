/*
 * Handles a tap on an operator entry: it hides the daily flash-sales view, logs the operator's
 * name, then hands the operator to the fragment's selectOperator.
 */
package airtime.topup

import app.util.StatisticsUtil as Analytics
import app.view.setVisibleOrGone
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener

class OperatorItemClickListener(private val b: TopUpAirtimeByNgFragment):OnOperatorItemClickListener<QueryAirtimeV2Rsp.DataBean?> {
    override fun onOperatorItemClick(extend: QueryAirtimeV2Rsp.DataBean?) {
        // This cast throws if extend is null.
        val billerInfo = extend as QueryAirtimeV2Rsp.DataBean
            // With a null binding nothing is hidden, but the event is still logged and
            // selectOperator still runs.
            b.binding?.dailyFlashSales?.let {
                setVisibleOrGone(it, false);
            }

            val event = ClickEvent("Airtime_Homepage_Airtime_Operator_Click").add("billerName",billerInfo.name)
            Analytics.getInstance().trackClickEvent(event);
            b.selectOperator(billerInfo);
    }

}
