package app.ui.verify;

import app.bridge.NetworkClients;

import com.galviza.jalrevo.core.bean.UssdDialBean;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.bean.req.ReportUssdRespondReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment;
import com.galviza.jalrevo.core.util.UssdUtils;
import com.galviza.jalrevo.util.ActivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports the text of a received USSD response to the server, together with
 * the order's channel transaction id and the biller name.
 */
public final class UssdReportCallback implements UssdUtils.UssdResponseCallback {

    private final CheckUssdAirtimeSharePinFragment fragment;

    public UssdReportCallback(CheckUssdAirtimeSharePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveUssdResponse(boolean success, String ussdCode,
                                      CharSequence text, int reqCode) {
        // text must be non-null, since it is converted before anything else. A detached fragment
        // or an invalid activity context ends the callback without a report.
        String message = text.toString();
        CheckUssdAirtimeSharePinFragment fragment = this.fragment;
        if (!ActivityUtils.isValidActivityContext(fragment.getActivity())) {
            return;
        }
        PayApiService payApiService = NetworkClients.instance.payApiService;
        ReportUssdRespondReq reportUssdRespondReq = new ReportUssdRespondReq();
        // Missing order or dial data leaves transactionId or code unset, but the report is still
        // sent with the message.
        PayByOrderResp.DataBean dataBean = fragment.payOrder;
        if (dataBean != null) {
            reportUssdRespondReq.transactionId = dataBean.channelTransactionId;
        }
        UssdDialBean ussdDialBean = fragment.ussdDialBean;
        if (ussdDialBean != null) {
            reportUssdRespondReq.code = ussdDialBean.billerName;
        }
        reportUssdRespondReq.ussdMsg = message;
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // PinVerifyCallback with kind 1.
        payApiService.reportUssdRespond(reportUssdRespondReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PinVerifyCallback(fragment, 1));
    }
}
