/*
 * Serves as a Kotlin Function0 whose invoke looks up one view of the add-bank-account fragment,
 * chosen by the kind fixed at construction. Kind 0 gives the save text, 1 the mobile number field,
 * 2 the right-arrow image, 3 the bank name text, 4 the bank image, 5 the select-bank text and 6
 * the select-bank layout. Any other value gives the bank account edit text. Each call repeats the
 * lookup in the fragment's current rootView, nothing is cached, and the result is null while
 * rootView is null.
 */
package app.sendmoney.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.custom_view.MobileNumberEditText;
import com.galviza.jalrevo.send_money.ui.fragment.AddBankAccountFragment;

import kotlin.jvm.functions.Function0;

public final class BankAccountViewProvider implements Function0 {
    /**
     * Values outside 0 to 6 all fall through to the bank account field, e.g. 7 or -1.
     */
    public final int kind;
    public final AddBankAccountFragment fragment;

    public BankAccountViewProvider(AddBankAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int i = kind;
        AddBankAccountFragment addBankAccountFragment = fragment;
        View rootView = null;
        switch (i) {
            case 0:
                int defaultFlag = AddBankAccountFragment.defaultFlag;
                // rootView is read on every call, so a provider made before the view exists
                // returns null until the fragment sets rootView.
                rootView = addBankAccountFragment.rootView;
                // findViewById returns null when the id is not under rootView, and the cast passes
                // that null through; a view of another type makes the cast throw
                // ClassCastException.
                return rootView != null ? (TextView)rootView.findViewById(ViewIds.save) : null;
            case 1:
                int defaultFlag1 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (MobileNumberEditText) rootView.findViewById(ViewIds.mobile_number) : null;
            case 2:
                int defaultFlag2 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (ImageView)rootView.findViewById(ViewIds.iv_arrow_right) : null;
            case 3:
                int defaultFlag3 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (TextView)rootView.findViewById(ViewIds.tv_bank_name) : null;
            case 4:
                int defaultFlag4 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (ImageView) rootView.findViewById(ViewIds.iv_bank) : null;
            case 5:
                int defaultFlag5 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (TextView) rootView.findViewById(ViewIds.tv_select_bank) : null;
            case 6:
                int defaultFlag6 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (RelativeLayout) rootView.findViewById(ViewIds.rl_select_bank) : null;
            default:
                int defaultFlag7 = AddBankAccountFragment.defaultFlag;
                rootView = addBankAccountFragment.rootView;
                return rootView != null ? (EditText) rootView.findViewById(ViewIds.et_bank_account) : null;
        }
    }
}
