/*
 * Finds the last term of an integer progression that starts at last and moves by step without
 * passing first, using modular arithmetic instead of a loop; positive and negative steps are
 * handled separately and a zero step is rejected.
 */
package app.throwable;

import android.sdk.DefaultVersionHolder;

public abstract class StepRangeUtils {
    public static final DefaultVersionHolder emptyValue = new DefaultVersionHolder(0);

    // Returns the last value reached when stepping from {@code last} towards {@code first} by {@code step}.
    public static final int alignToStep(int last, int first, int step) {
        // Example: last 1, first 10, step 4 gives firstMod 2, lastMod 1 and k 1, so the result is
        // 9, the final term of 1, 5, 9.
        if (step > 0) {
            if (last < first) {
                int firstMod = first % step;
                // Java's % keeps the sign of the dividend, so a negative remainder is moved into
                // 0..step-1 before the two remainders are compared.
                if (firstMod < 0) {
                    firstMod += step;
                }
                int lastMod = last % step;
                if (lastMod < 0) {
                    lastMod += step;
                }
                int k = (firstMod - lastMod) % step;
                if (k < 0) {
                    k += step;
                }
                return first - k;
            }
        } else if (step >= 0) {
            // Reached only when step is exactly zero, since the positive case was taken above and
            // the negative case follows.
            throw new IllegalArgumentException("Step is zero.");
        } else if (last > first) {
            // Example: last 10, first 1, step -4 gives lastMod 2, firstMod 1 and k2 1, so the
            // result is 2, the final term of 10, 6, 2.
            int absStep = -step;
            int lastMod = last % absStep;
            if (lastMod < 0) {
                lastMod += absStep;
            }
            int firstMod = first % absStep;
            if (firstMod < 0) {
                firstMod += absStep;
            }
            int k2 = (lastMod - firstMod) % absStep;
            if (k2 < 0) {
                k2 += absStep;
            }
            return first + k2;
        }
        // When the start already lies beyond the bound in the step's direction (for example step 3
        // with last 8 and first 5), first is returned unchanged.
        return first;
    }
}
