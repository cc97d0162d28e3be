/*
 * Image view that spins for as long as it is attached to a window: attaching starts an endless
 * rotation, detaching cancels and drops it, so each attach builds a fresh animation.
 */
package com.jalrevo.lib.ui.dialog.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class LoadingView extends AppCompatImageView {

    public RotateAnimation rotateAnimation;

    public LoadingView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One full turn every 1000 ms around the view's centre (pivot at half its own width and
        // height), with a linear interpolator for even speed, repeated without end.
        rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        startAnimation(rotateAnimation);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        // Clearing the field and the view's animation leaves nothing running while detached; the
        // next attach creates a new one.
        rotateAnimation = null;
        clearAnimation();
    }
}
