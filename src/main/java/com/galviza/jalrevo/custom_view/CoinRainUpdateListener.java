package com.galviza.jalrevo.custom_view;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import java.util.Iterator;

/**
 * Frame step of the coin rain: while the animator runs, a new coin drops in at a random x every
 * {@link #SPAWN_FRAMES} frames, every coin falls and spins, coins below the screen are dropped,
 * and each tap feedback follows its curve from start through control to end point, fading out
 * over its duration. The view is then redrawn.
 */
public final class CoinRainUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /** Frames between two new coins. */
    public static final int SPAWN_FRAMES = 4;
    /** Share of the run after which no new coin is added, so the last ones can fall out. */
    public static final float SPAWN_END_FRACTION = 0.8f;
    /** Frames a coin takes to fall one screen height. */
    public static final int FALL_FRAMES = 120;
    /** Degrees a coin turns per frame. */
    public static final int SPIN_STEP = 3;

    public final CoinRainNewView coinRainView;

    public CoinRainUpdateListener(CoinRainNewView coinRainView) {
        this.coinRainView = coinRainView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CoinRainNewView view = this.coinRainView;
        if (animation.getAnimatedFraction() < SPAWN_END_FRACTION) {
            view.pendingCount++;
            if (view.pendingCount >= SPAWN_FRAMES) {
                view.pendingCount = 0;
                spawnCoin(view);
            }
        }
        int fallStep = Math.max(1, view.screenHeight / FALL_FRAMES);
        Iterator it = view.coins.iterator();
        while (it.hasNext()) {
            CoinBitmapItem item = (CoinBitmapItem) it.next();
            item.posY += fallStep;
            item.rotation += SPIN_STEP;
            if (item.posY > view.screenHeight) {
                it.remove();
            }
        }
        long now = System.currentTimeMillis();
        Iterator it2 = view.clickFeedbacks.iterator();
        while (it2.hasNext()) {
            ContextMenuHandler feedback = (ContextMenuHandler) it2.next();
            float t = feedback.duration <= 0 ? 1.0f
                    : Math.min(1.0f, (now - feedback.startTime) / (float) feedback.duration);
            feedback.rotation += feedback.rotationRange * (t - feedback.progress);
            feedback.progress = t;
            float u = 1.0f - t;
            feedback.currentX = u * u * feedback.startX + 2.0f * u * t * feedback.controlX + t * t * feedback.endX;
            feedback.currentY = u * u * feedback.startY + 2.0f * u * t * feedback.controlY + t * t * feedback.endY;
            feedback.posX = feedback.currentX;
            feedback.posY = feedback.currentY;
            feedback.alpha = u;
            if (t >= 1.0f) {
                it2.remove();
                Bitmap bitmap = feedback.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
        view.invalidate();
    }

    /** Adds the next coin type just above the top edge at a random x inside the view. */
    private static void spawnCoin(CoinRainNewView view) {
        Bitmap bitmap = CoinRainNewView.getCoinBitmap(view, view.spawnIndex);
        view.spawnIndex++;
        if (bitmap == null) {
            return;
        }
        CoinBitmapItem item = new CoinBitmapItem();
        item.bitmap = bitmap;
        int room = view.viewWidth - bitmap.getWidth();
        item.posX = room > 0 ? view.random.nextInt(room) : 0;
        item.posY = -bitmap.getHeight();
        item.pivotX = bitmap.getWidth() / 2;
        item.pivotY = bitmap.getHeight() / 2;
        item.rotation = view.random.nextInt(360);
        view.coins.add(item);
    }
}
