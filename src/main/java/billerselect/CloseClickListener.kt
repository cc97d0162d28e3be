package billerselect

import android.view.View
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment

/** The deposit page's biller field opens the biller picker. */
class CloseClickListener(private val fragment: BettingDepositHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showBillerDialog()
    }
}
