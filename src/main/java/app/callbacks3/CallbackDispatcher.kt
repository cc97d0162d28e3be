package app.callbacks3

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import account.api.coroutine.userRawIdNoCall
import account.kyc.KycLinkIdViewHolder
import app.login.nav.PinLengthConfig
import app.resources9.ResourceIds
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountPinFragment
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.core.dialog.CoreSelectCouponForPaymentDialog
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoContactActivity
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.ui.fragment.HomeMeFragment
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment
import com.galviza.jalrevo.ui.fragment.settings.LoginSettingsFragment
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.bridgewrapper.location.LocationBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.CommonUtils as UserSettings

/**
 * Listeners of several screens; [kind] selects which one runs for [target].
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : OnFailureListener, ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy, BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>,
    PinEntryView.OnPinEnteredListener {

    /** Kind 28: the location update request failed, so the pending timeout goes and the failure is reported. */
    override fun onFailure(e: Exception) {
        val bridge = target as LocationBridge
        bridge.mHandler?.removeCallbacksAndMessages(null)
        bridge.onError(e)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            10 -> {
                // Back from account verification with its token: the plain id numbers are
                // fetched, then the step that waited for them runs.
                val holder = target as KycLinkIdViewHolder
                val token = result.data?.getStringExtra("extra_data")
                val activity = holder.activityRef?.get()
                if (result.resultCode != Activity.RESULT_OK || TextUtils.isEmpty(token) || activity == null) {
                    return
                }
                activity.lifecycleScope.launch {
                    try {
                        val rsp = withContext(Dispatchers.IO) { userRawIdNoCall(token!!) }
                        if (rsp != null && rsp.isSuccess) {
                            holder.userRawIdNo = rsp.data
                            val action = holder.pendingAction
                            holder.pendingAction = null
                            action?.invoke()
                        } else {
                            ToastUtils.showLong(rsp?.respMsg)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        CommonUtils.logError(e)
                        ToastUtils.showLong(CommonUtils.getErrorMessage(e))
                    }
                }
            }
            27 -> {
                // Back from authentication: the switch shows the stored touch-login setting,
                // without running its change handling again.
                val fragment = target as LoginSettingsFragment
                fragment.touchIdItem?.setOnCheckedChangeListener(null)
                fragment.touchIdItem?.setChecked(UserSettings.isTouchIdLoginForCurrentUser())
                fragment.touchIdItem?.setOnCheckedChangeListener(fragment)
            }
            else -> throw IllegalStateException("No activity result for kind $kind")
        }
    }

    /** Kind 22: pull to refresh of the me tab repeats the queries of its resume. */
    override fun onRefresh() {
        val fragment = target as HomeMeFragment
        fragment.mPresenter.queryMenuList()
        (fragment.parentFragment as HomeFragment?)?.queryHomeAccountInfo(false)
        fragment.mPresenter.queryLastTransactionHistory()
        fragment.mPresenter.queryMeTabTotalAssetInfo()
        fragment.refreshAssetsVisibility()
    }

    /** Kind 6: all contacts first, then favourites, in page order. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as TransferToJalreVoContactActivity
        tab.text = activity.getString(if (position == 0) ResourceIds.core_all else ResourceIds.core_favorite)
    }

    override fun OnItemViewOnClick(view: View, data: Any?, holder: RecyclerView.ViewHolder?) {
        when (kind) {
            12 -> CoreSelectCouponForPaymentDialog.dispatchItemClick(
                target as CoreSelectCouponForPaymentDialog, view, data as CouponItem?, holder
            )
            24 -> {
                // A statement row looks up its order, which the order observer then opens.
                val fragment = target as MeBalanceStatementFragment
                val item = data as AccountFlowBean.DataBean.ListBean? ?: return
                val payId = item.payId
                if (!TextUtils.isEmpty(payId)) {
                    fragment.viewModel?.queryOrderNo(payId, item.amount, item.createTime)
                }
            }
            26 -> {
                // A transfer row opens its order detail.
                val fragment = target as MoneyTransferHistoryFragment
                val item = data as TransHistoryRsp.DataBean.ListBean? ?: return
                if (fragment.activity == null) return
                ARouter.getInstance().build("/main/redirect_order_detail")
                    .withSerializable("extra_data", item).navigation()
            }
            else -> throw IllegalStateException("No item click for kind $kind")
        }
    }

    /** Kind 2: a complete PIN is checked by the verify presenter. */
    override fun onPinEntered(pin: String?) {
        val fragment = target as VerifyAccountPinFragment
        if (pin?.length == PinLengthConfig.pinLength) {
            fragment.mPresenter.checkPin(pin)
        }
    }
}
