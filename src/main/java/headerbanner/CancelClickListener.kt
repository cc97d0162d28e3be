package headerbanner

import android.view.View
import com.galviza.jalrevo.send_money.ui.fragment.AABillGuideDialogFragment
import com.galviza.jalrevo.send_money.ui.fragment.AABillHomeFragment

/**
 * The tips banner at the top of the split-bill home: shows the split-bill guide.
 */
class CancelClickListener(private val fragment: AABillHomeFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) {
            return
        }
        AABillGuideDialogFragment().show(fragment.childFragmentManager, "Guide")
    }
}
