// Stand-in for rmondjone CameraView (com.rmondjone.camera): a width:height ratio.
package com.rmondjone.camera;

public final class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public float toFloat() {
        return (float) x / y;
    }
}
