package com.galviza.jalrevo.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves a ReboundScrollView's content back after a pull: each frame lays the content out at the
 * animated top with its original height, and the end restores the original bounds exactly.
 */
public final class ReboundScrollAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ReboundScrollView view;

    public ReboundScrollAnimation(ReboundScrollView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View content = view.contentView;
        if (content == null) {
            return;
        }
        int top = (Integer) animation.getAnimatedValue();
        content.layout(view.originalBounds.left, top, view.originalBounds.right,
                top + view.originalBounds.height());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View content = view.contentView;
        if (content == null) {
            return;
        }
        content.layout(view.originalBounds.left, view.originalBounds.top,
                view.originalBounds.right, view.originalBounds.bottom);
    }
}
