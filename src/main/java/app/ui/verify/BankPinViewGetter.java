/*
 * Supplies the views of a bank PIN fragment lazily, as a Kotlin no-argument function bound to one
 * fragment and one kind index. Each call looks the view up in the fragment's current rootView and
 * returns null while that root is unset.
 */
package app.ui.verify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources9.ViewIds;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankPinFragment;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of {@link CheckBankPinFragment}'s views from its root view;
 * {@code kind} selects which one.
 */
public final class BankPinViewGetter implements Function0 {

    private final CheckBankPinFragment fragment;

    public BankPinViewGetter(CheckBankPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kinds 0 to 3 pick the next button, the card PIN input, the bank name and the bank icon. Any
     * other value gives the close icon. So kind 4 means the close icon here, whereas in
     * BankOtpViewGetter it means the bank icon.
     */
    private final int kind;

    @Override
    public Object invoke() {
        View view;
        CheckBankPinFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                view = fragment.rootView;
                // A missing id yields null from findViewById, and the cast passes that null
                // through.
                return view != null ? (Button) view.findViewById(ViewIds.buttonNext) : null;
            case 1:
                view = fragment.rootView;
                return view != null ? (AppCompatEditText) view.findViewById(ViewIds.editCardPin) : null;
            case 2:
                view = fragment.rootView;
                return view != null ? (TextView) view.findViewById(ViewIds.tvBankName) : null;
            case 3:
                view = fragment.rootView;
                return view != null ? (ImageView) view.findViewById(ViewIds.ivBank) : null;
            default:
                view = fragment.rootView;
                return view != null ? (ImageView) view.findViewById(ViewIds.ivClose) : null;
        }
    }
}
