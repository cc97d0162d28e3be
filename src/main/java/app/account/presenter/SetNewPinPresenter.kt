/*
 * Presenter for login and the PIN-setting flows. Each request encrypts the PIN with SecurityUtils
 * before it goes into the request bean. The presenter then launches the request with a
 * SetNewPinCallback whose type selects the result handling. Login success continues through
 * onLoginSuccess, which stores the token, fetches member info and starts a cache cleanup.
 */
package app.account.presenter

import app.common.prefs.AppUtils2
import app.update.LocationManager2
import app.util.CacheCleanupTask
import app.util.ThreadUtils
import com.galviza.jalrevo.account.bean.ChangeTempPinReq
import com.galviza.jalrevo.account.bean.LogInReq
import com.galviza.jalrevo.account.bean.req.ResetPinNoTokenReq
import com.galviza.jalrevo.account.ui.mvp.contract.SetNewPinContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.security.utils.SecurityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.StatisticsUtil

class SetNewPinPresenter : BasePresenter<SetNewPinContract.View>(), SetNewPinContract.Presenter {
    /**
     * Both the success and the error path go to SetNewPinCallback, as types 1 and 2, rather than
     * to an ErrorMessageHandler. The request is built fully before launch, so the block only sends
     * it.
     */
    override fun login(pin: String?, mobileNo: String?) {
        val req = LogInReq().apply {
            fcmToken = LocationManager2.getFcmToken()
            gaid = LocationManager2.getInstance().getGaid()
            // Only the encrypted form of the PIN is put into the request.
            this.pin = SecurityUtils.encryptPin(pin)
            this.mobileNo = mobileNo
        }

        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { logInCoroutine(req) },
            SetNewPinCallback(this, 1),
            SetNewPinCallback(this, 2),
            showErrorTip = false,
            showLoading = true
        )
    }

    /**
     * Order matters here: the token is set on BaseApplication before fetchMemberInfo is started.
     * The loading view is shown again while that fetch runs, and SetNewPinLoginObserver receives
     * its result on the main thread.
     */
    fun onLoginSuccess(token: String?) {
        BaseApplication.get().token = token
        StatisticsUtil.getInstance().trackView("Login_Result_Success")
        (view as? SetNewPinContract.View)?.showLoadingView(true)
        BaseApplication.get().userDataSource.fetchMemberInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetNewPinLoginObserver(this))
        // The cleanup runs on the executor from ThreadUtils, so it does not block the main thread.
        // It starts without waiting for the member info fetch.
        ThreadUtils.getService(-1).execute(CacheCleanupTask(0))

    }

    override fun resetPin(req: ResetPinNoTokenReq) {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { resetPinNoTokenSuspendFunction(req) },
            SetNewPinCallback(this, 0),
            ErrorMessageHandler(0),
            showErrorTip = false,
            showLoading = true
        )
    }

    override fun changeTempPin(pin: String?, temporaryToken: String?, smsToken: String?) {
        val req = ChangeTempPinReq()
        req.temporaryPIN = SecurityUtils.encryptPin(pin)
        req.temporaryToken = temporaryToken
        req.smsToken = smsToken
        // The flag is read when the request is built, so it records whether a session exists at
        // that moment.
        req.loginFlag = BaseApplication.hasLogin()
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { changeTempPinSuspendFunction(req) },
            SetNewPinCallback(this, 3),
            ErrorMessageHandler(1),
            showErrorTip = false,
            showLoading = true
        )
    }
}
