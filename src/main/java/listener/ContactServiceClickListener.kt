package listener

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.credit.ui.activity.PrePayTopUpOrderDetailActivity

/**
 * The top-up order's contact line opens customer service with the credit entry key, like the
 * other credit order details.
 */
class ContactServiceClickListener(val activity: PrePayTopUpOrderDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppUtils2.goToCustomerService("flexihome")
    }
}
