/*
 * Checks a fetched AllAuthInfoRsp against the route in url, then either passes that route to
 * manager.routerTarget or calls CreditRouterManager.resumeRouterNext. Only the URI path chooses
 * the case, so query parameters never matter, and any path not listed resumes with no check. A
 * failure steps the manager's route index back and shows the message, and each subscription is
 * added to manager.disposables.
 */
package credit.router

import android.net.Uri
import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class AuthRouteCallback(private val manager: CreditRouterManager, private val url: String?, private val requestCode: Int?) : BaseObserver<Any?>() {

    override fun onSuccess(result: Any?) {
        // A null result gives a null resp, so every resp?.data field reads as null,
        // TextUtils.isEmpty(null) is true, and each listed path goes to routerTarget.
        val resp = result as AllAuthInfoRsp?
        when (Uri.parse(url).path) {
            "/coreImpl/bind_new_bank_account" -> {
                if (TextUtils.isEmpty(resp?.data?.bankAccount)) {
                    manager.routerTarget(requestCode, url, null)
                } else {
                    CreditRouterManager.resumeRouterNext(manager)
                }
            }

            "/coreImpl/add_new_card" -> {
                if (TextUtils.isEmpty(resp?.data?.bankCard)) {
                    manager.routerTarget(requestCode, url, null)
                } else {
                    CreditRouterManager.resumeRouterNext(manager)
                }
            }

            "/credit_score/oc_all_verify_activity" -> {
                // The non-short-circuit and means the route is targeted only when bvn, bankCard
                // and bankAccount are all empty; one filled value, for example bvn alone, resumes
                // instead.
                if (TextUtils.isEmpty(resp?.data?.bvn) and TextUtils.isEmpty(resp?.data?.bankCard) and TextUtils.isEmpty(resp?.data?.bankAccount)) {
                    manager.routerTarget(requestCode, url, null)
                } else {
                    CreditRouterManager.resumeRouterNext(manager)
                }
            }

            "/account/upgrade" -> {
                if (TextUtils.isEmpty(resp?.data?.bvn)) {
                    manager.routerTarget(requestCode, url, null)
                } else {
                    CreditRouterManager.resumeRouterNext(manager)
                }
            }

            "/coreImpl/use_new_card" -> {
                if (TextUtils.isEmpty(resp?.data?.bankCard)) {
                    manager.routerTarget(requestCode, url, null)
                } else {
                    CreditRouterManager.resumeRouterNext(manager)
                }
            }

            else -> CreditRouterManager.resumeRouterNext(manager)
        }
    }

    override fun onFailure(msg: String?) {
        manager.decrementRouteIndex()
        ToastUtils.showShort(msg)
    }

    override fun onSubscribe(d: Disposable) {
        manager.disposables.add(d)
    }
}
