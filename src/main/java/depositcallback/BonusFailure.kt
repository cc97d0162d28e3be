package depositcallback

import com.galviza.jalrevo.util.ToastUtils

/** A discount that fails to load is toasted. */
object BonusFailure : (String?) -> Unit {
    override fun invoke(message: String?) {
        ToastUtils.showLong(message)
    }
}
