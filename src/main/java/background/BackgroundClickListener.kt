package background

import android.view.View
import androidx.constraintlayout.widget.Group
import app.resources11.IdRes
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity
import viewutil.ViewUtils

/**
 * Click on an AI result page's background; [kind] 17 retries a picture that failed to load (the
 * reload group is showing): the group hides, the progress shows and the picture loads again.
 */
class BackgroundClickListener(private val activity: AIGeneratePictureResultActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            17 -> {
                val url = activity.imageDetail?.fileUrl
                if (activity.loadStatus != 2 || url == null) return
                activity.loadStatus = 0
                ViewUtils.setVisible(activity.findViewById<Group>(IdRes.gp_reload), false)
                ViewUtils.setVisible(activity.findViewById<CircularProgressIndicator>(IdRes.cpi_loading), true)
                activity.loadImage(url)
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
