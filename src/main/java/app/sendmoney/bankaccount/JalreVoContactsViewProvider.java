package app.sendmoney.bankaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout;
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoRecentlyAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeJalreVoContactsFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookup for the JalreVo contacts fragment. Id 0 gives the list, 1 the refresh layout
 * and 2 the ad view, each null while rootView is null.
 */
public final /* synthetic */ class JalreVoContactsViewProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TransferToBankHomeJalreVoContactsFragment f$0;

    public /* synthetic */ JalreVoContactsViewProvider(TransferToBankHomeJalreVoContactsFragment transferToBankHomeJalreVoContactsFragment, int i6) {
        this.$r8$classId = i6;
        this.f$0 = transferToBankHomeJalreVoContactsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                View view = this.f$0.rootView;
                if (view != null) {
                    return (RecyclerView) view.findViewById(ViewIds.recyclerView);
                }
                return null;
            case 1:
                View view2 = this.f$0.rootView;
                if (view2 != null) {
                    return (PpSwipeRefreshLayout) view2.findViewById(ViewIds.swipeRefreshLayout);
                }
                return null;
            case 2:
                View view3 = this.f$0.rootView;
                if (view3 != null) {
                    return (SingleAdView) view3.findViewById(ViewIds.ad_recently);
                }
                return null;
            default:
                // Any other id builds a new TransferToJalreVoRecentlyAdapter on every invoke, so
                // repeated calls return distinct adapters.
                return new TransferToJalreVoRecentlyAdapter(false, this.f$0.isDarkMode());
        }
    }
}
