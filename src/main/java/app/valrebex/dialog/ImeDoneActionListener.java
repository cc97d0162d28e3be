/*
 * Routes the soft keyboard's Done action to the screen that owns an input field, with the type
 * deciding both how target is cast and what runs. Every branch except type 7 reacts only to
 * IME_ACTION_DONE and returns false for any other action, so TextView's default handling still
 * applies. Branches guarded by a next button act only when that button exists and is enabled, so
 * Done behaves like tapping it. Type 7 hands the whole event to the edit-name dialog, whose result
 * is returned as is.
 */
package app.valrebex.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.jalrevo.airtime.ui.EditNameDialog;
import com.galviza.jalrevo.cash_in.databinding.CiActivityInputAmountBinding;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity;
import com.galviza.jalrevo.credit.databinding.CsActivityPayShopInputAmountBinding;
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity;
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToBankInputAmountBinding;
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToJalrevoInputAmountBinding;
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import app.credit.callback.DigitalKeyboardListener;

public final class ImeDoneActionListener implements TextView.OnEditorActionListener {

    public final int type;

    /**
     * Must be of the class that the branch for type casts it to, or the cast throws
     * ClassCastException when that branch runs.
     */
    public final Object target;

    public ImeDoneActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Stays false unless a branch acts, which tells TextView the action was not consumed.
        boolean handled = false;
        switch (this.type) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Type 0 only hides the keyboard for an EditText target, and it consumes Done.
                    KeyboardUtils.hideSoftInput((EditText) this.target);
                    handled = true;
                }
                return handled;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    WithdrawInputAmountActivity activity = (WithdrawInputAmountActivity) this.target;
                    CiActivityInputAmountBinding binding = activity.binding;
                    if (binding != null) {
                        View nextButton = binding.nextText;
                        // Done is consumed whenever the next button is enabled, even if
                        // validateAmount fails and no order is sent. With the binding or button
                        // missing, or the button disabled, the action is left unhandled.
                        if (nextButton != null && nextButton.isEnabled()) {
                            if (activity.validateAmount()) {
                                activity.submitBizOrder();
                            }
                            handled = true;
                        }
                    }
                }
                return handled;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((BillPaymentElectricityHomeFragment) this.target).checkCustomerAccount();
                    handled = true;
                }
                return handled;
            case 3:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((BillPaymentTvHomeFragment) this.target).verifyCustomerId();
                    handled = true;
                }
                return handled;
            case 4:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    TransferToBaseActivity activity = (TransferToBaseActivity) this.target;
                    // The action button is the screen's next button.
                    View nextButton = activity.getActionButton();
                    // A null action button counts as disabled, so the action is left unhandled.
                    if (nextButton != null ? nextButton.isEnabled() : false) {
                        activity.onTransferReady();
                        handled = true;
                    }
                }
                return handled;
            case 5:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    TransferToBankInputAmountActivity activity = (TransferToBankInputAmountActivity) this.target;
                    SmActivityTransferToBankInputAmountBinding binding = activity.binding;
                    if (binding != null) {
                        View nextButton = binding.nextButton;
                        // Unlike types 1 and the default, there is no amount validation here; an
                        // enabled button goes straight to verification.
                        if (nextButton != null && nextButton.isEnabled()) {
                            activity.requestPaymentVerification();
                            handled = true;
                        }
                    }
                }
                return handled;
            case 6:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    TransferToJalreVoInputAmountActivity activity = (TransferToJalreVoInputAmountActivity) this.target;
                    SmActivityTransferToJalrevoInputAmountBinding binding = activity.binding;
                    if (binding != null && binding.nextButton.isEnabled()) {
                        // As the next button: submits in the selected mode once the limits are
                        // loaded; the action is consumed either way.
                        if (activity.getBalanceLimitData() != null) {
                            activity.submit(activity.getPayMode());
                        }
                        handled = true;
                    }
                }
                return handled;
            case 7:
                // Casts and delegates even for actions other than Done, so this is the one branch
                // that does not filter on actionId itself.
                return EditNameDialog.onEditorAction((EditNameDialog) this.target, textView, actionId, keyEvent);
            case 8:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Consumed on every Done whatever the keypad listener decides, and a fresh
                    // DigitalKeyboardListener is built for each press.
                    InputAmountActivity activity = (InputAmountActivity) this.target;
                    // Same as the keypad's action key: limit check, then the order.
                    new DigitalKeyboardListener(activity).onActionClick();
                    handled = true;
                }
                return handled;
            // Any type above 8 is treated as the pay-shop amount screen. It follows the same rule
            // as type 1: consumed when the next button is enabled, with the order submitted only
            // if validateAmount passes.
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    PayShopInputAmountActivity activity = (PayShopInputAmountActivity) this.target;
                    CsActivityPayShopInputAmountBinding binding = activity.binding;
                    if (binding != null) {
                        View nextButton = binding.nextButton;
                        if (nextButton != null && nextButton.isEnabled()) {
                            if (activity.validateAmount()) {
                                activity.submitOrder();
                            }
                            handled = true;
                        }
                    }
                }
                return handled;
        }
    }
}
