package app.merchant.handlers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.base.IBaseSubscription;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.credit.contract.MobileContactListContract;
import com.galviza.jalrevo.credit.bean.resp.CLBillDetailData;
import com.galviza.jalrevo.credit.bean.resp.CLBillDetailResp;
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillResp;
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp;
import com.galviza.jalrevo.credit.bean.resp.CLOrderDetailData;
import com.galviza.jalrevo.credit.bean.resp.CLOrderDetailResp;
import com.galviza.jalrevo.credit.bean.resp.OcAutoRepaymentListResp;
import com.galviza.jalrevo.credit.bean.rsp.OcBillInstallmentBillData;
import com.galviza.jalrevo.credit.bean.rsp.OcBillInstallmentBillResp;
import com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryResp;
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseResp;
import com.galviza.jalrevo.credit.ui.activity.MonoConnectActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillInstallmentActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackListActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcIncreaseRecordActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInviteActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMainActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLAutoRepaymentExplainActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBillDetailActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBillDetailMoreActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInstallmentDetailActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepayOrderDetailActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInstallmentUpGradeResultActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity;
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackListAdapter;
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantOrderDetailResp;
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithRewardsListFragment;
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantOrderDetailActivity;
import com.galviza.jalrevo.ui.dialog.EditNameDialogFragment;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources9.ResourceIds;
import app.util.AppCommonUtils;
import app.util.CommonUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import logging.Logger2;

/**
 * Observer of one credit request, bound to the screen in [target] so its subscription ends with
 * the screen. Screens either subclass it (onSuccess / onFailure(code, msg)), pass a callback
 * (isSuccess, data, errorMsg, code), or pick a fixed handler by [kind].
 */
public class ResultObserver<T> extends BaseObserver<T> {

    public final Object target;

    public final int kind;

    private final Function4<Boolean, T, String, String, Unit> callback;

