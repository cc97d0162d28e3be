/*
 * Shows a centered dialog with an agent name, an amount and a pay button that counts down. Showing
 * it sets a deadline ten minutes ahead and posts a tick task, unless the shared tick state's
 * confirmed flag says one is already running. The tick state reads the deadline and writes the
 * button label through the static helpers. Both dismiss paths clear the handler queue and reset
 * the flag, so the next show starts a fresh task. setDetail and setPay wire the detail and pay
 * buttons after initViews, and both pass the stored order ID to the listener.
 */
package com.galviza.jalrevo.raldarel.ui.atm.dialog;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;
import app.reservation.PayByNoticeState;
import reservation.PayByNoticeTracker;
import app.task.TaskRunnable;
import common.AmountFormatter;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;
import com.galviza.jalrevo.util.ScreenUtils;

public class PayByNoticeDialog extends BaseDialog {

    public PayByNoticeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public PayByNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PayByNoticeDialog(@NonNull Context context, int themeResId, int defStyleAttr) {
        super(context, themeResId, defStyleAttr);
        mContext = context;
    }

    private Context mContext;

    private ImageView mCloseBtn;

    private TextView mNameTx;

    private TextView mAmountTx;

    private View mChangeLabel;

    private ImageView mInfoIcon;

    private P2PButton mPayBtn;

    private TextView mViewDetail;

    private String mOrderId;

    private PayByNoticeTracker mTracker = new PayByNoticeTracker();

    /**
     * Built with a reference to this dialog so the tick state can reach back to it through
     * getEndTickTime and updateContent.
     */
    private PayByNoticeState mTick = new PayByNoticeState(this);

    /**
     * Wall-clock deadline in milliseconds; it stays zero until the first show.
     */
    private long mEndTickTime = 0;

    public static long getEndTickTime(PayByNoticeDialog dialog) {
        return dialog.mEndTickTime;
    }

    public static void updateContent(PayByNoticeDialog dialog, int hour, int minute, int sec) {
        dialog.setContent(hour, minute, sec);
    }

    private void dismissFromView(View view) {
        dismiss();
    }

    /**
     * Goes through this class's dismiss, so the countdown stops and the close listener fires
     * before the listener gets the order ID. The ID is null if setOrderId was never called.
     */
    public void handleDetailClick(Listener listener, View view) {
        dismiss();
        if (listener != null) {
            listener.onHandle(mOrderId);
        }
    }

    /**
     * Calls super.dismiss(), skipping this class's dismiss(), so the close listener (which
     * finishes the cashier page) is not called. The countdown is stopped here instead.
     */
    private void handlePayClick(Listener listener) {
        super.dismiss();
        mTick.handler.removeCallbacksAndMessages(null);
        mTick.confirmed = false;
        if (listener != null) {
            listener.onHandle(mOrderId);
        }
    }

    /**
     * The pay button's step through a shared click listener: the same as the dialog's own pay
     * click.
     */
    public static void invokePayListener(PayByNoticeDialog dialog, Listener listener) {
        dialog.handlePayClick(listener);
    }

    private void renderWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 28
        // / 36 = 840.
        lp.width = ScreenUtils.getScreenWidth() * 28 / 36;
        getWindow().setAttributes(lp);
        getWindow().setDimAmount(0.4f);
    }

    public void setAgentName(String name) {
        mNameTx.setText(name);
    }

    public void setAmount(long amount) {
        mAmountTx.setText(AmountFormatter.formatCurrency(amount, true));
    }

    public void setContent(int hour, int minute, int sec) {
        // Pads each field to two digits, so 9, 5 and 3 render as "PAY 09:05:03"; values above 99
        // keep all their digits.
        mPayBtn.setText(String.format("PAY %1$02d:%2$02d:%3$02d", hour, minute, sec));
    }

    public void setCloseListener(CloseListener closeListener) {
        mCloseListener = closeListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stop the countdown
        mTick.handler.removeCallbacksAndMessages(null);
        mTick.confirmed = false;
        if (mCloseListener != null) {
            mCloseListener.onClose();
        }

    }

    private CloseListener mCloseListener;

    @Override
    public void initViews() {
        setContentView(LayoutRes.p2p_pay_by_notice_dialog_layout);
        renderWindow();

        mCloseBtn = findViewById(ViewResIds.p2p_close);
        mNameTx = findViewById(ViewResIds.p2p_name);
        mAmountTx = findViewById(ViewResIds.p2p_amount);
        mChangeLabel = findViewById(ViewResIds.p2p_amount_change_label);
        mInfoIcon = findViewById(ViewResIds.p2p_i);
        mPayBtn = findViewById(ViewResIds.p2p_pay);
        mViewDetail = findViewById(ViewResIds.p2p_detail);

        mCloseBtn.setOnClickListener(this::dismissFromView);

    }

    @Override
    public void show() {
        super.show();
        // The deadline is reset on every show, even when a countdown is already running: 10 * 60 *
        // 1000 = 600000 ms from now.
        mEndTickTime = System.currentTimeMillis() + 10 * 60 * 1000;
        // Start the countdown unless it is already running
        if (!mTick.confirmed) {
            mTick.confirmed = true;
            TaskRunnable tickTask = new TaskRunnable(mTick, 11);
            mTick.handler.post(tickTask);
        }
    }

    /**
     * Each call replaces the previous click handler, with the listener captured at that time.
     */
    public void setDetail(Listener listener) {
        mViewDetail.setOnClickListener(view -> handleDetailClick(listener, view));
    }

    /**
     * The lambda captures this listener, so a later call rebinds the button; handlePayClick stops
     * the countdown without firing the close listener.
     */
    public void setPay(Listener listener) {
        mPayBtn.setOnP2PButtonClickListener(() -> handlePayClick(listener));
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden label also gives up its layout space.
     */
    public void showChangeLabel(boolean isShow) {
        mChangeLabel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public interface Listener {
        void onHandle(String orderId);
    }

    public interface CloseListener {
        void onClose();
    }
}
