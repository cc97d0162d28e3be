package merchant

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.ui.activity.qr.MicroMerchantCommissionActivity

/**
 * "Details" of the micro merchant's totals: opens the month's records, as commissions
 * ([listType] MICRO_TYPE_COMMISSION, the default) or as payments (MICRO_TYPE_PAYMENT).
 */
class CommissionDetailClickListener @JvmOverloads constructor(
    private val fragment: Fragment,
    private val listType: Int = MicroMerchantCommissionActivity.MICRO_TYPE_COMMISSION
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        context.startActivity(
            Intent(context, MicroMerchantCommissionActivity::class.java)
                .putExtra(MicroMerchantCommissionActivity.MICRO_LIST_TYPE, listType)
        )
    }
}
