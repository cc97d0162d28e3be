/*
 * Observes a User result for card binding and registers its subscription with the presenter
 * through addSubscription. Both success and failure hide the loading view and pass the
 * bindActionRsp given at construction, not the User, to handleBindResult. Failure also shows the
 * message as a long toast.
 */
package app.payment

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

internal class BindCardObserver(
    private val presenter: AddNewCardPresenter,
    private val bindActionRsp: BindActionRsp?,
) : BaseObserver<User>() {
    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(response: User) {
        (presenter.view as AddNewCardContract.IView?)?.showLoadingView(false)
        (presenter.view as AddNewCardContract.IView?)?.handleBindResult(bindActionRsp)
    }

    override fun onFailure(message: String) {
        (presenter.view as AddNewCardContract.IView?)?.showLoadingView(false)
        ToastUtils.showLong(message)
        (presenter.view as AddNewCardContract.IView?)?.handleBindResult(bindActionRsp)
    }
}
