/*
 * Builds a closed face-outline path once, at class load, from cubic Bézier segments in fixed
 * coordinates spanning about 2.9 to 241.9 horizontally and 4 to 336.8 vertically.
 */
package app.liveness3;

import android.graphics.Path;

public abstract class ContourShapes {
    public static final FaceGuidePath companion = new FaceGuidePath(null);
    public static final Path contourPath;

    static {
        Path path = new Path();
        path.reset();
        path.moveTo(4.2f, 125.3f);
        path.cubicTo(4.8f, 115.9f, 6.2f, 92f, 17.4f, 69.9f);
        path.cubicTo(37.1f, 30.7f, 77.2f, 4f, 123.1f, 4f);
        path.cubicTo(189f, 4f, 241.9f, 58.1f, 241.9f, 125.3f);
        path.cubicTo(241.9f, 141.3f, 237.2f, 175.2f, 235f, 188.8f);
        path.cubicTo(232.5f, 203.67f, 229.2f, 218.39f, 225.1f, 232.9f);
        path.cubicTo(206.5f, 293.9f, 162.9f, 336.8f, 123.1f, 336.8f);
        path.cubicTo(69.6f, 336.8f, 31.9f, 267.3f, 21f, 233.5f);
        path.cubicTo(15.9f, 217.5f, 11.3f, 192.2f, 10.5f, 188.3f);
        // The last segment ends at the start point, so the outline closes without a close call.
        path.cubicTo(6.2f, 164.5f, 2.9f, 146.9f, 4.2f, 125.3f);
        contourPath = path;
    }
}
