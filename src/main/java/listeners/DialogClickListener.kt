package listeners

import android.view.Gravity
import android.view.View
import app.resources9.ResourceIds
import com.galviza.jalrevo.core.viewmodel.ModelDataBonusUseItem
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.TipsDialog

/**
 * A tips icon's click; [kind] 14 is the data bonus row's: the data bonus use tips in a centred
 * tips dialog, as the points row shows its own tips.
 */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            14 -> (target as ModelDataBonusUseItem).run {
                val dialog = TipsDialog(context, Layout2.cv_tips_dialog)
                dialog.setMessage(context.getString(ResourceIds.core_data_bonus_use_tips))
                dialog.setButtonText(null)
                dialog.setMessageGravity(Gravity.CENTER)
                dialog.show()
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