    public ResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.callback = null;
    }

    /**
     * For subclasses that override onSuccess and onFailure themselves.
     */
    public ResultObserver(Object target) {
        this(target, -1);
    }

    public ResultObserver(Object target,
                          Function4<Boolean, T, String, String, Unit> callback) {
        this.target = target;
        this.kind = -1;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (target instanceof BaseActivity) {
            ((BaseActivity) target).addSubscription(d);
        } else if (target instanceof BaseFragment) {
            ((BaseFragment) target).addSubscription(d);
        } else if (target instanceof EditNameDialogFragment) {
            EditNameDialogFragment dialog = (EditNameDialogFragment) target;
            if (dialog.disposables == null) {
                dialog.disposables = new CompositeDisposable();
            }
            dialog.disposables.add(d);
        } else if (target instanceof IBaseSubscription) {
            ((IBaseSubscription) target).addSubscription(d);
        }
    }

    /**
     * A response whose respCode is not a success goes to onFailure with its code and message.
     */
    @Override
    public void onSuccess(T data) {
        if (callback != null) {
            if (data instanceof CommonResult && !((CommonResult) data).isSuccess()) {
                CommonResult result = (CommonResult) data;
                callback.invoke(false, data, result.getRespMsg(), result.getRespCode());
            } else {
                callback.invoke(true, data, null, null);
            }
            return;
        }
        if (kind < 0) {
            return;
        }
        if (data instanceof CommonResult && !((CommonResult) data).isSuccess()) {
            CommonResult result = (CommonResult) data;
            onFailure(result.getRespCode(), result.getRespMsg());
            return;
        }
        switch (kind) {
            // The loan pop-up ids are only reported; the dialog flow does not wait for the answer.
            case 1:
                Logger2.log("HomeDialogHandler", 3, "uploadLoanPopup >>> done");
                break;
            // The merchant order's detail fills the page's rows, as the auto-deduct order page's
            // observer fills the same rows.
            case 0: {
                ThirdPartyMerchantOrderDetailActivity activity = (ThirdPartyMerchantOrderDetailActivity) target;
                activity.showLoadingDialog(false);
                @SuppressWarnings("unchecked")
                CommonBeanResult<ThirdPartyMerchantOrderDetailResp> resp =
                        (CommonBeanResult<ThirdPartyMerchantOrderDetailResp>) data;
                ThirdPartyMerchantOrderDetailResp order = resp == null ? null : resp.data;
                if (order == null || !AppCommonUtils.isActivityAlive(activity)) {
                    break;
                }
                activity.detailTitle.setTitle(order.getMerchantName() == null ? "" : order.getMerchantName());
                activity.detailTitle.tradeAmountText.setText(CommonUtils.formatCurrency(order.getTotalAmount(), true));
                activity.amountItem.setContent(CommonUtils.formatCurrency(order.getOrderAmount(), true));
                activity.feeItem.setContent(CommonUtils.formatCurrency(order.getPayerFee(), true));
                activity.pointUsedItem.setContent(String.valueOf(order.getLoyaltyPoint()));
                activity.pointEarnedItem.setContent(String.valueOf(order.getReturnPoint()));
                activity.totalItem.setContent(CommonUtils.formatCurrency(order.getTotalAmount(), true));
                activity.refNoText.setMessage(order.getOrderNo());
                activity.transactionDateText.setText(CommonUtils.formatRelativeDateTime(order.getCreateTime()));
                activity.postDateText.setText(CommonUtils.formatRelativeDateTime(order.getUpdateTime()));
                activity.billTypeItem.setContent(order.getOrderTitle());
                // Type 1 pays from the balance, type 2 from the named bank card.
                String payAccountText;
                if (order.getPayerAccountType() == 1) {
                    payAccountText = activity.getString(ResourceIds.core_jalrevo_payment_balance);
                } else if (order.getPayerAccountType() == 2) {
                    payAccountText = AppCommonUtils.formatNameAndCard(order.getBankName(), order.getPayerCardNo());
                    if (TextUtils.isEmpty(payAccountText)) {
                        payAccountText = activity.getString(ResourceIds.core_bank_card);
                    }
                } else {
                    payAccountText = "";
                }
                activity.paymentMethodItem.setContent(payAccountText);
                if (TextUtils.isEmpty(order.getPayerEmail())) {
                    activity.emailItem.hide();
                } else {
                    activity.emailItem.setContent(order.getPayerEmail());
                }
                if (TextUtils.isEmpty(order.getRefundOrderId())) {
                    activity.refundItem.hide();
                } else {
                    activity.refundItem.setContent(order.getRefundOrderId());
                }
                // The failure reason shows only when the order carries one.
                if (TextUtils.isEmpty(order.getErrorMessage())) {
                    activity.failReasonView.setVisibility(View.GONE);
                } else {
                    activity.failReasonView.setVisibility(View.VISIBLE);
                    activity.failReasonText.setText(order.getErrorMessage());
                }
                break;
            }
            // The new name is saved: in full-name mode the local user takes the names sent (the
            // nickname was set before the request), and the dialog closes.
            case 3: {
                EditNameDialogFragment dialog = (EditNameDialogFragment) target;
                if (!dialog.nicknameMode) {
                    User user = dialog.user;
                    user.setFirstName(dialog.firstNameInput.getEditText());
                    user.setMiddleName(dialog.middleNameInput.getEditText());
                    user.setLastName(dialog.lastNameInput.getEditText());
                }
                dialog.dismissAllowingStateLoss();
                break;
            }
            // The phone book's contacts go to the attached view, as the contacts presenter does.
            case 5: {
                Object view = ((BasePresenter<?>) target).view;
                if (view != null) {
                    @SuppressWarnings("unchecked")
                    List<JalreVoContact> contacts = (List<JalreVoContact>) data;
                    ((MobileContactListContract.IView) view).showPhoneContact(contacts);
                }
                break;
            }
            // The rewards query has no paging: its one answer replaces the rows of the list.
            case 6: {
                ReferEarnWithRewardsListFragment fragment = (ReferEarnWithRewardsListFragment) target;
                CommonListResultV2<?> resp = (CommonListResultV2<?>) data;
                if (fragment.getSwipeView() != null) {
                    fragment.getSwipeView().setRefreshing(false);
                }
                if (fragment.getAdapter() != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<Object> items = (ArrayList<Object>) fragment.getAdapter().getItems();
                    items.clear();
                    if (resp != null && resp.data != null) {
                        items.addAll(resp.data);
                    }
                    fragment.getAdapter().notifyDataSetChanged();
                }
                break;
            }
            // A scanned share link of an account opens the amount page of that account, as the
            // share dialog's transfer button does, and the scanner closes.
            case 8: {
                QrcodeScanFragment fragment = (QrcodeScanFragment) target;
                fragment.showLoadingDialog(false);
                @SuppressWarnings("unchecked")
                CommonBeanResult<ShareAccountDetailBean> resp = (CommonBeanResult<ShareAccountDetailBean>) data;
                ShareAccountDetailBean bean = resp == null ? null : resp.data;
                if (bean == null) {
                    fragment.showQrcodeDataError(resp == null ? null : resp.getRespMsg());
                    break;
                }
                Bundle extras = new Bundle();
                extras.putString("MEMBER_ID", bean.getMemberId());
                extras.putString("core_order_source_type", fragment.getOrderSourceType());
                CommonUtils.navigateToInputAmount(bean.getTransType(), bean.getBusinessType(), bean.getAccountNo(), extras);
                fragment.requireActivity().finish();
                break;
            }
            // The bill's current instalment: kept for the repay button, its plan fills the list and
            // the amount due shows above it.
            case 21: {
                OcBillInstallmentActivity activity = (OcBillInstallmentActivity) target;
                OcBillInstallmentBillResp resp = (OcBillInstallmentBillResp) data;
                OcBillInstallmentBillData bill = resp == null ? null : resp.getData();
                if (bill == null) {
                    break;
                }
                activity.billData = bill;
                activity.getInstallmentList().clear();
                if (bill.getSpreadRepaymentPlanList() != null) {
                    activity.getInstallmentList().addAll(bill.getSpreadRepaymentPlanList());
                }
                activity.getInstallmentAdapter().notifyDataSetChanged();
                activity.getAmountView().setText(CommonUtils.formatCurrency(bill.getUnpaidAmount(), true));
                break;
            }
            // The linked account's code is stored: the step has passed.
            case 9:
            // The contacts are saved: the step has passed.
            case 22: {
                OcApplyBaseActivity activity = (OcApplyBaseActivity) target;
                activity.showLoadingDialog(false);
                if ("oc_use_type_alone".equals(activity.useType)) {
                    activity.finishCurrentActivityWithinApp();
                } else {
                    activity.setResultAsPass();
                }
                break;
            }
            // The selfie matched: the apply flow moves on (or the page closes outside the router).
            case 16: {
                CLTakePhotoActivity activity = (CLTakePhotoActivity) target;
                if (activity.uploadDialog != null) {
                    activity.uploadDialog.dismiss();
                }
                activity.submitOrFinish();
                break;
            }
            // The invite code is accepted: the page closes with an OK result.
            case 27: {
                OcInviteActivity activity = (OcInviteActivity) target;
                activity.showLoadingDialog(false);
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
                break;
            }
            // The payment cards go into the list the adapter already shows.
            case 10: {
                CLAutoRepaymentExplainActivity activity = (CLAutoRepaymentExplainActivity) target;
                OcAutoRepaymentListResp resp = (OcAutoRepaymentListResp) data;
                if (resp != null && resp.getData() != null) {
                    activity.getPaymentList().clear();
                    activity.getPaymentList().addAll(resp.getData());
                    activity.getMAdapter().notifyDataSetChanged();
                }
                break;
            }
            // The current bill is kept (the page's buttons read it), its amounts are shown and its
            // repayment plan fills the instalment list.
            case 11: {
                CLBillDetailActivity activity = (CLBillDetailActivity) target;
                activity.showLoadingDialog(false);
                CLCurrentBillResp resp = (CLCurrentBillResp) data;
                if (resp == null || resp.getData() == null) {
                    break;
                }
                activity.currentBill = resp.getData();
                // The loan amount, and what stays unpaid of it: principal, interest and the total.
                activity.getAmountText().setText(CommonUtils.formatCurrency(resp.getData().getLoanAmount(), true));
                activity.getPrincipalText().setText(CommonUtils.formatCurrency(resp.getData().getUnpaidPrincipal(), true));
                activity.getInterestText().setText(CommonUtils.formatCurrency(resp.getData().getUnpaidInterest(), true));
                activity.getTotalText().setText(CommonUtils.formatCurrency(resp.getData().getUnpaidAmount(), true));
                activity.getInstallments().clear();
                if (resp.getData().getRepaymentPlanBOList() != null) {
                    activity.getInstallments().addAll(resp.getData().getRepaymentPlanBOList());
                }
                if (activity.getInstallmentAdapter() != null) {
                    activity.getInstallmentAdapter().notifyDataSetChanged();
                }
                break;
            }
            // The bill is kept for the page's buttons (interest, share, confirm).
            case 12: {
                CLBillDetailMoreActivity activity = (CLBillDetailMoreActivity) target;
                activity.showLoadingDialog(false);
                CLBillDetailResp resp = (CLBillDetailResp) data;
                if (resp != null && resp.getData() != null) {
                    activity.billDetail = resp.getData();
                }
                break;
            }
            // The loan's bill: kept for the page's buttons, its plan fills the instalment list and
            // its amounts the rows the layout names (principal, interest, service fee, penalty,
            // loan amount, total).
            case 13: {
                CLInstallmentDetailActivity activity = (CLInstallmentDetailActivity) target;
                activity.showLoadingDialog(false);
                CLBillDetailResp resp = (CLBillDetailResp) data;
                CLBillDetailData bill = resp == null ? null : resp.getData();
                if (bill == null) {
                    break;
                }
                activity.billDetail = bill;
                activity.getInstallmentList().clear();
                if (bill.getRepaymentPlanPOList() != null) {
                    activity.getInstallmentList().addAll(bill.getRepaymentPlanPOList());
                }
                activity.getInstallmentAdapter().notifyDataSetChanged();
                ((TextView) activity.getRemainingAmountView()).setText(CommonUtils.formatCurrency(bill.getUnpaidPrincipal(), true));
                ((TextView) activity.getOverdueView()).setText(CommonUtils.formatCurrency(bill.getUnpaidInterest(), true));
                ((TextView) activity.getInterestView()).setText(CommonUtils.formatCurrency(bill.getUnpaidServiceFee(), true));
                ((TextView) activity.getTenorView()).setText(CommonUtils.formatCurrency(bill.getUnpaidPenalty(), true));
                ((TextView) activity.getFeeView()).setText(CommonUtils.formatCurrency(bill.getLoanAmount(), true));
                ((TextView) activity.getBottomView()).setText(CommonUtils.formatCurrency(bill.getTotalAmount(), true));
                break;
            }
            // The repayment order: kept for the page's buttons; the amount rows and the status
            // are filled as the OK card's repayment order page fills them.
            case 15: {
                CLRepayOrderDetailActivity activity = (CLRepayOrderDetailActivity) target;
                activity.showLoadingDialog(false);
                CLOrderDetailResp resp = (CLOrderDetailResp) data;
                CLOrderDetailData order = resp == null ? null : resp.getData();
                if (order == null) {
                    break;
                }
                activity.orderDetailResp = resp;
                activity.getBillDetailTitle().tradeAmountText.setText(CommonUtils.formatCurrency(order.getRepaymentAmount(), false));
                showAmountRow(activity.getAmountList().principalItem, order.getPrincipal());
                showAmountRow(activity.getAmountList().penaltyItem, order.getPenalty());
                showAmountRow(activity.getAmountList().extensionItem, order.getExtensionServiceFee());
                showAmountRow(activity.getAmountList().fee, order.getServiceFee());
                activity.getAmountList().total.contentText.setText(CommonUtils.formatCurrency(order.getRepaymentAmount(), false));
                if (order.getPostpayOrder() != null) {
                    if (!TextUtils.isEmpty(order.getPostpayOrder().getBizDesc())) {
                        activity.getBillDetailTitle().titleText.setText(order.getPostpayOrder().getBizDesc());
                    }
                    // Statuses 1, 3 and 6 show as completed, 2 and 7 as failed, anything else as pending.
                    Integer status = order.getPostpayOrder().getStatus();
                    int statusCode = status == null ? -1 : status;
                    int statusText;
                    if (statusCode == 1 || statusCode == 3 || statusCode == 6) {
                        statusText = ResourceIds.core_completed;
                    } else if (statusCode == 2 || statusCode == 7) {
                        statusText = ResourceIds.core_failed;
                    } else {
                        statusText = ResourceIds.core_pending;
                    }
                    activity.getBillDetailTitle().tradeStateText.setText(statusText);
                }
                break;
            }
            // A final status replaces the data the page was opened with and shows its result page.
            case 14: {
                CLInstallmentUpGradeResultActivity activity = (CLInstallmentUpGradeResultActivity) target;
                CLOpenAccountResp resp = (CLOpenAccountResp) data;
                if (resp != null && resp.getData() != null) {
                    activity.setOpenAccountData(resp.getData());
                }
                activity.showResultFragment();
                break;
            }
            // The whole history is shown at once; a null list leaves the adapter's empty view.
            case 24: {
                OcFeedbackListActivity activity = (OcFeedbackListActivity) target;
                OcFeedbackHistoryResp resp = (OcFeedbackHistoryResp) data;
                if (resp != null && resp.getData() != null) {
                    activity.getFeedbackList().addAll(resp.getData());
                }
                @SuppressWarnings("unchecked")
                List<com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryDetail> list =
                        (List<com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryDetail>) (List<?>) activity.getFeedbackList();
                activity.setFeedbackAdapter(new OcFeedbackListAdapter(activity, list));
                activity.getRecyclerView().setAdapter(activity.getFeedbackAdapter());
                break;
            }
            // The OK card's limit change records fill the list the adapter shows.
            case 25: {
                OcIncreaseRecordActivity activity = (OcIncreaseRecordActivity) target;
                OcIncreaseResp resp = (OcIncreaseResp) data;
                if (resp != null && resp.getData() != null) {
                    activity.getMData().clear();
                    activity.getMData().addAll(resp.getData());
                    activity.getMAdapter().notifyDataSetChanged();
                }
                break;
            }
            // The member's finance accounts are in: the credit-line home opens in the page, with
            // the extras the page was opened with (so its back icon shows).
            case 29: {
                OcMainActivity activity = (OcMainActivity) target;
                Bundle extras = activity.getIntent().getExtras();
                OcMainFragment fragment = new OcMainFragment();
                fragment.setArguments(extras == null ? new Bundle() : extras);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, fragment).commitAllowingStateLoss();
                break;
            }
            default:
                throw new IllegalStateException("ResultObserver: no result handler for kind " + kind);
        }
    }

    @Override
    public void onFailure(String message) {
        onFailure(null, message);
    }

    /**
     * Shows the message, if any. The loading dialog of a kind's screen is closed as well.
     */
    public void onFailure(String code, String msg) {
        if (callback != null) {
            callback.invoke(false, null, msg, code);
            return;
        }
        switch (kind) {
            case 1:
                Logger2.log("HomeDialogHandler", 3, "uploadLoanPopup >>> failed " + msg);
                return;
            case 5: {
                Object view = ((BasePresenter<?>) target).view;
                if (view != null) {
                    ((MobileContactListContract.IView) view).showError(msg);
                }
                return;
            }
            case 6: {
                ReferEarnWithRewardsListFragment fragment = (ReferEarnWithRewardsListFragment) target;
                if (fragment.getSwipeView() != null) {
                    fragment.getSwipeView().setRefreshing(false);
                }
                break;
            }
            case 8:
                ((QrcodeScanFragment) target).showQrcodeDataError(msg);
                return;
            case 16: {
                CLTakePhotoActivity activity = (CLTakePhotoActivity) target;
                if (activity.uploadDialog != null) {
                    activity.uploadDialog.dismiss();
                }
                break;
            }
            case 0: {
                ThirdPartyMerchantOrderDetailActivity activity = (ThirdPartyMerchantOrderDetailActivity) target;
                activity.showLoadingDialog(false);
                ThirdPartyMerchantOrderDetailActivity.showErrorDialog(activity, msg);
                return;
            }
            case 11:
            case 12:
            case 13:
            case 15:
            case 9:
            case 22:
            case 27:
                ((BaseActivity) target).showLoadingDialog(false);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * An amount row shows only for a positive amount; a missing amount counts as 0.
     */
    private static void showAmountRow(ModelBillDetailTextItem1 row, Long amount) {
        if (amount != null && amount > 0L) {
            row.contentText.setText(CommonUtils.formatCurrency(amount, false));
            row.setVisibility(View.VISIBLE);
        } else {
            row.setVisibility(View.GONE);
        }
    }
}
