package r1

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.credit.view.OcFinanceOkCard

/**
 * The OK card (Flexi) finance card: its status button ([kind] 28) opens the product's home page.
 */
class StatusClickListener(private val card: OcFinanceOkCard, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            28 -> AppUtils2.jumpToPath("/credit_score/oc_main_activity")
            else -> throw IllegalArgumentException("StatusClickListener: no click for kind $kind on ${card.javaClass.simpleName}")
        }
    }
}
