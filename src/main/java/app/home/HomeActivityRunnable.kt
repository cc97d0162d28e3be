package app.home

import android.view.View
import android.view.ViewGroup
import app.util.AppCommonUtils
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Home screen steps posted on its handlers. Kind 0 takes the splash away once its minimum time
 * is over; kind 1 shows the snackbar ad at the head of the activity's queue.
 */
class HomeActivityRunnable(val activity: HomeActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val splash = activity.splashFragment
                if (splash != null) {
                    // The activity may already have saved its state when the delayed post runs.
                    activity.supportFragmentManager.beginTransaction()
                        .remove(splash)
                        .commitAllowingStateLoss()
                    activity.splashFragment = null
                }
                val container = activity.splashContainer
                if (container != null) {
                    (container.parent as? ViewGroup)?.removeView(container)
                    activity.splashContainer = null
                }
                activity.homeContainer?.visibility = View.VISIBLE
                // Dialogs were frozen while the splash covered the screen; unfreezing shows the
                // last one asked for.
                activity.homeDialogState().freezeDialog(false)
            }

            else -> {
                // The shown ad stays at the head of the queue until its snackbar is dismissed, so
                // showSnackBar posts again only when nothing is on screen.
                val recycle = activity.snackBarQueue.peek() ?: return
                val parent: View? = activity.homeContainer ?: activity.contentLayout
                if (!recycle.isValid || parent == null || !AppCommonUtils.isActivityAlive(activity)) {
                    activity.snackBarQueue.poll()
                    if (!activity.snackBarQueue.isEmpty()) {
                        activity.snackBarHandler.post(this)
                    }
                    return
                }
                val entity = recycle.adData
                val text: String = entity.textContent ?: entity.nativeAdTitle ?: ""
                val bar = Snackbar.make(parent, text, Snackbar.LENGTH_LONG)
                var clicked = false
                bar.view.setOnClickListener {
                    clicked = true
                    recycle.adListener?.onClick(entity)
                    bar.dismiss()
                }
                bar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        if (!clicked) {
                            recycle.adListener?.onClosed()
                        }
                        activity.snackBarQueue.poll()
                        if (!activity.snackBarQueue.isEmpty()) {
                            activity.snackBarHandler.post(this@HomeActivityRunnable)
                        }
                    }
                })
                bar.show()
            }
        }
    }
}
