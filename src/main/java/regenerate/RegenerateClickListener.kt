package regenerate

import android.view.View
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity

/**
 * Click on an AI result page's entry; [kind] 10 is "regenerate": it first asks how many
 * creations are left (the page's remainingTimesData observer then confirms or says none are left).
 */
class RegenerateClickListener(private val activity: AIGeneratePictureResultActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            10 -> activity.viewModel.queryRemainingTimes()
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
