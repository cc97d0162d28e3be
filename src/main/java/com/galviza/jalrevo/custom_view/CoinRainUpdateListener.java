package com.galviza.jalrevo.custom_view;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import java.util.Iterator;

/**
 * One frame of the coin rain. Every step of the animated value (1 to 100 over the rain) owes one
 * new coin: it appears above the top edge at a random x and falls at its own pace, turning as it
 * falls, until it leaves the bottom. Tap feedbacks fly along their curve (start, control, end
 * point) over their duration, fading out and turning through their rotation range, and are
 * dropped (bitmap recycled) once done.
 */
public final class CoinRainUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoinRainNewView view;
    private int lastValue;

    public CoinRainUpdateListener(CoinRainNewView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int width = view.viewWidth > 0 ? view.viewWidth : view.getWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.screenHeight;
        if (width <= 0 || height <= 0) {
            return;
        }
        Object animated = animation.getAnimatedValue();
        int value = animated instanceof Integer ? (Integer) animated : lastValue;
        if (value < lastValue) {
            // The rain started again.
            lastValue = 0;
        }
        view.pendingCount += value - lastValue;
        lastValue = value;
        while (view.pendingCount > 0) {
            view.pendingCount--;
            spawnCoin(width, height);
        }
        moveCoins(height);
        moveFeedbacks();
        view.invalidate();
    }

    private void spawnCoin(int width, int height) {
        Bitmap bitmap = CoinRainNewView.getCoinBitmap(view, view.spawnIndex++);
        if (bitmap == null) {
            return;
        }
        CoinBitmapItem coin = new CoinBitmapItem();
        coin.bitmap = bitmap;
        coin.posX = view.random.nextInt(Math.max(1, width - bitmap.getWidth()));
        coin.posY = -bitmap.getHeight();
        coin.pivotX = bitmap.getWidth() / 2;
        coin.pivotY = bitmap.getHeight() / 2;
        coin.rotation = view.random.nextInt(360);
        // Between about one and two seconds from top to bottom at 60 frames a second.
        coin.fallStep = Math.max(1, height / 120 + view.random.nextInt(Math.max(1, height / 120)));
        coin.rotationStep = view.random.nextInt(7) - 3;
        view.coins.add(coin);
    }

    private void moveCoins(int height) {
        Iterator it = view.coins.iterator();
        while (it.hasNext()) {
            CoinBitmapItem coin = (CoinBitmapItem) it.next();
            if (coin == null) {
                it.remove();
                continue;
            }
            coin.posY += coin.fallStep;
            coin.rotation += coin.rotationStep;
            if (coin.posY > height) {
                it.remove();
            }
        }
    }

    private void moveFeedbacks() {
        long now = System.currentTimeMillis();
        Iterator it = view.clickFeedbacks.iterator();
        while (it.hasNext()) {
            ContextMenuHandler feedback = (ContextMenuHandler) it.next();
            if (feedback == null) {
                it.remove();
                continue;
            }
            float t = feedback.duration > 0 ? (now - feedback.startTime) / (float) feedback.duration : 1f;
            if (t >= 1f) {
                it.remove();
                if (feedback.bitmap != null) {
                    feedback.bitmap.recycle();
                }
                continue;
            }
            float u = 1f - t;
            feedback.currentX = u * u * feedback.startX + 2 * u * t * feedback.controlX + t * t * feedback.endX;
            feedback.currentY = u * u * feedback.startY + 2 * u * t * feedback.controlY + t * t * feedback.endY;
            feedback.posX = feedback.currentX;
            feedback.posY = feedback.currentY;
            feedback.rotation += feedback.rotationRange * (t - feedback.progress);
            feedback.progress = t;
            feedback.alpha = u;
        }
    }
}
