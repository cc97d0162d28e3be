/*
 * Supplies the views of an airtime PIN fragment lazily, as a Kotlin no-argument function. Each
 * instance is bound to one fragment and one kind index. Every call to invoke looks the view up
 * again in the fragment's current rootView and returns null while that root is unset.
 */
package app.ui.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources9.ViewIds;

import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckAirtimeSharePinFragment;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of {@link CheckAirtimeSharePinFragment}'s views from its root
 * view; {@code kind} selects which one.
 */
public final class AirtimePinViewGetter implements Function0 {

    /**
     * Only the fragment is held; its rootView is read afresh on each invoke, so a later root
     * change is picked up.
     */
    private final CheckAirtimeSharePinFragment fragment;

    public AirtimePinViewGetter(CheckAirtimeSharePinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kinds 0 to 4 pick the next button, the set-PIN text, the hide icon, the PIN input and the
     * message text. Any other value, such as 5 or -1, falls through to the close icon.
     */
    private final int kind;

    @Override
    public Object invoke() {
        View view;
        CheckAirtimeSharePinFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                view = fragment.rootView;
                // The casts only narrow the declared type. A view id missing from the layout makes
                // findViewById return null rather than throw.
                return view != null ? (PpButton) view.findViewById(ViewIds.buttonNext) : null;
            case 1:
                view = fragment.rootView;
                return view != null ? (TextView) view.findViewById(ViewIds.tvSetPin) : null;
            case 2:
                view = fragment.rootView;
                return view != null ? (ImageView) view.findViewById(ViewIds.ivHide) : null;
            case 3:
                view = fragment.rootView;
                return view != null ? (AppCompatEditText) view.findViewById(ViewIds.editSharePin) : null;
            case 4:
                view = fragment.rootView;
                return view != null ? (TextView) view.findViewById(ViewIds.tvMsg) : null;
            default:
                view = fragment.rootView;
                return view != null ? (ImageView) view.findViewById(ViewIds.ivClose) : null;
        }
    }
}
