/*
 * Routes a single click to one of eleven actions chosen by kind. Each action casts target to the
 * type it needs and uses position as an index, a destination id or a choice. Kinds 0 to 9 each
 * have their own branch, and every other value, negative ones included, falls to the
 * savings-adapter branch. A kind paired with the wrong target type therefore fails with a
 * ClassCastException at click time.
 */
package app.text

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.cashbox.UpdateInterestSwitchAgain
import app.clicks.AmountViewHolder
import app.home3.SavingFundHolder
import app.update.LocationManager2 as StorageHolders
import app.util.CacheStore
import app.util.LogoutHelper
import app.util.StatisticsUtil
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.betting.ui.view.ModelBillerSelection
import com.galviza.jalrevo.core.adapter.CommentRvAdapter
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct
import com.galviza.jalrevo.main.export.ui.view.ModelNewCustomerSavings
import com.galviza.jalrevo.valrebex.ui.activity.CreatePlanActivity
import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoTabFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CreatePlanViewModel
import com.galviza.jalrevo.send_money.ui.dialog.SelectDayDialog
import com.galviza.jalrevo.ui.activity.SplashActivity
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity
import com.galviza.jalrevo.ui.adapter.BankCardAndAccountAdapter
import com.galviza.jalrevo.util.SPUtils

class ClickDispatcher2(val position: Int, val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Takes the same fields with target first, so callers can use either argument order.
     */
    constructor(target: Any?, position: Int, kind: Int) : this(position, target, kind)

    override fun onClick(view: View?) {
        when (kind) {
            // position is the navigation destination or action id, and target is its optional
            // argument Bundle; view must be non-null.
            0 -> Navigation.findNavController(view!!).navigate(position, target as Bundle?)
            1 -> (target as ModelBillerSelection).selectItem(position, true)
            2 -> {
                val holder = target as AmountViewHolder
                // Integer division drops the remainder, so a stored 12345 is shown as 123.
                val value = (holder.adapter.inputView.amounts[position] as Long) / 100L
                holder.adapter.inputView.editText.setText("" + value)
            }
            3 -> {
                val activity = target as CreatePlanActivity
                val vm = activity.viewModel as CreatePlanViewModel?
                if (vm != null) {
                    // Position 0 sends 1 and any other position sends 0; nothing is sent while the
                    // view model is null.
                    val isSubscribe = if (position == 0) 1 else 0
                    AppToolkit.runRequest(vm, UpdateInterestSwitchAgain(isSubscribe, null), vm.interestSwitchResult, 0L, false, false, 28)
                }
            }
            4 -> {
                // The event name depends only on whether position is 0.
                StatisticsUtil.getInstance().trackClick(if (position == 0) "FixedPlansPage_MyPlansTab_Click" else "MyPlansPage_FixedPlansTab_Click")
                (target as UserWelvaRoTabFragment).selectTab(position)
            }
            5 -> {
                val activity = target as InternalTestActivity
                position.toString()
                LogoutHelper.doLogoutWork()
                CacheStore.cacheStore(activity).clear()
                MMKV.defaultMMKV()?.clearAll()
                (StorageHolders.holder().store as MMKV).clear()
                SPUtils.get().clear(true)
                // FLAG_CANCEL_CURRENT replaces any earlier intent with the same request code, and
                // the alarm relaunches SplashActivity 500 ms later, after the stores above have
                // been cleared.
                val pendingIntent = PendingIntent.getActivity(activity, 123456, Intent(activity, SplashActivity::class.java), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent)
                // The process exits here, so the alarm is the only way the app comes back; the
                // throw is reached only if exit returns.
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            6 -> (target as CommentRvAdapter).let { adapter -> adapter.listener.closeShareImg(position) }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = target as BankCardAndAccountAdapter<Any?>
                val clickHandler = adapter.onClickListener
                // No unbind callback fires when no listener is set, and position must be within
                // items.
                if (clickHandler != null) {
                    clickHandler.onUnbindClick(adapter.items[position])
                }
            }
            8 -> {
                val adapter = target as SelectDayDialog.SelectDayAdapter
                val dialog = adapter.getDialog()
                    if (SelectDayDialog.callbackOf(dialog) != null) {
                        // Days are 1-based, so position 0 selects day 1.
                        SelectDayDialog.updateSelectDay(dialog, position + 1)
                        adapter.notifyDataSetChanged()
                        SelectDayDialog.callbackOf(dialog)!!.onDaySelect(SelectDayDialog.selectDayOf(dialog))
                    }
                // Dismisses the dialog whether or not a callback was set.
                dialog.dismiss()
            }
            9 -> (target as SavingFundHolder).selectRankTab(position)
            else -> {
                StatisticsUtil.getInstance().trackClick("JalreVo_Wealth_ExclusiveSave_Click")
                val savingAdapter = target as ModelNewCustomerSavings.NewUserCustomerSavingsAdapter
                val listener = savingAdapter.investBtnClickListener
                // Passes null to the listener when the product list is null; otherwise it passes
                // the entry at position, which must be in range.
                listener?.onInvestBtnClick(if (savingAdapter.products != null) savingAdapter.products!![position] as SavingProduct? else null)
            }
        }
    }
}
