package d8

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.credit.view.OcFinanceVelleLix

/**
 * The cash loan finance card: its status button ([kind] 28) opens the product's home page.
 */
class ClickHandler(private val card: OcFinanceVelleLix, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            28 -> AppUtils2.jumpToPath("/credit_score/cl_main_activity")
            else -> throw IllegalArgumentException("ClickHandler: no click for kind $kind on ${card.javaClass.simpleName}")
        }
    }
}
