/*
 * Receives the preview-payment response for a payment method the user picked at a given list
 * position. The subscription is registered with the dialog so it can be disposed along with it.
 * When the response arrives, the loading dialog on the hosting preview activity is hidden, but
 * only if that activity is still alive. If the response carries data and a callback exists, the
 * method and its preview go to the callback and the row is marked selected. A failure always shows
 * a toast, and the loading dialog is hidden if the activity is still alive.
 */
package com.galviza.jalrevo.core.dialog;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.core.adapter.PayMethodListAdapter;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class SelectPayMethodCallback extends BaseObserver {
    public final SelectPayMethodDialog dialog;
    /**
     * List index captured when the request was made; it is applied as is when the response
     * arrives, not looked up again.
     */
    public final int position;
    public final PaymentMethod paymentMethod;

    public SelectPayMethodCallback(SelectPayMethodDialog selectPayMethodDialog, PaymentMethod paymentMethod, int i) {
        this.dialog = selectPayMethodDialog;
        this.paymentMethod = paymentMethod;
        this.position = i;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.dialog.addSubscription(disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        PreviewPayInfoResp previewPayInfoResp = (PreviewPayInfoResp) obj;
        SelectPayMethodDialog selectPayMethodDialog = this.dialog;
        // A response that arrives after the activity has gone is dropped entirely: no loading
        // change, callback or selection.
        if (AppCommonUtils.isActivityAlive(SelectPayMethodDialog.getBasePreviewActivity(selectPayMethodDialog))) {
            SelectPayMethodDialog.getBasePreviewActivity(selectPayMethodDialog).showLoadingDialog(false);
            // With null data the previous selection stays highlighted and the callback is not
            // told.
            if (previewPayInfoResp.getData() != null && SelectPayMethodDialog.getCallBack(selectPayMethodDialog) != null) {
                SelectPayMethodDialog.getCallBack(selectPayMethodDialog).onChoosePayMethodClick(this.paymentMethod, previewPayInfoResp.getData());
                PayMethodListAdapter adapter = SelectPayMethodDialog.getAdapter(selectPayMethodDialog);
                adapter.selectedIndex = this.position;
                // The full refresh also clears the highlight on the previously selected row.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFailure(String str) {
        // The toast comes before the liveness check, so it is shown even when the activity is
        // gone.
        ToastUtils.showLong(str);
        SelectPayMethodDialog selectPayMethodDialog = this.dialog;
        if (AppCommonUtils.isActivityAlive(SelectPayMethodDialog.getBasePreviewActivity(selectPayMethodDialog))) {
            SelectPayMethodDialog.getBasePreviewActivity(selectPayMethodDialog).showLoadingDialog(false);
        }
    }
}
