/*
 * Provides, by an integer code, either a view of a TransferToJalreVoContactActivity or a list of
 * two strings, through Kotlin's Function0 so each is produced when invoke runs. Codes 0 to 2
 * search the activity's layout for the pager, tab layout and title bar; any other code builds the
 * list.
 */
package app.sendmoney2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoContactActivity;

import app.resources8.ViewIds;
import app.resources9.ResourceIds;

import kotlin.jvm.functions.Function0;

public final class TransferContactViewFinder implements Function0 {
    // Selects which object this instance provides.
    public final int classId;
    public final TransferToJalreVoContactActivity activity;

    public TransferContactViewFinder(TransferToJalreVoContactActivity transferToJalreVoContactActivity, int classId) {
        this.classId = classId;
        this.activity = transferToJalreVoContactActivity;
    }

    /**
     * Nothing is cached, so each call repeats the search or rebuilds the list.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TransferToJalreVoContactActivity transferToJalreVoContactActivity = this.activity;
        switch (this.classId) {
            case 0: {
                int zeroValue = TransferToJalreVoContactActivity.ZERO_VALUE;
                return (ViewPager2) transferToJalreVoContactActivity.findViewById(ViewIds.vp_contacts);
            }
            case 1: {
                int zeroValue = TransferToJalreVoContactActivity.ZERO_VALUE;
                return (TabLayout) transferToJalreVoContactActivity.findViewById(ViewIds.tabLayout);
            }
            case 2: {
                int zeroValue = TransferToJalreVoContactActivity.ZERO_VALUE;
                return (PpTitleBar) transferToJalreVoContactActivity.findViewById(ViewIds.title_bar);
            }
            // Returns a read-only list with the core_all string first and core_favorites second,
            // read from the activity's resources at call time, so it reflects the current locale.
            default: {
                int zeroValue = TransferToJalreVoContactActivity.ZERO_VALUE;
                return kotlin.collections.CollectionsKt.listOf(new String[]{transferToJalreVoContactActivity.getString(ResourceIds.core_all), transferToJalreVoContactActivity.getString(ResourceIds.core_favorites)});
            }
        }
    }
}
