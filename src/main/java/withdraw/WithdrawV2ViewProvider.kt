/*
 * Supplies one object for WithdrawV2Fragment, chosen by kind. Kinds 0 to 9 and any other value
 * each map to a single view looked up by id in mRootView. The exception is kind 2, which returns a
 * WithdrawHomeViewModel scoped to the activity. Each invoke repeats the lookup, and the result is
 * null when mRootView is null or the id is not found in it.
 */
package withdraw

import androidx.lifecycle.ViewModelProvider
import app.resources4.ViewIdRes
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawHomeViewModel
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.core.viewmodel.ModelWithdrawBankaccountItem
import com.galviza.jalrevo.custom_view.StateAmountEditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WithdrawV2ViewProvider(private val fragment: WithdrawV2Fragment, private val kind:Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind){
           0-> fragment.mRootView?.findViewById<DigitalKeyboardView>(ViewIdRes.keyboard_view)
            1->fragment.mRootView?.findViewById<MarqueeView<*>>(ViewIdRes.viewNotice)
            // The model is tied to the hosting activity, so the same instance is returned while
            // that activity lives. requireActivity throws if the fragment is not attached.
            2->ViewModelProvider(fragment.requireActivity()).get(WithdrawHomeViewModel::class.java)
            3->fragment.mRootView?.findViewById<RecyclerView>(ViewIdRes.rvMoneyList)
            4->fragment.mRootView?.findViewById<TextView>(ViewIdRes.balance_tv)
            5->fragment.mRootView?.findViewById<StateAmountEditText>(ViewIdRes.etAmount)
            6-> fragment.mRootView?.findViewById<TextView>(ViewIdRes.tvTips)
            7->fragment.mRootView?.findViewById<TextView>(ViewIdRes.tvAmountUnit)
            8->fragment.mRootView?.findViewById<TextView>(ViewIdRes.tvAmountTitle)
            9-> fragment.mRootView?.findViewById<RelativeLayout>(ViewIdRes.ci_add_bank_account)
            else->fragment.mRootView?.findViewById<ModelWithdrawBankaccountItem>(ViewIdRes.ci_bank_account_item)
        }
    }
}
