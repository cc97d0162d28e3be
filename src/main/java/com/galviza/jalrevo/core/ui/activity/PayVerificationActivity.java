/*
 * Runs the payment verification step of checkout. It reads the pending CheckPayReq and the chosen
 * payment method from the launching intent, shows the fragment that matches the verify method, and
 * sends the user's code through CheckPayPresenter. Results come back through the IView callbacks.
 * There, showCheckPayResult either routes to a result page, fills payReq with the server's
 * next-step fields and calls showVerifyStep again, or shows an error dialog. payReq is the shared
 * mutable request that each step updates before the next presenter call. On finish or destroy the
 * screen also closes the topmost cashier preview activity, unless a payment retry was flagged.
 */
package com.galviza.jalrevo.core.ui.activity;

import app.dialog3.MessageDialog;
import app.util.AppCommonUtils;
import app.bridge.NetworkClients;
import app.dialog3.Builder;
import app.listener2.ActionClickListener;
import logging.Logger2;
import app.payment.CheckPayPresenter;
import app.payment.UssdFundCallback;
import resources.R;
import app.theme.ColorRes2;
import app.util.AmountParser;
import app.util.HandlerWrapper;
import app.util.PayOrderParams;
import app.util.PayResultRouter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.bean.MessageBean;
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq;
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp;
import com.galviza.jalrevo.core.callback.PayVerificationCallback;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.fragment.PayLoadingFragment;
import com.galviza.jalrevo.core.ui.fragment.UpgradeT2ReminderFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.AddLinkCardWebFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.BaseCheckPinFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.BaseVerifyFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckAirtimeSharePinFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankAccountOtpFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankOtpFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankPinFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBettingWithdrawOtpFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBirthdayFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckCVVFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckFraudAlertFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckMobileFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoOtpFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckPostPayOtpFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckVoucherCodeFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckWithFaceRecognitionFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.QueryTransactionResultFragment;
import com.galviza.jalrevo.core.ui.mvp.contract.CheckPayContract;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeView;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All verification steps are swapped into R.id.fragmentContainer, so getCurrentFragment always
 * reflects the step on screen, and the repeat checks in showVerifyStep rely on that.
 */
