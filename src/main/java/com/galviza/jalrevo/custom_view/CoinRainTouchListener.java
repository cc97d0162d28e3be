/*
 * Handles a finger press on the coin rain. It finds the first coin whose bitmap rectangle contains
 * the touch point, removes that coin from the view, and asks the view's callback for a count. When
 * the count is positive and click feedback is enabled, it renders "+count" into a new bitmap. That
 * bitmap is queued in the view's click-feedback list with a randomized start, control and end
 * position and a rotation.
 */
package com.galviza.jalrevo.custom_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import logging.Logger2;
import app.text.UtilHelpers;
import com.blankj.utilcode.util.SizeUtils;

import java.util.Random;

public final class CoinRainTouchListener implements View.OnTouchListener {
    public final CoinRainNewView coinRainView;

    public CoinRainTouchListener(CoinRainNewView coinRainView) {
        this.coinRainView = coinRainView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN is handled. Every path returns false, so the touch is never
        // consumed here.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int i = CoinRainNewView.DEFAULT_COIN_TYPE;
        CoinRainNewView coinRainView = this.coinRainView;
        Rect rect = new Rect();
        CoinBitmapItem coinBitmapItem = null;
        // Coins are scanned in list order and the first hit wins, so where coins overlap the one
        // with the lower index is taken. Coins with a null or recycled bitmap are skipped and
        // cannot be hit.
        for (int index = 0; index < coinRainView.coins.size(); index++) {
            CoinBitmapItem item = (CoinBitmapItem) coinRainView.coins.get(index);
            Bitmap bitmap = item.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                // The hit box is the bitmap's own width and height placed at posX/posY, so
                // rotation is ignored. The touch coordinates are truncated to int before the test.
                rect.left = item.posX;
                rect.right = item.bitmap.getWidth() + rect.left;
                rect.top = item.posY;
                rect.bottom = item.bitmap.getHeight() + rect.top;
                if (rect.contains((int) x, (int) y)) {
                    coinBitmapItem = item;
                    break;
                }
            }
        }
        if (coinBitmapItem != null) {
            // The coin is removed before the callback runs, so a second press on the same spot
            // cannot hit it again.
            coinRainView.coins.remove(coinBitmapItem);
            coinRainView.postInvalidate();
            // Without a callback the count stays 0 and no feedback is created.
            int clickCount = 0;
            CoinRainNewView.Callback callback = coinRainView.callback;
            if (callback != null) {
                clickCount = callback.onIconClicked(x, y);
                Logger2.log("CoinRainView", 3, new Object[]{"onIconClicked, x:" + x + ", y: " + y + ", count: " + clickCount});
            }
            if (clickCount > 0 && coinRainView.clickFeedbackEnabled) {
                String concatStringAndInt = UtilHelpers.concatStringAndInt("+", clickCount);
                Paint paint = new Paint(1);
                paint.setColor(-1);
                paint.setTextSize(SizeUtils.sp2px(38.0f));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // The bitmap is the text width plus 2 px by the font's top-to-bottom height plus 2
                // px. Drawing at x 1 and baseline -top+1 leaves a 1 px margin on each side.
                Bitmap createBitmap = Bitmap.createBitmap((int) (paint.measureText(concatStringAndInt) + 2.0f), (int) ((fontMetrics.bottom - fontMetrics.top) + 2.0f), Bitmap.Config.ARGB_8888);
                new Canvas(createBitmap).drawText(concatStringAndInt, 1.0f, (-fontMetrics.top) + 1.0f, paint);
                if (createBitmap == null) {
                    return false;
                }
                ContextMenuHandler contextMenuHandler = new ContextMenuHandler();
                contextMenuHandler.scale = 1.0f;
                contextMenuHandler.progress = 0.0f;
                contextMenuHandler.rotation = 0.0f;
                contextMenuHandler.rotationRange = 0.0f;
                contextMenuHandler.alpha = 1.0f;
                contextMenuHandler.bitmap = createBitmap;
                contextMenuHandler.startTime = System.currentTimeMillis();
                contextMenuHandler.duration = 2000L;
                // The feedback is centred horizontally on the touch, with its bottom edge at the
                // touch point. For example, a 60x50 bitmap pressed at (300, 400) starts at (270,
                // 350).
                float width = x - (createBitmap.getWidth() / 2.0f);
                float height = y - createBitmap.getHeight();
                contextMenuHandler.startX = width;
                contextMenuHandler.startY = height;
                contextMenuHandler.currentX = width;
                contextMenuHandler.currentY = height;
                float dp2px = SizeUtils.dp2px(100.0f);
                float dp2px2 = SizeUtils.dp2px(50.0f);
                Random random = coinRainView.random;
                // The control offset moves sideways by up to ±100dp and up by 0–15dp (30% of
                // 50dp). Negative Y offsets place the points above the start.
                float nextFloat = ((random.nextFloat() * 2.0f) - 1.0f) * dp2px;
                float f = (((-random.nextFloat()) * 30.0f) * dp2px2) / 100.0f;
                contextMenuHandler.controlX = contextMenuHandler.startX + nextFloat;
                contextMenuHandler.controlY = contextMenuHandler.startY + f;
                // The end offset moves sideways by up to ±50dp and up by 0–25dp.
                float nextFloat2 = dp2px * (random.nextFloat() - 0.5f);
                float nextFloat3 = ((-random.nextFloat()) * 50.0f * dp2px2) / 100.0f;
                contextMenuHandler.endX = contextMenuHandler.startX + nextFloat2;
                contextMenuHandler.endY = contextMenuHandler.startY + nextFloat3;
                // A single random value in [-1, 1) scales both the rotation and the rotation
                // range, so the two always share a sign.
                double nextFloat4 = (random.nextFloat() * 2.0f) - 1.0f;
                contextMenuHandler.rotation = (float) (0.2617993877991494d * nextFloat4);
                contextMenuHandler.rotationRange = (float) (nextFloat4 * 0.6283185307179586d);
                coinRainView.clickFeedbacks.add(contextMenuHandler);
                return false;
            }
        }
        return false;
    }
}
