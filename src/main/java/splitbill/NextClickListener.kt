package splitbill

import android.view.View
import com.galviza.jalrevo.send_money.ui.fragment.AABillHomeFragment

/**
 * "Split a new bill" on the split-bill home: opens the create-bill page.
 */
class NextClickListener(private val fragment: AABillHomeFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.navigateToCreateBill()
    }
}
