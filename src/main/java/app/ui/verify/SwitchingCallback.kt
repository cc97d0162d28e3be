/*
 * Routes the result of one Rx request back to the screen or controller that started it, with
 * branch choosing the behaviour and option refining it. onSubscribe hands the Disposable to the
 * owner so the owner holds the subscription, and onSuccess and onFailure then act on the owner's
 * views or start follow-up requests. The one-time-code branch may start SMS retrieval and shows
 * toasts. The borrow-controller branch chains a repayment-plan query onto a product query, the
 * borrow-result branch opens an installment dialog, and the contact branch validates the second
 * phone or submits the contact list. Follow-up requests run on the io scheduler and deliver on the
 * main thread to other observers.
 */
package app.ui.verify

import android.text.TextUtils
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoOtpFragment
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import com.galviza.jalrevo.credit.bean.req.ContactData
import com.galviza.jalrevo.credit.bean.req.OcAddContactReq
import com.galviza.jalrevo.credit.bean.resp.OcPhoneNumberValidResp
import com.galviza.jalrevo.credit.bean.resp.QueryCanBorrowAgainResp
import com.galviza.jalrevo.credit.bean.rsp.CLProductResp
import com.galviza.jalrevo.credit.bean.rsp.ProductSubs
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowInstallmentAccountDialog
import com.galviza.jalrevo.credit.ui.dialog.CLUpgradeInstallmentAccountDialog
import com.galviza.jalrevo.util.ToastUtils
import app.cache.CreditRepository
import app.credit.state.OneTouchBorrowController
import app.credit.state.OneTouchBorrowObserver
import logging.Logger2
import app.merchant.handlers.ResultObserver
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * One observer serves four owners. branch picks the type that owner is cast to: 0 is
 * CheckJalreVoOtpFragment, 1 is OneTouchBorrowController, 2 is CLBorrowResultActivity, and anything
 * else is OcContactActivity. A branch that doesn't match the owner throws ClassCastException. What
 * option means depends on the branch.
 */
class SwitchingCallback(val owner: Any, val option: Int, val branch: Int) : BaseObserver<Any?>() {
    /**
     * Runs before any result arrives; branch 1 registers through a static helper on the controller
     * instead of an instance method.
     */
    override fun onSubscribe(d: Disposable) {
        when (branch) {
            0 -> (owner as CheckJalreVoOtpFragment).addSubscription(d)
            1 -> OneTouchBorrowController.addDisposable(owner as OneTouchBorrowController, d)
            2 -> (owner as CLBorrowResultActivity).addSubscription(d)
            else -> (owner as OcContactActivity).addSubscription(d)
        }
    }

