/*
 * Holds corner radii both as named fields and in radiusArray, two entries per corner in the order
 * top-left, top-right, bottom-right, bottom-left. setRadius fills every entry, while each corner
 * setter writes its two entries only when its value is not negative, so a negative corner keeps
 * the overall radius. fillRadius replays the stored values in that order, and radiusArray must
 * hold at least eight floats before any setter runs.
 */
package round;

import com.github.xiaofeidev.shadow.round.RoundStatus;

import java.util.Arrays;

public final class RoundRadii implements RoundStatus {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    public float radius;
    public float[] radiusArray;

    @Override
    public void fillRadius() {
        // The overall radius goes first so that each corner set to a non-negative value can then
        // override its pair.
        setRadius(radius);
        setTopLeftRadius(topLeftRadius);
        setTopRightRadius(topRightRadius);
        setBottomRightRadius(bottomRightRadius);
        setBottomLeftRadius(bottomLeftRadius);
    }

    @Override
    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    @Override
    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public float[] getRadiusList() {
        return radiusArray;
    }

    @Override
    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    @Override
    public float getTopRightRadius() {
        return topRightRadius;
    }

    @Override
    public void setBottomLeftRadius(float radius) {
        this.bottomLeftRadius = radius;
        if (radius >= 0) {
            // The end index is exclusive, so only entries 6 and 7 change.
            Arrays.fill(this.radiusArray, 6, 8, radius);
        }
    }

    @Override
    public void setBottomRightRadius(float radius) {
        this.bottomRightRadius = radius;
        if (radius >= 0) {
            Arrays.fill(this.radiusArray, 4, 6, radius);
        }
    }

    @Override
    public void setRadius(float radius) {
        this.radius = radius;
        // Unlike the corner setters, this writes the value even when it is negative.
        Arrays.fill(this.radiusArray, radius);
    }

    @Override
    public void setTopLeftRadius(float radius) {
        this.topLeftRadius = radius;
        if (radius >= 0) {
            Arrays.fill(this.radiusArray, 0, 2, radius);
        }
    }

    @Override
    public void setTopRightRadius(float radius) {
        this.topRightRadius = radius;
        if (radius >= 0) {
            Arrays.fill(this.radiusArray, 2, 4, radius);
        }
    }
}
