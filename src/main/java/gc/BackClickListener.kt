package gc

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.credit.view.OcFinanceVelleLix

/**
 * The cash loan finance card: a tap on the card ([kind] 26) opens the product's home page.
 */
class BackClickListener(private val card: OcFinanceVelleLix, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            26 -> AppUtils2.jumpToPath("/credit_score/cl_main_activity")
            else -> throw IllegalArgumentException("BackClickListener: no click for kind $kind on ${card.javaClass.simpleName}")
        }
    }
}
