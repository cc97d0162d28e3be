/*
 * Ad listener for OcApplyResultActivity. Every click is reported through reportAd whatever the
 * mode, and in mode 0 the activity's extraView is shown after a successful load and hidden after a
 * failed one.
 */
package app.credit.callback2

import android.view.View
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity

class OcApplyResultAdListener(
    val activity: OcApplyResultActivity,
    val mode: Int,
) : CommonAdListener() {

    override fun onClick(adEntity: AdEntity) {
        when (mode) {
            0 -> OcApplyResultActivity.reportAd(activity, adEntity)
            1 -> OcApplyResultActivity.reportAd(activity, adEntity)
            2 -> OcApplyResultActivity.reportAd(activity, adEntity)
            3 -> OcApplyResultActivity.reportAd(activity, adEntity)
            4 -> OcApplyResultActivity.reportAd(activity, adEntity)
            else -> OcApplyResultActivity.reportAd(activity, adEntity)
        }
    }

    /**
     * Other modes keep only the base behaviour, so the extra view stays as it was.
     */
    override fun onLoadFailed() {
        when (mode) {
            0 -> {
                super.onLoadFailed()
                // GONE rather than INVISIBLE also removes the view from layout.
                activity.extraView.value.visibility = View.GONE
            }
            else -> super.onLoadFailed()
        }
    }

    override fun onLoadSuccess() {
        when (mode) {
            0 -> {
                super.onLoadSuccess()
                activity.extraView.value.visibility = View.VISIBLE
            }
            else -> super.onLoadSuccess()
        }
    }
}
