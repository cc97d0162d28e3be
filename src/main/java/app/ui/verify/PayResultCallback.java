/*
 * Drives the pay-result polling of a result fragment. A failure or an unsuccessful or empty reply
 * calls queryResult again straight away. A successful reply is settled either by its flag and
 * verifyMethod, or by a payStatus read from the businessData JSON. Once settled, the fragment
 * handler's pending work is cleared and the response goes to the host activity. A successful but
 * unsettled reply neither re-queries nor clears the handler. onSubscribe registers each query's
 * subscription with the fragment.
 */
package app.ui.verify;

import android.os.Handler;
import android.text.TextUtils;

import app.log.Logger;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.core.ui.fragment.verify.QueryTransactionResultFragment;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a pay result query for {@link QueryTransactionResultFragment}: a
 * failed or empty response queries again, a settled payment stops polling and
 * shows the result in {@link PayVerificationActivity}.
 */
public final class PayResultCallback extends BaseObserver {

    private final QueryTransactionResultFragment fragment;

    public PayResultCallback(QueryTransactionResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorMsg) {
        // Any failure, such as a network error, re-queries at once. This class sets no retry
        // limit.
        fragment.queryResult();
    }

    @Override
    public void onSuccess(Object t) {
        String str;
        CheckPayResp checkPayResp = (CheckPayResp) t;
        // A failed reply and a reply with no data block are both treated as not yet known.
        if (!checkPayResp.isSuccess() || checkPayResp.getData() == null) {
            fragment.queryResult();
            return;
        }
        PayByOrderResp.DataBean data = checkPayResp.getData();
        String businessData = data.businessData;
        QueryTransactionResultFragment fragment = this.fragment;
        // payStatus stays "" when businessData is empty, so only the flag test below can settle
        // such a reply.
        if (TextUtils.isEmpty(businessData) || TextUtils.isEmpty("payStatus")) {
            str = "";
        } else {
            try {
                // optString returns "" for a missing key, so an absent payStatus acts like an
                // empty one.
                str = new JSONObject(businessData).optString("payStatus");
            } catch (JSONException e) {
                Object[] objArr = {"parseBusinessDataJsonString: ", e};
                // A parse error is logged under the fragment's tag and not rethrown; the status
                // falls back to "".
                Logger.error(fragment.TAG, objArr);
                str = "";
            }
        }
        // Settled when flag is set and verifyMethod is not 99, or when payStatus is "1" or "2".
        // For example, flag false with payStatus "0" stays unsettled.
        boolean settled = (data.flag && data.verifyMethod != 99) || Integer.valueOf(1).toString().equals(str) || Integer.valueOf(2).toString().equals(str);
        if (settled) {
            Handler handler = fragment.handler;
            if (handler != null) {
                // Passing null removes every queued callback and message on this handler,
                // including any pending re-query.
                handler.removeCallbacksAndMessages(null);
            }
            // getActivity is null once the fragment is detached, and the result is then dropped.
            // The cast assumes the host is a PayVerificationActivity.
            if (((PayVerificationActivity) fragment.getActivity()) != null) {
                ((PayVerificationActivity) fragment.getActivity()).showQueryPayResult(checkPayResp);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Hands the subscription to the fragment's disposables, and keeps it as the query in
        // flight.
        fragment.addSubscription(disposable);
        fragment.disposable = disposable;
    }
}
