package rewardlisteners

import android.view.View
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem

/**
 * A reward history row: the row's reward type opens where that reward can be seen (see
 * HomeRewardPrizeItem.itemClick). A row without a type does nothing.
 */
class RewardItemClickListener(private val itemType: Int?) : View.OnClickListener {

    override fun onClick(v: View?) {
        itemType?.let { HomeRewardPrizeItem.itemClick(it) }
    }
}
