/*
 * Supplies a one-time-code fragment's views lazily, as a Kotlin no-argument function bound to one
 * fragment and one kind index. Each call looks the view up again in the fragment's current
 * rootView and returns null while that root is unset.
 */
package app.ui.verify;

import android.view.View;

import app.resources9.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoOtpFragment;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of {@link CheckJalreVoOtpFragment}'s views from its root view;
 * {@code kind} selects which one.
 */
public final class JalreVoOtpViewGetter implements Function0 {

    private final CheckJalreVoOtpFragment fragment;

    public JalreVoOtpViewGetter(CheckJalreVoOtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only 0 is special and gives the code-entry view. 1, or any other value, returns the title
     * bar.
     */
    private final int kind;

    @Override
    public Object invoke() {
        View view;
        CheckJalreVoOtpFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                view = fragment.rootView;
                return view != null ? (OneTimeCodeView) view.findViewById(ViewIds.viewOtc) : null;
            default:
                view = fragment.rootView;
                return view != null ? (PpTitleBar) view.findViewById(ViewIds.titleBar) : null;
        }
    }
}
