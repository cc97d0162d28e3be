/*
 * Immutable value type holding an index, an offset percentage and a progress, with value-based
 * equals, hashCode and toString.
 */
package app.progress;

public final class NextProgress {
    public final int currentIndex;
    public final double offsetPercentage;
    public final double progress;

    public NextProgress(int currentIndex, double offsetPercentage, double progress) {
        this.currentIndex = currentIndex;
        this.offsetPercentage = offsetPercentage;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NextProgress)) {
            return false;
        }
        NextProgress nextProgress = (NextProgress) object;
        if (this.currentIndex != nextProgress.currentIndex) {
            return false;
        }
        // Comparing through Double.equals uses the bit pattern, so NaN matches NaN while 0.0 and
        // -0.0 differ, which keeps equals in step with Double.hashCode.
        if (!Double.valueOf(this.offsetPercentage).equals(nextProgress.offsetPercentage)) {
            return false;
        }
        if (!Double.valueOf(this.progress).equals(nextProgress.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: currentIndex 2 with both doubles 0.0 gives (0 + 2 * 31) * 31 + 0 = 1922.
        return Double.hashCode(this.progress) + ((Double.hashCode(this.offsetPercentage) + (Integer.hashCode(this.currentIndex) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output looks like NextProgress(currentIndex=2, offsetPercentage=0.0, progress=0.0).
        StringBuilder stringBuilder = new StringBuilder("NextProgress(currentIndex=");
        stringBuilder.append(this.currentIndex);
        stringBuilder.append(", offsetPercentage=");
        stringBuilder.append(this.offsetPercentage);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
