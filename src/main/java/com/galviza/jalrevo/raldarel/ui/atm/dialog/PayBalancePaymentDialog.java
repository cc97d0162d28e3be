/*
 * Shows a bottom sheet for paying a booking balance: agent name, booked amount, deposit, wallet
 * balance, and a pay button whose label and status depend on whether the balance covers the
 * amount. Views are looked up in initViews, so every setter that touches them must be called after
 * it. Pressing pay only calls the registered listener and leaves the dialog open, while the fund
 * card routes to the add-money page. Every dismissal, from the close button or from code, reports
 * to the close listener.
 */
package com.galviza.jalrevo.raldarel.ui.atm.dialog;

import app.resources2.LayoutRes;
import app.p2p.resources.P2pStringIds;
import p2pres.ViewResIds;
import reservation.PayBalanceTracker;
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

public class PayBalancePaymentDialog extends BaseDialog {

    private final Context mContext;

    private ImageView mCloseBtn;

    private TextView mAgentNameTx;

    private TextView mBookedAmountTx;

    private TextView mBookingDepositTx;

    private TextView mPaymentMethodNameTx;

    private View mFreeV;

    private P2PButton mPayBtn;

    private CardView mFundBtn;

    private Listener mListener;

    private final PayBalanceTracker mTracker = new PayBalanceTracker();

    public PayBalancePaymentDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PayBalancePaymentDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PayBalancePaymentDialog(Context context, int themeResId, int defStyleAttr) {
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

    public void setAgentName(String agentName) {
        mAgentNameTx.setText(agentName);
    }

    public void setBookedAmount(long bookedAmount) {
        mBookedAmountTx.setText(AmountFormatter.formatCurrency(bookedAmount, false));
    }

    public void setDepositAmount(long amount) {
        mBookingDepositTx.setText(AmountFormatter.formatCurrency(amount, false));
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
     * CloseListener, so callers must pass that interface.
     */
    public void setCloseListener(PayByNoticeDialog.CloseListener closeListener) {
        mCloseListener = closeListener;
    }

    private PayByNoticeDialog.CloseListener mCloseListener;

    /**
     * Runs for every dismissal, so the close listener fires both for the close button and for
     * programmatic closes.
     */
    @Override
    public void dismiss(){
        super.dismiss();
        if (mCloseListener!=null){
            mCloseListener.onClose();
        }
    }
    @Override
    public void initViews() {
        setContentView(LayoutRes.p2p_pay_balance_payment_dialog_layout);
        renderWindow();

        mCloseBtn = findViewById(ViewResIds.p2p_close);
        mAgentNameTx = findViewById(ViewResIds.p2p_agent_name);
        mBookedAmountTx = findViewById(ViewResIds.p2p_booked_amount);
        mBookingDepositTx = findViewById(ViewResIds.p2p_booking_deposit);
        mPaymentMethodNameTx = findViewById(ViewResIds.p2p_payment_name);
        mFreeV = findViewById(ViewResIds.p2p_free);
        mPayBtn = findViewById(ViewResIds.p2p_pay);
        mFundBtn = findViewById(ViewResIds.p2p_fund);


        mCloseBtn.setOnClickListener(this::dismissFromView);
        mPayBtn.setOnP2PButtonClickListener(this::fireListener);
        mFundBtn.setOnClickListener(this::openAddMoney);
    }

    /**
     * Status 2 is chosen only when the amount exceeds the balance; equal values get status 1.
     * Example: balance 500 and amount 800 give "Pay " plus the formatted 800, with status 2.
     */
    public void setPayBtnTxT(long balance,long amount){
        mPayBtn.setText("Pay " + AmountFormatter.formatCurrency(amount, false));
        if (amount>balance){
            mPayBtn.setStatus(2);
        }else {
            mPayBtn.setStatus(1);
        }
    }

    /**
     * Uses the same boundary as setPayBtnTxT. Balance 800 with amount 800 hides the shortfall view
     * and fund card, while balance 500 with amount 800 shows them. Pass the same pair to both
     * methods so the button status and the fund card agree.
     */
    public void setBalance(long balance,long amount){
        mPaymentMethodNameTx.setText(mContext.getString(P2pStringIds.p2p_str_balance_________, AmountFormatter.formatCurrency(balance, false)));
        if (balance>=amount){
            mFreeV.setVisibility(View.GONE);
            mFundBtn.setVisibility(View.GONE);
        }else {
            mFreeV.setVisibility(View.VISIBLE);
            mFundBtn.setVisibility(View.VISIBLE);
        }
    }

    public interface Listener{
        void onClick();
    }

    public interface CloseListener{
        void onClose();
    }
}
