package mobilewallet

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileWalletFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Answer of the add-mobile-wallet request: a saved recipient closes the page and tells the lists
 * (AddRecipientEvent(1), as the add-mobile-contact page posts it); a refusal shows the server message.
 */
class CreateRecipientObserver(private val fragment: AddMobileWalletFragment) : BaseObserver<AddRecipientResp?>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    override fun onSuccess(data: AddRecipientResp?) {
        fragment.showLoadingDialog(false)
        if (data != null && data.isSuccess) {
            ToastUtils.showLong(R.string.sm_add_contact_successful)
            EventBus.getDefault().post(AddRecipientEvent(1))
            fragment.requireActivity().finish()
        } else {
            ToastUtils.showLong(data?.respMsg ?: "")
        }
    }

    override fun onFailure(message: String?) {
        fragment.showLoadingDialog(false)
        ToastUtils.showLong(message)
    }
}
