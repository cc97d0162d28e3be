/*
 * OTP entry step for a betting withdrawal order. onCreate reads the order number and order amount
 * from the arguments. initView binds the close, input, countdown and withdraw views, attaches a
 * SwitchingTextWatcher to the input and gives each of three views its own BettingOtpClickListener.
 * A CountdownTask holds the countdown view only weakly, so it does not keep the view from being
 * collected. The last step clicks the countdown view once in code.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.callback.SwitchingTextWatcher;

import app.ui.verify.BettingOtpClickListener;
import app.ui.verify.CountdownTask;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.galviza.jalrevo.core.base.BaseFragment;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;

import java.lang.ref.WeakReference;

public class CheckBettingWithdrawOtpFragment extends BaseFragment {
    public ImageView closeView;
    public AppCompatEditText inputEditText;
    public TextView timeCountView;
    public TextView withdrawView;

    public String orderNo;
    public long orderAmount;
    public String otpCode;

    public CountdownTask countDownHelper;

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_fragment_check_betting_withdraw_otp;
    }

    public final int getToolbarType() {
        return 0;
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final int initView() {
        closeView = rootView.findViewById(ViewIds.cbw_close);
        inputEditText = rootView.findViewById(ViewIds.cbw_edittext);
        timeCountView = rootView.findViewById(ViewIds.cbw_time_count);
        withdrawView = rootView.findViewById(ViewIds.cbw_withdraw);

        SwitchingTextWatcher otpWatcher = new SwitchingTextWatcher(this, 10);
        inputEditText.addTextChangedListener(otpWatcher);

        // The second argument differs per view: 0 for withdraw, 1 for close and 2 for the
        // countdown view.
        BettingOtpClickListener withdrawViewClick = new BettingOtpClickListener(this, 0);

        withdrawView.setOnClickListener(withdrawViewClick);


        BettingOtpClickListener closeViewClick = new BettingOtpClickListener(this, 1);

        closeView.setOnClickListener(closeViewClick);

        CountdownTask countdownTask = new CountdownTask(0);
        countdownTask.target = new WeakReference<>(timeCountView);
        countDownHelper = countdownTask;

        BettingOtpClickListener timeCountViewClick = new BettingOtpClickListener(this, 2);
        timeCountView.setOnClickListener(timeCountViewClick);

        // Runs the countdown view's listener at once; this must stay after that listener is
        // registered, since performClick only calls a listener that is already set.
        timeCountView.performClick();

        return 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key is "_order_no", with a leading underscore, unlike "orderAmount"; getLong
            // returns 0 for a missing amount.
            orderNo = getArguments().getString("_order_no");
            getArguments().getString("transType");
            getArguments().getLong("payAmount");
            orderAmount = getArguments().getLong("orderAmount");
            getArguments().getLong("feeAmount");
        }
    }
}
