/*
 * Immutable value type that adds a character and its width to an index, offset percentage and
 * progress, compared, hashed and printed field by field.
 */
package app.progress;

public final class PreviousProgress {
    public final char currentChar;
    public final float currentWidth;
    public final int currentIndex;
    public final double offsetPercentage;
    public final double progress;

    /**
     * Parameters run index, offset, progress, char, width, not in field order; offset and progress
     * share a type, so swapping them still compiles.
     */
    public PreviousProgress(int currentIndex, double offsetPercentage, double progress, char currentChar, float currentWidth) {
        this.currentIndex = currentIndex;
        this.offsetPercentage = offsetPercentage;
        this.progress = progress;
        this.currentChar = currentChar;
        this.currentWidth = currentWidth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PreviousProgress)) {
            return false;
        }
        PreviousProgress previousProgress = (PreviousProgress) object;
        if (this.currentIndex != previousProgress.currentIndex) {
            return false;
        }
        // Double.equals and Float.equals compare bit patterns: NaN equals NaN and 0.0 differs from
        // -0.0, matching the hash functions used below.
        if (!Double.valueOf(this.offsetPercentage).equals(previousProgress.offsetPercentage)) {
            return false;
        }
        if (!Double.valueOf(this.progress).equals(previousProgress.progress)) {
            return false;
        }
        if (this.currentChar != previousProgress.currentChar) {
            return false;
        }
        if (!Float.valueOf(this.currentWidth).equals(previousProgress.currentWidth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: index 1, both doubles 0.0, char 'A' (65) and width 0.0f give (31 * 31 * 31 +
        // 65) * 31 = 925536.
        return Float.hashCode(this.currentWidth) + ((Character.hashCode(this.currentChar) + ((Double.hashCode(this.progress) + ((Double.hashCode(this.offsetPercentage) + (Integer.hashCode(this.currentIndex) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PreviousProgress(currentIndex=");
        stringBuilder.append(this.currentIndex);
        stringBuilder.append(", offsetPercentage=");
        stringBuilder.append(this.offsetPercentage);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", currentChar=");
        // Appends the char itself, not its code, so the output reads currentChar=A.
        stringBuilder.append(this.currentChar);
        stringBuilder.append(", currentWidth=");
        stringBuilder.append(this.currentWidth);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
