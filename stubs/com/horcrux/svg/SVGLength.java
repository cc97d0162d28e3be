// Stand-in for react-native-svg's length value (npm react-native-svg), a number (value) with its
// unit, the unit types in the SVG specification's order.
package com.horcrux.svg;

public class SVGLength {

    public enum Unit {
        UNKNOWN,
        NUMBER,
        PERCENTAGE,
        EMS,
        EXS,
        PX,
        CM,
        MM,
        IN,
        PT,
        PC,
    }

    public final double value;
    public final Unit unit;

    public SVGLength(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }
}
