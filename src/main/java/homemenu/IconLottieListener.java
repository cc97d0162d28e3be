package homemenu;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.ui.adapter.HomePageGridMenuAdapter;

/**
 * A home menu row's downloaded icon animation: shown in the row's big icon and started.
 */
public final class IconLottieListener implements LottieListener<LottieComposition> {

    public final HomePageGridMenuAdapter.HomePageMenuHolder holder;

    public IconLottieListener(HomePageGridMenuAdapter.HomePageMenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(LottieComposition composition) {
        if (holder.bigIconLottie == null) {
            return;
        }
        holder.bigIconLottie.setComposition(composition);
        holder.bigIconLottie.playAnimation();
    }
}
