/*
 * Reveals an ad area once an ad finishes loading, on either the bank transfer home or the data
 * bundle page. onLoadSuccess picks a branch by $r8$classId. Id 0 shows the marquee and gives the
 * content 40dp of top space. Id 1 shows the fragment's single ad view, and any other id shows the
 * data bundle page's ad view. The five-argument constructor takes its id from the caller and
 * accepts only TransferToBankHomeFragment. The two-argument constructor fixes id 2 for
 * DataBundleHomePageNgFragment, and the casts in each branch rely on that pairing.
 */
package app.sendmoney.bankaccount;

import android.view.View;
import android.view.ViewGroup;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToBankHomeBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.teller.databinding.QtFragmentBuyBundleHomePageNgContentBinding;
import com.galviza.jalrevo.util.ScreenUtils;

import kotlin.reflect.KProperty;

import app.view.ViewExtensionsKt;

public final /* synthetic */ class AdLoadSuccessCallback extends com.velvera.ad.AdViewListener {
    public final /* synthetic */ int $r8$classId;
    /**
     * Fragment whose binding each branch reads. Its runtime type must match the branch that
     * $r8$classId selects, or the cast in onLoadSuccess throws ClassCastException.
     */
    public final /* synthetic */ BaseMvvmVBFragment f$0;

    public /* synthetic */ AdLoadSuccessCallback(TransferToBankHomeFragment transferToBankHomeFragment, ViewGroup viewGroup, String str, ClickEvent clickEvent, int i6) {
        super(viewGroup, str, clickEvent);
        this.$r8$classId = i6;
        this.f$0 = transferToBankHomeFragment;
    }

    @Override
    public final void onLoadSuccess() {
        switch (this.$r8$classId) {
            case 0:
                // The binding and each view are read fresh and null-checked, so a missing binding
                // or view skips that step instead of crashing.
                SmFragmentTransferToBankHomeBinding smFragmentTransferToBankHomeBinding = ((TransferToBankHomeFragment) this.f$0).binding;
                if (smFragmentTransferToBankHomeBinding != null) {
                    MarqueeView marqueeViewV2 = smFragmentTransferToBankHomeBinding.marqueeView;
                    if (marqueeViewV2 != null) {
                        ViewExtensionsKt.setVisibleOrGone(marqueeViewV2, true);
                    }
                }
                SmFragmentTransferToBankHomeBinding smFragmentTransferToBankHomeBinding2 = ((TransferToBankHomeFragment) this.f$0).binding;
                if (smFragmentTransferToBankHomeBinding2 != null) {
                    View view = smFragmentTransferToBankHomeBinding2.contentLayout;
                    if (view != null) {
                        // ScreenUtils.dip2px turns 40dp into pixels for the top padding. Left,
                        // right and bottom are set to 0, so any earlier side padding on
                        // contentLayout is replaced.
                        view.setPadding(0, ScreenUtils.dip2px(40.0f), 0, 0);
                    }
                }
                return;
            case 1:
                SmFragmentTransferToBankHomeBinding smFragmentTransferToBankHomeBinding3 = ((TransferToBankHomeFragment) this.f$0).binding;
                if (smFragmentTransferToBankHomeBinding3 != null) {
                    SingleAdView singleAdView2 = smFragmentTransferToBankHomeBinding3.adView;
                    if (singleAdView2 != null) {
                        ViewExtensionsKt.visible(singleAdView2);
                    }
                }
                return;
            default:
                DataBundleHomePageNgFragment dataBundleHomePageNgFragment = (DataBundleHomePageNgFragment) this.f$0;
                DataBundleHomePageNgFragment.Companion companion = DataBundleHomePageNgFragment.Companion;
                QtFragmentBuyBundleHomePageNgContentBinding qtFragmentBuyBundleHomePageNgContentBinding = dataBundleHomePageNgFragment.binding;
                if (qtFragmentBuyBundleHomePageNgContentBinding != null) {
                    SingleAdView singleAdView = qtFragmentBuyBundleHomePageNgContentBinding.adView;
                    if (singleAdView != null) {
                        ViewExtensionsKt.setVisibleOrGone(singleAdView, true);
                    }
                }
                return;
        }
    }

    public /* synthetic */ AdLoadSuccessCallback(DataBundleHomePageNgFragment dataBundleHomePageNgFragment, SingleAdView singleAdView) {
        // This constructor fixes the placement name and passes no click event. It sets id 2, so
        // onLoadSuccess takes the default branch.
        super(singleAdView, "Data Bundle Home Page Pocker Banner");
        this.$r8$classId = 2;
        this.f$0 = dataBundleHomePageNgFragment;
    }
}
