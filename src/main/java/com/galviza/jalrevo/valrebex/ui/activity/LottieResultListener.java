/*
 * Handles a Lottie result for one of three targets, chosen by kind. Kind 0 restarts the campaign
 * activity's animation view with a loaded composition. Kind 1 passes its view and a Throwable to
 * LottieAnimationViewManager.a. Any other kind plays the composition in a saving-page menu
 * holder's Lottie view. The result's type depends on kind, so result and target must match the
 * listener's kind or the casts throw.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import com.airbnb.android.react.lottie.LottieAnimationViewManager;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.ui.adapter.saving.SavingPageGridMenuAdapter;

public final class LottieResultListener implements LottieListener<Object> {
    public final int kind;
    public final Object target;

    public LottieResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    LottieComposition composition = (LottieComposition) result;
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    CashBoxCampaignMainActivity activity = (CashBoxCampaignMainActivity) target;
                    // Cancelling and rewinding to 0 before setting the new composition makes
                    // playback start from the first frame, even when an earlier animation was
                    // still running.
                    activity.getAnimationView().cancelAnimation();
                    activity.getAnimationView().setProgress(0.0F);
                    activity.getAnimationView().setComposition(composition);
                    activity.getAnimationView().playAnimation();
                    return;
                }
            case 1:
                // This kind expects a Throwable result and a LottieAnimationView target.
                LottieAnimationViewManager.a((LottieAnimationView) target, (Throwable) result);
                return;
            default:
                {
                    LottieComposition composition = (LottieComposition) result;
                    SavingPageGridMenuAdapter.HomePageMenuHolder holder = (SavingPageGridMenuAdapter.HomePageMenuHolder) target;
                    // The Lottie view is fetched through the holder using its item view's context.
                    // If that returns null, the composition is dropped without playing.
                    LottieAnimationView lottieView = holder.getLottieView(holder.itemView.getContext());
                    if (lottieView != null) {
                        lottieView.setComposition(composition);
                        lottieView.playAnimation();
                    }
                    return;
                }
        }
    }
}
