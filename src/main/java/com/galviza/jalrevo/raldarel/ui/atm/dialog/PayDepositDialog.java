/*
 * Shows a bottom sheet for paying a booking deposit: the deposit amount, the wallet balance, a pay
 * button, and a fund card that appears when the balance falls short. Views are looked up in
 * initViews, so the setters must be called after it. Pressing pay only calls the registered
 * listener and leaves the dialog open, while the fund card routes to the add-money page. setNotice
 * makes the deposit label and info icon run one shared action, and every dismissal reports to the
 * close listener.
 */
package com.galviza.jalrevo.raldarel.ui.atm.dialog;

import app.resources2.LayoutRes;
import app.p2p.resources.P2pStringIds;
import p2pres.ViewResIds;
import reservation.PayDepositTracker;
import app.resources9.StyleIds;
import common.AmountFormatter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;
import com.galviza.jalrevo.util.ScreenUtils;

public class PayDepositDialog extends BaseDialog {

    private Context mContext;

    private ImageView mCloseBtn;

    private TextView mAmountTx;

    private TextView mDepositTx;

    private ImageView mInfoIcon;

    private TextView mPaymentMethodNameTx;

    private View mFreeV;

    private P2PButton mPayBtn;

    private CardView mFundBtn;

    private Listener mListener;

    private final PayDepositTracker mTracker = new PayDepositTracker();

    public PayDepositDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PayDepositDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PayDepositDialog(Context context, int themeResId, int defStyleAttr) {
        super(context, themeResId, defStyleAttr);
        mContext = context;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void dismissFromView(View view) {
        dismiss();
    }

    /**
     * Does not dismiss; closing the dialog after payment is left to the listener.
     */
    public void fireListener() {

        if (mListener != null) {
            mListener.onClick();
        }
    }

    /**
     * Fills the view found under the deposit-amount ID. The booking-deposit view mDepositTx gets
     * no text here and is only made tappable by setNotice.
     */
    public void setAmount(long amount) {
        mAmountTx.setText(AmountFormatter.formatCurrency(amount, false));
    }

    /**
     * Navigates by route path and leaves this dialog open under the new page.
     */
    public void openAddMoney(View view) {
        ARouter.getInstance().build("/cashin_out/add_money").navigation();
    }

    private void renderWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        window.setDimAmount(0.4f);
    }

    /**
     * Takes the close listener type declared in PayByNoticeDialog, not this class's own
     * CloseListener.
     */
    public void setCloseListener(PayByNoticeDialog.CloseListener closeListener) {
        mCloseListener = closeListener;
    }

    private PayByNoticeDialog.CloseListener mCloseListener;

    /**
     * Runs for every dismissal, including taps on the close button.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCloseListener != null) {
            mCloseListener.onClose();
        }
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.p2p_pay_deposit_dialog_layout);
        renderWindow();

        mCloseBtn = findViewById(ViewResIds.p2p_close);
        mAmountTx = findViewById(ViewResIds.p2p_deposit_amount);
        mPaymentMethodNameTx = findViewById(ViewResIds.p2p_payment_name);
        mFreeV = findViewById(ViewResIds.p2p_free);
        mPayBtn = findViewById(ViewResIds.p2p_pay);
        mFundBtn = findViewById(ViewResIds.p2p_fund);
        mDepositTx = findViewById(ViewResIds.p2p_booking_deposit);
        mInfoIcon = findViewById(ViewResIds.p2p_i);


        mCloseBtn.setOnClickListener(this::dismissFromView);
        mPayBtn.setOnP2PButtonClickListener(this::fireListener);
        mFundBtn.setOnClickListener(this::openAddMoney);

    }

    /**
     * Status 2 is chosen only when the amount exceeds the balance; equal values get status 1.
     * Example: balance 300 and amount 300 give status 1.
     */
    public void setPayBtnTxT(long balance, long amount) {
        mPayBtn.setText("Pay " + AmountFormatter.formatCurrency(amount, false));
        if (amount > balance) {
            mPayBtn.setStatus(2);
        } else {
            mPayBtn.setStatus(1);
        }
    }

    /**
     * Uses the same boundary as setPayBtnTxT. Balance 300 with amount 300 hides the shortfall view
     * and fund card, while balance 200 with amount 300 shows them.
     */
    public void setBalance(long balance, long amount) {
        mPaymentMethodNameTx.setText(mContext.getString(P2pStringIds.p2p_str_balance_________, AmountFormatter.formatCurrency(balance, false)));
        if (balance >= amount) {
            mFreeV.setVisibility(View.GONE);
            mFundBtn.setVisibility(View.GONE);
        } else {
            mFreeV.setVisibility(View.VISIBLE);
            mFundBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check sits inside each click handler, so a null runnable still makes both views
     * tappable but does nothing. Calling again replaces both handlers.
     */
    public void setNotice(Runnable runnable) {
        mDepositTx.setOnClickListener(view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        mInfoIcon.setOnClickListener(view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    public interface Listener {
        void onClick();
    }

    public interface CloseListener {
        void onClose();
    }
}
