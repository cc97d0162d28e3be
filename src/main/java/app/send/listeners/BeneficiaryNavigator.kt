/*
 * Opens AddBeneficiaryActivity from any Context. The "beneficiary_type" extra tells it which form
 * to show, and the edit variants also pass the existing recipient as "beneficiary_bean".
 */
package app.send.listeners

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.activity.AddBeneficiaryActivity

object BeneficiaryNavigator {

    @JvmStatic
    fun startActForAll(context: Context) {

        context.startActivity(
                Intent(context, AddBeneficiaryActivity::class.java)
                        .putExtra("beneficiary_type", 0)
        )
    }

    /**
     * startActForBank and startActForBankEdit both send type 2, and startActForMobile and
     * startActForMobileEdit both send type 1. They differ only in whether the bean extra is set.
     */
    @JvmStatic
    fun startActForBank(context: Context) {
        context.startActivity(
                Intent(context, AddBeneficiaryActivity::class.java)
                        .putExtra("beneficiary_type", 2)
        )
    }

    @JvmStatic
    fun startActForBankEdit(context: Context, bean: RecipientListResp.RecipientBean?) {
        // The bean travels inside the Intent, so RecipientBean has to be Parcelable or
        // Serializable for this putExtra overload to compile.
        context.startActivity(
                Intent(context, AddBeneficiaryActivity::class.java)
                        .putExtra("beneficiary_type", 2)
                        .putExtra("beneficiary_bean", bean)
        )
    }

    @JvmStatic
    fun startActForMobile(context: Context) {
        context.startActivity(
                Intent(context, AddBeneficiaryActivity::class.java)
                        .putExtra("beneficiary_type", 1)
        )
    }

    @JvmStatic
    fun startActForMobileEdit(context: Context, bean: RecipientListResp.RecipientBean?) {
        context.startActivity(
                Intent(context, AddBeneficiaryActivity::class.java).putExtra(
                        "beneficiary_type",
                        1
                ).putExtra(
                        "beneficiary_bean",
                        bean
                )
        )
    }
}
