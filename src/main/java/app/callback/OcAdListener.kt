/*
 * Reacts to ad events for OcMainFragment, with type picking the slot: type 0 adjusts the toolbar
 * title view, and any other type handles the footer ad view. A loaded ad on type 0 pushes the
 * title down and gives it a background. A failed load on type 0 returns the title to a smaller
 * margin with no background, and a failed footer load hides the footer. Clicks on either type go
 * to DrawableUtils.handleAdClick.
 */
package app.callback

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources7.DrawableIds
import app.util.DrawableUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment
import com.galviza.jalrevo.custom_view.DimenResources

class OcAdListener(
    val fragment: OcMainFragment,
    val type: Int
) : IAdListener {

    override fun onLoadSuccess() {
        when (type) {
            0 -> {
                val toolbarTitleView = fragment.toolbarTitleView as LinearLayout?
                if (toolbarTitleView != null) {
                    // The cast assumes the title view sits in a FrameLayout; reassigning the
                    // params makes the view lay itself out again.
                    val layoutParams = toolbarTitleView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.topMargin =
                        fragment.resources.getDimensionPixelSize(DimenResources.dp107)
                    toolbarTitleView.layoutParams = layoutParams
                    toolbarTitleView.setBackgroundResource(DrawableIds.cs_oc_finance_bg)
                }
            }
            else -> {
            }
        }
    }

    override fun onLoadFailed() {
        when (type) {
            0 -> {
                val toolbarTitleView = fragment.toolbarTitleView as LinearLayout?
                if (toolbarTitleView != null) {
                    val layoutParams = toolbarTitleView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.topMargin =
                        fragment.resources.getDimensionPixelSize(DimenResources.dp36)
                    toolbarTitleView.layoutParams = layoutParams
                    toolbarTitleView.background = null
                }
            }
            else -> {
                val footerView = fragment.footerAdView as LinearLayout?
                if (footerView != null) {
                    // GONE rather than INVISIBLE, so the empty footer takes no space.
                    footerView.visibility = View.GONE
                }
            }
        }
    }

    override fun onClosed() {
        when (type) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onClick(adEntity: AdEntity) {
        when (type) {
            0 -> {
                // Only type 0 catches and prints click-handling exceptions; other types let them
                // propagate to the caller.
                try {
                    DrawableUtils.handleAdClick(adEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> DrawableUtils.handleAdClick(adEntity)
        }
    }
}
