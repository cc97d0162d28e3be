/*
 * Forwards ad clicks to DrawableUtils.handleAdClick and load success to the base listener. The
 * mode given at construction decides how each of these events is handled.
 */
package app.callback

import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import drawable.DrawableUtils

class AdClickListener(val mode: Int) : CommonAdListener() {

    override fun onClick(entity: AdEntity) {
        when (mode) {
            // For these modes, an exception from the click handler is printed and swallowed. Any
            // other mode lets it reach the caller.
            0, 3, 4, 9, 15, 28 -> {
                try {
                    DrawableUtils.handleAdClick(entity)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                DrawableUtils.handleAdClick(entity)
            }
        }
    }

    override fun onLoadSuccess() {
        when (mode) {
            10, 11, 18, 20 -> {
            }
            else -> {
                super.onLoadSuccess()
            }
        }
    }

    private fun releaseAd() {
    }

    private fun resetAd() {
    }

    private fun clearAd() {
    }

    private fun disposeAd() {
    }
}
