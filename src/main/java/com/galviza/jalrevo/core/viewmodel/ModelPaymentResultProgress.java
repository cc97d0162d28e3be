/*
 * Shows one of three result panels for a payment (success, failure or pending) inside a vertical
 * layout, and inflates each panel from its own ViewStub only the first time it is asked for. Each
 * show method first hides whichever of the other two holders already exist, then builds or reuses
 * its own holder and makes it visible, so only the state from the latest call is on screen. The
 * two pending paths start a countdown in the holder and, depending on BaseApplication.isNG() and
 * the time left, show either a plain message or a message followed by a highlighted, tappable
 * link. transType and claimRewardListener are static, so they are shared by every instance:
 * showPendingCountdown reads transType when it is called, and the click handler reads the listener
 * when the link is tapped. setAmount writes one formatted amount into every holder that has been
 * inflated so far.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.callback2.ActionClickListener;

import app.callback3.PaymentResultProgressViewHolder;
import app.callback3.TextPairViewHolder;

import app.cashin.CountDownRunnable;

import logging.Logger2;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;

import app.theme.ColorRes2;

import app.util.CommonUtils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.blankj.utilcode.util.SpanUtils;

public class ModelPaymentResultProgress extends BaseModel {
    public CountDownRunnable contentHolder;
    /**
     * Stays null until showPending or showPendingCountdown inflates the pending stub; the null
     * checks in the other show methods and in the getters depend on this.
     */
    public PaymentResultProgressViewHolder pendingHolder;
    /**
     * Stays null until showSuccess first runs, and is then reused on every later call.
     */
    public TextPairViewHolder successHolder;
    /**
     * Stays null until showFailure first runs, and is then reused on every later call.
     */
    public TextPairViewHolder failHolder;
    /**
     * Static, so each call to showPendingCountdown on any instance overwrites the value seen by
     * all instances.
     */
    public static String overtimeTips;
    public static String transType;
    /**
     * Static and read only when the overtime link is tapped, so it can be set at any time before
     * that tap.
     */
    public static OnClaimRewardListener claimRewardListener;

    public ModelPaymentResultProgress(Context context) {
        super(context);
    }

    public ModelPaymentResultProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPaymentResultProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Attaching the layout to this view makes the three stubs children of this view, so the
        // show methods can find them with findViewById.
        View.inflate(context, LayoutIds.core_model_payment_result_progress,this);
        return this;
    }

    /**
     * Title text is replaced only when msg is non-empty, so an empty msg keeps whatever title an
     * earlier call set.
     */
    public final void showSuccess(String msg) {
        if (failHolder != null) {
            failHolder.setVisibility(View.GONE);
        }
        if (pendingHolder != null) {
            pendingHolder.setVisibility(View.GONE);
        }
        if (successHolder == null) {
            // Once inflated, a ViewStub removes itself from the tree and a second findViewById
            // would return null, so the null check on successHolder is what guards this step.
            ViewStub stub = findViewById(ViewIds.successStub);
            stub.inflate();
            // After inflation the stub is gone, so the new panel is looked up by its own root id.
            View inflated = findViewById(ViewIds.viewSuccessRoot);
            successHolder = new TextPairViewHolder(inflated, 1);
            successHolder.titleView = inflated.findViewById(ViewIds.cm_desc_tv);
            successHolder.subtitleView = inflated.findViewById(ViewIds.tv_award_point);
        }
        if (!TextUtils.isEmpty(msg) && successHolder.titleView != null) {
            successHolder.titleView.setText(msg);
            successHolder.titleView.setVisibility(View.VISIBLE);
        }
        successHolder.setVisibility(View.VISIBLE);
    }



    /**
     * Unlike showSuccess, the title is set even when msg is empty or null, so an earlier failure
     * message is always replaced.
     */
    public final void showFailure(String msg) {
        if (pendingHolder != null) {
            pendingHolder.setVisibility(View.GONE);
        }
        if (successHolder != null) {
            successHolder.setVisibility(View.GONE);
        }
        if (failHolder == null) {
            ViewStub stub = findViewById(ViewIds.failStub);
            stub.inflate();
            View inflated = findViewById(ViewIds.viewFailRoot);
            failHolder = new TextPairViewHolder(inflated, 1);
            failHolder.titleView = inflated.findViewById(ViewIds.tvFailMsg);
            failHolder.subtitleView = inflated.findViewById(ViewIds.cm_fail_title);
        }
        if (failHolder.titleView!=null){
            failHolder.titleView.setText(msg);
        }
        if (failHolder.subtitleView!=null&&!TextUtils.isEmpty(null)){
            failHolder.subtitleView.setText(null);
        }
        failHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Holds remainTime as a duration: any value above zero adds the overtime link, and zero or
     * less shows the plain message.
     */
    public final void showPending( long remainTime,String pendingMessage) {
        if (failHolder != null) {
            failHolder.setVisibility(View.GONE);
        }
        if (successHolder != null) {
            successHolder.setVisibility(View.GONE);
        }
        if (pendingHolder == null) {
            ViewStub stub = findViewById(ViewIds.pendingStub);
            stub.inflate();
            pendingHolder = new PaymentResultProgressViewHolder(this,findViewById(ViewIds.viewPendingRoot));
        }
        pendingHolder.startCountDown(remainTime);
        // When isNG() is false, the fixed pending text and an empty message are shown, whatever
        // pendingMessage holds.
        if (!BaseApplication.isNG()) {
            pendingHolder.countDownView.setText(ResourceIds.core_pending);
            pendingHolder.pendingMsgView.setText("");
        } else if (!TextUtils.isEmpty(pendingMessage)) {
            if (remainTime > 0) {
                Context holderContext = pendingHolder.context;
                // SpanUtils applies setForegroundColor to the segment appended just before it. For
                // example, "Waiting" gives "Waiting " in the default color followed by the
                // overtime-rewards text in the primary color.
                pendingHolder.pendingMsgView.setText(new SpanUtils().append(pendingMessage).append(" ")
                        .append(holderContext.getString(ResourceIds.core_view_overtime_rewards))
                        .setForegroundColor(ContextCompat.getColor(holderContext, ColorRes2.ppColorPrimary))
                        .create());
                pendingHolder.pendingMsgView.setOnClickListener(new ActionClickListener(pendingMessage, 4));
            } else {
                pendingHolder.pendingMsgView.setOnClickListener(null);
                pendingHolder.pendingMsgView.setText(pendingMessage);
                Logger2.log("debug_tag", 3, "4 tvPendingMsg. setText, pendingMessage:" + pendingMessage);
            }
        }

        pendingHolder.setVisibility(View.VISIBLE);
    }

    /**
     * In the comparison below, countdownTime is read as an absolute epoch-millisecond deadline,
     * because the current time is subtracted from it.
     */
    public final void showPendingCountdown( long countdownTime, String remainingDispatchMessage,String pendingMessage) {
        overtimeTips = remainingDispatchMessage;
        if (failHolder != null) {
            failHolder.setVisibility(View.GONE);
        }
        if (successHolder != null) {
            successHolder.setVisibility(View.GONE);
        }
        if (pendingHolder == null) {
            ViewStub stub = findViewById(ViewIds.pendingStub);
            stub.inflate();
            pendingHolder = new PaymentResultProgressViewHolder(this,findViewById(ViewIds.viewPendingRoot));
        }
        pendingHolder.startCountDown(countdownTime);
        if (!BaseApplication.isNG()) {
            pendingHolder.countDownView.setText(ResourceIds.core_pending);
            pendingHolder.pendingMsgView.setText("");
        } else if (!TextUtils.isEmpty(remainingDispatchMessage) || !TextUtils.isEmpty(pendingMessage)) {
            // Example: a countdownTime 60000 ms after now gives a positive result, so the plain
            // pendingMessage is shown with no link. Once the deadline has passed, the else branch
            // is taken instead.
            if (countdownTime-System.currentTimeMillis() > 0) {
                pendingHolder.pendingMsgView.setOnClickListener(null);
                pendingHolder.pendingMsgView.setText(pendingMessage);
                Logger2.log("debug_tag", 3, "5 tvPendingMsg. setText, pendingCountDownTips:" + pendingMessage);
            } else {
                // When transType is "01", the remaining-dispatch message is shown on its own, with
                // no link and no click handler.
                if (TextUtils.equals("01", transType)) {
                    pendingHolder.pendingMsgView.setOnClickListener(null);
                    pendingHolder.pendingMsgView.setText(remainingDispatchMessage);
                } else {
                    Context holderContext = pendingHolder.context;
                    SpannableStringBuilder pendingMessage1 = new SpanUtils().append(remainingDispatchMessage).append(" ")
                            .append(holderContext.getString(ResourceIds.core_view_overtime_rewards))
                            .setForegroundColor(ContextCompat.getColor(holderContext, ColorRes2.ppColorPrimary))
                            .create();
                    pendingHolder.pendingMsgView.setText(pendingMessage1);
                    Logger2.log("debug_tag", 3, "6 tvPendingMsg. setText, pendingMessage: " + pendingMessage1);
                    //"View overtime rewards"
                    pendingHolder.pendingMsgView.setOnClickListener(view -> {
                        if (claimRewardListener != null) {
                            claimRewardListener.onClaimRewardButtonClick();
                        }
                    });
                }
            }
        }
        pendingHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null until the success panel has been inflated, and the same holds for the two
     * getters below with their own panels.
     */
    public TextView getSuccessAmountView() {
        return successHolder != null ? (TextView) successHolder.amountView : null;
    }
    public TextView getPendingAmountView() {
        return pendingHolder != null ? (TextView) pendingHolder.amountView : null;
    }
    public TextView getFailAmountView() {
        return failHolder != null ? (TextView) failHolder.amountView : null;
    }

    /**
     * 显示Amount
     */
    public void setAmount(long amount) {
        if (successHolder != null && successHolder.amountView != null) {
            ((TextView) successHolder.amountView).setText(CommonUtils.formatCurrency(amount, true));
        }
        if (pendingHolder != null && pendingHolder.amountView != null) {
            ((TextView) pendingHolder.amountView).setText(CommonUtils.formatCurrency(amount, true));
        }
        if (failHolder != null && failHolder.amountView != null) {
            ((TextView) failHolder.amountView).setText(CommonUtils.formatCurrency(amount, true));
        }
    }

    public void setOnClaimRewardListener(OnClaimRewardListener listner){
        claimRewardListener = listner;
    }

    public interface OnClaimRewardListener{
        void onClaimRewardButtonClick();
        void onCountDownFinished();
    }

    /**
     * Writes the static field, so the value applies to every instance.
     */
    public void setTransType(String transType) {
        this.transType = transType;
    }
}
