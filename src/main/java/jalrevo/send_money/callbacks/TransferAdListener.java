/*
 * Ad listener for the transfer home fragment, with one instance per slot chosen by variant.
 * Variant 0 drives the top ad view, 1 the bottom ad view and any other value the drag view. Every
 * variant reports clicks through DrawableUtils.reportClick and prints any exception instead of
 * letting it escape. A load failure hides the slot's view and a load success shows it, each after
 * the superclass handler runs. When the binding or the view is null, the hide or show is skipped.
 */
package jalrevo.send_money.callbacks;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.adsdk.widgets.SingleAdView;
import android.view.View;
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToPlampayHomeBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;

import ads.DrawableUtils;
import app.view.ViewExtensionsKt;

public final class TransferAdListener extends CommonAdListener {

    public final int variant;
    public final TransferToJalreVoHomeFragment fragment;

    public TransferAdListener(TransferToJalreVoHomeFragment transferToJalreVoHomeFragment, int i) {
        this.variant = i;
        this.fragment = transferToJalreVoHomeFragment;
    }

    @Override
    public final void onClick(AdEntity adEntity) {
        switch (this.variant) {
            case 0:
                // A failing report is printed and swallowed, so it never propagates out of
                // onClick. All three branches behave the same.
                try {
                    DrawableUtils.reportClick(adEntity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    DrawableUtils.reportClick(adEntity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    DrawableUtils.reportClick(adEntity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onLoadFailed() {
        View dragView;
        SingleAdView singleAdView;
        SingleAdView singleAdView2;
        switch (this.variant) {
            case 0:
                // The superclass handler runs first, so its handling happens even when the binding
                // is already null.
                super.onLoadFailed();
                SmFragmentTransferToPlampayHomeBinding smFragmentTransferToPlampayHomeBinding = this.fragment.binding;
                // Both the binding and the slot view are checked for null, and either one missing
                // skips the hide.
                if (smFragmentTransferToPlampayHomeBinding != null && (singleAdView = smFragmentTransferToPlampayHomeBinding.topAdView) != null) {
                    ViewExtensionsKt.gone(singleAdView);
                    return;
                }
                return;
            case 1:
                super.onLoadFailed();
                SmFragmentTransferToPlampayHomeBinding smFragmentTransferToPlampayHomeBinding2 = this.fragment.binding;
                if (smFragmentTransferToPlampayHomeBinding2 != null && (singleAdView2 = smFragmentTransferToPlampayHomeBinding2.bottomAdView) != null) {
                    ViewExtensionsKt.gone(singleAdView2);
                    return;
                }
                return;
            default:
                super.onLoadFailed();
                SmFragmentTransferToPlampayHomeBinding smFragmentTransferToPlampayHomeBinding3 = this.fragment.binding;
                // The default variant hides dragView, a plain View rather than an ad view, so a
                // failed load here removes that whole view.
                if (smFragmentTransferToPlampayHomeBinding3 != null && (dragView = smFragmentTransferToPlampayHomeBinding3.dragView) != null) {
                    ViewExtensionsKt.gone(dragView);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadSuccess() {
        View dragView;
        SingleAdView singleAdView;
        SingleAdView singleAdView2;
        switch (this.variant) {
            case 0:
                // A success makes the slot visible again, which undoes an earlier failure reported
                // to the same instance.
                super.onLoadSuccess();
                SmFragmentTransferToPlampayHomeBinding smFragmentTransferToPlampayHomeBinding = this.fragment.binding;
                if (smFragmentTransferToPlampayHomeBinding != null && (singleAdView = smFragmentTransferToPlampayHomeBinding.topAdView) != null) {
                    ViewExtensionsKt.visible(singleAdView);
                    return;
                }
                return;
            case 1:
                super.onLoadSuccess();
                SmFragmentTransferToPlampayHomeBinding smFragmentTransferToPlampayHomeBinding2 = this.fragment.binding;
                if (smFragmentTransferToPlampayHomeBinding2 != null && (singleAdView2 = smFragmentTransferToPlampayHomeBinding2.bottomAdView) != null) {
                    ViewExtensionsKt.visible(singleAdView2);
                    return;
                }
                return;
            default:
                super.onLoadSuccess();
                SmFragmentTransferToPlampayHomeBinding smFragmentTransferToPlampayHomeBinding3 = this.fragment.binding;
                if (smFragmentTransferToPlampayHomeBinding3 != null && (dragView = smFragmentTransferToPlampayHomeBinding3.dragView) != null) {
                    ViewExtensionsKt.visible(dragView);
                    return;
                }
                return;
        }
    }
}
