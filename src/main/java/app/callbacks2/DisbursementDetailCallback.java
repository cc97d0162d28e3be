/*
 * Fills the disbursement order detail screen from a server response, with mode deciding whether
 * the data is read as a merchant disbursement (mode 0) or a bulk disbursement (any other value).
 * The subscription is handed to the activity when the request starts. A failure hides the loading
 * dialog and shows a long toast. A success also hides the dialog, then either shows an error
 * dialog or writes the response into the activity's title, amount, payment-type, reference, date
 * and remark views. The remark container is only ever made visible here, never hidden, so it keeps
 * whatever visibility the layout gave it when the remark is empty.
 */
package app.callbacks2;

import app.util.CommonUtils;

import app.theme.ColorRes2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.MerchantLogo;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.main.export.bean.rsp.BulkDisbursementOrderDetailRsp;
import com.galviza.jalrevo.main.export.bean.rsp.MerchantDisburseOrderDetailRsp;
import com.galviza.jalrevo.ui.activity.detail.DisbursementOrderDetailActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;
import app.resources12.StringResources;

import io.reactivex.disposables.Disposable;

public final class DisbursementDetailCallback extends BaseObserver {

    // 0: merchant disbursement detail, otherwise bulk disbursement detail
    public final int mode;
    /**
     * Target of every update: its views are written directly, and it also owns the loading dialog
     * and the subscription list.
     */
    public final DisbursementOrderDetailActivity activity;

    /**
     * The flag is stored unchanged as mode, so 0 picks the merchant branch and every other value,
     * negative ones included, picks the bulk branch.
     */
    public DisbursementDetailCallback(DisbursementOrderDetailActivity activity, int flag) {
        this.mode = flag;
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        // The loading dialog is closed before the toast so that it does not stay up over the
        // error.
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }

