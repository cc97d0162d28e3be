/*
 * Dispatches clicks for many unrelated screens, dialogs and views through a single
 * View.OnClickListener. The constructor fixes an integer kind, and onClick casts target to the
 * type that kind expects before acting on it. The two must be paired correctly, because a target
 * of the wrong type only fails with ClassCastException when the view is clicked. Several kinds
 * also read v.id to choose among sub-actions and ignore ids they do not know. Actions include
 * finishing or dismissing the target, navigating by route path, toggling a preference, sending
 * analytics, posting an EventBus message and starting a network request.
 */
package account.callbacks

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import app.account.res.ResourceIds
import app.bridge.NetworkClients
import app.callback3.CallbackObserver
import app.common.prefs.AppUtils2 as PreferenceUtils
import app.drawee.AppUtils2
import app.home2.SettingsPresenter
import app.resources.ids.IdResources
import app.resources12.ViewIds
import app.util.CommonUtils
import app.util.FaceScanManager
import app.util.StatisticsUtil
import app.widget.HomeCardHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.obtero.view.CodePointView
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.Screen
import com.swmansion.rnscreens.ScreenStackFragment
import com.swmansion.rnscreens.ScreenStackHeaderConfig
import com.swmansion.rnscreens.SearchBarView
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdDialog
import com.galviza.adsdk.widgets.MarqueeTextView.ShowTextDialog
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity
import com.galviza.jalrevo.account.ui.activity.VerifyAccountFaceActivity
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaApplyResultActivity
import com.galviza.jalrevo.account.ui.dialog.ConfirmDobDialog
import com.galviza.jalrevo.account.ui.dialog.SignUpInviteSuccDialog
import com.galviza.jalrevo.account.ui.dialog.SignUpRewardOnBackDialog
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity
import com.galviza.jalrevo.contacts.ui.activity.LinkFaveNoticeListActivity
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsListActivity
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.CommentAddReq
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity
import com.galviza.jalrevo.core.ui.activity.AddNewCardWithPaymentActivity
import com.galviza.jalrevo.core.ui.activity.BaseCoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.activity.BindNewBankAccountActivity
import com.galviza.jalrevo.core.ui.activity.CoreCommentActivity
import com.galviza.jalrevo.core.ui.activity.InputCardPinActivity
import com.galviza.jalrevo.core.ui.dialog.OcSwitchRouterDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity
import com.galviza.jalrevo.ui.activity.message.NotificationListV2Activity
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import account.bvn.PinSafeOtherVerifyDialog

/**
 * target is held as Any and is only given a type inside the branch for kind. Any kind not listed
 * below, such as 20, 21, a negative value or one above 28, reaches the else branch and expects an
 * InputCardPinActivity.
 */
class SwitchClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cancelled result is set before finish so that the caller of this activity
                // receives it.
                val act = target as SetTouchIdActivity
                act.setResult(Activity.RESULT_CANCELED)
                act.finish()
            }

            1 -> {
                val manager = FaceScanManager.getInstance()
                val act = target as VerifyAccountFaceActivity
                // The flow id is stored on the shared scan manager before the scan starts, so the
                // scan runs under that request id.
                manager.requestId = act.securityFlowInfo?.flowId
                // Falls back to 12 when either securityFlowInfo or its scene is null.
                val scene = act.securityFlowInfo?.scene ?: 12
                val mobile = act.securityFlowInfo?.mobile
                manager.startWithActivity(
                    act, scene, act,
                    act.scanFaceHelper,
                    mobile, null
                )
            }

            2 -> {
                val id = v.id
                val act = target as MeBalanceAccountActivity
                // Both ids open the same statement route. FLAG_ACTIVITY_SINGLE_TOP reuses that
                // screen if it is already on top instead of stacking a second copy.
                if (id == ViewIds.tvAll || id == ViewIds.mapbaViewAll2) {
                    ARouter.getInstance()
                        .build("/main/balance_statement")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(act)
                } else if (id == ViewIds.mapbaEye) {
                    // Flips the stored flag. With nothing stored, the read gives false, so the
                    // first tap stores true.
                    val visible = PreferenceUtils.getBooleanPref("main_sp_show_balance", false)
                    PreferenceUtils.putBooleanPref("main_sp_show_balance", !visible)
                    act.refreshBalanceDisplay()
                    CommonUtils.postEventCode(519)
                } else if (id == ViewIds.mapbaWithdraw) {
                    AppUtils2.jumpToPath("/cashout/withdraw_home")
                } else if (id == ViewIds.mapbaFund) {
                    ARouter.getInstance()
                        .build("/cashin_out/add_money")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(act)
                } else if (id == ViewIds.mapbaUpgradeKYC) {
                    AppUtils2.jumpToPath("/account/jalrevoLevel")
                } else if (id == ViewIds.tvCashBoxAutoSave) {
                    // Nothing happens while the pair is null. The comparison with true sends both
                    // false and a null second value to the auto-save page.
                    act.cashBoxPair?.let {
                        if (it.second == true) {
                            AppUtils2.jumpToPath("/manage_money/cash_box_main_activity")
                        } else {
                            AppUtils2.jumpToPath("/manage_money/cash_box_auto_save_activity")
                        }
                    }
                } else if (id == ViewIds.layoutSecurityGuaranteed) {
                    // The full URL is the configured H5 base joined with this path.
                    AppUtils2.openWebView(AppConfig.getH5Url("/h5/security-guarantee"))
                }
            }

            3 -> {
                val stateCallback = (target as CustomSearchView).d0
                stateCallback?.onClick(v)
                target.e0.a()
            }

            4 -> ScreenStackHeaderConfig.a(target as ScreenStackHeaderConfig)
            5 -> SearchBarView.d(target as SearchBarView)
            6 -> (target as Tier3QuotaApplyResultActivity).finish()

            7 -> {
                val id1 = v.id
                val act1 = target as FindInviteFriendsActivity
                // Clearing the Editable in place empties the search field without replacing its
                // text object. A null binding or field makes this a no-op.
                if (id1 == IdResources.ivDelete) {
                    val binding = act1.binding
                    binding?.editSearch?.text?.clear()
                } else if (id1 == IdResources.viewInvite) {
                    // The click is tracked before the share runs, so it is recorded even if
                    // sharing fails.
                    StatisticsUtil.getInstance().trackClickElement("invite_page_element_click", "Share to intive", "")
                    act1.shareInviteMessage()
                }
            }

            8 -> {
                val id2 = v.id
                val listener = target as LinkFaveNoticeListActivity
                // Only the back id is handled; every other view in this screen is ignored here.
                if (id2 == IdResources.ivBack) {
                    listener.finish()
                }
            }

            9 -> {
                val act2 = target as JalreVoContactsListActivity
                act2.goBackToHome()
            }

            10 -> {
                val act3 = target as NotificationListV2Activity
                // When system notifications are on, the presenter is asked to turn on message and
                // payment alerts with sceneCode 5. Otherwise the user is sent to the system
                // settings page.
                if (NotificationManagerCompat.from(act3).areNotificationsEnabled()) {
                    // A null presenter skips the update silently. A presenter of another type
                    // throws ClassCastException.
                    val p = act3.mPresenter as SettingsPresenter?
                    if (p != null) {
                        val ns = NotificationSettings()
                        ns.message_alert = 1
                        ns.payments_alert = 1
                        ns.sceneCode = 5
                        p.updateNotificationSetting(ns)
                    }
                } else {
                    act3.showTurnOnToast = true
                    AppUtils.gotoNotificationSettingPage(act3)
                }
            }

            11 -> {
                // If the container is missing, title is null. Tracking and navigation still run,
                // just with a null module name and title.
                val tv = (target as HomeCardHolder).container as TextView?
                var title = if (tv != null) tv.text?.toString() else null
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("notifications_page_element_click")
                        .add("module_name", title)
                )
                ARouter.getInstance()
                    .build("/main/notifications")
                    .withString("extra_title", title)
                    .withString("extra_data", target.holder as String?)
                    .navigation()
            }

            12 -> {
                val cp = target as CodePointView
                val listener = cp.clickListener
                // The callback runs before clear(), and clear() runs even when no callback is set.
                listener?.invoke()
                cp.clear()
            }

            13 -> {
                // A tap does nothing unless the sheet is configured to close on outside touches.
                // The screen's fragment must be a ScreenStackFragment.
                if ((target as Screen).sheetClosesOnTouchOutside) {
                    (target.fragment as ScreenStackFragment).g()
                }
            }

            // Delegates to the dialog's own click handling.
            14 -> (target as ConfirmDobDialog).onClick(v)
            15 -> {
                val id3 = v.id
                val dialog = target as PinSafeOtherVerifyDialog
                // Each option asks the host activity to show one verification method and then
                // dismisses. The activity is read before dismiss, and a missing activity still
                // lets the dialog close.
                if (id3 == ResourceIds.tvCancel) {
                    dialog.dismiss()
                } else if (id3 == ResourceIds.tv1) {
                    val act4 = dialog.activity
                    if (act4 != null) {
                        act4.showSafePinFragment(false)
                    }
                    dialog.dismiss()
                } else if (id3 == ResourceIds.tv2) {
                    val act8 = dialog.activity
                    if (act8 != null) {
                        act8.loadPatternFragment()
                    }
                    dialog.dismiss()
                } else if (id3 == ResourceIds.tv3) {
                    val act5 = dialog.activity
                    if (act5 != null) {
                        act5.loadFingerPrintFragment()
                    }
                    dialog.dismiss()
                }
            }

            16 -> SignUpInviteSuccDialog.onViewClick(target as SignUpInviteSuccDialog, v)
            17 -> SignUpRewardOnBackDialog.onElementClick(target as SignUpRewardOnBackDialog, v)
            18 -> {
                val viewHolder = target as JalreVoContactListAdapter.ContactListViewHolder
                val position = viewHolder.adapterPosition
                val adapter = viewHolder.adapter
                // A click is dropped unless both the item listener and the data list are set. The
                // row's data is then taken by adapter position.
                if (adapter.itemViewOnClickListener != null && adapter.dataList != null) {
                    adapter.itemViewOnClickListener!!.OnItemViewOnClick(v, adapter.dataList[position], viewHolder)
                }
            }

            19 -> {
                val holder = target as JalreVoContactListAdapter2.ContactListViewHolder
                val pos = holder.adapterPosition
                val adapter = holder.adapter
                if (adapter.itemViewOnClickListener != null && adapter.dataList != null) {
                    // Unlike the list above, this adapter looks up the row through getItem(pos)
                    // rather than indexing dataList directly.
                    adapter.itemViewOnClickListener!!.OnItemViewOnClick(v, (adapter as JalreVoContactListAdapter2).getItem(pos), holder)
                }
            }

            22 -> (target as InterstitialAdDialog).handleRemoteAdClick(v)
            23 -> ShowTextDialog.onViewClick(target as ShowTextDialog, v)
            24 -> {
                val listener = target as AddBankCardAccountActivity
                // The fragment cached for the visible pager page handles back when it implements
                // BackPressedListener. Otherwise, including when nothing is cached for that page,
                // the activity finishes.
                val bpl = listener.fragmentCache[listener.viewPager.currentItem]
                if (bpl is AddBankCardAccountActivity.BackPressedListener) {
                    (bpl as AddBankCardAccountActivity.BackPressedListener).onBackPressed()
                } else {
                    listener.finish()
                }
            }

            25 -> (target as AddNewCardWithPaymentActivity.CheckCvvDialog).dismiss()
            26 -> {
                (target as BaseCoreCashierPreviewActivity<*, *>).finish()
            }

            27 -> {
                val bindAct = target as BindNewBankAccountActivity
                // Opens the source-switch dialog for bank cards, keyed by the activity's business
                // type.
                OcSwitchRouterDialog(
                    bindAct,
                    "switch_source_bank_card", bindAct.businessType
                ).show()
            }

            28 -> {
                val act6 = target as CoreCommentActivity
                // The loading dialog is shown before the request is built, so it is already
                // visible while the call is in flight.
                act6.showLoadingDialog(true)
                // headerView must be a CheckBox, and its checked state becomes the anonymous flag.
                val checkBox = act6.headerView as CheckBox
                val isAnonymous = checkBox.isChecked
                val type = act6.commentType
                val content = act6.contentEditText.editableText.toString()
                val userName = BaseApplication.get().user.fullName
                val orderNo = act6.orderNo
                // Having no images sends null, not an empty list. With two images, the list holds
                // their two urls in adapter order.
                val urls: MutableList<String>? = if (act6.mAdapter.imgItems.isEmpty())
                    null
                else
                    ArrayList<String>().apply {
                        for (item in act6.mAdapter.imgItems) {
                            add(item.url)
                        }
                    }
                // The request is built on the calling thread. The network call runs on the io
                // scheduler, and its result is delivered on the main thread to a CallbackObserver
                // tagged 14.
                val req = CommentAddReq(isAnonymous, type, content, userName, orderNo, urls)
                (NetworkClients.instance.payApiService as PayApiService).addComment(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackObserver(act6, 14))
            }

            else -> {
                val act7 = target as InputCardPinActivity
                // cardPinEditText.value must hold an EditText.
                val input = (act7.cardPinEditText.value as EditText).text.toString()
                // TextUtils.isEmpty only rejects null or empty text. Input of "  " counts as
                // non-empty and is posted.
                if (!TextUtils.isEmpty(input)) {
                    // Subscribers receive event 339 carrying the entered PIN, then the screen
                    // closes. Empty input shows a toast and leaves the screen open.
                    EventBus.getDefault().post(MessageEvent(339, input))
                    act7.finish()
                } else {
                    ToastUtils.showShort("Please input Card PIN")
                }
            }
        }
    }
}
