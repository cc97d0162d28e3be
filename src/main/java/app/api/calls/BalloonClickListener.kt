/*
 * Calls f() on the balloon for each click; with clickAlignBalloonContent set, it calls f() only
 * while balloon.c.M is true.
 */
package app.api.calls

import android.view.View
import com.skydoves.balloon.Balloon

class BalloonClickListener(private val balloon: Balloon, private val clickAlignBalloonContent: Boolean = false) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (clickAlignBalloonContent) {
            if (balloon.c.M) {
                balloon.f()
            }
        } else {
            balloon.f()
        }
    }
}
