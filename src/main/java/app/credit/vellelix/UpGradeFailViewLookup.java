/*
 * Looks up either the tvOk text view or the title bar in an upgrade-failure fragment's rootView,
 * picked by kind, and returns null when rootView is not yet set.
 */
package app.credit.vellelix;

import android.view.View;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeFailFragment;

import kotlin.jvm.functions.Function0;

public final class UpGradeFailViewLookup implements Function0 {
    // Selects which view of the fragment is looked up.
    public final int kind;
    public final CLInstallmentUpGradeFailFragment fragment;

    public UpGradeFailViewLookup(CLInstallmentUpGradeFailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // result starts as null and is only replaced when rootView exists, so a null rootView
        // gives null, not a NullPointerException; kind 0 selects tvOk and every other kind selects
        // titleBar.
        View result = null;
        switch (this.kind) {
            case 0:
                View view = this.fragment.rootView;
                if (view != null) {
                    result = (TextView) view.findViewById(ViewIds.tvOk);
                }
                return result;
            default:
                View view2 = this.fragment.rootView;
                if (view2 != null) {
                    result = (PpTitleBar) view2.findViewById(ViewIds.titleBar);
                }
                return result;
        }
    }
}
