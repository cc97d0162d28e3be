/*
 * Only holds a WithdrawHomeFragment reference; WithdrawHomeViewLookup mode 0 builds a new one on
 * each invoke.
 */
package withdraw;

import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment;

public final class WithdrawHomeHolder {
    public final WithdrawHomeFragment fragment;

    public WithdrawHomeHolder(WithdrawHomeFragment fragment) {
        this.fragment = fragment;
    }
}
