/*
 * Drawable that fills a fixed width × height rectangle with one colour. The colour comes from a
 * WheelViewState, setting mode 0, or from a ColorSpec, setting mode 1. The size set at
 * construction is used for drawing instead of the drawable's bounds. Subclasses replace draw and
 * paint their own layers.
 */
package ui.drawable;

import app.wheel.ColorSpec;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import wheelview.state.WheelViewState;

public class SolidDrawable extends Drawable {
    public final Paint paint;
    public final int width;
    public final int height;
    /**
     * This holds the WheelViewState or the ColorSpec, depending on the constructor used.
     */
    public final Object config;
    /**
     * Mode 0 means it was built from a WheelViewState, and mode 1 means a ColorSpec.
     */
    public final int mode;

    public SolidDrawable(int width, int height, WheelViewState state) {
        this.mode = 0;
        this.width = width;
        this.height = height;
        this.config = state;
        Paint paint = new Paint();
        this.paint = paint;
        int selectedIndex = state.selectedIndex;
        // selectedIndex is used as the colour value, and -1 gives white.
        paint.setColor(selectedIndex == -1 ? Color.WHITE : selectedIndex);
    }

    public SolidDrawable(int width, int height, ColorSpec colorSpec) {
        this.mode = 1;
        this.width = width;
        this.height = height;
        this.config = colorSpec;
        Paint paint = new Paint();
        this.paint = paint;
        int color = colorSpec.backgroundColor;
        // A backgroundColor of -1 gives white.
        paint.setColor(color == -1 ? Color.WHITE : color);
    }

    private final void applyAlpha(int alpha) {
    }

    private final void applyColorFilter(ColorFilter filter) {
    }

    private final void applyLevel(int level) {
    }

    private final void clearColorFilter(ColorFilter filter) {
    }

    @Override
    public void draw(Canvas canvas) {
        // Both modes fill the same rectangle, from the origin to width × height, with paint.
        switch (this.mode) {
            case 0:
                canvas.drawRect(0.0f, 0.0f, this.width, this.height, this.paint);
                break;
            default:
                canvas.drawRect(0.0f, 0.0f, this.width, this.height, this.paint);
                break;
        }
    }

    @Override
    public final int getOpacity() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                applyAlpha(alpha);
                return;
            default:
                applyAlpha(alpha);
                return;
        }
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        switch (this.mode) {
            case 0:
                applyColorFilter(filter);
                return;
            default:
                applyColorFilter(filter);
                return;
        }
    }
}
