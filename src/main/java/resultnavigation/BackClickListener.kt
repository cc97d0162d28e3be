package resultnavigation

import android.view.View
import com.galviza.jalrevo.send_money.ui.activity.RequestMoneyResultActivity

/**
 * The request result's right button: leaves the result as the back key does, to the amount input.
 */
class BackClickListener(private val activity: RequestMoneyResultActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.returnToInputAmount()
    }
}
