/*
 * Creates a new PendingFragmentUpdater bound to the pending-upgrade fragment each time invoke
 * runs, passing a variant number derived from kind.
 */
package app.credit.vellelix;

import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradePendingFragment;

import kotlin.jvm.functions.Function0;

public final class UpGradePendingFactory implements Function0 {
    // Selects which updater variant is created.
    public final int kind;
    public final CLInstallmentUpGradePendingFragment fragment;

    public UpGradePendingFactory(CLInstallmentUpGradePendingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mapping is inverted: kind 0 builds variant 1, and any other kind, negatives
        // included, builds variant 0.
        switch (this.kind) {
            case 0:
                CLInstallmentUpGradePendingFragment fragment = this.fragment;
                return new PendingFragmentUpdater(fragment, 1);
            default:
                CLInstallmentUpGradePendingFragment fragment2 = this.fragment;
                return new PendingFragmentUpdater(fragment2, 0);
        }
    }
}
