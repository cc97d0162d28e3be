/*
 * Handles the result of the request that sends the SMS code for an OtpVerifyPresenter. Both
 * callbacks first dismiss the activity's loading dialog when one exists. A transport failure, a
 * non-success response, missing data or a status that is not send-OK all re-enable resend, and
 * every case except the transport failure also shows an error. Only a send-OK status starts the
 * countdown, by storing an end time in the presenter and posting a runnable to the main looper,
 * and shows the status message in infoView.
 */
package app.mtn.verify;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.camera.core.impl.utils.futures.ActionRunnable;

import request.ApiRequest;

import com.galviza.mtn.sdk.http.resp.CommonResult;
import com.galviza.mtn.sdk.http.resp.SendSmsResp;

import login2.OtpVerifyPresenter;

public final class SendSmsCallback implements ApiRequest.CallbackListener {

    public final OtpVerifyPresenter presenter;

    public SendSmsCallback(OtpVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(String message) {
        OtpVerifyPresenter current = presenter;
        // The loading dialog may never have been created, hence the null check before dismissing
        // it.
        Dialog dialog = current.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Resend is re-enabled so that the user can retry after a transport failure; no error text
        // is shown in this case.
        current.enableResend();
    }

    @Override
    public final void onSuccess(CommonResult result) {
        // The request is expected to deliver a SendSmsResp; any other CommonResult throws
        // ClassCastException here.
        SendSmsResp smsResp = (SendSmsResp)result;
        OtpVerifyPresenter current = presenter;
        Dialog dialog = current.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (smsResp.isSuccess()) {
            if (smsResp.data == null) {
                current.enableResend();
                // A successful response with no data body gets a fixed English message and allows
                // resending.
                current.showError("Data Error!");

            } else {
                if (smsResp.isSendOK()) {

                    // countdown ends 60 seconds from now, checked on the main thread
                    current.countdownEndTime = SystemClock.elapsedRealtime() + 60000L;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The first run is posted 500 ms later on the main looper, and the handler
                    // itself is also passed into the runnable.
                    handler.postDelayed(new ActionRunnable(current, 13, handler, false), 500L);
                    String str = smsResp.data.statusMessage;
                    // The info view is colored, filled with the server's status message and made
                    // visible together.
                    current.infoView.setTextColor(Color.parseColor("#202046"));
                    current.infoView.setText(str);
                    current.infoView.setVisibility(View.VISIBLE);
                    return;
                }

                // The request succeeded but the send status is not OK, so the status message from
                // the data is shown as an error.
                current.enableResend();
                current.showError(smsResp.data.statusMessage);
            }

        } else {
            current.enableResend();
            // A non-success response shows its own respMsg rather than a status message from the
            // data.
            current.showError(smsResp.getRespMsg());
        }
    }

}
