/*
 * Immutable rectangle whose position and size are stored as four floats, compared and hashed by
 * value.
 */
package api;

public final class Rect2 {

    public final float x;

    public final float y;

    public final float width;

    public final float height;

    public Rect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect2)) return false;
        Rect2 that = (Rect2) other;
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        if (Float.compare(this.width, that.width) != 0) return false;
        return Float.compare(this.height, that.height) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.x);
        result = 31 * result + Float.hashCode(this.y);
        result = 31 * result + Float.hashCode(this.width);
        result = 31 * result + Float.hashCode(this.height);
        return result;
    }

    @Override
    public String toString() {
        return "Rect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
