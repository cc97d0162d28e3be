/*
 * Receives the result of a QR payment order-detail query and fills in the order detail activity's
 * screen from it. Each handled outcome closes the loading dialog first, and failures show a toast.
 * A successful response is stored on the activity as orderDetail, then drives the title, payment
 * method row, dates, reference, remark, amount breakdown and status styling. The last step hands
 * the activity's built order info to the report item, and onSubscribe registers the subscription
 * with the activity.
 */
package qrpay;

import app.resources9.ViewIds;
import app.resources9.ResourceIds;
import app.util.CommonUtils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneyOrderDetailActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class OrderDetailCallback extends BaseObserver {

    public final QrcodePayMoneyOrderDetailActivity activity;

    public OrderDetailCallback(QrcodePayMoneyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable th) {
        // Base error handling runs first, then the dialog closes; no toast is shown here, unlike
        // onFailure.
        super.onError(th);
        QrcodePayMoneyOrderDetailActivity activity = this.activity;
        activity.showLoadingDialog(false);
    }

    @Override
    public final void onFailure(String str) {
        QrcodePayMoneyOrderDetailActivity activity = this.activity;
        activity.showLoadingDialog(false);
        ToastUtils.showShort(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryAcqOrderDetailRsp queryAcqOrderDetailRsp = (QueryAcqOrderDetailRsp) obj;
        QrcodePayMoneyOrderDetailActivity activity = this.activity;
        activity.showLoadingDialog(false);
        // An unsuccessful response leaves every field untouched and only toasts its message.
        if (queryAcqOrderDetailRsp.isSuccess()) {
            // orderDetail is stored before anything else because every later step in this method
            // reads it back from the activity.
            activity.orderDetail = queryAcqOrderDetailRsp.data;
            activity.billDetailTitle.titleText.setText("To " + activity.orderDetail.shopName);
            CommonUtils.loadAvatar(activity.billDetailTitle.icon, activity.orderDetail.payerHeadPortrait);

            ModelTitleContentImg paymentMethodItem = activity.paymentMethodItem;
            QueryAcqOrderDetailRsp.DataBean dataBean = activity.orderDetail;
            com.galviza.jalrevo.core.util.PaymentMethodUtils.showPaymentMethod(paymentMethodItem, dataBean.payerAccountType, dataBean.payerBankName, dataBean.payerBankUrl, dataBean.payerCardNo);

            activity.billTypeItem.contentTv.setText(ResourceIds.core_qrcode_payment);
            String formatDate = CommonUtils.formatDateTime(activity.orderDetail.createTime);
            activity.createTimeTv.setText(activity.getString(ResourceIds.core_transaction_date, formatDate));
            String formatDate2 = CommonUtils.formatDateTime(activity.orderDetail.updateTime);
            activity.postedTimeTv.setText(activity.getString(ResourceIds.core_post_date, formatDate2));

            activity.orderNumberTv.setText(activity.getString(ResourceIds.core_reference_no, activity.orderDetail.orderNo));
            // The remark container is only ever made visible here, never hidden, so an empty
            // remark keeps whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(activity.orderDetail.remark)) {
                activity.remarkTv.setText(activity.getString(ResourceIds.core_what_its_for, activity.orderDetail.remark));
                activity.remarkContainer.setVisibility(View.VISIBLE);
            }

            activity.amountList.amount.contentText.setText(CommonUtils.formatCurrency(activity.orderDetail.orderAmount, false));
            // Points are shown unformatted after a "P " prefix, so 120 loyalty points shows "P
            // 120".
            activity.amountList.pointsUsed.contentText.setText("P " + activity.orderDetail.loyaltyPoint);
            activity.amountList.pointsEarned.contentText.setText("P " + activity.orderDetail.returnPoint);

            // Fee row shows fee plus tax, with the VAT part as a tip
            activity.amountList.fee.contentText.setText(CommonUtils.formatCurrency(activity.orderDetail.payFee + activity.orderDetail.taxFee, false));
            // With payFee 100 and taxFee 12, the row shows 112 through formatCurrency, while the
            // tip is built from the 12 alone.
            activity.amountList.fee.setTips(CommonUtils.formatVatFee(activity, activity.orderDetail.taxFee));

            activity.amountList.total.contentText.setText(CommonUtils.formatCurrency(activity.orderDetail.payAmount, false));

            // The coupon row appears only for a positive couponAmount, prefixed with "- "; zero or
            // a negative amount hides it.
            if (activity.orderDetail.couponAmount > 0) {
                activity.amountList.coupon.setVisibility(View.VISIBLE);
                activity.amountList.coupon.setContent("- " + CommonUtils.formatCurrency(activity.orderDetail.couponAmount, true));
            } else {
                activity.amountList.coupon.setVisibility(View.GONE);
            }

            long pointExchangeAmount = activity.orderDetail.discountAmount;
            // The discount row follows the same rule, shown only for a positive discountAmount and
            // formatted with formatAmount.
            if (pointExchangeAmount > 0) {
                activity.amountList.discount.setContent(CommonUtils.formatAmount(pointExchangeAmount));
                activity.amountList.discount.setVisibility(View.VISIBLE);
            } else {
                activity.amountList.discount.setVisibility(View.GONE);
            }

            // The header amount is payAmount with a leading minus, formatted with formatAmount
            // rather than formatCurrency.
            activity.billDetailTitle.tradeAmountText.setText("-" + CommonUtils.formatAmount(activity.orderDetail.payAmount));

            String orderStatusText;

            int orderStatus = activity.orderDetail.orderStatus;
            // The share icon is hidden first and re-shown only for status 2 or 3, so statuses 0,
            // 1, 4 and unknown values leave it hidden.
            activity.billDetailTitle.shareIcon.setVisibility(View.GONE);
            switch (orderStatus) {
                case 0:
                case 1:
                    orderStatusText = activity.getString(ResourceIds.core_pending);
                    break;
                case 2:
                    orderStatusText = activity.getString(ResourceIds.core_completed);
                    activity.billDetailTitle.shareIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    orderStatusText = activity.getString(ResourceIds.core_failed);
                    activity.billDetailTitle.shareIcon.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    orderStatusText = activity.getString(ResourceIds.core_closed);
                    break;
                default:
                    // An unknown status yields empty text here. The second switch has no default,
                    // so this empty string is what reaches activity.orderStatus.
                    orderStatusText = "";
                    break;
            }

            int orderState = activity.orderDetail.orderStatus;
            TextView statusText = activity.billDetailTitle.tradeStateText;
            // A second switch on the same status sets the header text and colour. For codes 0 to 4
            // it overwrites orderStatusText with the same string the first switch chose.
            switch (orderState) {
                case 0:
                case 1:
                    statusText.setTextColor(Color.WHITE);
                    statusText.setText(ResourceIds.core_pending);
                    activity.findViewById(ViewIds.lhtidp_root).setVisibility(View.GONE);
                    orderStatusText = activity.getString(ResourceIds.core_pending);
                    break;
                case 2:
                    statusText.setTextColor(Color.WHITE);
                    statusText.setText(ResourceIds.core_completed);
                    activity.postedTimeTv.setVisibility(View.VISIBLE);
                    orderStatusText = activity.getString(ResourceIds.core_completed);
                    break;
                case 3:
                    statusText.setTextColor(Color.WHITE);
                    statusText.setText(ResourceIds.core_failed);
                    // Failed orders (3) grey out the amounts and both item rows, and show the
                    // posted time and the contact-service area. Closed orders (4) get the same
                    // greying without those two views.
                    activity.amountList.disableColors();
                    activity.paymentMethodItem.applyInvalidStyle();
                    activity.billTypeItem.applyInvalidStyle();
                    activity.postedTimeTv.setVisibility(View.VISIBLE);
                    activity.contactServiceArea.setVisibility(View.VISIBLE);
                    orderStatusText = activity.getString(ResourceIds.core_failed);
                    break;
                case 4:
                    statusText.setTextColor(Color.WHITE);
                    statusText.setText(ResourceIds.core_closed);
                    activity.amountList.disableColors();
                    activity.paymentMethodItem.applyInvalidStyle();
                    activity.billTypeItem.applyInvalidStyle();
                    orderStatusText = activity.getString(ResourceIds.core_closed);
                    break;
            }

            // The error-reason area is hidden for every status. The report item's data is built
            // after orderStatus has been assigned.
            activity.orderStatus = orderStatusText;
            activity.errorReasonArea.setVisibility(View.GONE);
            activity.reportItem.setEmailData(activity.buildOrderInfo());
        } else {
            ToastUtils.showShort(queryAcqOrderDetailRsp.getRespMsg());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        QrcodePayMoneyOrderDetailActivity activity = this.activity;
        // The disposable is handed to the activity so this query is tracked with its other
        // subscriptions.
        activity.addSubscription(disposable);
    }

}
