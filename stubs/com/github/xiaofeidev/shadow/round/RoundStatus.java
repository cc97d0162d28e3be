// Stand-in for the xiaofeidev shadow layout (com.github.xiaofeidev.shadow): corner radii of a
// rounded view, one radius for all corners or one per corner.
package com.github.xiaofeidev.shadow.round;

public interface RoundStatus {

    /** Writes the uniform radius and then each corner's own radius into the radius list. */
    void fillRadius();

    float getRadius();

    void setRadius(float radius);

    float getTopLeftRadius();

    void setTopLeftRadius(float radius);

    float getTopRightRadius();

    void setTopRightRadius(float radius);

    float getBottomRightRadius();

    void setBottomRightRadius(float radius);

    float getBottomLeftRadius();

    void setBottomLeftRadius(float radius);

    /** Eight values, x and y radius for top-left, top-right, bottom-right and bottom-left. */
    float[] getRadiusList();
}
