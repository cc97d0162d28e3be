/*
 * Routes ad display events for several result screens, where variant picks both the activity type
 * the stored activity is cast to and how a ready ad dialog is shown. Variants 0 to 2 forward app
 * ads to DrawableUtils.handleAppAd. They also pass the dialog, after the default showCallback, to
 * their activity's showDialog. Other variants ignore app ads and show the dialog directly.
 */
package app.teller

import android.app.Dialog
import app.util.DrawableUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayResultActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.teller.ui.activity.BillerTransactionResultActivity

class ResultAdCallback(
    val activity: BaseActivity,
    val variant: Int,
) : AdShowCallback {

    override fun showAppAd(entity: AdEntity) {
        when (variant) {
            0 -> DrawableUtils.handleAppAd(entity)
            1 -> DrawableUtils.handleAppAd(entity)
            2 -> DrawableUtils.handleAppAd(entity)
            else -> Unit
        }
    }

    override fun showCallback(dialog: Dialog) {
        when (variant) {
            0 -> {
                super.showCallback(dialog)
                (activity as BillerTransactionResultActivity).showDialog(dialog, 99)
            }
            1 -> {
                super.showCallback(dialog)
                (activity as TransferResultActivity).showDialog(dialog, 95)
            }
            2 -> {
                super.showCallback(dialog)
                (activity as TopupResultActivityV2).showDialog(dialog, 99)
            }
            else -> {
                (activity as OcRepayResultActivity).javaClass
                dialog?.show()
            }
        }
    }
}
