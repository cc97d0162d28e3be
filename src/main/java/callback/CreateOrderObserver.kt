package callback

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.resp.OcLockWhiteResp
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolLockFragment
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolNoLockFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Result observer of the OK card protocol pages' first request; [kind] picks the page:
 * 5 the lock page's lock whitelist (OcProtocolLockFragment), 6 the no-lock page's finance status
 * (OcProtocolNoLockFragment). Both pages show the loading dialog before subscribing; it is closed
 * here whatever the outcome, and a refused or failed request is toasted.
 */
class CreateOrderObserver(private val target: Any?, private val kind: Int) : BaseObserver<CommonResult>() {

    override fun onSubscribe(d: Disposable) {
        Logger2.log("CreateOrderObserver", 3, "onSubscribe: kind $kind")
    }

    override fun onSuccess(data: CommonResult) {
        when (kind) {
            5 -> {
                val fragment = target as OcProtocolLockFragment
                fragment.showLoadingDialog(false)
                if (!data.isSuccess) {
                    ToastUtils.showLong(data.respMsg)
                    return
                }
                val white = (data as OcLockWhiteResp).data
                fragment.lockWhiteData = white
                // With the whitelist check on (whitelistFlag), only a user on the whitelist may
                // apply; everyone else sees the locked layout.
                val locked = white?.whitelistFlag == true && white?.whitelist != true
                fragment.setLockedState(locked)
                if (!locked) {
                    fragment.showApplyState()
                }
            }
            6 -> {
                val fragment = target as OcProtocolNoLockFragment
                fragment.showLoadingDialog(false)
                if (!data.isSuccess) {
                    ToastUtils.showLong(data.respMsg)
                }
            }
            else -> throw IllegalArgumentException("CreateOrderObserver: no handler for kind $kind")
        }
    }

    override fun onFailure(message: String) {
        when (kind) {
            5 -> (target as OcProtocolLockFragment).showLoadingDialog(false)
            6 -> (target as OcProtocolNoLockFragment).showLoadingDialog(false)
            else -> throw IllegalArgumentException("CreateOrderObserver: no handler for kind $kind")
        }
        ToastUtils.showLong(message)
    }
}
