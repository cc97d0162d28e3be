/*
 * Immutable value holding four float insets (left, top, right and bottom) with value equality.
 * equals compares each side with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
 * hashCode combines the four Float hash codes in the same order, so equal instances always get
 * equal hashes.
 */
package app.geometry;

public final class EdgeInsets {

    public static final InsetsCompanion Companion =
        InsetsCompanion.INSTANCE;
    /**
     * Shared all-zero instance for places that need no inset.
     */
    public static final EdgeInsets ZERO = new EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) object;
        return Float.compare(this.left, edgeInsets.left) == 0 && Float.compare(this.top, edgeInsets.top) == 0 && Float.compare(this.right, edgeInsets.right) == 0 && Float.compare(this.bottom, edgeInsets.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash: ((left*31 + top)*31 + right)*31 + bottom, taking Float.hashCode of each
        // side.
        int result = Float.hashCode(this.left) * 31;
        result = (Float.hashCode(this.top) + result) * 31;
        result = (Float.hashCode(this.right) + result) * 31;
        return Float.hashCode(this.bottom) + result;
    }

    @Override
    public final String toString() {
        return "EdgeInsets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
