/*
 * Supplies the views of a CVV fragment lazily, as a Kotlin no-argument function bound to one
 * fragment and one kind index. Each call looks the view up again in the fragment's current
 * rootView and yields null while that root is unset, so a getter can be created before the layout
 * exists.
 */
package app.ui.verify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources9.ViewIds;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckCVVFragment;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of {@link CheckCVVFragment}'s views from its root view;
 * {@code kind} selects which one.
 */
public final class CvvViewGetter implements Function0 {

    private final CheckCVVFragment fragment;

    public CvvViewGetter(CheckCVVFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kinds 0 to 4 pick the next button, the CVV input, the title text, the bank name and the bank
     * icon. Any other value, such as 5 or -1, gives the close icon.
     */
    private final int kind;

    @Override
    public Object invoke() {
        View view;
        CheckCVVFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                view = fragment.rootView;
                // Returns null rather than throwing when rootView is null, so callers must check
                // the result.
                return view != null ? (Button) view.findViewById(ViewIds.buttonNext) : null;
            case 1:
                view = fragment.rootView;
                return view != null ? (AppCompatEditText) view.findViewById(ViewIds.editCvv) : null;
            case 2:
                view = fragment.rootView;
                return view != null ? (TextView) view.findViewById(ViewIds.tvTitle) : null;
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
