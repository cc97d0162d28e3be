/*
 * Acts as both the item-click listener and the permission-result callback for the withdraw home
 * fragment. The kind passed in selects the list whose clicks it handles: 0 reads the
 * recent-merchant adapter, 1 reads the menu adapter, and any other value reads the nearby-agent
 * adapter. The permission result shows or hides the fragment's permission layout.
 */
package withdraw

import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.dispatch.DispatchRunnable
import router.RouterUtils
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawMenuAdapter
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawRecentlyAdapter
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment

class WithdrawHomeClickListener(private val fragment: WithdrawHomeFragment, private val kind:Int) :
    OnItemClickListener,
    ActivityResultCallback<Boolean> {

    /**
     * When permission is granted, a DispatchRunnable with the fragment and code 29 is posted on
     * the layout with a 1000 ms delay, and the layout is then hidden at once, before that delay
     * passes. When permission is denied, the layout is shown.
     */
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.permissionLayout()?.let {
                it.postDelayed(
                    DispatchRunnable(
                        fragment,
                        29
                    ), 1000
                )
            }
            fragment.permissionLayout()?.let { it.gone() }
        } else {
            fragment.permissionLayout()?.let { it.visible() }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind){
            // A recent merchant opens a merchant transfer with its transType, merchantMemberId,
            // phone and snNo.
            0->{
                (fragment.recentlyAdapter.value as WithDrawRecentlyAdapter).getItem(position)
                    .let { bean ->
                        WithdrawHomeFragment.openMerchantTransfer(
                            bean.transType, bean.merchantMemberId, bean.phone, bean.snNo
                        )
                    }
            }
            1->{
                (fragment.menuAdapter.value as WithDrawMenuAdapter).getItem(position)
                    .let { bean ->
                        if (!TextUtils.isEmpty(bean.linkAddress)) {
                            RouterUtils.jumpToPath(bean.linkAddress)
                        }
                    }
            }
            else->{ fragment.nearbyAdapter().getItem(position)
                .let { bean ->
                    WithdrawHomeFragment.openMerchantTransfer(
                        bean.transType, bean.memberId, bean.networkMobile, bean.accountNo
                    )
                }}
        }

    }
}
