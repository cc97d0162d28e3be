package gc

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.credit.view.OcFinanceOkCard

/**
 * The OK card (Flexi) finance card: a tap on the card ([kind] 28) opens the product's home page.
 */
class ViewClickListener(private val card: OcFinanceOkCard, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            28 -> AppUtils2.jumpToPath("/credit_score/oc_main_activity")
            else -> throw IllegalArgumentException("ViewClickListener: no click for kind $kind on ${card.javaClass.simpleName}")
        }
    }
}
