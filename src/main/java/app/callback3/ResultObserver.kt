/*
 * Reacts to call results according to an integer kind. Kinds 0 and 2 set a notification flag in
 * MMKV on success. Kinds 4 and 5 toast respMsg when the result is null or unsuccessful. Other
 * kinds only cast the result. On failure, kinds 0 and 2 show a long toast and kinds 4 and 5 show a
 * short one.
 */
package app.callback3

import app.update.LocationManager2
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * 按 kind 区分处理方式的结果观察者。
 */
class ResultObserver(private val kind: Int) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        // 不持有订阅
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                // The flag is stored under key_notification in the MMKV held by LocationManager2.
                // An unsuccessful result writes nothing.
                if ((result as CommonResult).isSuccess) {
                    (LocationManager2.getInstance().mmkv as MMKV).encode("key_notification", true)
                }
            }
            1 -> {
                result as CommonResult?
            }
            2 -> {
                if ((result as CommonResult).isSuccess) {
                    (LocationManager2.getInstance().mmkv as MMKV).encode("key_notification", true)
                }
            }
            3 -> {
                result as CommonBeanResult<*>?
            }
            4 -> {
                // After this cast, result is smart-cast to CommonResult?, so a null result also
                // reaches the toast, with a null respMsg.
                result as CommonResult?
                if (result == null || !result.isSuccess) {
                    ToastUtils.showShort((result as CommonResult?)?.respMsg)
                }
            }
            5 -> {
                result as CommonResult?
                if (result == null || !result.isSuccess) {
                    ToastUtils.showShort((result as CommonResult?)?.respMsg)
                }
            }
            else -> {
                result as CommonResult?
            }
        }
    }

    override fun onFailure(errorMsg: String?) {
        when (kind) {
            // Any other kind ignores failures.
            0, 2 -> ToastUtils.showLong(errorMsg)
            4, 5 -> ToastUtils.showShort(errorMsg)
        }
    }
}
