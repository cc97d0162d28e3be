package com.galviza.jalrevo.custom_view;

import android.graphics.Bitmap;

/**
 * One falling coin. posX and posY are the bitmap's top-left corner, used with its size for tap hit
 * testing.
 */
public final class CoinBitmapItem {
    public Bitmap bitmap;
    public int posX;
    public int posY;
    public int pivotX;
    public int pivotY;
    /** Rotation in degrees; onDraw uses it modulo 360. */
    public int rotation;
    /** How far the coin falls per animation frame, in px. */
    public int fallStep;
    /** How far the coin turns per animation frame, in degrees. */
    public int rotationStep;
}
