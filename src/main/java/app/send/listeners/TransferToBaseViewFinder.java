/*
 * Looks up one view of a TransferToBaseActivity by the index fixed at construction, calling
 * findViewById each time invoke() runs and casting to the widget type that index expects. The 21
 * branches cover the recipient header (name, avatar, auth and user type icons, account and
 * relationship), the amount entry with its currency, keyboard and balance check box, the note
 * editor, and containers such as the title bar, bottom view and animation view.
 */
package app.send.listeners;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class TransferToBaseViewFinder
implements Function0 {
    public final int index;
    public final TransferToBaseActivity activity;

    public TransferToBaseViewFinder(TransferToBaseActivity transferToBaseActivity, int n) {
        this.index = n;
        this.activity = transferToBaseActivity;
    }

    @Override
    public final Object invoke() {
        TransferToBaseActivity transferToBaseActivity = this.activity;
        // Index 0 falls through to the name lookup after the switch, and every value outside 0 to
        // 19, such as 20 or -1, lands in the default user type icon lookup.
        switch (this.index) {
            default: {
                return (ImageView)transferToBaseActivity.findViewById(ViewIds.iv_user_type);
            }
            case 19: {
                return (TextView)transferToBaseActivity.findViewById(ViewIds.tv_account);
            }
            case 18: {
                return (ImageView)transferToBaseActivity.findViewById(ViewIds.iv_relationship);
            }
            case 17: {
                return (TextView)transferToBaseActivity.findViewById(ViewIds.currency_tv);
            }
            case 16: {
                return (DigitalKeyboardView)transferToBaseActivity.findViewById(ViewIds.keyboard_view);
            }
            case 15: {
                // The layout must hold a StateAmountEditText under this id, or the cast throws
                // ClassCastException.
                return (StateAmountEditText)transferToBaseActivity.findViewById(ViewIds.transfer_money_et);
            }
            // Indexes 14 down to 10 serve the note editor: its container, input field, length
            // counter, edit group and hint text.
            case 14: {
                return (ConstraintLayout)transferToBaseActivity.findViewById(ViewIds.cl_note);
            }
            case 13: {
                return (EditText)transferToBaseActivity.findViewById(ViewIds.et_note);
            }
            case 12: {
                return (TextView)transferToBaseActivity.findViewById(ViewIds.tv_note_length);
            }
            case 11: {
                return (Group)transferToBaseActivity.findViewById(ViewIds.g_edit_note);
            }
            case 10: {
                return (TextView)transferToBaseActivity.findViewById(ViewIds.tv_note_hint);
            }
            case 9: {
                return (LinearLayout)transferToBaseActivity.findViewById(ViewIds.bottomView);
            }
            case 8: {
                // The balance check box at 8 and the balance text at 6 are separate lookups, and
                // this one needs an AppCompatCheckBox under the id.
                return (AppCompatCheckBox)transferToBaseActivity.findViewById(ViewIds.balance_cb);
            }
            case 7: {
                return (PpTitleBar)transferToBaseActivity.findViewById(ViewIds.title_bar);
            }
            case 6: {
                return (TextView)transferToBaseActivity.findViewById(ViewIds.balance_tv);
            }
            case 5: {
                return (LinearLayout)transferToBaseActivity.findViewById(ViewIds.viewContainer);
            }
            case 4: {
                return (RelativeLayout)transferToBaseActivity.findViewById(ViewIds.infoView);
            }
            case 3: {
                return (LottieAnimationView)transferToBaseActivity.findViewById(ViewIds.animView);
            }
            case 2: {
                return (ImageView)transferToBaseActivity.findViewById(ViewIds.avatar);
            }
            case 1: {
                return (ImageView)transferToBaseActivity.findViewById(ViewIds.iv_auth);
            }
            case 0: 
        }
        // Index 0 only: the recipient name TextView, or null if the layout has no view with that
        // id.
        return (TextView)transferToBaseActivity.findViewById(ViewIds.name);
    }
}
