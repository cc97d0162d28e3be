package depositcallback

import com.galviza.jalrevo.util.ToastUtils

/** A biller configuration that fails to load is toasted. */
object BillerInfoFailure : (String?) -> Unit {
    override fun invoke(message: String?) {
        ToastUtils.showLong(message)
    }
}
