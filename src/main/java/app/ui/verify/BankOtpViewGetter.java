/*
 * Supplies the views of a bank OTP fragment lazily, as a Kotlin no-argument function bound to one
 * fragment and one kind index. Each call looks the view up again in the fragment's current
 * rootView, so it returns null whenever that root is null. Callers must therefore handle a missing
 * view.
 */
package app.ui.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources9.ViewIds;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankOtpFragment;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of {@link CheckBankOtpFragment}'s views from its root view;
 * {@code kind} selects which one.
 */
public final class BankOtpViewGetter implements Function0 {

    private final CheckBankOtpFragment fragment;

    public BankOtpViewGetter(CheckBankOtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kinds 0 to 4 pick the next button, the OTP input, the message text, the bank name and the
     * bank icon. Any other value, such as 5, gives the close icon.
     */
    private final int kind;

    @Override
    public Object invoke() {
        View view;
        CheckBankOtpFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                view = fragment.rootView;
                // Unlike the other cases, no cast is applied here, so the button comes back as a
                // plain View.
                return view != null ? view.findViewById(ViewIds.buttonNext) : null;
            case 1:
                view = fragment.rootView;
                return view != null ? (AppCompatEditText) view.findViewById(ViewIds.editCardOtp) : null;
            case 2:
                view = fragment.rootView;
                return view != null ? (TextView) view.findViewById(ViewIds.tvMsg) : null;
            case 3:
                view = fragment.rootView;
                return view != null ? (TextView) view.findViewById(ViewIds.tvBankName) : null;
            case 4:
                view = fragment.rootView;
                return view != null ? (ImageView) view.findViewById(ViewIds.ivBank) : null;
            default:
                view = fragment.rootView;
                return view != null ? (ImageView) view.findViewById(ViewIds.ivClose) : null;
        }
    }
}
