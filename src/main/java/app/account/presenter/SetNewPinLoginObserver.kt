/*
 * Observes the login made after a new PIN is set. A successful User result hides the loader,
 * vibrates once, records the member id, posts event 308 on the default EventBus and then shows the
 * success dialog. A failure hides the loader and shows the message in the login failure dialog, or
 * an empty text if the message is null.
 */
package app.account.presenter

import app.event.EventPoster
import app.util.CommonUtils as DeviceUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.db.entity.User
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class SetNewPinLoginObserver(private val presenter: SetNewPinPresenter) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(result: Any?) {
        // The result must be a User; anything else throws before the loader is hidden.
        val user = result as User
        presenter.view?.showLoadingView(false)
        DeviceUtils.vibrateOnce(BaseApplication.getContext())
        StatisticsUtil.getInstance().updateUserId(user.memberId)
        EventPoster.post(308, EventBus.getDefault())
        presenter.view?.showSuccessDialog()
    }

    override fun onFailure(message: String?) {
        presenter.view?.showLoadingView(false)
        presenter.view?.loginFailShowDialog(message.orEmpty())
    }
}
