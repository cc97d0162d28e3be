package com.galviza.jalrevo.custom_view;

import android.graphics.Bitmap;

/**
 * One tap feedback of the coin rain view: the bitmap shown where the user tapped and its flight
 * from the start point through the control point to the end point over {@code duration} ms from
 * {@code startTime}. Angles are in radians; alpha and scale are 0..1 and 1 at rest.
 */
public final class ContextMenuHandler {
    public Bitmap bitmap;
    public long startTime;
    public long duration;
    public float progress;
    public float startX;
    public float startY;
    public float controlX;
    public float controlY;
    public float endX;
    public float endY;
    public float currentX;
    public float currentY;
    public float posX;
    public float posY;
    public float scale;
    public float alpha;
    public float rotation;
    public float rotationRange;
}