    /**
     * result is cast to a different response type in each branch, so a response of the wrong type
     * throws ClassCastException just as a wrong owner does; branches 0 and 1 cast to non-null
     * types and throw on a null result, while branches 2 and the contact branch accept null.
     */
    override fun onSuccess(result: Any?) {
        when (branch) {
            0 -> {
                val result: CommonResult =
                    result as CommonResult
                // On a failed send the button is enabled again so the user can retry, and the
                // server message becomes the code view's error; both steps are skipped if
                // findOneTimeCodeView returns null.
                if (!result.isSuccess) {
                    (owner as CheckJalreVoOtpFragment).findOneTimeCodeView()
                        ?.setSendOtcButtonState(true)
                    (owner as CheckJalreVoOtpFragment).findOneTimeCodeView()?.setError(result.respMsg)
                } else {
                    val fragment: CheckJalreVoOtpFragment = owner as CheckJalreVoOtpFragment
                    // Only option 0 starts the SMS Retriever, which listens for an incoming
                    // verification SMS for this app; every other option still shows the code-sent
                    // toast.
                    if (option == 0) {
                        // Any exception from getting the client or starting the retriever is
                        // swallowed, including requireContext throwing when the fragment is
                        // detached, so the toast below still shows.
                        try {
                            val client = SmsRetriever.getClient(
                                fragment.requireContext()
                            )
                            client.startSmsRetriever()
                        } catch (e: java.lang.Exception) {
                            //ignore
                        }
                    }

                    ToastUtils.showLong(CoreResourceRefs.core_one_time_code_sent)
                }
            }
            1 -> {
                val productResp: CLProductResp =
                    result as CLProductResp
                val manager = owner as OneTouchBorrowController
                if (productResp.isSuccess) {
                    val data: ProductSubs? = productResp.data
                    // A missing data object falls back to a maximum amount of 0, which is still
                    // sent as the amount in the plan query below.
                    val maxLoanAmt = data?.maxLoanAmt ?: 0L
                    // The log labels option as productSubId, and that same value selects the
                    // follow-up query below.
                    Logger2.log(
                        "OneTouchBorrowManager",
                        3,
                        "productSubId = $option"
                    )
                    // Option 1 queries the cash plan and tags the follow-up observer with 1,
                    // option 3 queries the short cash plan with tag 2, and any other value except
                    // 2 queries the cash plan with tag 3, so options 1 and 5 reach the same
                    // endpoint and are told apart only by the tag.
                    if (option == 1) {
                        // subscribeOn io keeps the request off the main thread, and observeOn
                        // mainThread delivers the plan to OneTouchBorrowObserver on the UI thread.
                        CreditRepository.getInstance().creditService.clQueryCashRepaymentPlan(
                            CLRepaymentPlanReq(
                                maxLoanAmt, null
                            )
                        )
                            .subscribeOn(
                                Schedulers.io()
                            ).observeOn(
                                AndroidSchedulers.mainThread()
                            )
                            .subscribe(
                                OneTouchBorrowObserver(
                                    manager,
                                    1
                                )
                            )
                    } else if (option == 2) {
                        // Option 2 starts no plan query and reports through the same fail callback
                        // used for an unsuccessful product response.
                        manager.listener?.onOneTouchBorrowInfoFail()
                    } else if (option == 3) {
                        CreditRepository.getInstance().creditService.clQueryShortCashRepaymentPlan(
                            CLRepaymentPlanReq(
                                maxLoanAmt, null
                            )
                        )
                            .subscribeOn(
                                Schedulers.io()
                            ).observeOn(
                                AndroidSchedulers.mainThread()
                            )
                            .subscribe(
                                OneTouchBorrowObserver(
                                    manager,
                                    2
                                )
                            )
                    } else {
                        CreditRepository.getInstance().creditService.clQueryCashRepaymentPlan(
                            CLRepaymentPlanReq(
                                maxLoanAmt, null
                            )
                        )
                            .subscribeOn(
                                Schedulers.io()
                            ).observeOn(
                                AndroidSchedulers.mainThread()
                            )
                            .subscribe(
                                OneTouchBorrowObserver(
                                    manager,
                                    3
                                )
                            )
                    }
                } else {
                    // An unsuccessful product response ends the flow here through the listener,
                    // which may be null, and no plan query starts.
                    manager.listener?.onOneTouchBorrowInfoFail()
                }
            }
            2 -> {
                // The nullable cast lets a null response through, and the loading dialog is hidden
                // before any check, so it closes on every outcome.
                val queryChance = result as QueryCanBorrowAgainResp?
                (owner as CLBorrowResultActivity).showLoadingDialog(false)
                if (queryChance != null) {
                    if (queryChance.isSuccess()) {
                        // The upgrade dialog takes priority: when availableOpenInstallmentLoan is
                        // true, borrowAgainAble is never read. Comparing against Boolean.TRUE
                        // treats a null flag as false, so a failed call, null data or two false
                        // flags opens no dialog.
                        if (queryChance.data != null && java.lang.Boolean.TRUE == (queryChance.data?.availableOpenInstallmentLoan)) {
                            // 显示升级账户弹窗
                            val dialog1 = CLUpgradeInstallmentAccountDialog(owner)
                            // The dialog is shown first and filled afterwards, with option passed
                            // through unchanged.
                            dialog1.show()
                            dialog1.fillData(queryChance, option)
                        } else if (queryChance.data != null && java.lang.Boolean.TRUE == (queryChance.data?.borrowAgainAble)) {
                            val dialog =
                                CLBorrowInstallmentAccountDialog(
                                    owner
                                )
                            dialog.show()
                            dialog.fillData(queryChance, option)
                        }
                    }
                }
            }
            else -> {
                // A null response is accepted here and falls through to the toast at the end of
                // this branch, with a null message.
                val resp: OcPhoneNumberValidResp? =
                    result as OcPhoneNumberValidResp?
                (owner as OcContactActivity).showLoadingDialog(false)
                if (resp != null && resp.isSuccess) {
                    // Non-empty data counts as a valid number; null or empty data counts as
                    // rejected and is handled in the else below.
                    if (!TextUtils.isEmpty(resp.data)) {
                        // Option 0 pairs with the first number: once it passes, the second number
                        // is checked next through validatePhone with index 1.
                        if (option == 0) {
                            // A contactCount below 2 reads the editable inputs, and 2 or more
                            // reads the label views; the same split runs through this whole
                            // branch.
                            val input2 = if (owner.contactCount < 2) {
                                owner.secondPhoneInput.getText().toString().trim()
                            } else {
                                owner.secondPhoneLabel.getText().toString().trim()
                            }
                            owner.validatePhone(1, input2)
                        } else {
                            //提交联系人
                            owner.showLoadingDialog(true)
                            // The list is built in a fixed order: first contact, second contact,
                            // then an optional extra phone. Each relation label is looked up by
                            // its adapter's selectedIndex, so an index outside mFirstLabelData or
                            // mSecondLabelData throws.
                            val contactList: MutableList<ContactData> = ArrayList<ContactData>()
                            if (owner.contactCount < 2) {
                                contactList.add(
                                    ContactData(
                                        owner.firstNameInput.getText().toString()
                                            .trim(),
                                        owner.firstPhoneInput.getText().toString()
                                            .trim(),
                                        owner.mFirstLabelData
                                            .get(owner.mFirstLabelAdapter.selectedIndex) as String
                                    )
                                )
                                contactList.add(
                                    ContactData(
                                        owner.secondNameInput.getText().toString()
                                            .trim(),
                                        owner.secondPhoneInput.getText().toString()
                                            .trim(),
                                        owner.mSecondLabelData
                                            .get(owner.mSecondLabelAdapter.selectedIndex) as String
                                    )
                                )
                            } else {
                                contactList.add(
                                    ContactData(
                                        owner.firstNameLabel.getText().toString()
                                            .trim(),
                                        owner.firstPhoneLabel.getText()
                                            .toString().trim(),
                                        owner.mFirstLabelData
                                            .get(owner.mFirstLabelAdapter.selectedIndex) as String
                                    )
                                )
                                contactList.add(
                                    ContactData(
                                        owner.secondNameLabel.getText().toString()
                                            .trim(),
                                        owner.secondPhoneLabel.getText().toString().trim(),
                                        owner.mSecondLabelData
                                            .get(owner.mSecondLabelAdapter.selectedIndex) as String
                                    )
                                )
                            }
                            // The self phone is added only when it is non-blank after trimming,
                            // with an empty name and the localized other-phone label as its
                            // relation.
                            if (!TextUtils.isEmpty(owner.selfPhoneInput.getText().toString().trim())) {//其它
                                contactList.add(
                                    ContactData(
                                        "", owner.selfPhoneInput.getText().toString().trim(),
                                        owner.getString(ResourceIds.cs_user_other_phone)
                                    )
                                )
                            }
                            // operateType is computed only when it is empty, so a value already
                            // set on the activity is kept. For example, useType oc_use_type_router
                            // with businessType OK_CARD gives OK_CARD_APPLY, and any other useType
                            // with a business other than OK_CARD gives CASH_LOAN_RAISE.
                            if (TextUtils.isEmpty(owner.operateType)) {
                                owner.operateType =
                                    if ("oc_use_type_router" == owner.useType) {
                                        if ("OK_CARD" == owner.businessType) "OK_CARD_APPLY" else "CASH_LOAN_APPLY"
                                    } else {
                                        if ("OK_CARD" == owner.businessType) "OK_CARD_RAISE" else "CASH_LOAN_RAISE"
                                    }
                            }
                            // When applyData is null, a null applyId is sent.
                            val req = OcAddContactReq(
                                owner.applyData?.applyId,
                                contactList,
                                null,
                                owner.businessType,
                                owner.operateType,
                                null
                            )
                            // The result is handed to ResultObserver with code 22 on the main
                            // thread, and the loading dialog shown before the list was built stays
                            // up while this request runs.
                            CreditRepository.getInstance().creditService.addContact(req)
                                .subscribeOn(
                                    Schedulers.io()
                                ).observeOn(
                                    AndroidSchedulers.mainThread()
                                )
                                .subscribe(
                                    ResultObserver(
                                        owner,
                                        22
                                    )
                                )
                        }
                    } else {
                        // For an invalid number, option 0 marks the first contact's area and any
                        // other option marks the second's. Each uses the same message and error
                        // background, and contactCount again decides which views are used.
                        if (option == 0) {
                            if (owner.contactCount < 2) {
                                owner.firstNameError.setText(
                                    owner.getString(ResourceIds.cs_oc_please_enter_a_valid_phone_number)
                                )
                                owner.firstNameError.setVisibility(View.VISIBLE)
                                owner.firstPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            } else {
                                owner.firstInputHint.setText(
                                    owner.getString(ResourceIds.cs_oc_please_enter_a_valid_phone_number)
                                )
                                owner.firstInputHint.setVisibility(View.VISIBLE)
                                owner.firstLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            }
                        } else {
                            if (owner.contactCount < 2) {
                                owner.secondInputHint.setText(
                                    owner.getString(ResourceIds.cs_oc_please_enter_a_valid_phone_number)
                                )

                                owner.secondInputHint.setVisibility(View.VISIBLE)
                                owner.secondPhoneInput
                                    .setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            } else {
                                owner.secondNameError.setText(
                                    owner.getString(ResourceIds.cs_oc_please_enter_a_valid_phone_number)
                                )
                                owner.secondNameError.setVisibility(View.VISIBLE)
                                owner.secondLayout
                                    .setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)

                            }
                        }
                    }
                } else {
                    // Reached for a null or unsuccessful response, and shows the server message if
                    // there is one.
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
        }
    }

    /**
     * Each branch clears its waiting state by enabling the send button again, notifying the borrow
     * listener, or hiding the loading dialog. Every branch except 1 also shows the error text as a
     * toast.
     */
    override fun onFailure(error: String?) {
        when (branch) {
            0 -> {
                ToastUtils.showLong(error)
                (owner as CheckJalreVoOtpFragment).findOneTimeCodeView()
                    ?.setSendOtcButtonState(true)
            }
            1 -> (owner as OneTouchBorrowController).listener?.onOneTouchBorrowInfoFail()
            2 -> {
                (owner as CLBorrowResultActivity).showLoadingDialog(false)
                ToastUtils.showShort(error)
            }
            else -> {
                (owner as OcContactActivity).showLoadingDialog(false)
                ToastUtils.showShort(error)
            }
        }
    }
}
