package depositcallback

import com.galviza.jalrevo.util.ToastUtils

/** Quick-access services that fail to load are toasted. */
object QuickAccessFailure : (String?) -> Unit {
    override fun invoke(message: String?) {
        ToastUtils.showLong(message)
    }
}
