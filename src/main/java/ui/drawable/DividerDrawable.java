/*
 * Wheel background that fills its fixed size with fillPaint. When spacing is nonzero, it also
 * draws two horizontal lines around the centre row. The paints, lineCount and spacing are public
 * fields, and nothing here assigns them.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import wheelview.state.WheelViewState;

public final class DividerDrawable extends SolidDrawable {
    public Paint fillPaint;
    public Paint linePaint;
    public int lineCount;
    public int spacing;

    public DividerDrawable(int width, int height, WheelViewState wheelConfig) {
        super(width, height, wheelConfig);
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = this.width;
        canvas.drawRect(0.0f, 0.0f, width, this.height, this.fillPaint);
        int spacing = this.spacing;
        if (spacing != 0) {
            // Integer division picks the centre row. With lineCount 5 and spacing 40, lines fall
            // at y 80 and 120. With lineCount 4 they fall at the same places.
            int lineCount = this.lineCount;
            // Lines above and below the centre row
            float top = (lineCount / 2) * spacing;
            Paint paint = this.linePaint;
            canvas.drawLine(0.0f, top, width, (lineCount / 2) * spacing, paint);
            canvas.drawLine(0, (this.lineCount / 2 + 1) * this.spacing, width, (this.lineCount / 2 + 1) * this.spacing, this.linePaint);
        }
    }
}
