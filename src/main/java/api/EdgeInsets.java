package api;

/**
 * Immutable value type for four insets. Equality and hashing use every field, in top, right,
 * bottom, left order.
 */
public final class EdgeInsets {

    /**
     * The distance that the content should be inset from the top edge.
     */
    public final float top;

    /**
     * The distance that the content should be inset from the right edge.
     */
    public final float right;

    /**
     * The distance that the content should be inset from the bottom edge.
     */
    public final float bottom;

    /**
     * The distance that the content should be inset from the left edge.
     */
    public final float left;

    public EdgeInsets(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EdgeInsets)) return false;
        EdgeInsets that = (EdgeInsets) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with hashCode.
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.right, that.right) != 0) return false;
        if (Float.compare(this.bottom, that.bottom) != 0) return false;
        return Float.compare(this.left, that.left) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.top);
        result = 31 * result + Float.hashCode(this.right);
        result = 31 * result + Float.hashCode(this.bottom);
        result = 31 * result + Float.hashCode(this.left);
        return result;
    }

    @Override
    public String toString() {
        return "EdgeInsets(top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", left=" + this.left + ")";
    }
}