    @Override
    public final void onSuccess(Object o) {
        // The observer is expected to deliver a CommonBeanResult; any other type throws
        // ClassCastException here, before the mode is even checked.
        CommonBeanResult result = (CommonBeanResult) o;

        switch (mode) {
            case 0: {
                activity.showLoadingDialog(false);
                // A non-success response stops here and shows its respMsg in an error dialog,
                // leaving every detail view untouched.
                if (!result.isSuccess()) {
                    DisbursementOrderDetailActivity.showErrorDialog(activity, result.getRespMsg());
                    return;
                }

                // Null data also leaves the screen as it is, but with no message shown.
                if (result.data != null) {
                    // The cast only holds if the request that fed this observer matches the mode,
                    // since mode 0 always reads MerchantDisburseOrderDetailRsp.
                    MerchantDisburseOrderDetailRsp respData = (MerchantDisburseOrderDetailRsp)result.data;
                    final String merchantNo = respData.merchantNo;
                    // The logo is requested through a MerchantLogo model built from the merchant
                    // number, cropped to a circle, with the default merchant drawable used both
                    // while loading and on error.
                    com.bumptech.glide.Glide.with(activity.titleView.icon).load(new MerchantLogo(merchantNo)).apply(
                            new com.bumptech.glide.request.RequestOptions().transform(new CircleCrop()).error(DrawableIds.cv_default_merchat).placeholder(DrawableIds.cv_default_merchat)).into(activity.titleView.icon);

                    activity.titleView.titleText.setText(activity.getString(StringResources.main_from_merchant, respData.merchantName));
                    // payeeAmount is unboxed with longValue(), so it has to be non-null for this
                    // branch to finish.
                    activity.titleView.tradeAmountText.setText("+" + CommonUtils.formatAmount(respData.payeeAmount.longValue()));
                    // The state text is always "completed"; no status field from the response is
                    // consulted.
                    activity.titleView.tradeStateText.setText(ResourceIds.core_completed);

                    activity.amountItem.titleText.setText(ResourceIds.core_amount);
                    activity.amountItem.titleText.setAllCaps(true);
                    activity.amountItem.contentText.setText(CommonUtils.formatCurrency(respData.payeeAmount.longValue(), true));
                    activity.amountItem.titleText.setTextColor(activity.getResources().getColor(ColorRes2.ppColorTextPrimary));
                    activity.amountItem.contentText.setTextColor(activity.getResources().getColor(ColorRes2.ppColorTextPrimary));
                    activity.paymentTypeItem.titleText.setText(ResourceIds.core_payment_type);
                    activity.paymentTypeItem.contentText.setText(StringResources.main_disbursement);

                    activity.refNoView.setMessage(respData.orderNo);
                    activity.transactionDateView.setText(activity.getString(ResourceIds.core_transaction_date, CommonUtils.formatDateTime(respData.createTime)));
                    // Merchant disbursements show no expiration line, whereas the bulk branch
                    // fills it instead.
                    activity.expiredDateView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(respData.remark)) {
                        activity.remarkContainer.setVisibility(View.VISIBLE);
                        // The remark is prefixed with the localized remark label read through the
                        // application context, for example "Remark: salary"; the bulk branch shows
                        // the raw remark without a label.
                        activity.remarkView.setText(BaseApplication.getContext().getResources().getString(ResourceIds.core_remark) + ": " + respData.remark);
                    }
                }

                return;
            }

            default: {
                activity.showLoadingDialog(false);
                if (!result.isSuccess()) {
                    DisbursementOrderDetailActivity.showErrorDialog(activity, result.getRespMsg());
                    return;
                }

                if (result.data != null) {
                    BulkDisbursementOrderDetailRsp respData = (BulkDisbursementOrderDetailRsp)result.data;
                    // extraData is compared case-insensitively with "54". On a match the title
                    // shows the merchant logo and name; otherwise it shows the default bill icon
                    // and the app-named title.
                    if ("54".equalsIgnoreCase(activity.extraData)) {
                        // An empty or null merchantUrl sets the default drawable directly, so no
                        // Glide request is made.
                        if (TextUtils.isEmpty(((BulkDisbursementOrderDetailRsp) result.data).merchantUrl)) {
                            activity.titleView.icon.setImageResource(DrawableIds.cv_default_merchat);
                        } else {
                            com.bumptech.glide.Glide.with(activity.titleView.icon).load(Uri.parse(((BulkDisbursementOrderDetailRsp) result.data).merchantUrl))
                                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new CircleCrop()).error(DrawableIds.cv_default_merchat).placeholder(DrawableIds.cv_default_merchat)).into(activity.titleView.icon);
                        }
                        activity.titleView.titleText.setText(activity.getString(StringResources.main_from_merchant, respData.merchantName));
                    } else {
                        activity.titleView.icon.setImageResource(DrawableIds.cv_bill_default_icon);
                        activity.titleView.titleText.setText(StringResources.main_from_jalrevo);
                    }
                    // Unlike the merchant branch, amount is passed straight to the formatters
                    // without a longValue() call.
                    activity.titleView.tradeAmountText.setText("+" + CommonUtils.formatAmount(respData.amount));
                    activity.titleView.tradeStateText.setText(ResourceIds.core_completed);

                    activity.amountItem.titleText.setText(ResourceIds.core_amount);
                    activity.amountItem.titleText.setAllCaps(true);
                    activity.amountItem.contentText.setText(CommonUtils.formatCurrency(respData.amount, true));
                    activity.amountItem.titleText.setTextColor(activity.getResources().getColor(ColorRes2.ppColorTextPrimary));
                    activity.amountItem.contentText.setTextColor(activity.getResources().getColor(ColorRes2.ppColorTextPrimary));
                    activity.paymentTypeItem.titleText.setText(ResourceIds.core_payment_type);
                    activity.paymentTypeItem.contentText.setText(StringResources.main_disbursement);
                    activity.refNoView.setMessage(respData.orderNo);

                    // Both the transaction date and the expiration line below are formatted from
                    // finishTime.
                    activity.transactionDateView.setText(activity.getString(ResourceIds.core_transaction_date, CommonUtils.formatDateTime(respData.finishTime)));
                    // The expiration label is joined to the date with ": " rather than passed as a
                    // format argument to getString.
                    activity.expiredDateView.setText(activity.getString(ResourceIds.core_expiration_date) + ": " + CommonUtils.formatDateTime(respData.finishTime));
                    if (!TextUtils.isEmpty(respData.remark)) {
                        activity.remarkContainer.setVisibility(View.VISIBLE);
                        activity.remarkView.setText(respData.remark);
                    }
                }

                return;
            }

        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Runs before either result callback. The disposable is not kept here; it is only handed
        // to the activity.
        activity.addSubscription(disposable);
    }

}
