package contacts

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.util.StatisticsUtil

/** The contact icon of the recharge-to-cash number: the contact page answers under request code 1810. */
class ContactClick(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/contact/all").withString("orderType", "0").navigation(activity, 1810)
        StatisticsUtil.getInstance().trackClick("RechargeToCashHomePage_BeneficiariesIcon")
    }
}
