package lottiehandlers;

import com.airbnb.lottie.LottieListener;

import logging.Logger2;

/**
 * Failure listener of the home menu's Lottie downloads: a failed animation is only logged, the
 * row is left as it is.
 */
public final class LottieErrorHandler implements LottieListener<Throwable> {

    public static final LottieErrorHandler INSTANCE = new LottieErrorHandler();

    private LottieErrorHandler() {
    }

    @Override
    public void onResult(Throwable result) {
        Logger2.log("HomePageGridMenuAdapter", 6, "lottie load failed: " + result);
    }
}
