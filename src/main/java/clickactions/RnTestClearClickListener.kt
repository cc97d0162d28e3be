package clickactions

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.ui.activity.bankcard.BindBankCardNoticeActivity

/**
 * The add button of the bind-new-card notice page (kind 4, the only one built): continues to the
 * add-card flow with the bind request the page received ("extra_data"), as the bank card list's
 * re-bind does.
 */
class RnTestClearClickListener(
    @JvmField val activity: BindBankCardNoticeActivity,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/coreImpl/add_new_card")
            .withParcelable("extra_data", activity.bindCardReq)
            .navigation(activity)
    }
}
