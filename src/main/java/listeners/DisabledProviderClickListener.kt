package listeners

import android.view.View
import app.resources4.StringRes2
import com.galviza.jalrevo.util.ToastUtils

/** A provider that cannot be sold to now: the tap only says the service is unavailable. */
object DisabledProviderClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showLong(StringRes2.qt_msg_service_unavailable)
    }
}
