package transferview;

import android.app.Activity;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.List;

/**
 * Replies a send-money form gets but does not show itself (the form shares them with other
 * transfer pages): the loading dialog ends, and a failed reply shows its message.
 */
public final class TransferCallbacks {

    private TransferCallbacks() {
    }

    public static void showRequestResult(Activity activity, CommonResult rsp) {
        report(activity, rsp);
    }

    public static void showRequestError(Activity activity, String msg) {
        hideLoading(activity);
        ToastUtils.showShort(msg);
    }

    public static void showRecipientListResp(Activity activity, CommonResult rsp) {
        report(activity, rsp);
    }

    /** A failed delete shows its message. */
    public static void showDeleteRecipientResult(Activity activity, boolean isSuccess, String msg) {
        hideLoading(activity);
        if (!isSuccess) {
            ToastUtils.showShort(msg);
        }
    }

    /** The recent recipients: the form lists none, so only the loading dialog ends. */
    public static void showRecipientsResp(Activity activity, List<?> recentRecipients) {
        hideLoading(activity);
    }

    public static void showQueryMemberAccountId(Activity activity, CommonResult rsp) {
        report(activity, rsp);
    }

    public static void showVerifyPaymentInfoResult(Activity activity, CommonResult rsp) {
        report(activity, rsp);
    }

    public static void showQueryMemberByKeyword(Activity activity, CommonResult result, String keyWord) {
        report(activity, result);
    }

    public static void getTransferConfig(Activity activity, CommonResult result) {
        report(activity, result);
    }

    private static void report(Activity activity, CommonResult rsp) {
        hideLoading(activity);
        if (rsp != null && !rsp.isSuccess()) {
            ToastUtils.showShort(rsp.getRespMsg());
        }
    }

    private static void hideLoading(Activity activity) {
        if (activity instanceof IBaseView) {
            ((IBaseView) activity).showLoadingDialog(false);
        }
    }
}
