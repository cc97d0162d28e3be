/*
 * Builds one object per invoke, chosen by the fixed selector i. The result can be an adapter, a
 * fragment, a collection, a main-looper Handler, an animator, the connectivity service or Unit.
 * The caller must cast the Any result to the type its index produces. Most cases construct a new
 * instance on each call. Cases 1 and 17 return the Unit object, case 4 returns whatever
 * ServiceHolder.holder currently holds, and case 16 asks the application for its service.
 */
package app.image.format

import app.resources12.LayoutIds
import app.util.ServiceHolder
import app.ui.listeners.MultiTypeListener
import android.animation.ValueAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyPatternFragment
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaManageFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.ui.widget.ModelPaymentManualGetAdapter
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessAdapter
import com.galviza.jalrevo.r2c.ui.adapter.Recharge2CashAmountGridAdapter
import com.galviza.jalrevo.r2c.ui.adapter.Recharge2CashHistoryAdapter
import com.galviza.jalrevo.ui.adapter.BillLikeMenuAdapter
import com.galviza.jalrevo.ui.adapter.EditBillMenuAdapter
import com.galviza.jalrevo.ui.adapter.EditFavouritesMenuAdapter
import com.galviza.jalrevo.ui.adapter.LifeBillHomeAdapter
import com.galviza.jalrevo.util.PerfTimer

/**
 * A zero-argument factory chosen by i. Any i outside 1 to 28 yields a main-looper Handler.
 */
class InstanceFactory(val i: Int) : () -> Any {
    /**
     * Several indices give the same kind of result. Indices 5, 13, 26 and 27 each give a new empty
     * ArrayList, and 12, 19, 20, 24 and 25 each give a new Handler on the main looper.
     */
    override fun invoke(): Any = when (i) {
        1 -> Unit
        2 -> ModelPaymentManualGetAdapter()
        3 -> hashMapOf<Class<*>, Int>()
        4 -> ServiceHolder.holder
        5 -> ArrayList<Any>()
        6 -> EditFavouritesMenuAdapter()
        // This is the only case that sets editable before returning, and it passes null as the
        // third constructor argument.
        7 -> EditBillMenuAdapter(
            LayoutIds.main_item_edit_bill_home_group,
            LayoutIds.main_layout_edit_bills_item,
            null
        ).apply { editable = true }
        8 -> PerfTimer()
        9 -> BillLikeMenuAdapter()
        10 -> LifeBillHomeAdapter(
            LayoutIds.main_item_bill_home_group,
            LayoutIds.main_layout_life_bills_item,
            null
        )
        // The animator spans 0.8 to 1.0 and is returned unstarted.
        11 -> ValueAnimator.ofFloat(0.8f, 1.0f)
        12 -> Handler(Looper.getMainLooper())
        13 -> ArrayList<Any>()
        14 -> Recharge2CashAmountGridAdapter()
        15 -> Recharge2CashHistoryAdapter().apply {
            // The click listener is registered before the adapter is returned. It receives the
            // adapter itself and the constant 8.
            setOnItemClickListener(MultiTypeListener(this, 8))
        }
        // The lookup goes through BaseApplication.get() on each call. A null service fails the
        // cast with an exception.
        16 -> BaseApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        17 -> Unit
        18 -> ModelBillQuickAccessAdapter()
        19 -> Handler(Looper.getMainLooper())
        20 -> Handler(Looper.getMainLooper())
        21 -> VerifySafePinFragment()
        22 -> VerifyPatternFragment()
        23 -> VerifyFingerPrintFragment()
        24 -> Handler(Looper.getMainLooper())
        25 -> Handler(Looper.getMainLooper())
        26 -> ArrayList<Any>()
        27 -> ArrayList<Any>()
        28 -> Tier3QuotaManageFragment()
        else -> Handler(Looper.getMainLooper())
    }
}
