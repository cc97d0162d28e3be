package app.credit.callback2

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment

/**
 * Click listener of the recent-beneficiary page, picked by kind. Kind 9 is the "view all" footer
 * that ResultCallback2 (kind 5) adds under a non-empty recent list: it opens the JalreVo contact
 * page with the page's order source type, as the list's own favourite shortcut does.
 */
class FragmentClickListener(val fragment: TransferToJalreVoHomeRecentlyFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            9 -> {
                ARouter.getInstance()
                    .build("/sm/transfer_to_jalrevo_contact")
                    .withString("core_order_source_type", fragment.orderSourceType)
                    .navigation(fragment.requireContext())
            }

            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
