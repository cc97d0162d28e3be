/*
 * Routes a click to one of many screen- or dialog-specific actions, chosen by the integer caseId
 * fixed when the listener is built. Each instance pairs an untyped target with a case number, and
 * onClick casts that target to the type its case expects before it dismisses, finishes, navigates,
 * copies, dials or fills a dialog. The caller must pass a target whose runtime type matches the
 * caseId, or the cast throws ClassCastException at click time, not at construction. Several cases
 * also branch on the clicked view's id, so one instance can serve more than one button on a
 * screen. Any caseId without its own branch falls to the final branch, which treats the target as
 * a LoginSuccessActivity.
 */
package app.valrebex.dialog

import app.event.EventPoster
import app.atm.ui.BookingDetailHolder
import app.atm.ui.BookingNotesPageHolder
import app.callback.UiActionFunction
import app.model.MapMarker2
import app.reservation.PayOption
import app.resources4.StringRes2
import app.resources4.ViewIdRes
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.util.AppCommonUtils
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.setVisibleOrGone
import app.view.binding.AddMoneyHeaderHolder
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.mtn.sdk.ui.bank._common.LoginSuccessActivity
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail
import com.galviza.jalrevo.cash_in.ui.WithdrawBasePreviewActivity
import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity
import com.galviza.jalrevo.cash_in.ui.activity.FundResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.activity.RechargeUSSDResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawHomeActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionDetailActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog
import com.galviza.jalrevo.core.ui.dialog.CoinRewardDialog
import com.galviza.jalrevo.core.ui.dialog.ConfirmPaymentFeeDialog
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserUseCouponDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.NewerTipDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.PickStateDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.AboutDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.StatusDialog
import com.galviza.jalrevo.teller.ui.activity.AgentOrderDetailActivity
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity
import com.galviza.jalrevo.teller.ui.activity.BillerRelayPageActivity
import com.galviza.jalrevo.teller.viewmodel.AgentOrderDetailViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneUtils
import teller.flow.AgentOrderDetailCall
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One listener class serves many screens: target is the object the action works on and caseId
 * picks the action. Both are fixed for the life of the instance, so each click on the same view
 * repeats the same action against the same target.
 */
@Suppress("SpellCheckingInspection")
class ClickHandler(val target: Any, val caseId: Int) : View.OnClickListener {

