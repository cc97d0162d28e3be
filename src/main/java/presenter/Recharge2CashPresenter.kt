package presenter

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderRsp
import com.galviza.jalrevo.airtime.ui.mvp.contract.Recharge2CashContract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.base.IBaseSubscription
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The older recharge-to-cash screen's requests: the providers (cached first, then fresh), the
 * check that a number belongs to a provider, and the provider login check that goes on to the
 * airtime balance. Results go to the attached [Recharge2CashContract.View].
 */
class Recharge2CashPresenter : BasePresenter<Recharge2CashContract.View>() {

    /** The attached view, under the name the screen reads. */
    val mView: Recharge2CashContract.View?
        get() = view

    /** Before the providers load: the loading dialog when the load asks for it. */
    object ProvidersStartAction : (Recharge2CashContract.View?, Boolean) -> Unit {
        override fun invoke(view: Recharge2CashContract.View?, showLoading: Boolean) {
            if (showLoading) view?.showLoadingDialog(true)
        }
    }

    /** After the providers load (or fail): the loading dialog closes when the load showed it. */
    object ProvidersFinishAction : (Recharge2CashContract.View?, Boolean) -> Unit {
        override fun invoke(view: Recharge2CashContract.View?, showLoading: Boolean) {
            if (showLoading) view?.showLoadingDialog(false)
        }
    }

    /**
     * Takes each providers reply (the cached one, then the fresh one) to the presenter's view; the
     * subscription is kept by [subscription], so it ends when the view detaches. A failure is
     * toasted when [showErrorTip].
     */
    class ProvidersObserver(
        private val showLoading: Boolean,
        private val view: Recharge2CashContract.View?,
        private val onStart: ProvidersStartAction,
        private val showErrorTip: Boolean,
        private val onFinish: ProvidersFinishAction,
        private val subscription: IBaseSubscription,
        private val presenter: Recharge2CashPresenter,
    ) : Observer<Recharge2CashProviderRsp> {

        override fun onSubscribe(d: Disposable) {
            subscription.addSubscription(d)
            onStart.invoke(view, showLoading)
        }

        override fun onNext(rsp: Recharge2CashProviderRsp) {
            presenter.view?.handleProviders(rsp)
        }

        override fun onError(e: Throwable) {
            onFinish.invoke(view, showLoading)
            if (showErrorTip) ToastUtils.showLong(e.message)
        }

        override fun onComplete() {
            onFinish.invoke(view, showLoading)
        }
    }

    /** Whether [phone] belongs to the provider [billerName]. */
    class CheckAirtimeNumberRequest(private val phone: String?, private val billerName: String?) : suspend () -> CommonResult {
        override suspend fun invoke(): CommonResult =
            withContext(Dispatchers.IO) { AirtimeServiceHolder.service.checkAirtimeNumber(phone, billerName) }
    }

    /** The number check's reply, with the check's [flag] (0 silent, 1 continues to the login check). */
    class CheckAirtimeNumberSuccess(private val presenter: Recharge2CashPresenter, private val flag: Int) : (CommonResult) -> Unit {
        override fun invoke(result: CommonResult) {
            presenter.view?.handleCheckAirtimeNumberResult(result, flag)
        }
    }

    /** A number check that could not be made. */
    class CheckAirtimeNumberError(private val presenter: Recharge2CashPresenter) : (String?) -> Unit {
        override fun invoke(message: String?) {
            presenter.view?.handleCheckAirtimeNumberError(message)
        }
    }

    /**
     * Whether [phone] is logged in with the provider [billerName]; when it is, the airtime balance
     * of the number is asked for and returned instead of the login reply.
     */
    class CheckLogInRequest(private val phone: String?, private val billerName: String?) : suspend () -> CommonResult {
        override suspend fun invoke(): CommonResult = withContext(Dispatchers.IO) {
            val login = AirtimeServiceHolder.service.checkRecharge2CashLogIn(phone, billerName)
            if (login.isSuccess) AirtimeServiceHolder.service.queryAirtimeBalance(billerName, phone) else login
        }
    }

    /** The login check's outcome: the balance goes on to the sell step, a failed login to its handling. */
    class CheckLogInSuccess(private val presenter: Recharge2CashPresenter) : (CommonResult) -> Unit {
        override fun invoke(result: CommonResult) {
            val view = presenter.view ?: return
            if (result is com.galviza.jalrevo.airtime.bean.AirtimeBalanceResp) {
                view.handleGetAirtimeBalanceResult(result)
            } else {
                view.handleCheckLogInResult(result)
            }
        }
    }

    /** A login check that could not be made: the loading closes and the message is shown. */
    class CheckLogInError(private val presenter: Recharge2CashPresenter) : (String?) -> Unit {
        override fun invoke(message: String?) {
            presenter.view?.handleCheckAirtimeNumberError(message)
        }
    }
}
