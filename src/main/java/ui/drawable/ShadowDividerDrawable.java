/*
 * Wheel background that fills its fixed size, then, when spacing is nonzero, highlights the centre
 * row. It frames that row with two lines, lays shadow gradients one row tall at the top and
 * bottom, and draws vertical borders at both edges.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import wheelview.state.WheelViewState;

public final class ShadowDividerDrawable extends SolidDrawable {
    public static final int[] SHADOW_COLORS = {-15658735, 11184810, 11184810};
    public Paint borderPaint;
    public GradientDrawable bottomShadow;
    public Paint dividerPaint;
    public Paint fillPaint;
    public Paint linePaint;
    public int lineCount;
    public int spacing;
    public GradientDrawable topShadow;

    public ShadowDividerDrawable(int width, int height, WheelViewState wheelConfig) {
        super(width, height, wheelConfig);
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = this.width;
        int height = this.height;
        canvas.drawRect(0.0f, 0.0f, width, height, this.fillPaint);
        int spacing = this.spacing;
        if (spacing != 0) {
            int lineCount = this.lineCount;
            // Highlight the centre row and frame it with divider lines
            canvas.drawRect(0.0f, (lineCount / 2) * spacing, width, (lineCount / 2 + 1) * spacing, this.dividerPaint);
            float origin = 0;
            canvas.drawLine(origin, (this.lineCount / 2) * this.spacing, width, (this.lineCount / 2) * this.spacing, this.linePaint);
            canvas.drawLine(origin, (this.lineCount / 2 + 1) * this.spacing, width, (this.lineCount / 2 + 1) * this.spacing, this.linePaint);
            // Both gradients are dereferenced whenever spacing is nonzero, so they must be
            // assigned before draw.
            GradientDrawable gradientDrawable = this.topShadow;
            gradientDrawable.setBounds(0, 0, width, this.spacing);
            gradientDrawable.draw(canvas);
            GradientDrawable gradientDrawable2 = this.bottomShadow;
            // For a height of 200 and spacing 40, the bottom shadow covers y 160 to 200.
            gradientDrawable2.setBounds(0, height - this.spacing, width, height);
            gradientDrawable2.draw(canvas);
            Paint paint = this.borderPaint;
            // The border lines run at x 0 and x width for the full height.
            canvas.drawLine(origin, origin, origin, height, paint);
            canvas.drawLine(width, origin, width, height, paint);
        }
    }
}
