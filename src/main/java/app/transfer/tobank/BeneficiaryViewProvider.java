/*
 * Supplies one of three views from a BankAccountBeneficiaryActivity as a no-argument function,
 * with the index fixed at construction choosing which view invoke looks up. Each call runs
 * findViewById again on the stored activity, so it returns null until the activity's content view
 * holding that id has been set.
 */
package app.transfer.tobank;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources8.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.send_money.ui.activity.tobank.BankAccountBeneficiaryActivity;

import kotlin.jvm.functions.Function0;

public final class BeneficiaryViewProvider implements Function0 {

    public final int index;
    public final BankAccountBeneficiaryActivity activity;

    public BeneficiaryViewProvider(BankAccountBeneficiaryActivity bankAccountBeneficiaryActivity,
            int i) {
        this.index = i;
        this.activity = bankAccountBeneficiaryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity bankAccountBeneficiaryActivity = activity;
        // Index 0 gives the title bar and 1 the tab layout; every other value, such as 2 or -1,
        // falls through to the view pager.
        switch (index) {
            case 0: {
                int defaultValue = BankAccountBeneficiaryActivity.defaultValue;
                return (PpTitleBar) bankAccountBeneficiaryActivity.findViewById(ViewIds.titleBar);
            }
            case 1: {
                int defaultValue = BankAccountBeneficiaryActivity.defaultValue;
                return (TabLayout) bankAccountBeneficiaryActivity.findViewById(ViewIds.tabLayout);
            }
            default: {
                int defaultValue = BankAccountBeneficiaryActivity.defaultValue;
                return (ViewPager) bankAccountBeneficiaryActivity.findViewById(ViewIds.vp_beneficiary);
            }
        }
    }
}
