/*
 * Draws a round avatar for an invitee: a filled circle in a colour picked from a resource palette
 * by the name's hash, with the upper-cased name centred over it. Every instance shares one static
 * text paint, text bounds rectangle, text size, text colour and palette, so each constructor call
 * refreshes the text settings and the first draw loads the palette. The name field must be set
 * before the drawable is drawn. setAlpha goes to the instance paint, and draw copies that alpha
 * onto the shared paint.
 */
package app.premium;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.bitmappool.SharedTrackerHolder;
import app.resources12.ColorIds;
import app.resources12.DimenIds;
import app.resources9.ArrayIds;

public final class InviteeAvatarDrawable extends Drawable {
    /**
     * Shared by every instance; draw sets its colour, alpha, size and typeface again on each call
     * before using it.
     */
    public static final Paint textPaint = new Paint();
    public static final Rect textBounds = new Rect();
    /**
     * Static, so each constructor call reloads it and textColor from the resources it is given.
     */
    public static int textSize;
    public static int textColor;
    // The invitee palette (core_invitee_photo_colors), loaded on the first draw and shared by all drawables.
    public static TypedArray colors;
    public static int colorCount;
    public static int defaultColor;
    public final Paint paint;
    public final Resources resources;
    public String name;
    public SharedTrackerHolder colorPalette;

    public InviteeAvatarDrawable(Resources resources) {
        this.resources = resources;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);

        textSize = resources.getDimensionPixelSize(DimenIds.main_invitee_photo_text_size);
        textColor = resources.getColor(ColorIds.main_invitee_photo_text_color);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        // Nothing is drawn while hidden or when the bounds have no area.
        if (this.isVisible() && !bounds.isEmpty()) {
            bounds = this.getBounds();
            Paint paint = textPaint;
            if (this.colorPalette == null) {
                SharedTrackerHolder palette = new SharedTrackerHolder(3);
                // The palette colours are loaded once and shared by all drawables
                if (colors == null) {
                    colors = this.resources.obtainTypedArray(ArrayIds.core_invitee_photo_colors);
                    colorCount = colors.length();
                    defaultColor = this.resources.getColor(app.resources9.ColorIds.core_invitee_photo_default_color);
                }
                this.colorPalette = palette;
            }

            // Pick a stable background colour from the name's hash
            int colorIndex = Math.abs(this.name.hashCode()) % colorCount;
            // Example: the name "Ab" hashes to 65*31+98 = 2113, so with 8 palette colours the
            // index is 2113 % 8 = 1. A slot that holds no colour falls back to defaultColor.
            paint.setColor(colors.getColor(colorIndex, defaultColor));
            // setColor also replaces the alpha, so the alpha from setAlpha has to be copied
            // afterwards for the circle to fade.
            paint.setAlpha(this.paint.getAlpha());
            // The radius is half the width by integer division, so bounds 97 px wide give a radius
            // of 48.
            canvas.drawCircle((float) bounds.centerX(), (float) bounds.centerY(), (float) (bounds.width() / 2), paint);
            paint.setTextSize((float) textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // Measures the upper-cased name into the shared textBounds to get its glyph height.
            paint.getTextBounds(this.name.toUpperCase(), 0, this.name.length(), textBounds);
            paint.setColor(textColor);
            // The baseline sits half the glyph height below the centre. With centre 48 and glyph
            // height 20 the baseline is 58, so the letters look vertically centred in the circle.
            canvas.drawText(this.name.toUpperCase(), (float) bounds.centerX(), (float) (bounds.centerY() + textBounds.height() / 2), paint);
        }

    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Reports no opacity guarantee; the circle leaves the corners of the bounds unpainted.
        return PixelFormat.UNKNOWN;
    }
}
