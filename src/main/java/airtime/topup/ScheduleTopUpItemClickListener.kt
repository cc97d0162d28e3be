/*
 * Item-tap listener for the schedule top-up add-task screen, where the type chosen at construction
 * decides which list it serves. Type 0 fills the mobile input from a recommended-number entry and
 * stores that entry's tag. Any other type marks the tapped amount as selected. Both ignore rapid
 * repeat taps and log a click.
 */
package airtime.topup

import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment

class ScheduleTopUpItemClickListener(fragment: ScheduleTopUpAddTaskFragment,type:Int):
    OnItemClickListener {
    private val mType  = type
    private val mFragment  = fragment


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when(mType){
            0 ->{
                if (CommonUtils.isRapidClick()) return;
                // When getItem returns null, the number and tag stay unchanged but the click is
                // still logged.
                mFragment.recommendAdapter.getItem(position)?.let {
                    mFragment.binding?.mobileInput?.phoneNumber = CommonUtils.normalizePhoneNumber(it.phone);
                    mFragment.tagName = it.tag;
                    mFragment.binding?.mobileInput?.showContactIv(true, true);
                }
                Analytics.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Choose_Recommended_Number");
                return;
            }
            else ->{
                if (CommonUtils.isRapidClick()) return;
                // Highlight and stored item come from the same position so they agree; with no
                // amountAdapter, selectedAmountItem becomes null.
                mFragment.amountAdapter?.selectedPosition = position
                mFragment.selectedAmountItem = mFragment.amountAdapter?.getItem(position)
                Analytics.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Choose_Item");
                return;
            }
        }



    }
}
