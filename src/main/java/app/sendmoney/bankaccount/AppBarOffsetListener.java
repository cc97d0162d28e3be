/*
 * Hides the soft keyboard when an app bar starts collapsing on either the bank or the JalreVo
 * transfer home. Each offset change first checks that the fragment is attached and its activity
 * alive. It then compares the new offset with the value the fragment stored last time, and finally
 * stores the new one. Both branches run the same steps against different fragment fields.
 */
package app.sendmoney.bankaccount;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;
import com.blankj.utilcode.util.KeyboardUtils;

import app.util.AppCommonUtils;

/**
 * Id 0 expects TransferToBankHomeFragment and any other id TransferToJalreVoHomeFragment; passing
 * the wrong fragment makes the cast throw.
 */
public final /* synthetic */ class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseMvvmVBFragment f$0;

    public /* synthetic */ AppBarOffsetListener(BaseMvvmVBFragment baseMvvmVBFragment, int i6) {
        this.$r8$classId = i6;
        this.f$0 = baseMvvmVBFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i6) {
        switch (this.$r8$classId) {
            case 0:
                TransferToBankHomeFragment transferToBankHomeFragment = (TransferToBankHomeFragment) this.f$0;
                // This early return leaves the stored value unchanged when the fragment is
                // detached or its activity is gone.
                if (transferToBankHomeFragment.isDetached() || !transferToBankHomeFragment.isAdded() || !AppCommonUtils.isActivityAlive(transferToBankHomeFragment.getActivity())) {
                    return;
                }
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
                // The keyboard is hidden only for a negative offset that differs from the stored
                // one. For example, stored 0 and new -12 hides it, while a second -12 does
                // nothing.
                if (i6 < 0 && transferToBankHomeFragment.tabIndex != i6) {
                    FragmentActivity activity = transferToBankHomeFragment.getActivity();
                    if (activity != null) {
                        KeyboardUtils.hideSoftInput(activity);
                    }
                }
                // Stored even when the keyboard step is skipped, including 0, so the next
                // comparison always uses the latest offset.
                transferToBankHomeFragment.tabIndex = i6;
                return;
            default:
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment = (TransferToJalreVoHomeFragment) this.f$0;
                if (transferToJalreVoHomeFragment.isDetached() || !transferToJalreVoHomeFragment.isAdded() || !AppCommonUtils.isActivityAlive(transferToJalreVoHomeFragment.getActivity())) {
                    return;
                }
                if (i6 < 0 && transferToJalreVoHomeFragment.lastOffset != i6) {
                    FragmentActivity activity2 = transferToJalreVoHomeFragment.getActivity();
                    if (activity2 != null) {
                        KeyboardUtils.hideSoftInput(activity2);
                    }
                }
                transferToJalreVoHomeFragment.lastOffset = i6;
                return;
        }
    }
}