@Route(path = "/core/pay_verification_page")
public class PayVerificationActivity extends BaseImmersionActivity
        implements PayVerificationCallback, CheckPayContract.IView {

    /**
     * Falls back to 7 when no request arrives, and is replaced whenever the server asks for
     * another step. Once this field is 16, verifyPayMethod keeps sending 16 whatever method the
     * fragment passes.
     */
    public int verifyMethod; // 验证方式(密码，OTC, Voucher)
    /**
     * Shared request that verifyPayMethod, the query methods and showCheckPayResult write codes,
     * ids and tokens into before each presenter call. Later steps and fragments therefore see the
     * accumulated state.
     */
    public CheckPayReq payReq;
    /**
     * Created in processLogic with its view wired by hand, and detached in onDestroy; the verify
     * and query methods do nothing while it is null.
     */
    public CheckPayPresenter presenter;

    /**
     * When true, verifyPayMethod calls checkWithdrawalPay and ignores the new/old cashier choice.
     */
    public boolean isWithdrawal = false; // 是否提现

    /**
     * Also works as a one-shot flag for the leave dialog: handleBackPress shows the dialog only
     * while this is false and then sets it true, so the next back press closes without asking.
     */
    public boolean showPaymentRewards = false;
    /**
     * Custom body for the leave dialog; null or empty falls back to the default leave prompt
     * string.
     */
    public String detainmentContent = null;

    /**
     * Read from the intent first, then overwritten by paymentMethod.senderAccountType when a
     * payment method is supplied.
     */
    public int payerAccountType;
    /**
     * Its bankCode is read when a USSD result has to be polled after a successful check.
     */
    public PaymentMethod paymentMethod; // 选中的支付渠道
    /**
     * Raw map from the intent; the keys read are "core_calculation_ext_info", "extra_type" and
     * "extra_entry_type", and each value is cast to String.
     */
    public HashMap paymentInfo; // 付款方式缓存

    /**
     * Forwarded unchanged as extExtraInfo when handlePayResult routes a non-card-binding result.
     */
    public String calculationInfo; // 计算优惠缓存

    /**
     * Together with TransTypeUtils.isUseNewCashierDesk, selects checkNewPay and
     * querySavingPayResult over checkPay and queryPayResult.
     */
    public boolean usedNewPayCheck; // 是否走收银新接口

    // 是否从状态恢复（用于判断是否需要避免重复添加Fragment）
    public boolean restoredFromState = false;

    /**
     * Added to the 343 result event only when non-empty.
     */
    public String paymentRetryToken; // 流水号，用于支付重试
    
    // 用于控制finishTopCashierActivity()方法的执行次数，确保只执行一次
    public final AtomicBoolean finishing = new AtomicBoolean(false);
    
    // 标记是否正在处理支付重试，如果为true，则不自动finish掉收银台Activity
    public boolean retryInProgress = false;

    /**
     * Kept so onDestroy can dispose the cashier-close request if it is still running.
     */
    public Disposable noticeDisposable;

    /**
     * Defaults to true when the launcher sets no extra, so night mode is off unless explicitly
     * allowed.
     */
    @Override
    public final boolean isForceNoNightMode() {
        Intent intent = getIntent();
        return intent.getBooleanExtra("FORCE_NO_NIGHT_MODE", true);
    }

    @Override
    public final int getLayoutId() {
        // Full-screen layout is requested only below the VANILLA_ICE_CREAM API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            requestLayoutFullScreen();
        }
        return R.layout.core_activity_pay_verification;
    }

    /**
     * Reads every extra first, because showVerifyStep uses paymentInfo, usedNewPayCheck and
     * payReq. It then shows the first step and finally records analytics properties.
     */
    @Override
    public final void initData() {
        Intent intent = getIntent();

        intent.getIntExtra("receiver_account_type", 0);

        // Read before paymentMethod, so the payment method's sender account type wins when both
        // are present.
        payerAccountType = intent.getIntExtra("payer_account_type", 0);
        payReq = (CheckPayReq) intent.getSerializableExtra("verify_content");

        showPaymentRewards = intent.getBooleanExtra("key_extra_show_payment_rewards", false);
        detainmentContent = intent.getStringExtra("key_extra_detainment_content");

        // Example: a missing request gives verifyMethod 7, which showVerifyStep sends to the PIN
        // fragment, with a null request passed to it.
        if (payReq != null) {
            verifyMethod = payReq.verifyMethod;
        } else {
            verifyMethod = 7;
        }

        paymentMethod = intent.getParcelableExtra("payment_method");

        if (paymentMethod != null) {
            payerAccountType = paymentMethod.senderAccountType;
        }

        paymentInfo = (HashMap) intent.getSerializableExtra("key_extra_payment_info");
        calculationInfo = intent.getStringExtra("key_extra_calculation_info");
        usedNewPayCheck = intent.getBooleanExtra("key_extra_used_new_pay_check", false);
        isWithdrawal = intent.getBooleanExtra("key_extra_is_withdrawal", false);
        paymentRetryToken = intent.getStringExtra("key_payment_retry_token");

        // After recreation the FragmentManager has already restored the step, so a new fragment is
        // added only on a fresh start or when nothing was restored. key_pay_response may be
        // absent, and steps that need the bean then fall back to payReq or show nothing.
        if (!restoredFromState || getCurrentFragment() == null) {
            PayByOrderResp.DataBean payRsp =
                    intent.getParcelableExtra("key_pay_response");
            showVerifyStep(verifyMethod, payRsp);
        }

        // Track transaction properties for analytics
        if (payReq != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("element_trans_type", payReq.transType);
            params.put("element_order_type", payReq.orderType);
            params.put("orderNo", payReq.orderNo);
            params.put("element_payer_account_type", payerAccountType);
            params.put("element_sub_trans_type", payReq.subTransTypeCode);
            params.put("element_verify_type", verifyMethod);
            AutoTrackUtil.trackActivityProperties(this, params);
        }
    }

    /**
     * Sends the system back key through the same fraud-alert and leave-dialog logic as other
     * callers.
     */
    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    /**
     * initData reads restoredFromState, so it is set from the saved bundle before the base class
     * runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 在 super.onCreate 之前判断是否从状态恢复
        restoredFromState = (savedInstanceState != null);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregisters the EventBus subscription made in setupView. It then calls
     * finishTopCashierActivity again; after an earlier finish() the finishing flag makes this
     * second call return at once.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }

        finishTopCashierActivity();

        if (noticeDisposable != null && !noticeDisposable.isDisposed()) {
            noticeDisposable.dispose();
            noticeDisposable = null;
        }
    }

    /**
     * Finishing this screen also closes the cashier preview beneath it. finish and onDestroy both
     * call finishTopCashierActivity, and the AtomicBoolean limits it to one effective run.
     */
    @Override
    public final void finish() {
        super.finish();
        finishTopCashierActivity();
    }

    /**
     * Runs on the main thread; event keys 307, 308 and 406 finish the screen, and every other key
     * or a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean eventBean) {
        if (null == eventBean) {
            return;
        }

        switch (eventBean.key) {
            case 307:
            case 308:
            case 406:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A fraud-alert page consumes back presses itself. Otherwise the first press shows the leave
     * dialog, whose Leave button uses PayVerificationClickListener with code 1. A later press, or
     * any press when rewards were flagged by the intent, sends the close notice and finishes.
     */
    public final void handleBackPress() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment != null && fragment instanceof BaseVerifyFragment) {
            BaseVerifyFragment verifyFragment = (BaseVerifyFragment) fragment;
            if (verifyFragment.isFraudAlertPage()) {
                verifyFragment.onBackPressed();
                return;
            }
        }
        if (!showPaymentRewards) {
            Builder builder = new Builder(this);
            builder.setTitle(R.string.core_payment_not_complete);
            builder.message = TextUtils.isEmpty(detainmentContent) ? getString(R.string.core_confirm_leave_pin) : detainmentContent;
            builder.negativeText = getString(R.string.core_leave);
            builder.negativeListener = new PayVerificationClickListener(this, 1);
            builder.setPositiveButton(R.string.core_continue, null);
            builder.show();

            // Set right after showing the dialog, so the next back press leaves even if the user
            // tapped Continue.
            showPaymentRewards = true;
        } else {
            noticeCashierClose();
            finish();
        }
    }

    @Override
    public final void setupView() {
        // Paired with the unregister in onDestroy, so events 307, 308 and 406 reach onMessageEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // The view is assigned directly instead of through an attach call. The reward query runs
        // only with a request, because it needs payReq.transType.
        presenter = new CheckPayPresenter();
        presenter.view = this;
        if (payReq != null) {
            presenter.queryPaymentReward(payerAccountType, payReq.transType);
        }

        try {
            // Scans the stack from the top and finishes only the first BasePreviewActivity found;
            // scan exceptions are printed and verification carries on.
            List<android.app.Activity> activityList = ActivityUtils.getActivityList();
            for (int i = activityList.size() - 1; i >= 0; i--) {
                android.app.Activity activity = activityList.get(i);
                if (activity instanceof BasePreviewActivity) {
                    activity.finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget notice that the user left the cashier. It is skipped when the request, order
     * number or trans type is missing; a success result is ignored and a failure is only logged.
     */
    public final void noticeCashierClose() {
        if (payReq == null) return;

        String orderNo = payReq.orderNo;
        String transType = payReq.transType;

        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(transType)) {
            return;
        }

        // The member id comes from the logged-in user, and the subscription is stored so
        // onDestroy, which follows right after handleBackPress calls finish, can dispose it.
        noticeDisposable = (NetworkClients.instance.payApi)
                .noticeCashierCloseRx(
                        transType,
                        BaseApplication.get().getUser().getMemberId(),
                        orderNo
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, throwable -> Logger2.error("PayVerificationActivity",
                        "noticeCashierClose: request failed", throwable));
    }

    /**
     * 关闭最上层的收银台Activity（支付重试时保留）
     */
    public final void finishTopCashierActivity() {
        // A retry flagged by showCheckPayResult leaves the cashier open. This check comes before
        // compareAndSet, so it does not use up the one-shot flag.
        if (retryInProgress) {
            Logger2.log("PayVerificationActivity", 3,
                    "finishTopCashierActivity: payment retry\uff0c\u4fdd\u7559\u6536\u94f6\u53f0");
            return;
        }
        // Only the first of the finish and onDestroy calls gets past this point.
        if (!finishing.compareAndSet(false, true)) {
            Logger2.log("PayVerificationActivity", 3,
                    "finishTopCashierActivity: \u5df2\u6267\u884c\u8fc7\uff0c\u8df3\u8fc7\u91cd\u590d\u8c03\u7528");
            return;
        }
        try {
            List<Activity> activityList = ActivityUtils.getActivityList();
            if (activityList != null && !activityList.isEmpty()) {
                Logger2.log("PayVerificationActivity", 3,
                        "finishTopCashierActivity: \u5f00\u59cb\u67e5\u627e\u6536\u94f6\u53f0Activity\uff0c\u5f53\u524dActivity\u603b\u6570: "
                        + activityList.size());
                // Scans from the top of the stack and looks only at the topmost
                // BaseCoreCashierPreviewActivity. If that one is already finishing, the method
                // stops instead of searching for an older one.
                for (int i = activityList.size() - 1; i >= 0; i--) {
                    Activity activity = activityList.get(i);
                    if (activity instanceof BaseCoreCashierPreviewActivity) {
                        if (!activity.isFinishing()) {
                            Logger2.log("PayVerificationActivity", 3,
                                    "finishTopCashierActivity: \u627e\u5230\u5e76\u5173\u95ed\u6536\u94f6\u53f0Activity: "
                                    + activity.getClass().getSimpleName());
                            activity.finish();
                            return;
                        }
                        Logger2.log("PayVerificationActivity", 3,
                                "finishTopCashierActivity: \u6536\u94f6\u53f0Activity\u5df2\u5728\u5173\u95ed\u4e2d");
                        return;
                    }
                }
                // No cashier activity on the stack: returns silently, and finishing stays true.
                return;
            }
            // Reached only when the activity list is null or empty.
            Logger2.log("PayVerificationActivity", 5, "finishTopCashierActivity: Activity\u5217\u8868\u4e3a\u7a7a");
        } catch (Exception e) {
            // Resetting the flag after an exception lets the later call from onDestroy try again.
            Logger2.error("PayVerificationActivity",
                    "finishTopCashierActivity: \u5173\u95ed\u6536\u94f6\u53f0Activity\u65f6\u53d1\u751f\u5f02\u5e38", e);
            // 允许下次重试
            finishing.set(false);
        }
    }

    @Override
    public final void showAlertDialog(CharSequence message) {
        // The empty response code falls to the last branch of showErrorDialog, so this dialog
        // offers Try again with listener code 3.
        showErrorDialog("", message);
    }

    @Override
    public final void gotoAddCardWebPage(String url) {
        // Web card linking uses a transparent status bar and gets its page through the "url"
        // argument.
        initStatusBar(Color.TRANSPARENT);
        AddLinkCardWebFragment fragment = new AddLinkCardWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    @Override
    public final void gotoCheckVoucherCode() {
        initStatusBar(Color.TRANSPARENT);
        showFragment(new CheckVoucherCodeFragment());
    }

    @Override
    public final void payLoading() {
        // Replaces the current step, so later getCurrentFragment checks see the loading fragment
        // rather than the previous verifier.
        showFragment(new PayLoadingFragment());
    }

    /**
     * Writes the code and method into payReq, then picks the endpoint: withdrawal first, then the
     * new cashier check when flagged or when the trans type requires it, otherwise the old check.
     * Method rule: 16 on this activity always wins, Integer.MAX_VALUE becomes 7, and any other
     * passed value is sent as is. Examples: field 8 with MAX_VALUE sends 7; field 16 with 2 sends
     * 16.
     */
    @Override
    public final void verifyPayMethod(String verifyCode, int verifyMethod) {
        if (presenter != null) {
            showLoadingDialog(true, false);
            payReq.verifyCode = verifyCode;
            payReq.verifyMethod = (this.verifyMethod == 16)
                    ? this.verifyMethod
                    : verifyMethod;

            if (verifyMethod == Integer.MAX_VALUE) {
                payReq.verifyMethod = (this.verifyMethod != 16)
                        ? 7
                        : this.verifyMethod;
            }

            String orderType = payReq.orderType;
            if (isWithdrawal) {
                // 提现接口
                presenter.checkWithdrawalPay(payReq);
            } else {
                if (usedNewPayCheck || TransTypeUtils.isUseNewCashierDesk(payReq.transType)) {
                    presenter.checkNewPay(payReq);
                } else {
                    presenter.checkPay(payReq);
                }
            }
        }
    }

    @Override
    public final void verifyPayMethodWithReference(
            String verifyCode, int verifyMethod, String otpReference) {
        // The reference is stored before delegating, so it travels in the same request as the
        // code.
        payReq.otpReference = otpReference;
        verifyPayMethod(verifyCode, verifyMethod);
    }

    /**
     * Picks the button from the response code. "000099" or "SM000026" gives Confirm with no
     * listener. A case-sensitive "CFRONT_TCE" prefix, or exactly CFRONT_700012 or CFRONT_700013,
     * gives Confirm with code 2. Anything else, including an empty code, gives Try again with code
     * 3.
     */
    public final void showErrorDialog(String respCode, CharSequence message) {
        Builder builder = new Builder(this);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.cancelable = true;
        if ("000099".equalsIgnoreCase(respCode)
                || "SM000026".equalsIgnoreCase(respCode)) {
            builder.setPositiveButton(R.string.core_confirm, null);
        } else if ((!TextUtils.isEmpty(respCode)
                && respCode.startsWith("CFRONT_TCE"))
                || "CFRONT_700012".equalsIgnoreCase(respCode)
                || "CFRONT_700013".equalsIgnoreCase(respCode)) {
            builder.setPositiveButton(R.string.core_confirm, new PayVerificationClickListener(this, 2));
        } else {
            builder.setPositiveButton(
                    R.string.core_try_again, new PayVerificationClickListener(this, 3));
        }

        // The dialog-level setCancelable(false) is applied after create, so back and outside
        // touches do not dismiss it, although the builder was marked cancelable.
        MessageDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Central handler for verification results. A payment retry is handled first and skips
     * everything else. Then event 343 is posted for every non-retry outcome, failures included. A
     * success then splits into final result or next step, while a failure goes through
     * step-specific handling before the generic dialog.
     */
    @Override
    public final void showCheckPayResult(int verifyType, CheckPayResp resp) {
        showLoadingDialog(false);
        // 需要支付重试：通知收银台并保留收银台页面
        if (resp.isSuccess() && resp.getData() != null && Boolean.TRUE.equals(resp.getData().needPaymentRetry)) {
            // Event 536 carries the order number, trans type and, if present, the new retry token
            // from the response rather than the stored one.
            MessageEvent retryEvent = new MessageEvent(536);
            HashMap<String, Object> retryMap = new HashMap<>();
            retryMap.put("orderNo", payReq.orderNo);
            retryMap.put("transType", payReq.transType);
            if (!TextUtils.isEmpty(resp.getData().paymentRetryToken)) {
                retryMap.put("paymentRetryToken", resp.getData().paymentRetryToken);
            }
            retryEvent.setEventContent(HandlerWrapper.toJson2(retryMap));
            EventBus.getDefault().post(retryEvent);
            // Must be set before finish(), because finish calls finishTopCashierActivity, which
            // reads it to keep the cashier.
            retryInProgress = true;
            finish();
            return;
        }

        MessageEvent event = new MessageEvent(343);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", payReq.orderNo);
        map.put("transType", payReq.transType);
        if (!TextUtils.isEmpty(paymentRetryToken)) {
            map.put("paymentRetryToken", paymentRetryToken);
        }
        // result and orderData are added only on success, so listeners see just the order keys and
        // token after a failure.
        if (resp.isSuccess() && resp.getData() != null) {
            map.put("result", resp.isSuccess());
            map.put("orderData", resp.getData().orderData);
        }
        event.setEventContent(HandlerWrapper.toJson2(map));
        EventBus.getDefault().post(event);

        if (resp.isSuccess() && resp.getData() != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // The current fragment is told that verification passed before the screen moves to a
            // result or a new step.
            if (fragment != null && fragment instanceof BaseVerifyFragment) {
                ((BaseVerifyFragment) fragment).onVerifyReady();
            }
            // A false flag means the payment reached a final state; payStatus 8 goes straight to
            // the manual review page and finishes.
            if (!resp.getData().flag) {
                String businessData = resp.getData().businessData;
                if (8 == resp.getData().payStatus) {
                    PayResultRouter.showManualReviewResult(payReq.orderType, businessData);
                    finish();
                    return;
                }
                // A true return means the router took over the result. Only extVerifyMethod 3 then
                // polls the USSD result through UssdFundCallback and keeps the screen open; every
                // other handled case finishes.
                if (PayResultRouter.handleUssdResult(resp.getData().extVerifyMethod, payReq.orderType, businessData)) {
                    if (resp.getData().extVerifyMethod == 3) {
                        // USSD 支付：查询 USSD 结果
                        long payAmount = payReq.payAmount;
                        String bankCode = paymentMethod.bankCode;
                        String payId = resp.getData().payId;
                        String transType = payReq.transType;
                        String orderNo = payReq.orderNo;
                        USSDFundResultReq req = new USSDFundResultReq();
                        // The amount sent is payAmount, put into the field named amout.
                        req.amout = payAmount;
                        req.bankCode = bankCode;
                        req.payId = payId;
                        req.transType = transType;
                        NetworkClients.instance.payApi.getUSSDResult(req)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UssdFundCallback(presenter, transType, orderNo, payAmount));
                    } else {
                        finish();
                    }
                    return;
                }
                handlePayResult(resp);
            } else {
                // 需要继续验证
                payReq.payId = resp.getData().payId;
                payReq.subPayId = resp.getData().subPayId;
                payReq.url = resp.getData().url;
                payReq.verifyMethod = resp.getData().verifyMethod;
                payReq.payRouteId = resp.getData().payRouteId;
                payReq.otpReference = resp.getData().otpReference;
                payReq.queryMaxSec = resp.getData().queryMaxSec;
                verifyMethod = payReq.verifyMethod;
                showVerifyStep(verifyMethod, resp.getData());
            }
            return;
        }

        // Failure path: order type "7" also posts event 289 before any error is shown.
        if ("7".equals(payReq.orderType)) {
            EventBus.getDefault().post(new MessageEvent(289));
        }
        Fragment currentState = getCurrentFragment();
        if (verifyType == 8) {
            // For OTP step 8, codes VL000003 to VL000005 re-enable the send button, show the
            // message inline and clear the entered digits, then return without a dialog.
            if (currentState instanceof CheckJalreVoOtpFragment) {
                CheckJalreVoOtpFragment otpFragment = (CheckJalreVoOtpFragment) currentState;
                String respCode = resp.getRespCode();
                if ("VL000003".equalsIgnoreCase(respCode) || "VL000004".equalsIgnoreCase(respCode)
                        || "VL000005".equalsIgnoreCase(respCode)) {
                    OneTimeCodeView codeView = otpFragment.getOneTimeCodeView();
                    if (codeView != null) {
                        codeView.setSendOtcButtonState(true);
                    }
                    OneTimeCodeView errorCodeView = otpFragment.getOneTimeCodeView();
                    if (errorCodeView != null) {
                        errorCodeView.setError(resp.getRespMsg());
                    }
                    OneTimeCodeView inputCodeView = otpFragment.getOneTimeCodeView();
                    if (inputCodeView != null) {
                        PinEntryView pinEntryView = inputCodeView.pinEntryView;
                        if (pinEntryView != null) {
                            pinEntryView.setText("");
                        }
                    }
                    return;
                }
            }
        } else if (verifyType != 7 && verifyType != 16) {
            // For step 10, the same three codes only reveal the fragment's tip text and suppress
            // the dialog.
            if (verifyType == 10 && currentState instanceof CheckBankAccountOtpFragment) {
                CheckBankAccountOtpFragment accountOtpFragment = (CheckBankAccountOtpFragment) currentState;
                String respCode = resp.getRespCode();
                if ("VL000003".equalsIgnoreCase(respCode) || "VL000004".equalsIgnoreCase(respCode)
                        || "VL000005".equalsIgnoreCase(respCode)) {
                    accountOtpFragment.tipTextView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else if (currentState instanceof BaseCheckPinFragment) {
            // For steps 7 and 16 the PIN fragment decides; a true return means it already showed
            // the error itself.
            boolean silentError =
                    ((BaseCheckPinFragment) currentState).handleCheckResult(resp);
            if (silentError) {
                return;
            }
        }

        // CFRONT_800048 shows an upgrade prompt instead of the error dialog. The builder dialog
        // uses ActionClickListener(14) for Cancel and PayVerificationClickListener code 4 for
        // Upgrade.
        if ("CFRONT_800048".equals(resp.getRespCode())) {
            String msg = resp.getRespMsg();
            if (BaseApplication.isNG()) {
                showDialogFragment(new UpgradeT2ReminderFragment());
            } else {
                Builder builder = new Builder(
                        PayVerificationActivity.this);
                builder.setTitle(R.string.core_upgrade_reminder);
                builder.message = msg;
                builder.setNegativeButton(R.string.core_cancel, new ActionClickListener(14));
                builder.setPositiveButton(R.string.core_upgrade_now,
                        new PayVerificationClickListener(PayVerificationActivity.this, 4));
                builder.cancelable = true;
                MessageDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // The builder dialog is shown only when the activity is still alive; the NG branch
                // has no such check.
                if (AppCommonUtils.isActivityAlive(PayVerificationActivity.this)) {
                    dialog.show();
                }
            }
        } else {
            showErrorDialog(resp.getRespCode(), resp.getRespMsg());
        }
    }

    /**
     * 获取当前的Fragment
     */
    public final Fragment getCurrentFragment() {
        // Null before the first step has been committed.
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public final void showFragment(BaseFragment fragment) {
        // commitAllowingStateLoss lets network callbacks switch steps after onSaveInstanceState
        // without throwing, at the cost of losing that change if the activity is then recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 根据验证方式展示对应的验证页面
     */
    public final void showVerifyStep(int verifyType, PayByOrderResp.DataBean bean) {
        // Step 15 with its fragment already shown: an extVerifyMethod other than 2 toasts "wrong"
        // and keeps the current screen. A 2 toasts "invalid" and rebuilds the fragment fresh. The
        // bean is read only in this repeat case.
        if (verifyType == 15) {
            if (getCurrentFragment() instanceof CheckBettingWithdrawOtpFragment) {
                if (bean.extVerifyMethod != 2) {
                    ToastUtils.showLong(R.string.core_betting_withdraw_opt_wrong);
                    return;
                }
                ToastUtils.showLong(R.string.core_betting_withdraw_opt_invalid);
            }
            CheckBettingWithdrawOtpFragment fragment = new CheckBettingWithdrawOtpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("_order_no", payReq.orderNo);
            bundle.putLong("payAmount", payReq.payAmount);
            bundle.putLong("orderAmount", payReq.orderAmount);
            bundle.putLong("feeAmount", payReq.feeAmount);
            bundle.putString("transType", payReq.transType);
            fragment.setArguments(bundle);
            showFragment(fragment);
            return;
        }

        // Every type except 16 is handled here. Type 7 breaks out of the switch to join 16 at the
        // PIN step, and unknown types return with the screen unchanged.
        if (verifyType != 16) {
            if (verifyType == 23) {
                initStatusBar(Color.TRANSPARENT);
                String extInfo;
                // Example: ext info "airtel-ng" upper-cases to contain "AIRTEL" and gets the USSD
                // variant, while a missing key gives "" and the plain airtime PIN fragment.
                if (paymentInfo != null && paymentInfo.containsKey("core_calculation_ext_info")) {
                    extInfo = (String) paymentInfo.get("core_calculation_ext_info");
                } else {
                    extInfo = "";
                }
                if (!TextUtils.isEmpty(extInfo) && extInfo.toUpperCase().contains("AIRTEL")) {
                    showFragment(CheckUssdAirtimeSharePinFragment.Companion.newInstance(bean, payReq, extInfo));
                    return;
                }
                showFragment(CheckAirtimeSharePinFragment.Companion.newInstance(bean));
                return;
            }
            if (verifyType == 24) {
                // This and the other instanceof guards keep a repeated step from replacing the
                // visible fragment with a fresh instance.
                if (getCurrentFragment() instanceof CheckWithFaceRecognitionFragment) {
                    return;
                }
                initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
                showFragment(CheckWithFaceRecognitionFragment.Companion.newInstance(bean));
                return;
            }
            if (verifyType == 30) {
                showFragment(CheckFraudAlertFragment.Companion.newInstance(bean));
                return;
            }
            if (verifyType == 31) {
                initStatusBar(Color.TRANSPARENT, true);
                showFragment(CheckSafetyAssessmentQAFragment.Companion.newInstance(bean));
                return;
            }
            if (verifyType == 99) {
                // queryMaxSec was copied into payReq by showCheckPayResult before it called this
                // method.
                int queryMaxSec = payReq.queryMaxSec;
                if (getCurrentFragment() instanceof QueryTransactionResultFragment) {
                    return;
                }
                initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
                QueryTransactionResultFragment fragment = new QueryTransactionResultFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("_wait_time", queryMaxSec);
                bundle.putBoolean("_use_new_pay_check", usedNewPayCheck);
                bundle.putSerializable("_checkpayreq", payReq);
                fragment.setArguments(bundle);
                showFragment(fragment);
                return;
            }
            switch (verifyType) {
                case 1:
                    initStatusBar(Color.TRANSPARENT);
                    showFragment(CheckBankPinFragment.Companion.newInstance());
                    return;
                case 2: {
                    String defaultPrompt = getString(R.string.core_confirm_otc);
                    // The server prompt is used only when a bean exists and its message is
                    // non-empty.
                    String prompt = bean != null && !TextUtils.isEmpty(bean.promptMessage) ? bean.promptMessage
                            : defaultPrompt;
                    initStatusBar(Color.TRANSPARENT);
                    showFragment(CheckBankOtpFragment.Companion.newInstance(prompt));
                    return;
                }
                case 3:
                // Types 3 and 11 share one fragment, which receives the type so it can tell them
                // apart.
                case 11: {
                    initStatusBar(Color.TRANSPARENT);
                    String errorMsg = bean != null ? bean.errorMsg : null;
                    showFragment(CheckBirthdayFragment.Companion.newInstance(verifyType, errorMsg));
                    return;
                }
                case 4: {
                    if (getCurrentFragment() instanceof CheckMobileFragment) {
                        return;
                    }
                    initStatusBar(Color.TRANSPARENT);
                    CheckMobileFragment fragment = new CheckMobileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("card_no", payReq.bankCardNo);
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                    return;
                }
                case 5:
                    gotoAddCardWebPage(payReq.url);
                    return;
                case 6:
                    gotoCheckVoucherCode();
                    return;
                case 7:
                    break;
                case 8:
                    if (getCurrentFragment() instanceof CheckJalreVoOtpFragment) {
                        return;
                    }
                    initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
                    showFragment(CheckJalreVoOtpFragment.Companion.newInstance());
                    return;
                case 9:
                    if (getCurrentFragment() instanceof CheckCVVFragment) {
                        return;
                    }
                    initStatusBar(Color.TRANSPARENT);
                    showFragment(CheckCVVFragment.Companion.newInstance());
                    return;
                case 10: {
                    if (getCurrentFragment() instanceof CheckBankAccountOtpFragment) {
                        return;
                    }
                    // The reference comes from the bean when there is one, otherwise from payReq.
                    // With neither, nothing is shown; example: a first start without
                    // key_pay_response and no stored reference leaves the container empty.
                    String otpReference = bean == null ? payReq.otpReference : bean.otpReference;
                    if (TextUtils.isEmpty(otpReference)) {
                        return;
                    }
                    CheckBankAccountOtpFragment fragment = new CheckBankAccountOtpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("otp_reference", otpReference);
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                    return;
                }
                case 12:
                    // Needs a bean, so a first start without key_pay_response shows nothing for
                    // step 12.
                    if (!(getCurrentFragment() instanceof CheckPostPayOtpFragment) && bean != null) {
                        showFragment(CheckPostPayOtpFragment.Companion.newInstance(bean.otpReference, bean.payId, bean.errorMsg));
                    }
                    return;
                case 13: {
                    if (getCurrentFragment() instanceof CheckUbaBankAccountOTPFragment) {
                        return;
                    }
                    String otpReference = bean == null ? payReq.otpReference : bean.otpReference;
                    if (TextUtils.isEmpty(otpReference)) {
                        return;
                    }
                    String prompt = bean != null ? bean.promptMessage : null;
                    showFragment(CheckUbaBankAccountOTPFragment.Companion.newInstance(otpReference, prompt));
                    return;
                }
                default:
                    return;
            }
        }

        // 7 / 16：支付密码验证
        if (!(getCurrentFragment() instanceof BaseCheckPinFragment)) {
            // The amount to display is copied from the bean when both exist, and the PIN fragment
            // is built only if one is not already showing.
            CheckPayReq req = payReq;
            if (req != null && bean != null) {
                req.showPayAmount = bean.showPayAmount;
            }
            showFragment(BaseCheckPinFragment.Companion.newInstance(req));
        }
    }

    /**
     * Order type "7" routes to card-binding result pages and always finishes. Other orders go
     * through PayResultRouter and finish only when it reports that it routed.
     */
    public final void handlePayResult(CheckPayResp resp) {
        if ("7".equals(payReq.orderType)) {
            if (Objects.equals(payReq.transType, "28")) {
                if (!TextUtils.isEmpty(payReq.orderNo)) {
                    // Both stay 0 unless paymentInfo has "extra_type"; in that case
                    // "extra_entry_type" is parsed too.
                    long entryType = 0;
                    long extraType = 0;
                    if (paymentInfo != null && paymentInfo.containsKey("extra_type")) {
                        extraType = AmountParser.parseLong((String) paymentInfo.get("extra_type"));
                        entryType = AmountParser.parseLong((String) paymentInfo.get("extra_entry_type"));
                    }
                    ARouter.getInstance().build("/cash_in_out/bind_bank_card_result")
                            .withParcelable("extra_data", resp.getData())
                            .withLong("extra_type", extraType)
                            .withLong("extra_entry_type", entryType)
                            .navigation();
                }
            } else {
                // 普通绑卡到结果页
                Postcard postcard = ARouter.getInstance().build("/main/add_card_complete")
                        .withString("payStatus", HandlerWrapper.getJsonString(resp.getData().businessData, "payStatus"));
                String businessData = resp.getData().businessData;
                // Example: errorMsg "null" with channelErrorCode "E1" and desc "Card declined"
                // gives "Card declined"; without a channel code the page gets null.
                String errorMsg = HandlerWrapper.getJsonString(businessData, "errorMsg");
                if (TextUtils.isEmpty(errorMsg) || TextUtils.equals(errorMsg, "null")) {
                    if (!TextUtils.isEmpty(HandlerWrapper.getJsonString(businessData, "channelErrorCode"))) {
                        errorMsg = HandlerWrapper.getJsonString(businessData, "desc");
                    } else {
                        errorMsg = null;
                    }
                }
                postcard.withString("errorMsg", errorMsg).navigation();
            }

            finish();
        } else {
            PayOrderParams params = new PayOrderParams();
            params.orderNo = payReq.orderNo;
            params.orderType = payReq.orderType;
            params.transType = payReq.transType;
            // The result page receives payAmount as the order amount, not payReq.orderAmount.
            params.orderAmount = payReq.payAmount;
            params.subTransType = payReq.subTransTypeCode;
            params.extExtraInfo = calculationInfo;
            params.payResultRespBean = resp.getData();
            if (PayResultRouter.routePayResult(params)) {
                finish();
            }
        }
    }

    @Override
    public final void checkPayFail(String errorMsg) {
        showLoadingDialog(false);

        int titleRes = R.string.core_title_error_info;
        // Only this exact English text switches to the Attention title and the localized time-out
        // message; listener code 0 handles Confirm.
        if ("The request is being processed. Please wait for a while and try it again.".equals(errorMsg)) {
            titleRes = R.string.core_title_attention;
            errorMsg = getString(R.string.core_msg_pay_order_time_out);
        }

        Builder builder = new Builder(this);
        builder.setTitle(titleRes);
        builder.message = errorMsg;
        builder.cancelable = true;
        builder.positiveText = getString(R.string.core_confirm);
        builder.positiveListener = new PayVerificationClickListener(this, 0);
        MessageDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public final void queryDefinitePayResult(String orderToken, String channelTransactionId) {
        // Same as queryPayResult except that endFlag is set true.
        if (presenter != null) {
            showLoadingDialog(true, false);
            payReq.token = orderToken;
            payReq.channelTransactionId = channelTransactionId;
            payReq.endFlag = true;
            if (usedNewPayCheck || TransTypeUtils.isUseNewCashierDesk(payReq.transType)) {
                // 查询支付结果 -> 小额理财
                presenter.querySavingPayResult(payReq);
            } else {
                presenter.queryPayResult(payReq);
            }
        }
    }

    @Override
    public final void queryPayResult(String orderToken, String channelTransactionId) {
        if (presenter != null) {
            showLoadingDialog(true, false);
            payReq.token = orderToken;
            payReq.channelTransactionId = channelTransactionId;
            // endFlag false marks this as a non-final query; the endpoint choice matches
            // verifyPayMethod's new/old rule.
            payReq.endFlag = false;
            if (usedNewPayCheck || TransTypeUtils.isUseNewCashierDesk(payReq.transType)) {
                // 查询支付结果 -> 小额理财
                presenter.querySavingPayResult(payReq);
            } else {
                presenter.queryPayResult(payReq);
            }
        }
    }

    @Override
    public final void showQueryPayResult(CheckPayResp resp) {
        showLoadingDialog(false);
        // Unlike showCheckPayResult, this keeps the old subPayId when the response has none, and
        // leaves the route, reference and wait time unchanged.
        if (resp.isSuccess() && resp.getData() != null) {
            if (resp.getData().flag) {
                payReq.payId = resp.getData().payId;
                if (!TextUtils.isEmpty(resp.getData().subPayId)) {
                    payReq.subPayId = resp.getData().subPayId;
                }
                payReq.url = resp.getData().url;
                payReq.verifyMethod = resp.getData().verifyMethod;
                verifyMethod = payReq.verifyMethod;

                showVerifyStep(payReq.verifyMethod, resp.getData());
            } else {
                handlePayResult(resp);
            }
        } else {
            // Failures show the generic dialog with the Try again button.
            showAlertDialog(resp.getRespMsg());
        }
    }

    @Override
    public final void queryPaymentRewardOk(QueryPaymentRewardRsp rsp) {
        if (rsp.data != null) {
            rsp.isSuccess();
        }
    }
}
