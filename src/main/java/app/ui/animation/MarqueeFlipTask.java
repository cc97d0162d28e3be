/*
 * Restarts a MarqueeView from its first message when run, for example after being posted to the
 * view. It clears the view's children and animation, shows message 0, and only when there are two
 * or more messages loads the in and out animations by resource id, applies the view's duration
 * override, and starts flipping. A null or empty message list throws.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galviza.jalrevo.custom_view.marqueeview.MarqueeView;

public final class MarqueeFlipTask implements Runnable {
    public final MarqueeView marqueeView;
    public final int inAnim;
    public final int outAnim;

    public MarqueeFlipTask(MarqueeView marqueeView, int i, int i2) {
        this.marqueeView = marqueeView;
        this.inAnim = i;
        this.outAnim = i2;
    }

    @Override
    public final void run() {
        MarqueeView marqueeView = this.marqueeView;
        // Clearing first means a rerun starts from an empty view with no leftover item or running
        // animation.
        marqueeView.removeAllViews();
        marqueeView.clearAnimation();
        // Null or empty messages throw RuntimeException, and the view has already been cleared by
        // then.
        if (marqueeView.messages == null || marqueeView.messages.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }
        // Resetting position to 0 keeps the index in step with the item about to be added.
        marqueeView.position = 0;
        marqueeView.addView(marqueeView.createItemView(marqueeView.messages.get(0)));
        // A single message is shown without flipping, since there is nothing to flip to.
        if (marqueeView.messages.size() > 1) {
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(marqueeView.getContext(), this.inAnim);
            // The view's own duration replaces the one from the animation resource only when
            // hasAnimDuration is set.
            if (marqueeView.hasAnimDuration) {
                animationLoadAnimation.setDuration(marqueeView.animDuration);
            }
            marqueeView.setInAnimation(animationLoadAnimation);
            Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(marqueeView.getContext(), this.outAnim);
            if (marqueeView.hasAnimDuration) {
                animationLoadAnimation2.setDuration(marqueeView.animDuration);
            }
            marqueeView.setOutAnimation(animationLoadAnimation2);
            marqueeView.startFlipping();
        }
        // The listener goes on whatever in-animation the view holds, which with a single message
        // may be one set by an earlier run.
        if (marqueeView.getInAnimation() != null) {
            marqueeView.getInAnimation().setAnimationListener(new AnimationCallbackHandler(marqueeView, 0));
        }
    }
}
