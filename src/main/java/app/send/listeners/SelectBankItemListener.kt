/*
 * Hands the bank the user tapped on SelectBankActivity back to its caller. Both click paths put
 * the tapped item under "BANK_CARD_INFO", set RESULT_OK and finish the activity, which returns it
 * to whoever started the screen for a result.
 */
package app.send.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity

class SelectBankItemListener(  private val activity: SelectBankActivity) : OnItemClickListener, BaseRecyclerViewAdapter.ItemViewOnClickListener<BankInfo> {
    /**
     * Used for BaseQuickAdapter clicks: position indexes bankAdapter directly, not the adapter
     * passed in.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val am = activity.bankAdapter.getItem(position)
        // Header rows are skipped, so tapping a letter header leaves the screen open and returns
        // nothing.
        if (!am.isHeader) {
            val intent = Intent()
            intent.putExtra("BANK_CARD_INFO", am)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun OnItemViewOnClick(view: View?, data: BankInfo?, holder: RecyclerView.ViewHolder?) {
        // data must be a non-null BankInfo. This path has no header check.
        val am = data as BankInfo
        val intent = Intent()
        intent.putExtra("BANK_CARD_INFO", am)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
