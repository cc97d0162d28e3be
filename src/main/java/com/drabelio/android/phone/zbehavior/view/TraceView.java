/*
 * Records integer screen points and draws them as one round-jointed, slightly blurred black
 * stroke. add only stores a point, so the caller has to trigger the redraw; reset clears the
 * points and path and invalidates itself. onDraw rebuilds the path from scratch each time. It
 * starts at the origin when all points fit within displayNum, and otherwise traces only the newest
 * displayNum points.
 */
package com.drabelio.android.phone.zbehavior.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.ArrayList;
import java.util.List;

public class TraceView extends View {
    public Paint paint;
    public Path path;
    public int ori_x = 0;
    public int ori_y = 0;
    public int displayNum;
    public List<Integer[]> points = new ArrayList();

    public TraceView(Context context) {
        super(context);
        init(context);
    }

    public void add(int x, int y) {
        // A point sharing either coordinate with the origin is dropped: with the origin at (0, 0),
        // add(0, 5) is ignored.
        if (x == this.ori_x || y == this.ori_y) {
            return;
        }
        this.points.add(new Integer[]{Integer.valueOf(x), Integer.valueOf(y)});
        String.format("Secret Signal: 开始进行图像绘制add，%s，%s", Integer.valueOf(x), Integer.valueOf(y));
        String tag = BioLog.DIAGNOSE;
    }

    public void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        this.paint = new Paint();
        this.paint.setStrokeWidth(24.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        // Opaque black in ARGB.
        this.paint.setColor(-16777216);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.SOLID));
        this.path = new Path();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        this.path.reset();
        try {
            // displayNum is 0 until set, so once any point exists the other branch reads past the
            // end of the list; the catch absorbs this and an empty path is drawn.
            if (this.points.size() <= this.displayNum) {
                this.path.moveTo(this.ori_x, this.ori_y);
                for (Integer[] point : this.points) {
                    this.path.lineTo(point[0].intValue(), point[1].intValue());
                }
            } else {
                // Only draw the most recent displayNum points
                int size = this.points.size();
                // With 5 points and displayNum 3, the stroke starts at index 2 and runs through
                // indices 3 and 4.
                this.path.moveTo(this.points.get(size - this.displayNum)[0].intValue(), this.points.get(size - this.displayNum)[1].intValue());
                for (int i = (size - this.displayNum) + 1; i < size; i++) {
                    this.path.lineTo(this.points.get(i)[0].intValue(), this.points.get(i)[1].intValue());
                }
            }
        } catch (Throwable throwable) {
            String tag = BioLog.DIAGNOSE;
        }
        // Runs even after a failure, drawing whatever part of the path was built.
        canvas.drawPath(this.path, this.paint);
    }

    public void reset() {
        this.ori_x = 0;
        this.ori_y = 0;
        this.path.reset();
        this.points.clear();
        invalidate();
    }

    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    public TraceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }
}
