package teller.coupon

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2

/**
 * Hands a claim response on: a successful one gives its data to [onSuccess], anything else
 * (a failed code or no response at all) gives the server message to [onError].
 */
internal fun <T> CommonBeanResult<T>?.onSuccess(onSuccess: (T?) -> Unit, onError: (String) -> Unit) {
    if (this?.isSuccess == true) {
        onSuccess(data)
    } else {
        onError(this?.respMsg.orEmpty())
    }
}

/**
 * The list form of [onSuccess]: a claimed coupon package gives the list of its coupons.
 */
internal fun <T> CommonListResultV2<T>?.onSuccess(onSuccess: (List<T>?) -> Unit, onError: (String) -> Unit) {
    if (this?.isSuccess == true) {
        onSuccess(data)
    } else {
        onError(this?.respMsg.orEmpty())
    }
}
