package homemenu;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.ui.adapter.HomePageGridMenuAdapter;

/**
 * A home menu row's downloaded corner marker animation: shown in the row's corner marker and
 * started (the marker's repeat count was set before the download).
 */
public final class CornerLottieListener implements LottieListener<LottieComposition> {

    public final HomePageGridMenuAdapter.HomePageMenuHolder holder;

    public CornerLottieListener(HomePageGridMenuAdapter.HomePageMenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(LottieComposition composition) {
        if (holder.cornerMarker == null) {
            return;
        }
        holder.cornerMarker.setComposition(composition);
        holder.cornerMarker.playAnimation();
    }
}