    /**
     * The clicked view v is used for its id in the branches that serve more than one button, and
     * is passed on whole in the branch that forwards the click and the final branch.
     */
    override fun onClick(v: View) {
        // Each case casts target itself, so a wrong pairing fails only inside the branch that
        // runs. Any value that matches no case, including negative numbers or numbers above 28,
        // reaches the final else branch.
        when (caseId) {
            0 -> {
                (target as CashBoxNewUserUseCouponDialogFragment).dismiss()
            }

            1 -> {
                (target as NewerTipDialogFragment).dismiss()
            }

            // Unlike the other dialog cases this one uses dismissAllowingStateLoss, which does not
            // throw when the fragment's state has already been saved, for example if the click
            // arrives while the host is stopping.
            2 -> {
                (target as PickStateDialogFragment).dismissAllowingStateLoss()
            }

            3 -> {
                (target as SelectPayoutOptionsDialogFragment).dismiss()
            }

            4 -> {
                (target as WhyTurnOffSaveDialogFragment).dismiss()
            }

            5 -> {
                // The target here is a function object rather than a screen, so this case lets any
                // caller attach an arbitrary action to a view without adding a new case number.
                val uiAction = target as UiActionFunction
                uiAction.invoke()
            }

            6 -> {
                val activity = target as WithdrawBasePreviewActivity
                // Goes through the activity's back handling instead of calling finish directly, so
                // any back logic the activity adds also runs on this click.
                activity.onBackPressed()
            }

            7 -> {
                val activity = target as ConfirmAndPayWithdrawOrderActivity
                activity.finish()
            }

            8 -> {
                // The bank card detail supplies only its orderId; the route builds the bill detail
                // screen from that order number and a fixed extra_type string.
                val card = target as BindBankCardDetail
                ARouter.getInstance()
                    .build("/cash_in_out/billdetail")
                    .withString("orderNo", card.orderId)
                    .withString("extra_type", "28")
                    .navigation()
            }

            9 -> {
                val activity = target as FundResultActivity
                // Two buttons share this listener, told apart by view id; a click on any other
                // view does nothing.
                val id = v.id
                if (id == ViewIdRes.ciar_complete_btn) {
                    // The empty event is posted before either exit path, so listeners elsewhere
                    // hear about completion whether this screen finishes or the app goes home.
                    CommonUtils.postEmptyEvent()
                    // If a preview screen is still showing, finishing this one returns to it;
                    // otherwise gotoHome replaces the flow with the home screen.
                    if (AppCommonUtils.isPreviewActivityShowing()) {
                        activity.finish()
                    } else {
                        AppCommonUtils.gotoHome(null)
                    }
                } else if (id == ViewIdRes.ciar_fund_again_btn) {
                    // Prefers returning to an existing RechargeActivity in the stack over opening
                    // a new one through the router, which avoids stacking a second recharge
                    // screen.
                    if (ActivityUtils.isActivityExistsInStack(RechargeActivity::class.java)) {
                        ActivityUtils.finishToActivity(RechargeActivity::class.java, false)
                    } else {
                        EventPoster.navigate(
                            "/cashin/recharge"
                        )
                    }
                    // Runs in both branches, so the result screen is always closed after a
                    // fund-again click.
                    activity.finish()
                }
            }

            10 -> {
                val activity = target as RechargeUSSDResultActivity
                // The activity decides itself whether a reward dialog must appear first or it can
                // close right away.
                activity.showRewardDialogOrFinish()
            }

            11 -> {
                val activity = target as WithdrawHomeActivity
                // The soft keyboard is hidden before finish so it does not remain over the screen
                // that comes back.
                KeyboardUtils.hideSoftInput(activity)
                activity.finish()
            }

            12 -> {
                // Unlike most cases, target is cast only in the clear branch, so the scan button
                // works with any target type.
                val id = v.id
                if (id == ViewIdRes.ivScan) {
                    EventPoster.navigate(
                        "/qrcode/scan"
                    )
                } else if (id == ViewIdRes.ivClear) {
                    // The clear button resets the search box and restores the default sections of
                    // the account list instead of search results.
                    val activity = target as WithdrawQueryAccountListActivity
                    val searchInput = activity.searchInput
                    val text = searchInput.text
                    // Clears the Editable in place, which keeps the same text object in the input
                    // field.
                    text.clear()
                    // isNullOrEmpty treats a null list like an empty one, so the first branch runs
                    // when neither recent nor nearby data exists.
                    if (activity.recentAdapter.data.isNullOrEmpty() && activity.nearbyAdapter.data.isNullOrEmpty()) {
                        activity.noResultView.visibility = View.GONE
                    } else {
                        activity.noResultView.visibility = View.VISIBLE
                        // The section title is hidden first and shown again only when recent items
                        // exist, so it never keeps a stale state from the search.
                        activity.sectionTitleView.visibility = View.GONE
                        if (activity.recentAdapter.data.isNotEmpty()) {
                            activity.sectionTitleView.visibility = View.VISIBLE
                            activity.sectionTitleView.text =
                                activity.getString(StringRes2.ci_recently)
                            activity.sectionView.visibility = View.VISIBLE
                        }

                        if (activity.nearbyAdapter.data.isNotEmpty()) {
                            // The nearby container is shown only when nearby data exists;
                            // containerLazy.value creates the view lazily on first access.
                            activity.containerLazy.value.setVisibleOrGone(
                                true
                            )
                        }
                        // Emptying the list adapter drops the search results so only the recent
                        // and nearby sections remain.
                        activity.listAdapter.setList(ArrayList())
                    }
                }
            }

            13 -> {
                val activity = target as WithdrawResultActivity
                val id = v.id
                // Same complete-button logic as case 9, but without posting the empty event.
                if (id == ViewIdRes.ciar_complete_btn) {
                    if (AppCommonUtils.isPreviewActivityShowing()) {
                        activity.finish()
                    } else {
                        AppCommonUtils.gotoHome(null)
                    }
                } else if (id == ViewIdRes.ciar_withdraw_again_btn) {
                    // Withdraw again simply closes the result screen, so whatever screen lies
                    // below it in the stack comes back.
                    activity.finish()
                }
            }

            14 -> {
                val activity = target as AgentOrderDetailActivity
                val orderNo = activity.orderNo
                // Without an order number there is nothing to request, so the click is ignored.
                if (orderNo != null) {
                    val vm: AgentOrderDetailViewModel = activity.viewModel
                    // The lambda builds a fresh AgentOrderDetailCall per request, and the result
                    // is delivered into the view model's orderDetailLiveData, which the activity
                    // observes.
                    AppToolkit.runLoadingRequest(
                        vm,
                        { AgentOrderDetailCall(orderNo) },
                        vm.orderDetailLiveData,
                        0L
                    )
                }
            }

            15 -> {
                val activity = target as BillPaymentOrderDetailActivity
                // Used as a retry, this reloads the bill payment order detail through the
                // activity's own loader.
                activity.loadOrderDetail()
            }

            16 -> {
                // Rapid repeated taps are dropped, so finish and the job cancel run once per
                // deliberate click.
                if (!CommonUtils.isRapidClick()) {
                    val activity = target as BillerRelayPageActivity
                    val job = activity.countdownJob
                    // The countdown coroutine is cancelled before finishing so it cannot keep
                    // ticking or fire its own action after the page has closed; a null job is
                    // skipped.
                    job?.cancel(null)
                    activity.finish()
                }
            }

            17 -> {
                // The click is tracked before the login check, so taps from logged-out users are
                // counted too.
                Analytics.getInstance().trackClick("AddMoney_BankTransfer_Click")
                if (!BaseApplication.hasLogin()) {
                    // Logged-out users are sent to sign-up or login instead of the transfer
                    // instructions, and the target is not cast in that path.
                    AppCommonUtils.openSignUpOrLogin(null, null)
                } else {
                    val activity = target as AddMoneyHomeActivity
                    InterBankCashInInstructionActivity.launcher.launch(activity)
                }
            }

            18 -> {
                Analytics.getInstance().trackClick("AddMoney_Copy_Click")
                val header: AddMoneyHeaderHolder = target as AddMoneyHeaderHolder
                // The account number is read from the header view itself, so the copy reflects
                // whatever the header currently shows.
                val accountCharSequence = header.accountNoView.text
                // An empty account number copies nothing and shows no toast.
                if (!TextUtils.isEmpty(accountCharSequence)) {
                    // Spaces are stripped before copying, so a displayed number such as 0123 456
                    // 789 is copied as 0123456789.
                    ClipboardUtils.copyText(
                        accountCharSequence.toString().replace(" ", "")
                    )
                    AppToolkit.showSuccessToast("Copied Successfully")
                }
            }

            19 -> {
                val activity = target as InterBankCashInInstructionDetailActivity
                activity.finish()
            }

            20 -> {
                (target as BillDetailProcessDialog).dismiss()
            }

            21 -> {
                (target as CoinRewardDialog).onClickListener.onClick(v)
            }

            22 -> {
                val dialog = target as ConfirmPaymentFeeDialog
                // Payment is confirmed only for the tvConfirm view and only if a confirm handler
                // is set; any other button on the dialog just closes it.
                if (v.id == ViewIds.tvConfirm) dialog.confirmPayEvent?.confirmPay()
                // Dismissal runs whichever button was clicked, after the confirm callback when
                // there is one.
                dialog.dismiss()
            }

            23 -> {
                val holder = target as BookingDetailHolder
                // The holder's page is the booking detail page, which gives access to the
                // presenter holding the appointment and order data.
                val page = holder.page // BookingDetailPage
                // The dialog is shown before its rows are set, so for a status not matched below
                // it stays open with no steps filled in.
                val statusDialog = StatusDialog(page).apply {
                    show()
                }
                // The appointment status chooses the list of steps shown; each PayOption is one
                // row, and enabled marks which rows are drawn as reached.
                val status = page.detailPresenter().appointmentBean.status
                when (status) {
                    5 -> {
                        // orderData is force-unwrapped, so for status 5 a missing order makes this
                        // click throw NullPointerException.
                        val orderStatus = page.detailPresenter().orderData!!.orderStatus
                        when (orderStatus) {
                            // Order status 2 or 3 gives the same two rows as the else branch
                            // below.
                            2, 3 -> {
                                statusDialog.setData(
                                    arrayListOf<PayOption>().apply {
                                        add(PayOption().apply {
                                            this.title = "Booking Submitted"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                        add(PayOption().apply {
                                            this.title = "Cancelled"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                    }
                                )
                            }

                            5, 6, 7, 8 -> {
                                statusDialog.setData(
                                    arrayListOf<PayOption>().apply {
                                        add(PayOption().apply {
                                            this.title = "Booked Successfully"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                        add(PayOption().apply {
                                            this.title = "Cancelled"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                    }
                                )
                            }

                            // Order status 10 adds a code-checked row between the booked and
                            // cancelled rows, giving three rows.
                            10 -> {
                                statusDialog.setData(
                                    arrayListOf<PayOption>().apply {
                                        add(PayOption().apply {
                                            this.title = "Booked Successfully"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                        add(PayOption().apply {
                                            this.title = "Booking Code Checked"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                        add(PayOption().apply {
                                            this.title = "Cancelled"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                    }
                                )
                            }

                            else -> {
                                statusDialog.setData(
                                    arrayListOf<PayOption>().apply {
                                        add(PayOption().apply {
                                            this.title = "Booking Submitted"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                        add(PayOption().apply {
                                            this.title = "Cancelled"
                                            this.subtitle = ""
                                            this.enabled = true
                                        })
                                    }
                                )
                            }
                        }
                    }

                    4 -> {
                        // All four rows are enabled here, so status 4 shows every step as reached.
                        statusDialog.setData(
                            arrayListOf<PayOption>().apply {
                                add(PayOption().apply {
                                    this.title = "Booking Successful"
                                    this.subtitle = ""
                                    this.enabled = true
                                })
                                add(PayOption().apply {
                                    this.title = "Booking Code Checked"
                                    this.subtitle = ""
                                    this.enabled = true
                                })

                                add(PayOption().apply {
                                    this.title = "Transfer Successful"
                                    this.subtitle = ""
                                    this.enabled = true
                                })
                                add(PayOption().apply {
                                    this.title = "Completed"
                                    this.subtitle =
                                        "The transaction is completed, please confirm your notes"
                                    this.enabled = true
                                })
                            }
                        )
                    }

                    3 -> {
                        // Same first rows as status 4, but only three of the four are enabled and
                        // the last row stays disabled.
                        statusDialog.setData(
                            arrayListOf<PayOption>().apply {
                                add(PayOption().apply {
                                    this.title = "Booking Successful"
                                    this.subtitle = ""
                                    this.enabled = true
                                })
                                add(PayOption().apply {
                                    this.title = "Booking Code Checked"
                                    this.subtitle = ""
                                    this.enabled = true
                                })
                                add(PayOption().apply {
                                    this.title = "Awaiting Payment"
                                    this.subtitle =
                                        "Transfer money to Agent and withdraw your notes"
                                    this.enabled = true
                                })
                                add(PayOption().apply {
                                    this.title = "Completed"
                                    this.subtitle =
                                        "The transaction is completed, please confirm your notes"
                                    this.enabled = false
                                })
                            }
                        )
                    }

                    2 -> {
                        // The missed flag picks one of two four-row lists; in both, only the first
                        // two rows are enabled.
                        if (page.detailPresenter().appointmentBean.isMissed) {
                            statusDialog.setData(
                                arrayListOf<PayOption>().apply {
                                    add(PayOption().apply {
                                        this.title = "Booked Successfully"
                                        this.subtitle = ""
                                        this.enabled = true
                                    })

                                    add(PayOption().apply {
                                        this.title = "Awaiting Withdrawal"
                                        this.subtitle = "Appointment has been extended by 4 hours. Please go as soon as possible"
                                        this.enabled = true
                                        // This is the only row in the handler that sets selected,
                                        // marking the extended withdrawal step for a missed
                                        // appointment.
                                        this.selected = true
                                    })

                                    add(PayOption().apply {
                                        this.title = "Awaiting Payment"
                                        this.subtitle =
                                            "Transfer money to Agent and withdraw your notes"
                                        this.enabled = false
                                    })

                                    add(PayOption().apply {
                                        this.title = "Completed"
                                        this.subtitle =
                                            "The transaction is completed, please confirm your notes"
                                        this.enabled = false
                                    })
                                }
                            )
                        } else {
                            statusDialog.setData(
                                arrayListOf<PayOption>().apply {
                                    add(PayOption().apply {
                                        this.title = "Booked Successfully"
                                        this.subtitle = ""
                                        this.enabled = true
                                    })
                                    add(PayOption().apply {
                                        this.title = "Awaiting Withdrawal"
                                        this.subtitle =
                                            "Please visit the Agent location at the appointment time with your Booking Code to pick up your notes."
                                        this.enabled = true
                                    })
                                    add(PayOption().apply {
                                        this.title = "Awaiting Payment"
                                        this.subtitle =
                                            "Transfer money to Agent and withdraw your notes."
                                        this.enabled = false
                                    })
                                    add(PayOption().apply {
                                        this.title = "Completed"
                                        this.subtitle =
                                            "The transaction is completed, please confirm your notes"
                                        this.enabled = false
                                    })
                                }
                            )
                        }
                    }

                    1 -> {
                        val order = page.detailPresenter().appointmentBean
                        // SimpleDateFormat without a locale uses the device's default locale, so
                        // month names follow the phone's language.
                        val format: DateFormat = SimpleDateFormat("MMM d, yyyy, HH:mm")
                        val createTime = order.createTime
                        statusDialog.setData(
                            arrayListOf<PayOption>().apply {
                                add(PayOption().apply {
                                    this.title = "Booking Submitted"
                                    // createTime is passed to Date as milliseconds since the
                                    // epoch, and the formatted submit time becomes the first row's
                                    // subtitle.
                                    this.subtitle = format.format(Date(createTime)) ?: ""
                                    this.enabled = true
                                })
                                add(PayOption().apply {
                                    this.title = "Awaiting Confirmation"
                                    // Status 1 shows five rows with the first two enabled, the
                                    // longest step list in this handler.
                                    this.subtitle = "Booking awaiting Agent's confirmation"
                                    this.enabled = true
                                })

                                add(PayOption().apply {
                                    this.title = "Awaiting Withdrawal"
                                    this.subtitle =
                                        "Visit Agent location at the appointed time and provide the booking code to confirm your appointment."
                                    this.enabled = false
                                })
                                add(PayOption().apply {
                                    this.title = "Awaiting Payment"
                                    this.subtitle =
                                        "Transfer money to Agent and withdraw your notes"
                                    this.enabled = false

                                })
                                add(PayOption().apply {
                                    this.title = "Completed"
                                    this.subtitle =
                                        "The transaction is completed, please confirm your notes"
                                    this.enabled = false
                                })
                            }
                        )
                    }
                }
            }

            24 -> {
                val holder: BookingNotesPageHolder = target as BookingNotesPageHolder
                // The holder's page is used both as the dialog context and to load the button text
                // string.
                val page: Context = holder.page
                val aboutDialog = AboutDialog(page)
                aboutDialog.show()
                val str =
                    "For the Agent to reserve notes for you, you will pay a booking deposit. This deposit will be held by Walletco and will be refunded to your Balance if you cancel the booking before the appointment time or if the Agent declines the booking.\n\nGuidelines\n1、When you visit the Agent's location to withdraw cash, the booking deposit will be taken from the withdrawal amount.\n\n2、If you cancel the booking before the appointment time, the booking deposit will be refunded to your Balance.\n\n3、Your booking deposit will not be refunded when your appointment is overdue and cancelled.\n\n4、If the Agent cancels the appointment, the booking deposit will be refunded to your Balance.\n\n5、Your withdrawal amount is subject to your account KYC level. If your daily withdrawal limit has been reached at the time of withdrawal, you will not be able to withdraw and the N100 booking deposit will be forfeited."
                // The search ignores case and starts at index 0, returning the start of the
                // heading word or -1.
                val indexOf = str.indexOf("Guidelines", 0, false)
                // The heading word is 10 characters long, so the span covers exactly it; for a
                // match at index 500 the span runs from 500 to 510.
                val endIndex = 10 + indexOf
                // The text literal contains the heading, so the match succeeds; the plain-text
                // branch only matters if the text is edited to drop that word.
                if (indexOf >= 0) {
                    // Bold and enlarge the "Guidelines" heading
                    val spannableString = SpannableString(str)
                    // The bold style and size span use the same range and flags, so both cover
                    // only the heading.
                    spannableString.setSpan(StyleSpan(1), indexOf, endIndex, 33)
                    // The size 14 is given in density-independent pixels because the second
                    // argument is true.
                    spannableString.setSpan(AbsoluteSizeSpan(14, true), indexOf, endIndex, 33)
                    aboutDialog.setContent(spannableString)
                } else {
                    aboutDialog.setContent(str)
                }

                // The button label is set after the content, reading the core_next string through
                // the page's context.
                aboutDialog.setBtnText(page.getString(ResourceIds.core_next))
            }

            25 -> {
                // Prefers returning to an existing NearbyAgent2Page over closing only this page,
                // so the user lands on the agent list.
                if (ActivityUtils.isActivityExistsInStack(NearbyAgent2Page::class.java)) {
                    ActivityUtils.finishToActivity(NearbyAgent2Page::class.java, false)
                } else {
                    (target as BookingNotesPage).finish()
                }
            }

            26 -> {
                val agent: ShopHomeByMemberIdResp.NearbyShopListBean =
                    target as ShopHomeByMemberIdResp.NearbyShopListBean
                // A null mobile number means no dial; otherwise the number is normalized before
                // the dialer opens.
                agent.networkMobile?.let {
                    PhoneUtils.dial(
                        CommonUtils.normalizePhoneNumber(it)
                    )
                }
            }

            27 -> {
                val marker: MapMarker2 = target as MapMarker2
                // Same dialing path as case 26, but the phone comes from a map marker instead of a
                // shop list entry.
                marker.phone?.let {
                    PhoneUtils.dial(
                        CommonUtils.normalizePhoneNumber(it)
                    )
                }
            }

            28 -> {
                val imp = target as TransactionDetailPage
                // Delegates to the page's back handling, so any back logic it defines also runs on
                // this click.
                imp.onBackPressed()
            }

            else -> {
                // Every caseId not matched above lands here, so an unexpected number fails on this
                // cast unless the target really is a LoginSuccessActivity.
                val activity = target as LoginSuccessActivity
                // The clicked view is passed on, letting the activity's close method know which
                // view started it.
                activity.close(v)
            }
        }
    }
}
