package teller

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity

/**
 * Opens the add-beneficiary page for the screen's type. Type 0 is the title bar's add icon, type 1
 * the empty view's text and tips; both add a new beneficiary.
 */
class BeneficiariesClickListener(
    private val activity: BeneficiariesActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0, 1 -> ARouter.getInstance().build("/quick_teller/edit_beneficiaries")
                .withInt("key_editable", 0)
                .withString("extra_type", activity.extraType)
                .navigation(activity)
        }
    }
}
