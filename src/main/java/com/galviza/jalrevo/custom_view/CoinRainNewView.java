/*
 * A view that, on each frame, draws coin bitmaps from one list and feedback bitmaps from a second
 * list. initView sets up a shared Paint, both lists, a ten-second linear ValueAnimator counting
 * from 1 to 100, and a touch listener; the animator and touch listeners it attaches receive this
 * view. onDraw only reads whatever positions, rotations, scales and alphas the list items hold at
 * that moment. getCoinBitmap picks a bitmap for a coin index from the icon file paths given
 * through setCoinIcons, falls back to two bundled drawables, and caches the result per type.
 * Callback declares onAnimEnd and onIconClicked for the host.
 */
package com.galviza.jalrevo.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galviza.jalrevo.util.ImageUtils;
import com.galviza.jalrevo.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.galviza.jalrevo.custom_view.CountDownViewTextLookup;
import logging.Logger2;

public class CoinRainNewView extends View {
    public static final int DEFAULT_COIN_TYPE = 0;
    /**
     * onDraw reads these items as ContextMenuHandler, each with a bitmap, a position, a scale, a
     * rotation in radians and an alpha from 0 to 1.
     */
    public ArrayList clickFeedbacks;
    public Context context;
    /**
     * File paths of coin images, indexed by coin type. When this is null or empty,
     * getCoinTypeCount falls back to five types and getCoinBitmap to the bundled drawables.
     */
    public List coinIcons;
    public int pendingCount;
    public Paint paint;
    public final Random random = new Random();
    public int screenHeight = 0;
    public int spawnIndex = 0;
    /**
     * onDraw reads these items as CoinBitmapItem, each with a bitmap, an integer position and a
     * rotation in degrees.
     */
    public ArrayList coins;
    /**
     * Maps a coin type index, stored as a string, to its decoded bitmap; getCoinBitmap fills it.
     */
    public final HashMap bitmapCache;
    public Callback callback;
    public boolean clickFeedbackEnabled;
    /**
     * Set in onWindowFocusChanged, not on layout.
     */
    public int viewWidth;
    public ValueAnimator animator;

    public CoinRainNewView(Context context) {
        super(context);
        this.clickFeedbackEnabled = true;
        this.bitmapCache = new HashMap();
        initView(context);
    }

