package app.home.menu;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter;

/**
 * Plays a loaded composition on a menu icon. Type 0 builds a new icon view, and any other type
 * plays on the holder's corner marker (cornerLottie).
 */
public final class HomeMenuAnimationListener implements LottieListener {
    public final int type;
    public final HomePageGridMenuAdapter.HomePageMenuHolder holder;

    public HomeMenuAnimationListener(HomePageGridMenuAdapter.HomePageMenuHolder homePageMenuHolder, int type) {
        this.type = type;
        this.holder = homePageMenuHolder;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        HomePageGridMenuAdapter.HomePageMenuHolder homePageMenuHolder = this.holder;
        LottieComposition lottieComposition = (LottieComposition) obj;
        switch (this.type) {
            case 0:
                int flag = HomePageGridMenuAdapter.HomePageMenuHolder.DEFAULT_FLAG;
                // A new icon view is created on each result, using the item view's context.
                LottieAnimationView createIconView = homePageMenuHolder.createIconView(homePageMenuHolder.itemView.getContext());
                createIconView.setComposition(lottieComposition);
                createIconView.playAnimation();
                break;
            default:
                // For types other than 0, cornerLottie must already be set on the holder.
                homePageMenuHolder.cornerLottie.setComposition(lottieComposition);
                homePageMenuHolder.cornerLottie.playAnimation();
                break;
        }
    }
}
