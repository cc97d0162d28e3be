/*
 * Lazily supplies one LoanCreditFragment per FragmentManager. The first getValue reuses the
 * fragment already registered under LoanCreditService.TAG, or adds a new one, and then caches it
 * in the fragment field for later calls.
 */
package app.config;

import androidx.fragment.app.FragmentManager;

import com.galviza.jalrevo.credit.manager.LoanCreditService;
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFragment;

import kotlin.Lazy;

public final class LazyLoanCreditFragment implements Lazy<LoanCreditFragment> {
    public final LoanCreditService creditService;
    public final FragmentManager fragmentManager;
    public LoanCreditFragment fragment;

    public LazyLoanCreditFragment(LoanCreditService loanCreditService, FragmentManager fragmentManager) {
        this.creditService = loanCreditService;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final LoanCreditFragment getValue() {
        if (this.fragment == null) {
            String TAG = LoanCreditService.TAG;
            String TAG2 = LoanCreditService.TAG;
            FragmentManager fm = this.fragmentManager;
            LoanCreditFragment fragmentByTag = (LoanCreditFragment) fm.findFragmentByTag(TAG2);
            if (fragmentByTag == null) {
                fragmentByTag = new LoanCreditFragment();
                // The fragment is added with no container view. commitNow makes it findable by tag
                // as soon as this returns, and the allowing-state-loss variant does not throw
                // after the host has saved its state.
                fm.beginTransaction().add(fragmentByTag, TAG2).commitNowAllowingStateLoss();
            }
            this.fragment = fragmentByTag;
        }
        return this.fragment;
    }

    @Override
    public final boolean isInitialized() {
        // Becomes true only once getValue has run; it never creates the fragment itself.
        return this.fragment != null;
    }
}
