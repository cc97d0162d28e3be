/*
 * Turns the stored millisecond span into the home page's invite expiry text.
 */
package app.jara.refer

import app.resources11.StringRes2
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.util.TimeUtils

class ExpireTimeFormatter(val millis: Long,
                          val activity: ReferEarnHomePageActivity) : Function1<Long, Any> {

    /**
     * The text is built from the millis given at construction, and p1 is not read.
     */
    override fun invoke(p1: Long): Any {
        return TimeUtils.millis2FitTimeSpanReferEarn(millis, activity, StringRes2.jp_invite_new_users_expire)
    }

}