    public CoinRainNewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clickFeedbackEnabled = true;
        this.bitmapCache = new HashMap();
        initView(context);
    }

    public CoinRainNewView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.clickFeedbackEnabled = true;
        this.bitmapCache = new HashMap();
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        this.screenHeight = ScreenUtils.getScreenHeight();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
        this.coins = new ArrayList();
        this.clickFeedbacks = new ArrayList();
        // Counts from 1 to 100 linearly over ten seconds; the update and end listeners added next
        // both receive this view.
        ValueAnimator ofInt = ValueAnimator.ofInt(1, 100);
        this.animator = ofInt;
        ofInt.setInterpolator(new LinearInterpolator());
        this.animator.setDuration(10000L);
        this.animator.addUpdateListener(new CoinRainUpdateListener(this));
        this.animator.addListener(new CoinRainAnimatorListener(this));
        setOnTouchListener(new CoinRainTouchListener(this));
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        CoinBitmapItem coinBitmapItem;
        Bitmap bitmap;
        try {
            Iterator it = this.coins.iterator();
            while (it.hasNext()) {
                coinBitmapItem = (CoinBitmapItem) it.next();
                // Null items, missing bitmaps and recycled bitmaps are skipped, because drawing a
                // recycled bitmap throws.
                if (coinBitmapItem != null && (bitmap = coinBitmapItem.bitmap) != null && !bitmap.isRecycled()) {
                    int i = coinBitmapItem.posX;
                    int i2 = coinBitmapItem.posY;
                    // Rotation is reduced modulo 360, so 370 draws as 10.
                    int i3 = coinBitmapItem.rotation % 360;
                    canvas.save();
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(i, i2);
                    // The bitmap is translated first and then rotated about its own centre in view
                    // coordinates, so it turns in place. A 40x40 bitmap at (100, 200) turns about
                    // (120, 220).
                    matrix.postRotate(i3, i + (bitmap.getWidth() / 2), i2 + (bitmap.getHeight() / 2));
                    canvas.drawBitmap(bitmap, matrix, this.paint);
                    canvas.restore();
                }
            }
        } catch (Exception e) {
            // A failure in the coin pass is logged, and the feedback pass still runs.
            Logger2.j("CoinRainView", 3, "drawLeaf: ", e);
        }
        // The feedback list is drawn when feedback is enabled or when the list still holds items.
        // Items already present therefore keep drawing after setEnableClickFeedback(false).
        if (this.clickFeedbackEnabled || !this.clickFeedbacks.isEmpty()) {
            try {
                Iterator it2 = this.clickFeedbacks.iterator();
                while (it2.hasNext()) {
                    ContextMenuHandler contextMenuHandler = (ContextMenuHandler) it2.next();
                    if (contextMenuHandler != null) {
                        Bitmap bitmap2 = contextMenuHandler.bitmap;
                        if (bitmap2 != null && !bitmap2.isRecycled()) {
                            canvas.save();
                            // Converts the 0 to 1 alpha into a paint alpha; 0.5 gives 127.
                            int i4 = (int) (contextMenuHandler.alpha * 255.0f);
                            // The shared paint's alpha is saved and restored after drawing so that
                            // later draws, coins included, are not faded.
                            int alpha = this.paint.getAlpha();
                            this.paint.setAlpha(i4);
                            Matrix matrix2 = new Matrix();
                            float f = contextMenuHandler.posX;
                            float width = (contextMenuHandler.bitmap.getWidth() / 2.0f) + f;
                            float f2 = contextMenuHandler.posY;
                            float height = (contextMenuHandler.bitmap.getHeight() / 2.0f) + f2;
                            matrix2.postTranslate(contextMenuHandler.posX, contextMenuHandler.posY);
                            float f3 = contextMenuHandler.scale;
                            // Scale and rotation both pivot on the bitmap centre. Rotation is
                            // stored in radians and converted because Matrix takes degrees.
                            matrix2.postScale(f3, f3, width, height);
                            matrix2.postRotate((float) Math.toDegrees(contextMenuHandler.rotation), width, height);
                            canvas.drawBitmap(contextMenuHandler.bitmap, matrix2, this.paint);
                            this.paint.setAlpha(alpha);
                            canvas.restore();
                        }
                    }
                }
            } catch (Exception e2) {
                Logger2.j("CoinRainView", 3, "drawClickFeedbacks: ", e2);
            }
        }
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean z) {
        this.viewWidth = getWidth();
        invalidate();
        super.onWindowFocusChanged(z);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCoinIcons(List<String> list) {
        this.coinIcons = list;
    }

    public void setEnableClickFeedback(boolean z) {
        this.clickFeedbackEnabled = z;
    }

    public static Bitmap getCoinBitmap(CoinRainNewView coinRainNewView, int i) {
        // The index wraps over the type count. With no icons there are five types, so index 7 maps
        // to type 2.
        int coinTypeCount = i % coinRainNewView.getCoinTypeCount();
        HashMap hashMap = coinRainNewView.bitmapCache;
        Bitmap bitmap = (Bitmap) hashMap.get(String.valueOf(coinTypeCount));
        if (bitmap == null) {
            List list = coinRainNewView.coinIcons;
            int size = list != null ? list.size() : 0;
            // Falls back when there are no icons, the type has no path, the path is empty, or the
            // file yields no bitmap.
            if (size <= 0 || coinTypeCount >= size || TextUtils.isEmpty((CharSequence) coinRainNewView.coinIcons.get(coinTypeCount)) || (bitmap = ImageUtils.getBitmap(new File((String) coinRainNewView.coinIcons.get(coinTypeCount)))) == null) {
                // The fallback alternates by parity: type 2 gets cv_gift_1 and type 3 gets
                // cv_gift_5.
                bitmap = coinTypeCount % 2 == 0 ? BitmapFactory.decodeResource(coinRainNewView.context.getResources(), DrawableIds.cv_gift_1) : BitmapFactory.decodeResource(coinRainNewView.context.getResources(), DrawableIds.cv_gift_5);
            }
            // Fallback bitmaps are cached too, so later calls for this type return the stored
            // bitmap without reading the icon list again.
            hashMap.put(String.valueOf(coinTypeCount), bitmap);
        }
        return bitmap;
    }

    private int getCoinTypeCount() {
        List list = this.coinIcons;
        return (list == null || list.isEmpty()) ? 5 : this.coinIcons.size();
    }

    public interface Callback {
        void onAnimEnd();

        int onIconClicked(float x, float y);
    }
}
