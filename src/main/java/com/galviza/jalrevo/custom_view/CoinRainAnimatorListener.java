/*
 * Tears the coin rain down once its animator ends. It recycles every cached coin bitmap and every
 * click-feedback bitmap, empties the view's cache, coin list and feedback list, requests a redraw,
 * then notifies the view's callback. Any exception thrown along the way is swallowed.
 */
package com.galviza.jalrevo.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;

import java.util.Iterator;

public final class CoinRainAnimatorListener extends AnimatorListenerAdapter {
    public final CoinRainNewView coinRainView;

    public CoinRainAnimatorListener(CoinRainNewView coinRainView) {
        this.coinRainView = coinRainView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        CoinRainNewView coinRainNewView = this.coinRainView;
        super.onAnimationEnd(animator);
        try {
            // Bitmaps are recycled before their collections are cleared, because after clearing
            // the view holds no reference through which to reach them.
            Iterator<Bitmap> it = coinRainNewView.bitmapCache.values().iterator();
            while (it.hasNext()) {
                Bitmap next = it.next();
                if (next != null) {
                    next.recycle();
                }
            }
            coinRainNewView.bitmapCache.clear();
            coinRainNewView.coins.clear();
            Iterator<ContextMenuHandler> it2 = coinRainNewView.clickFeedbacks.iterator();
            while (it2.hasNext()) {
                Bitmap bitmap = it2.next().bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            coinRainNewView.clickFeedbacks.clear();
            // postInvalidate may be called from any thread, unlike invalidate.
            coinRainNewView.postInvalidate();
            // The callback runs last, after all view state has been emptied, and only if one is
            // set.
            CoinRainNewView.Callback callback = coinRainNewView.callback;
            if (callback != null) {
                callback.onAnimEnd();
            }
        } catch (Exception unused) {
        }
    }
}
