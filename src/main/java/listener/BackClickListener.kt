package listener

import android.app.Activity
import android.view.View

/**
 * Goes back from the page it is set on, as the back key does.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
